/*
 * Hosts the SDK inside a plain activity. onCreate hands the activity to the manager singleton
 * through actInit, and each lifecycle, new-intent and activity-result callback is forwarded to the
 * manager after the framework's own super call. The fixture and the tests build this activity to
 * give the SDK a real window.
 */
package com.lannezo.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannezo.lanneZoManager;

/**
 * The example: a game's main activity starts the SDK and hands it each lifecycle call.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, once the window exists. actInit adjusts this window's flags
        // and records this activity as lanneZoUIMa.actContext.
        lanneZoManager.getInstance().actInit(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lanneZoManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lanneZoManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lanneZoManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lanneZoManager.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lanneZoManager.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lanneZoManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lanneZoManager.getInstance().onNewIntentInvoked(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lanneZoManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
