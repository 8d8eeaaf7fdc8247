/*
 * Three payment outcomes: success, failure and cancel, as passed to mcpay and doQuery.
 */
package com.lannezo.pInterface;

public interface lanneZoPListener {
    public void onSuccess(int pno);
    public void onFalse(int pno);
    public void onCancel(int pno);
}
