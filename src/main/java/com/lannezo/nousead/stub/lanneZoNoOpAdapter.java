/*
 * Implements every payment, lifecycle and ad method of lanneZoCombinedInterface with an empty
 * body, so a caller can hold this object wherever the combined interface is expected and every
 * call simply returns. No listener handed to any method is ever called back, and issp reports
 * false.
 */
package com.lannezo.nousead.stub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lannezo.pInterface.lanneZoCombinedInterface;
import com.lannezo.pInterface.lanneZoExitListener;
import com.lannezo.pInterface.lanneZoGgListener;
import com.lannezo.pInterface.lanneZoPListener;

/**
 * 无广告空实现
 *
 * 所有方法均为空操作。
 */
public class lanneZoNoOpAdapter implements lanneZoCombinedInterface {

    // ==================== 支付（空操作） ====================

    @Override
    public void actInit(Activity act) {
    }

    /**
     * The listener never receives onSuccess, onFalse or onCancel, so a caller that waits for a
     * payment result gets none.
     */
    @Override
    public void mcpay(int id, float price, String name, lanneZoPListener listener) {
    }

    @Override
    public void doQuery(lanneZoPListener listener) {
    }

    /**
     * Neither onExit nor onCancel is called, so any exit flow that waits on the listener does not
     * go on.
     */
    @Override
    public void exit(lanneZoExitListener listener) {
    }

    @Override
    public void more() {
    }

    // ==================== 生命周期（空操作） ====================

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntentInvoked(Intent intent) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    // ==================== 广告（空操作） ====================

    @Override
    public void ShowBannerAd(lanneZoGgListener ggListener) {}

    @Override
    public void ShowVideo(lanneZoGgListener ggListener) {}

    @Override
    public void applicationInit(Application app) {}

    /**
     * Returns false on every call.
     */
    @Override
    public boolean issp() { return false; }

    @Override
    public void fspobj(lanneZoGgListener ggListener) {}

    @Override
    public void hhfo() {}

    @Override
    public void hncp() {}

    /**
     * The position, count and listener are all ignored.
     */
    @Override
    public void nhcbo(int x, int y, int n, lanneZoGgListener ggListener) {}

    @Override
    public void ps() {}

    @Override
    public void showInsert(lanneZoGgListener ggListener) {}
}
