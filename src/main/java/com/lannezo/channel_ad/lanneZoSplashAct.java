/*
 * Stores the game's main activity name, read from the mainGame_Activity entry of
 * assets/config.txt, in lanneZoPrefs, then opens that activity and finishes. CrashHandler checks
 * this stored value after a crash.
 */
package com.lannezo.channel_ad;

import android.app.Activity;
import android.os.Bundle;

import com.lannezo.lanneZoManager;
import com.lannezo.pInterface.lanneZoPrefs;

/**
 * 闪屏：记下游戏主Activity（CrashHandler崩溃后据此重开）并打开它
 */
public class lanneZoSplashAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mainActivity = lanneZoManager.getInstance().getStr(
                lanneZoManager.getInstance().getAssetFile(this, "config.txt"),
                "mainGame_Activity", "<string>", "</string>");
        // Stored before the launch, so a crash in the game already finds it.
        lanneZoPrefs.putValue(this, "mainGame_Activity", mainActivity);
        lanneZoManager.getInstance().sendMessageIntentAct(this, mainActivity);
        finish();
    }
}
