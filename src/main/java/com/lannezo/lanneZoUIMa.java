package com.lannezo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lannezo.pInterface.lanneZoUICallback;
import com.lannezo.utiltool.DialogLibaoView;

public class lanneZoUIMa {
    public static Context actContext = null;
    public static lanneZoUIMa instance = null;

    public static lanneZoUIMa getInstance() {
        if (instance == null) {
            instance = new lanneZoUIMa();
        }
        return instance;
    }

    /**
     * Call this before the other methods. They use actContext, which is null until set here, and
     * most of them cast it to Activity.
     */
    public void init(Activity activity) {
        actContext = activity;
    }

    public void runUiThead(final lanneZoUICallback callback) {
        ((Activity) actContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.uiCallBack();
            }
        });
    }

    public void toastShow(String msg) {
        Toast.makeText(actContext, msg, Toast.LENGTH_LONG).show();
    }

    public boolean dialogLibaoShow;
    DialogLibaoView dialog;

    /**
     * Does nothing while a dialog it showed is still open (dialogLibaoShow, cleared when that dialog
     * is dismissed), so Closedialogview always reaches the dialog on screen.
     */
    public void showDialogView(View dialogView) {
        if (!dialogLibaoShow) {
            dialog = new DialogLibaoView(dialogView);
            dialog.show();
            dialogLibaoShow = true;
        }
    }

    /**
     * Needs an earlier showDialogView call, since dialog is null until then.
     */
    public void Closedialogview() {
        dialog.dismiss();
    }

    public void addViewButton(View btnView) {
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        ((Activity) actContext).addContentView(btnView, frameLayoutParams);
    }
}
