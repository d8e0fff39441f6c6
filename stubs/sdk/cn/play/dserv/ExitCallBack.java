// Stand-in for the phone SDK's exit callback: the game's answer to CheckTool.exit's dialog.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
