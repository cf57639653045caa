// Stand-in for the Egame SDK's payment listener.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener
{
	void paySuccess(Map params);
	void payFailed(Map params, int errorInt);
	void payCancel(Map params);
}
