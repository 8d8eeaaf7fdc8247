package com.lannezo.pInterface;

import android.app.Activity;
import android.app.Application;

/**
 * 支付接口
 * 负责渠道SDK初始化、支付、退出、查询订单、更多游戏
 */
public interface lanneZoInte extends lanneZoSDKinterface {
    public void actInit(Activity act);

    public void applicationInit(Application app);

    /**
     * Nothing is returned here; results arrive only through listener, and each callback carries
     * an int pno.
     */
    public void mcpay(int id, float price, String name, lanneZoPListener listener);

    public void doQuery(lanneZoPListener pListener);

    public void exit(lanneZoExitListener exitListener);

    public void more();
}
