/*
 * Starts the Android app: it records itself as the shared activity, logs telephony details, reads
 * the device id, initializes the EgamePay SDK and launches GameCore with an AndroidPlatform. Pause
 * and resume are also reported to EgameAgent.
 */
package com.game.car;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends AndroidApplication {

	public static MainActivity instance;
	
	/**
	 * Stays empty until onCreate reads the id from TelephonyManager.
	 */
	public String deviceId = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// Set right after super.onCreate because the platform, pay and exit classes reach the
		// activity only through this static field.
		instance = this;
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		
		//初始化 获取 imei等信息
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		Log.e("info", "\nDeviceSoftwareVersion = " + tm.getDeviceSoftwareVersion()
				+ "\nNetworkCountryIso = " + tm.getNetworkCountryIso()
				+ "\nNetworkOperator = " + tm.getNetworkOperator()
				+ "\nNetworkOperatorName = " + tm.getNetworkOperatorName()
				+ "\nNetworkType = " + tm.getNetworkType()
				+ "\nPhoneType = " + tm.getPhoneType()
				+ "\nSimCountryIso = " + tm.getSimCountryIso()
				+ "\nSimOperator = " + tm.getSimOperator()
				+ "\nSimOperatorName = " + tm.getSimOperatorName()
				+ "\nSimState = " + tm.getSimState());
		deviceId = tm.getDeviceId();
		
		// Payment is initialized before the game starts, so pay requests from the game find it
		// ready.
		EgamePay.init(instance);

		initialize(new GameCore(new AndroidPlatform()), config);

	}
    @Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}
}
