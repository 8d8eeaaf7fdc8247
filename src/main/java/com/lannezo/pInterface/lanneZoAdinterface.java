package com.lannezo.pInterface;

import android.app.Activity;
import android.app.Application;

/**
 * 广告接口
 */
public interface lanneZoAdinterface extends lanneZoSDKinterface {
    public void ShowBannerAd(lanneZoGgListener ggListener);

    public void ShowVideo(lanneZoGgListener gglistener);

    /**
     * actInit and applicationInit are also declared in lanneZoInte, so one method body serves both
     * in lanneZoCombinedInterface.
     */
    public void actInit(Activity act);

    public void applicationInit(Application app);

    public boolean issp();

    public void fspobj(lanneZoGgListener ggListener);

    public void hhfo();

    public void hncp();

    public void nhcbo(int x, int y, int n, lanneZoGgListener ggListener);

    public void ps();

    public void showInsert(lanneZoGgListener ggListener);
}
