/*
 * Implements lanneZoInte with local dialogs instead of a live service. exit asks for confirmation,
 * mcpay lets a tester pick the outcome of a payment, and enterGameCenter records whether the user
 * chose to open. One lazily created instance keeps the context given to actInit, and every dialog
 * is built on it. A lost order is simulated by storing its id and a flag in lanneZoPrefs. doQuery
 * registers a listener, and doOrder reports the stored id once and clears the flag. The lifecycle
 * callbacks do nothing.
 */
package com.lannezo.nousead;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.lannezo.lanneZoManager;
import com.lannezo.lanneZoPermAct;
import com.lannezo.pInterface.lanneZoExitListener;
import com.lannezo.pInterface.lanneZoInte;
import com.lannezo.pInterface.lanneZoPListener;
import com.lannezo.utiltool.SApplication;
import com.lannezo.pInterface.lanneZoPrefs;

public class DefaultSdkImpl implements lanneZoInte {
    static DefaultSdkImpl instance;
    Context context;
    lanneZoPListener orderListener;
    /**
     * Set by the button chosen in enterGameCenter and read through isGetAward. It stays false
     * until the positive button is pressed.
     */
    boolean isaward=false;
    private Handler mainHandler;
    public Handler getMainHandler() {
        return mainHandler;
    }
    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }
    /**
     * Creates the shared instance on the first call, and later calls return that same instance.
     */
    public static DefaultSdkImpl getInstance() {
        if(instance == null){
            instance = new DefaultSdkImpl();
        }
        return instance;
    }
    public void requestActivityOncreate(Activity actContext){

    }

    @Override
    public void actInit(Activity actContext){
        // Every dialog here is built on this context, so actInit must run first with an Activity.
        // exit casts it to Activity.
        context=actContext;

    }
    @Override
    public void applicationInit(Application app) {}
    @Override
    public void onStart() {

    }
    @Override
    public void onPause() {

    }
    @Override
    public void onResume() {

    }
    @Override
    public void onStop() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    @Override
    public void onRestart() {

    }
    @Override
    public void onNewIntentInvoked(Intent i) {

    }
    @Override
    public void onDestroy() {

    }
    public void onResume(Activity a){

    }
    public void onPause(Activity a){

    }
    @Override
    public void more(){
        System.out.println("更多游戏");
        Uri uri = Uri.parse("https://www.baidu.com");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        context.startActivity(intent);
    }
    @Override
    public void exit(final lanneZoExitListener listener) {
        // Language type 1 gets the Chinese prompt, and any other value gets the English one. Only
        // the English OK path also calls SApplication exit and finishes the Activity after onExit.
        // On the Chinese path, closing is left to the listener.
        if (lanneZoManager.getInstance().getLanguageType() == 1) {
            new AlertDialog.Builder(context).setMessage("退出游戏")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onExit();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onCancel();
                }
            }).setCancelable(false).show();
        } else {
            new AlertDialog.Builder(context).setMessage("Quit the game?")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onExit();
                            SApplication.getInstance().exit();
                            ((Activity)context).finish();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onCancel();
                }
            }).setCancelable(false).show();
        }
    }
    @Override
    public void mcpay(final int id, float price, String name, final lanneZoPListener listener) {
        System.out.println("id:"+id);
        new AlertDialog.Builder(context).setTitle(name).setMessage("id:"+id+",价格："+price+"元")
                .setPositiveButton("模拟支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new AlertDialog.Builder(context).setTitle("模拟支付")
                                .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        listener.onSuccess(id);
                                    }
                                }).setNeutralButton("支付取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onCancel(id);
                            }
                        }).setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onFalse(id);
                            }
                        })
                                .setCancelable(false).show();
                    }
                }).setNegativeButton("模拟漏单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new AlertDialog.Builder(context).setTitle("漏单")
                        .setPositiveButton("崩溃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both lost-order choices store the id under LDID and set LDIDB
                                // for doOrder. Here the process then exits after 3000 ms, so the
                                // order can only be reported by a doQuery after restart.
                                lanneZoPrefs.putValue(context, "LDID", id);
                                lanneZoPrefs.putValue(context, "LDIDB", true);
                                Toast.makeText(context, "3秒后游戏即将崩溃退出，请再次进入游戏，看看道具是否到账", Toast.LENGTH_LONG).show();
                                // The Handler is created on the thread handling the click, the
                                // main thread, so the delayed exit runs there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.exit(0);
                                    }
                                }, 3000);
                            }
                        }).setNegativeButton("查询超时", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lanneZoPrefs.putValue(context, "LDID", id);
                        lanneZoPrefs.putValue(context, "LDIDB", true);
                        // doOrder reports through orderListener, which only doQuery sets; until a
                        // query has run, the order stays stored for it.
                        doOrder();
                    }
                })
                        .setCancelable(false).show();
            }
        })
                .setCancelable(false).show();
    }

    public boolean isGetAward(){
        return isaward;
    }
    /**
     * The dialog is built on the stored context, but lanneZoPermAct is started from the Activity
     * passed in.
     */
    public void enterGameCenter(final Activity actContext){
        System.out.println("");
        new AlertDialog.Builder(context).setMessage("模拟vivo游戏中心打开")
                .setPositiveButton("模拟游戏中心打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isaward=true;
                        Intent intent = new Intent(actContext.getApplicationContext(), lanneZoPermAct.class);
                        actContext.startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isaward=false;
            }
        }).setCancelable(false).show();
    }

    /**
     * Calls the callback at once, without showing any login step.
     */
    public void login(Activity act,LoginCallback callback) {
        callback.doCallBack();
    }
    // 支付查询
    @Override
    public void doQuery(lanneZoPListener listener) {
        orderListener=listener;
        doOrder();
    }
    /**
     * Reports only when a listener is set and LDIDB is true. The flag is cleared before onSuccess,
     * so each stored order is reported once. For example, after the timeout choice with id 7, a
     * doQuery delivers onSuccess(7) and a second call delivers nothing. LDID reads 0 if it was
     * never written.
     */
    public void doOrder(){
        if (orderListener != null && lanneZoPrefs.getValue(context, "LDIDB", false)) {
            lanneZoPrefs.putValue(context, "LDIDB", false);
            int id = lanneZoPrefs.getValue(context, "LDID", 0);
            orderListener.onSuccess(id);
        }
    }
}
