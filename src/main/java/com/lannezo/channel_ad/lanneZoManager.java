/*
 * Reads the ad settings from string resources when the application starts, starts the ATSDK ad
 * SDK, and on the first Activity passed to actInit records the screen size and schedules one
 * interstitial object and one reward-video object. showInsert, ShowVideo and ShowBannerAd drive
 * those objects. They report back through lanneZoGgListener objects kept in fields, so each call
 * replaces the listener left by the previous one. applicationInit must run before actInit, and
 * actInit before any show call: the show methods cast the stored context to Activity, and the SDK
 * objects need the IDs and the app context.
 */
package com.lannezo.channel_ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATDebuggerConfig;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.DeviceInfoCallback;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.lannezo.pInterface.lanneZoAdinterface;
import com.lannezo.pInterface.lanneZoGgListener;

import org.json.JSONException;
import org.json.JSONObject;

public class lanneZoManager implements lanneZoAdinterface {

    /**
     * getInstance creates the object lazily, but the constructor also assigns instance, so the
     * most recently constructed object is the one getInstance returns.
     */
    public static lanneZoManager instance = null;
    public static lanneZoManager getInstance() {
        if (instance == null) {
            instance = new lanneZoManager();
        }
        return instance;
    }
    public lanneZoManager() {
        instance = this;
    }

    /**
     * Only this initializer assigns istest, so the ToastShow and TToastshow helpers always fall
     * through to DebugLogLog.
     */
    boolean istest = false;
    /**
     * appcon is the Application from applicationInit and serves resource lookups and SDK init.
     * context is the Activity from actInit and serves views, ad objects and runOnUiThread.
     */
    Context appcon, context;
    /**
     * A value of 0 pins the banner to the top of the screen, and any other value pins it to the
     * bottom.
     */
    public int BannerAD_Y = 0;
    public int timead40 = 0;

    /**
     * These fields are static, so every instance shares them. applicationInit fills each one from
     * the string resource that has the same name.
     */
    public static String APPID = "",
            APPKEY = "",
            InsertADID,
            VIDEO_POS_ID = "",
            SPLASH_POS_ID = "",
            BannerID = "";
    String adLogTag = "OPPOADManager";


    lanneZoGgListener insertListener, videoListener, bannerListener;
    ATBannerView mBannerView;
    ATInterstitial mInterstitialAd;
    ATRewardVideoAd mRewardVideoAd;
    /**
     * initOnce is static, so the delayed ad setup in actInit runs at most once per process. Later
     * actInit calls, for example from a new Activity, only replace context.
     */
    static boolean initOnce = false;
    /**
     * debugOpen stays 0 when its resource is missing or not numeric, because only that read is
     * wrapped in try/catch.
     */
    int debugOpen = 0;//0 close   1open
    String TAG = "OPPOADManager";

    /**
     * A successful reward-video load resets this flag and onReward sets it. onClose then receives
     * it, so the caller learns whether the reward was earned.
     */
    boolean isVideoFinished;

