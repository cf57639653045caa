// Stand-in for the Egame billing SDK: it answers unpaid, unless a test sets paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay
{
	public static boolean paid = false;

	public static void init(Activity activity)
	{
		Log.i("EgamePay", "init");
	}

	public static void pay(Activity activity, final Map params, final EgamePayListener listener)
	{
		new AlertDialog.Builder(activity)
			.setMessage((String)params.get("toolsDesc"))
			.setPositiveButton("Pay", (d, w) -> { if (paid) listener.paySuccess(params); else listener.payFailed(params, -1); })
			.setNegativeButton("Cancel", (d, w) -> listener.payCancel(params))
			.show();
	}
}
