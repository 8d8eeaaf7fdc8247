package com.lannezo.pInterface;

/**
 * The callbacks passed to each ad-showing method of lanneZoAdinterface.
 */
public interface lanneZoGgListener {
    public void onCompleteAward();

    public void onClose(boolean isCached);

    public void onClick();

    public void onFailed(String failed);

    public void onGgShow();
}
