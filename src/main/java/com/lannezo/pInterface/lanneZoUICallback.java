/*
 * Single callback with no arguments and no result.
 */
package com.lannezo.pInterface;

public interface lanneZoUICallback {
    void uiCallBack();

}
