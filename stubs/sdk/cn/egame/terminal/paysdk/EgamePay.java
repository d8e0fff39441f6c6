// Stand-in for the billing SDK: no purchase is made here, so every pay answers unpaid unless a
// test has called setPaid(true) itself.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public final class EgamePay {
	private static boolean paid;

	private EgamePay() {
	}

	/** For tests only: makes the next purchases succeed or fail. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void init(Activity activity) {
		Log.i("EgamePay", "init");
	}

	public static void pay(Activity activity, Map payInfo, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + payInfo + (paid ? ": paid" : ": unpaid"));
		if (paid) {
			listener.paySuccess(payInfo);
		} else {
			listener.payFailed(payInfo, -1);
		}
	}
}
