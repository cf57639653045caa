/*
 * Reports whether any app is currently playing music, using the system audio service reached
 * through the current Unity activity.
 */
package com.torrivio.androidutil;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class CheckMusic 
{
	public static boolean IsMusicPlaying() 
	{
		Log.w("Unity", "Check music");
		boolean ret = false;
		AudioManager audioService = (AudioManager)UnityPlayer.currentActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE); 
		// With no audio service available, false is returned.
		if (audioService != null) 
		{ 
			ret = audioService.isMusicActive();
			Log.w("Unity", "Check music manager found: " + ret);
		} 
		return ret;
    }
}
