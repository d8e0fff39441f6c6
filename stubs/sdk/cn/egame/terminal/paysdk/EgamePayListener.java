// Stand-in for the billing SDK's listener: the three outcomes of a purchase.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map payInfo);

	void payFailed(Map payInfo, int errorInt);

	void payCancel(Map payInfo);
}
