/*
 * Application subclass that installs CrashHandler as the default uncaught exception handler when
 * the process starts.
 */
package com.lannezo.nousead;

import android.app.Application;

import com.lannezo.utiltool.CrashHandler;

/**
 * Application基类：安装崩溃处理
 */
public class lanneZoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
    }
}
