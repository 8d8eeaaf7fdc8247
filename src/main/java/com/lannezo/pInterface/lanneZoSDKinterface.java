/*
 * Lifecycle hooks named after the Activity callbacks; lanneZoInte and lanneZoAdinterface both
 * extend it, so a lanneZoCombinedInterface implementer writes each hook once.
 */
package com.lannezo.pInterface;

import android.content.Intent;

/**
 * SDK生命周期接口
 */
public interface lanneZoSDKinterface {
    public void onResume();
    public void onDestroy();
    public void onPause();
    public void onActivityResult(int requestcode, int resultcode, Intent data);

    public void onNewIntentInvoked(Intent intent);

    public void onStart();

    public void onStop();

    public void onRestart();
}
