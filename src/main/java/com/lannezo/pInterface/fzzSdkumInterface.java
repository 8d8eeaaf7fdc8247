/*
 * Three statistics hooks: one init taking a Context, plus onPause and onResume.
 */
package com.lannezo.pInterface;

import android.content.Context;

/**
 * 统计接口
 */
public interface fzzSdkumInterface {
    public void init(Context context);

    public void onPause();

    public void onResume();
}
