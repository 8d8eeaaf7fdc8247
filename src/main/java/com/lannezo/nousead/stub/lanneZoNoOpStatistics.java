/*
 * Implements fzzSdkumInterface with init, onPause and onResume doing nothing, so callers can make
 * these calls without any statistics being collected.
 */
package com.lannezo.nousead.stub;

import android.content.Context;

import com.lannezo.pInterface.fzzSdkumInterface;

/**
 * 无统计空实现
 *
 * 所有方法均为空操作。
 */
public class lanneZoNoOpStatistics implements fzzSdkumInterface {

    @Override
    public void init(Context context) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
