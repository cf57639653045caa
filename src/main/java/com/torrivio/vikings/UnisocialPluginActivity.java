/*
 * Unity player activity that adds a payment SDK and an exit and more-games tool. onCreate
 * initialises payment, and pause and resume are forwarded to the SDK's agent. Public methods
 * called from Unity either show tool screens on the UI thread or start a purchase. Each purchase
 * outcome goes back to the Unity object UnisocialNativeBinding's EgamePayHandle method as a
 * query-style string with a result code.
 */
package com.torrivio.vikings;

import android.os.Bundle;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class UnisocialPluginActivity extends UnityPlayerActivity 
{
	/**
	 * Set in onCreate, so the Unity-facing methods must not be called before onCreate has run.
	 */
	UnityPlayerActivity thisActivity;
	
	@Override protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		thisActivity = this;
		// Payment is initialised once here, before any UnityEgamePay call can reach EgamePay.pay.
		EgamePay.init(this);
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		EgameAgent.onPause(this);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		EgameAgent.onResume(this);
	}
	
	public void UnityEgameExit()
	{
		// Posted to the UI thread because callers may be on another thread.
		thisActivity.runOnUiThread(new Runnable() 
		{
            @Override
            public void run() 
            {
            	CheckTool.exit(thisActivity, new ExitCallBack() 
        		{
        			@Override
        			public void exit() { finish(); }
        			@Override
        			public void cancel() {}
        		});
			}
		});
	}

	public void UnityEgameMoreGame()
	{
		thisActivity.runOnUiThread(new Runnable() 
		{
            @Override
            public void run() 
            {
            	CheckTool.more(thisActivity);
			}
		});
	}
	
	public void UnityEgamePay(String payCode, String desc, String orderId)
	{
		// These keys must match the ones the listener reads back: toolsAlias, toolsDesc and
		// orderid.
		HashMap params = new HashMap();
		params.put("toolsAlias", payCode);
		params.put("toolsDesc", desc);
		params.put("orderid", orderId);
		Pay(params);
	}
	
	private void Pay(HashMap params) 
	{
		EgamePay.pay(this, params, new EgamePayListener()
		{
			@Override
			public void paySuccess(Map params) 
			{
				String desc = (String)params.get("toolsDesc");
				String paycode = (String)params.get("toolsAlias"); 
				String orderId = (String)params.get("orderid");
				// 200 marks success; failure passes the SDK's own error code and cancel uses -500,
				// so Unity can tell the outcomes apart by code.
				int code = 200;
			
				String result = FormatParams(paycode, desc, orderId, code);
				UnityPlayer.UnitySendMessage("UnisocialNativeBinding", "EgamePayHandle", result);
			}
			
			@Override
			public void payFailed(Map params, int errorInt) 
			{
				String desc = (String)params.get("toolsDesc"); 
				String paycode = (String)params.get("toolsAlias"); 
				String orderId = (String)params.get("orderid");
				
				String result = FormatParams(paycode, desc, orderId, errorInt);
				UnityPlayer.UnitySendMessage("UnisocialNativeBinding", "EgamePayHandle", result);
			}
			
			@Override
			public void payCancel(Map params) 
			{
				String desc = (String)params.get("toolsDesc"); 
				String paycode = (String)params.get("toolsAlias"); 
				String orderId = (String)params.get("orderid");
				int code = -500;
				
				String result = FormatParams(paycode, desc, orderId, code);
				UnityPlayer.UnitySendMessage("UnisocialNativeBinding", "EgamePayHandle", result);
			}
			
			public String FormatParams(String paycode, String desc, String orderId, int code)
			{
				// For example, paycode A1, desc Gold, orderid 7 and code 200 give
				// paycode=A1&desc=Gold&orderid=7&code=200, with values inserted as given.
				return String.format("paycode=%s&desc=%s&orderid=%s&code=%d", paycode, desc, orderId, code);
			}
		});
	}
}