    @Override
    public void applicationInit(Application appcon) {
        // getResId returns 0 for a missing name. getString(0) then throws, and so does
        // Integer.valueOf on non-numeric text for cping_jg or BannerAD_Y. These reads are outside
        // the try, so such a failure ends applicationInit before initsdk runs.
        this.appcon = appcon;

        System.out.println("===初始化===");

        APPID = appcon.getResources().getString(getResId("APPID", "string"));
        APPKEY = appcon.getResources().getString(getResId("APPKEY", "string"));
        InsertADID = appcon.getResources().getString(getResId("InsertADID", "string"));
        BannerID = appcon.getResources().getString(getResId("BannerID", "string"));
        VIDEO_POS_ID = appcon.getResources().getString(getResId("VIDEO_POS_ID", "string"));
        SPLASH_POS_ID = appcon.getResources().getString(getResId("SPLASH_POS_ID", "string"));
        cping_jg = Integer.valueOf(appcon.getResources().getString(getResId("cping_jg", "string")));
        BannerAD_Y = Integer.valueOf(appcon.getResources().getString(getResId("BannerAD_Y", "string")));
        try {
            debugOpen = Integer.valueOf(appcon.getResources().getString(getResId("debugOpen", "string")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println(APPID + "," + InsertADID + "," + BannerID + "," + VIDEO_POS_ID + "," + SPLASH_POS_ID + "," + BannerAD_Y + ",cping_jg:" + cping_jg);


        initsdk();
    }

    /**
     * When debugOpen is 0, only network logging is switched off. Any other value enables logging
     * and integration checking, and requests test-mode device info. The callback reads the
     * AndroidID field from that JSON and registers it with setDebuggerConfig; if parsing fails,
     * androidId stays null and is passed as is.
     */
    public void initsdk() {
        System.out.println("=========context===APPID====" + APPID);
        ATSDK.init(appcon, APPID, APPKEY);
        Log.i(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
        if (debugOpen == 0) {
            ATSDK.setNetworkLogDebug(false);
            System.out.println("=========关闭debug开关====");
        } else {
            ATSDK.setNetworkLogDebug(true);
            System.out.println("=========开启debug开关====");
            ATSDK.integrationChecking(appcon);

            ATSDK.testModeDeviceInfo(appcon, new DeviceInfoCallback() {
                @Override
                public void deviceInfo(String info) {
                    Log.i(TAG, "deviceInfo: " + info);
                    System.out.println("AndroidID");
                    String androidId = null;
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        androidId = jsonObject.optString("AndroidID");
                        System.out.println(androidId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ATSDK.setDebuggerConfig(appcon, androidId, new ATDebuggerConfig.Builder(5)
                            .build());
                }
            });
        }

    }

    /**
     * Returns the application label as a String, or null when context is null or the lookup
     * throws.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void actInit(Activity context) {
        this.context = context;
        if (!initOnce) {
            initOnce = true;
            // The orientation is taken from whichever display side is longer, so a square display
            // counts as landscape. For example, 1080x2340 gives portrait.
            screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
            if (screenHeight > screenWidth) {
                screenOrientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
            }

            Log.i(adLogTag, "=========GDTAD==init");
            // The interstitial is created after 2 s and the reward video after 4 s. showInsert and
            // ShowVideo do nothing until then.
            // Handler() binds to the calling thread's Looper, so call this on a Looper thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initInsert();
                }
            }, 2000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initVideo();
                }
            }, 4000);
        }
    }

    /**
     * getIdentifier returns 0 when no resource with this name and type exists in the app package.
     * This helper needs appcon, so it works only after applicationInit has set it.
     */
    public int getResId(String name, String type) {
        return appcon.getResources().getIdentifier(name, type,
                appcon.getPackageName());
    }

    /**
     * The previous banner view and its container are detached first, then a new container and
     * ATBannerView are built, so only the newest banner stays attached.
     */
    @Override
    public void ShowBannerAd(lanneZoGgListener listener) {
        this.bannerListener = listener;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mBannerView != null && mBannerView.getParent() != null)
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                if (bannerContainer != null && bannerContainer.getParent() != null)
                    ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);

                Log.i(adLogTag, "=====BannerID====+" + BannerID);

                bannerContainer = new FrameLayout(context);
                FrameLayout.LayoutParams layoutParams;
                // In portrait the container spans the full width with height width/6.4. For
                // example, 1080 px gives 1080x168, since 168.75 is truncated.
                if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    int width = context.getResources().getDisplayMetrics().widthPixels;
                    layoutParams = new FrameLayout.LayoutParams(width, (int) (width / 6.4F));
                    bannerContainer.setLayoutParams(layoutParams);
                    System.out.println("h");
                } else {
                    // In landscape the banner uses 3/5 of the width and gets a left margin of one
                    // fifth of screenWidth, which centres it when both widths agree. For example,
                    // 2340 px gives 1404x219 with a 468 px margin.
                    int width = context.getResources().getDisplayMetrics().widthPixels * 3 / 5;
                    layoutParams = new FrameLayout.LayoutParams(width, (int) (width / 6.4F));
                    layoutParams.leftMargin = screenWidth * 5 / 25;
                    bannerContainer.setLayoutParams(layoutParams);
                    System.out.println("w");
                }

                if (BannerAD_Y == 0) {
                    layoutParams.gravity = Gravity.TOP;
                } else {
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                ((Activity) context).addContentView(bannerContainer, layoutParams);

                // The banner takes its container's pixel size, without the container's margin.
                mBannerView = new ATBannerView(context);
                mBannerView.setPlacementId(BannerID);

                //设置尺寸，单位是像素px不是dp
                mBannerView.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
                bannerContainer.addView(mBannerView);
                // The listener is attached before loadAd, so the result of the first load reaches
                // it.
                mBannerView.setBannerAdListener(new ATBannerListener() {
                    @Override
                    public void onBannerLoaded() {
                    }

                    @Override
                    public void onBannerFailed(AdError adError) {
                        System.out.println("onBannerFailed:" + adError.getFullErrorInfo());
                    }

                    @Override
                    public void onBannerClicked(ATAdInfo entity) {
                    }

                    @Override
                    public void onBannerShow(ATAdInfo entity) {
                    }

                    // Only the banner view is removed here. Its empty container stays attached
                    // until the next ShowBannerAd detaches it.
                    @Override
                    public void onBannerClose(ATAdInfo entity) {
                        if (mBannerView != null && mBannerView.getParent() != null) {
                            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                        }
                    }

                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo entity) {

                    }

                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {
                        System.out.println("onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                        DebugLogLog(context, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                    }
                });

                mBannerView.loadAd();

            }
        });
    }

    /**
     * The four toast helpers behave alike. The two-argument TToastshow additionally prints the
     * message to standard output before logging it.
     */
    public void ToastShow(Context context, String msg) {
        if (istest) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else {
            DebugLogLog(context, msg);
        }
    }

    public void ToastShow(Context context, String msg, int duration) {
        if (istest) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else {
            DebugLogLog(context, msg);
        }
    }

    public void TToastshow(Context context, String msg, int duration) {
        if (istest) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else {
            DebugLogLog(context, msg);
        }
    }

    public void TToastshow(Context context, String msg) {
        if (istest) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else {
            System.out.println(msg);
            DebugLogLog(context, msg);
        }
    }

    /**
     * When lanneZoManagerTv.getInstance().getGDOpen() returns 1, the message is shown as a long
     * Toast. Any other value logs it under the tag "print".
     */
    public void DebugLogLog(Context context, String show) {
        System.out.println("getGDOpen" + lanneZoManagerTv.getInstance().getGDOpen());
        if (lanneZoManagerTv.getInstance().getGDOpen() == 1) {
            Toast.makeText(context, show, Toast.LENGTH_LONG).show();
        } else {
            Log.i("print", "log:" + show);
        }
    }

    /**
     * lastInsertShowTime starts at 0, so the first showInsert passes the interval check. It is set
     * when the SDK reports the interstitial as shown, not when the show is requested.
     */
    long lastInsertShowTime;
    /**
     * cping_jg is the minimum number of seconds between interstitial shows, read from resources in
     * applicationInit.
     */
    int cping_jg;

    @Override
    public void showInsert(lanneZoGgListener listener) {
        insertListener = listener;

        // Example: with cping_jg 30 and the last show 12,000 ms ago, 12000 < 30000, so the call
        // returns after storing the listener and requests nothing.
        if (System.currentTimeMillis() - lastInsertShowTime < cping_jg * 1000) {
            System.out.println("time not count" + (System.currentTimeMillis() - lastInsertShowTime));
            return;
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("zx---2");
                Log.i(adLogTag, "++++++++++++++++loadInsertAd++id+" + InsertADID);
                Log.i(adLogTag, "++++++++++++++++appid++id+" + APPID);
                ToastShow(context, InsertADID);
                // mInterstitialAd stays null until initInsert runs, 2 s after the first actInit,
                // and earlier calls are dropped. If no ad is ready, only a load starts, so a later
                // showInsert call is needed to display it.
                if (mInterstitialAd == null) {
                    return;
                }
                if (mInterstitialAd.isAdReady()) {
                    mInterstitialAd.show((Activity) context);
                } else {
                    mInterstitialAd.load();
                }
            }
        });
    }

    /**
     * initInsert creates the interstitial for the Activity in context, attaches the listener and
     * starts the first load. A later showInsert can then find an ad ready.
     */
    void initInsert() {
        mInterstitialAd = new ATInterstitial(context, InsertADID);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                System.out.println("onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                DebugLogLog(context, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                lastInsertShowTime = System.currentTimeMillis();
                System.out.println("===show===");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Reloading after each close keeps an ad prepared for the next showInsert.
                mInterstitialAd.load();
                System.out.println("==close==");
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                System.out.println("onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                DebugLogLog(context, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }
        });

        mInterstitialAd.load();

    }

    /**
     * initVideo follows the same pattern as initInsert for the reward video. It runs 4 s after the
     * first actInit and starts the first load at once.
     */
    void initVideo() {
        mRewardVideoAd = new ATRewardVideoAd(context, VIDEO_POS_ID);

        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isVideoFinished = false;
                System.out.println("==onRewardedVideoAdLoaded===");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                System.out.println("onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                DebugLogLog(context, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                if (videoListener != null) {
                    videoListener.onFailed("");
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                System.out.println("==onRewardedVideoAdPlayStart===");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                System.out.println("==onRewardedVideoAdPlayEnd===");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                System.out.println("onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                mRewardVideoAd.load();
                if (videoListener != null) {
                    videoListener.onClose(isVideoFinished);
                }
                System.out.println("==onRewardedVideoAdClosed===");
            }

            @Override
            public void onReward(ATAdInfo entity) {
                isVideoFinished = true;
                if (videoListener != null) {
                    videoListener.onCompleteAward();
                }
                System.out.println("==onReward===");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                System.out.println("==onReward===");
            }
        });

        mRewardVideoAd.load();
    }

    @Override
    public boolean issp() {
        return true;
    }

    /**
     * When an ad is ready, onGgShow is delivered before show is called. When none is ready, a load
     * starts and the listener hears nothing, so the caller has to call again.
     */
    @Override
    public void ShowVideo(lanneZoGgListener listener) {
        videoListener = listener;
        Log.i(adLogTag, "++++++++++++++++ShowVideo++id+" + InsertADID);
        Log.i(adLogTag, "++++++++++++++++appid++id+" + APPID);

        // Requests made before initVideo has run are dropped.
        if (mRewardVideoAd == null) {
            return;
        }
        if (mRewardVideoAd.isAdReady()) {
            if (videoListener != null) {
                videoListener.onGgShow();
            }
            mRewardVideoAd.show((Activity) context);
        } else {
            mRewardVideoAd.load();
        }
    }

    @Override
    public void nhcbo(int countNum, int iconSize, int style, lanneZoGgListener listener) {
    }


    /**
     * Only the banner view is detached, on the UI thread. The container stays, and a later
     * ShowBannerAd builds a new one.
     */
    @Override
    public void hhfo() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mBannerView != null && mBannerView.getParent() != null)
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            }
        });
    }

    @Override
    public void hncp() {
    }


    public void fullScreenVideo(lanneZoGgListener listener) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Stores the listener, so later reward-video callbacks go to it, and logs on the UI thread. It
     * does not show an ad.
     */
    public void rewardVideo(lanneZoGgListener listener) {
        videoListener = listener;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("==rewardVideo===");
            }
        });
    }

    public void preloadRewardvideo() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Holds the container added by the latest ShowBannerAd, so the next call can detach it before
     * adding a new one.
     */
    FrameLayout bannerContainer;


    /**
     * These are set once in actInit, guarded by initOnce, so they keep the first Activity's
     * display size even after rotation.
     */
    int screenOrientation, screenWidth, screenHeight;

    @Override
    public void ps() {
    }



    @Override
    public void fspobj(lanneZoGgListener listener) {
    }

    @Override
    public void onDestroy() {
    }


    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onNewIntentInvoked(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
