/*
 * Callback with one method, which DefaultSdkImpl.login calls immediately.
 */
package com.lannezo.nousead;

public interface LoginCallback{
    public void doCallBack();
}
