// Stand-in for the operator's exit dialog and more-games page.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

public class CheckTool
{
	public static void exit(Activity activity, final ExitCallBack callBack)
	{
		new AlertDialog.Builder(activity)
			.setMessage("Exit?")
			.setPositiveButton("Exit", (d, w) -> callBack.exit())
			.setNegativeButton("Cancel", (d, w) -> callBack.cancel())
			.show();
	}

	public static void more(Activity activity)
	{
		Toast.makeText(activity, "More games", Toast.LENGTH_SHORT).show();
	}
}
