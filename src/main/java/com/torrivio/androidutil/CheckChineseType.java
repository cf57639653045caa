/*
 * Tells the caller whether the device's default locale string is exactly zh_TW, after logging that
 * string under the Unity tag.
 */
package com.torrivio.androidutil;

import android.util.Log;

import java.util.Locale;

public class CheckChineseType
{
    public static boolean IsChineseTraditional()
    {
        Log.w("Unity", "IsChineseTraditional: " + Locale.getDefault().toString());
        if ("zh_TW".equals(Locale.getDefault().toString()))
            return true;
        else
            return false;
    }
}
