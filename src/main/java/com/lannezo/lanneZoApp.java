/*
 * Application subclass that calls lanneZoManager's applicationInit after the base onCreate
 * completes.
 */
package com.lannezo;

import com.lannezo.nousead.lanneZoApplication;

public class lanneZoApp extends lanneZoApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        lanneZoManager.getInstance().applicationInit(this);
    }
}
