/*
 * Single-method callback that hands one String value to its implementer.
 */
package com.lannezo.pInterface;

public interface lanneZoStringCallback {
    void doCallBack(String value);

}
