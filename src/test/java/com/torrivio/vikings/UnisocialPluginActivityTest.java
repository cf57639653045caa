/*
 * Robolectric tests that drive UnisocialPluginActivity through the stubbed Egame and Unity classes
 * and read the results back from log lines that ShadowLog captures under the tags "EgamePay",
 * "EgameAgent" and "Unity". JUnit makes a new test instance for each test method, so each test
 * gets its own activity from the field initializers.
 */
package com.torrivio.vikings;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.torrivio.androidutil.CheckChineseType;
import com.torrivio.androidutil.CheckMusic;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnisocialPluginActivityTest
{
	/**
	 * setup() takes the activity through create, start and resume, so one onResume is already
	 * logged before any test body runs.
	 */
	ActivityController<UnisocialPluginActivity> controller = Robolectric.buildActivity(UnisocialPluginActivity.class).setup();
	UnisocialPluginActivity activity = controller.get();

	static void click(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the work that the click posted, so the dialog's listener has
		// fired before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String sentToUnity()
	{
		// Reducing to the second argument keeps the newest entry, and get() throws if nothing was
		// logged under "Unity".
		return ShadowLog.getLogsForTag("Unity").stream().reduce((a, b) -> b).get().msg;
	}

	@Test
	public void startsAndReportsPauseAndResume()
	{
		assertEquals("init", ShadowLog.getLogsForTag("EgamePay").get(0).msg);
		controller.pause().resume();
		assertEquals("[onResume, onPause, onResume]", ShadowLog.getLogsForTag("EgameAgent").stream().map(l -> l.msg).toList().toString());
	}

	@Test
	public void payOutcomeReachesUnity()
	{
		String sent = "UnisocialNativeBinding.EgamePayHandle: paycode=A1&desc=Gold&orderid=7&code=";
		activity.UnityEgamePay("A1", "Gold", "7");
		// With paid false, the stub's Pay button calls payFailed with -1, which is the code
		// expected next.
		click(BUTTON_POSITIVE);
		assertEquals(sent + "-1", sentToUnity());
		activity.UnityEgamePay("A1", "Gold", "7");
		click(BUTTON_NEGATIVE);
		assertEquals(sent + "-500", sentToUnity());
		// paid is static and shared by every test, so the finally block resets it.
		EgamePay.paid = true;
		try
		{
			activity.UnityEgamePay("A1", "Gold", "7");
			click(BUTTON_POSITIVE);
			assertEquals(sent + "200", sentToUnity());
		}
		finally { EgamePay.paid = false; }
	}

	@Test
	public void exitsOnlyWhenConfirmed()
	{
		activity.UnityEgameExit();
		click(BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.UnityEgameExit();
		click(BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showsMoreGames()
	{
		activity.UnityEgameMoreGame();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checksMusicPlaying()
	{
		assertFalse(CheckMusic.IsMusicPlaying());
		shadowOf(activity.getSystemService(AudioManager.class)).setIsMusicActive(true);
		assertTrue(CheckMusic.IsMusicPlaying());
	}

	@Test
	public void checksTaiwanChinese()
	{
		Locale locale = Locale.getDefault();
		try
		{
			// These two locales differ only in the Hant script subtag, and the check is expected
			// to accept the first and reject the second.
			Locale.setDefault(new Locale("zh", "TW"));
			assertTrue(CheckChineseType.IsChineseTraditional());
			Locale.setDefault(Locale.forLanguageTag("zh-Hant-TW"));
			assertFalse(CheckChineseType.IsChineseTraditional());
		}
		finally { Locale.setDefault(locale); }
	}
}
