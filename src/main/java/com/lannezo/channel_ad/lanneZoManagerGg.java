/*
 * Wraps the ATSDK ad library behind lanneZoAdinterface for banner, interstitial and rewarded-video
 * ads. applicationInit reads IDs and settings from string resources and starts the SDK. actInit
 * records the activity and, on its first call only, creates the interstitial after 1 s and the
 * rewarded video after 2 s. The show methods then use those objects on the UI thread and report to
 * the lanneZoGgListener stored for each ad kind. Calls must come in the order applicationInit,
 * then actInit, then show calls, because getResId needs appcon and the show methods cast context
 * to Activity.
 */
package com.lannezo.channel_ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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

public class lanneZoManagerGg implements lanneZoAdinterface {

    /**
     * Filled by applicationInit from string resources of the same names; InsertADID has no
     * initializer, so it is null rather than empty until then.
     */
    public static String APPID = "";
    public static String APPKEY = "";
    public static String BannerID = "";
    public static String InsertADID;
    public static String VIDEO_POS_ID = "";
    public static String SPLASH_POS_ID = "";



    /**
     * The Activity passed to actInit; runOnUiThread, addContentView and the ad show calls all cast
     * it to Activity.
     */
    Context context;
    /**
     * The constructor also assigns this field, so the most recently constructed object becomes the
     * one getInstance returns.
     */
    public static lanneZoManagerGg instance;

    //--------------------------------
    //激励视频
    ATRewardVideoAd mRewardVideoAd;
    //插屏
    ATInterstitial mInterstitialAd;
    //banner
    ATBannerView mBannerView;


    /**
     * Derived in actInit from the display size rather than read from Configuration; it picks the
     * banner layout.
     */
    int screenOrientation;


    /**
     * Set to true by onReward and reset to false when a new video loads; it is passed to onClose.
     */
    boolean isVideoFinished;

    /**
     * Read once in actInit; screenWidth gives the landscape banner margin.
     */
    int screenHeight;
    int screenWidth;

    /**
     * Static, so once any instance sets it, later actInit calls on every instance skip the
     * one-time setup.
     */
    static boolean initOnce = false;//初始化控制

    /**
     * Each holds the listener from the latest call of its show method and is replaced on every
     * call.
     */
    lanneZoGgListener bannerListener;
    lanneZoGgListener videoListener;
    lanneZoGgListener insertListener;

    /**
     * Application context from applicationInit, used for resource lookup and SDK init.
     */
    Context appcon;

    /**
     * Container added to the content view by the latest ShowBannerAd call.
     */
    FrameLayout bannerContainer;

    public static lanneZoManagerGg getInstance() {
        if (instance == null) {
            instance = new lanneZoManagerGg();
        }
        return instance;
    }

    public lanneZoManagerGg() {
        instance = this;
    }


    /**
     * When true, the toast helpers show a toast directly; here it is false, so they go through
     * DebugLogLog.
     */
    boolean istest = false;

    /**
     * When GDOpen in lanneZoManagerTv is 1, debug messages become toasts. Otherwise they go to
     * logcat. Toast needs a looper thread.
     */
    public void DebugLogLog(Context context, String content) {
        System.out.println("getGDOpen" + lanneZoManagerTv.getInstance().getGDOpen());
        if (lanneZoManagerTv.getInstance().getGDOpen() == 1) {
            Toast.makeText(context, content, Toast.LENGTH_LONG).show();
        } else {
            Log.i("print", "log:" + content);
        }
    }

    /**
     * Rebuilds the banner on each call: it removes the old view and container, sizes a new
     * container by orientation, puts a new banner view in it and starts a load.
     */
    @Override
    public void ShowBannerAd(lanneZoGgListener listener) {
        this.bannerListener = listener;

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //隐藏已加载的banner
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
                if (bannerContainer != null && bannerContainer.getParent() != null) {
                    ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
                }

                Log.i(adLogTag, "=====BannerID====+" + BannerID);
                // Read at call time, so it follows the current rotation, unlike screenWidth, which
                // is fixed in actInit.
                int width = context.getResources().getDisplayMetrics().widthPixels;
                //GG BANNER
                FrameLayout.LayoutParams layoutParams;
                // A new container is added to the content view on every call. The banner view and
                // the container from the previous call are detached above.
                bannerContainer = new FrameLayout(context);
                // Portrait: full width at a 6.4:1 ratio, e.g. width 1080 gives height (int) 168.75
                // = 168. Landscape: 3/5 of the width, e.g. 1920 gives 1152 by 180, with left
                // margin 1920 * 5 / 25 = 384, which centres it when width and screenWidth match.
                if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams = new FrameLayout.LayoutParams(width, (int) (width / 6.4f));
                    bannerContainer.setLayoutParams(layoutParams);
                    System.out.println("h");
                } else {
                    layoutParams = new FrameLayout.LayoutParams(width * 3 / 5, (int) (width * 3 / 5 / 6.4f));
                    layoutParams.leftMargin = screenWidth * 5 / 25;
                    bannerContainer.setLayoutParams(layoutParams);
                    System.out.println("w");
                }
                // BannerAD_Y 0 puts the banner at the top; any other value puts it at the bottom.
                layoutParams.gravity = BannerAD_Y == 0 ? Gravity.TOP : Gravity.BOTTOM;
                ((Activity) context).addContentView(bannerContainer, layoutParams);
                /**
                 * 创建BannerView
                 */
                mBannerView = new ATBannerView(context);

                mBannerView.setPlacementId(BannerID);
                // The banner view takes the container's size, without the container's margin.
                mBannerView.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
                bannerContainer.addView(mBannerView);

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

                    // Only the banner view is removed; the empty container stays in the content
                    // view until the next ShowBannerAd removes it.
                    @Override
                    public void onBannerClose(ATAdInfo entity) {
                        //隐藏banner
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
     * 视频调用，未准备好时重新加载
     */
    @Override
    public void ShowVideo(lanneZoGgListener listener) {
        this.videoListener = listener;
        Log.i(adLogTag, "++++++++++++++++ShowVideo++id+" + InsertADID);
        Log.i(adLogTag, "++++++++++++++++appid++id+" + APPID);
        if (mRewardVideoAd != null) {
            if (mRewardVideoAd.isAdReady()) {
                if (videoListener != null) {
                    // onGgShow fires before show is requested.
                    videoListener.onGgShow();
                }
                mRewardVideoAd.show((Activity) context);
            } else {
                mRewardVideoAd.load();
                videoListener.onFailed("");
            }
        }
    }


    /**
     * Only this overload also prints to standard output; the length arguments of the other
     * overloads do not change the toast duration.
     */
    public void TToastshow(Context context, String info) {
        if (istest) {
            Toast.makeText(context, info, Toast.LENGTH_LONG).show();
        } else {
            System.out.println(info);
            DebugLogLog(context, info);
        }
    }

    public void TToastshow(Context context, String info, int length) {
        if (istest) {
            Toast.makeText(context, info, Toast.LENGTH_LONG).show();
        } else {
            DebugLogLog(context, info);
        }
    }

    public void ToastShow(Context context, String info) {
        if (istest) {
            Toast.makeText(context, info, Toast.LENGTH_LONG).show();
        } else {
            DebugLogLog(context, info);
        }
    }

    public void ToastShow(Context context, String info, int length) {
        if (istest) {
            Toast.makeText(context, info, Toast.LENGTH_LONG).show();
        } else {
            DebugLogLog(context, info);
        }
    }


    /**
     * actInit 方法必须。参数 activity对象
     *
     * @param act
     */
    @Override
    public void actInit(Activity act) {

        context = act;
        // Screen size, orientation and the delayed ad creation run only on the first call.
        // context is updated on every call.
        if (!initOnce) {
            initOnce = true;
            // These sizes reflect the rotation at the moment of the first call.
            screenWidth = act.getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = act.getWindowManager().getDefaultDisplay().getHeight();
            // A square display counts as landscape.
            screenOrientation = screenHeight > screenWidth ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            //-----------------------在activty回调中初始化---------------------------------
            Log.i(adLogTag, "=========GDTAD==init");

            // Handlers made with the no-argument constructor bind to the calling thread's looper,
            // so actInit must run on a looper thread. The Runnables read context when they run, so
            // a later actInit within the delay changes which activity the ads are built on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initInsert();
                }
            }, 1000L);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initVideo();
                }
            }, 2000L);

        }
    }


    //---------------application申明---------------


    @Override
    public void applicationInit(Application application) {
        appcon = application;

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
        // APPKEY is printed as *** while the other values are printed in full.
        System.out.println(APPID + "," + "***" + "," + InsertADID + "," + BannerID + "," + VIDEO_POS_ID + "," + SPLASH_POS_ID + "," + BannerAD_Y + ",cping_jg:" + cping_jg);


        initsdk();
    }


    @Override
    public void nhcbo(int xOffsetPx, int yOffsetPx, int sequence, lanneZoGgListener listener) {

    }


    @Override
    public void hncp() {

    }

    @Override
    public void fspobj(lanneZoGgListener listener) {

    }

    public void fullScreenVideo(lanneZoGgListener videoListener) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }


    public void rewardVideo(lanneZoGgListener videoListener) {
        this.videoListener = videoListener;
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
     * Set when an interstitial shows; it starts at 0, so the first showInsert always passes the
     * gap check.
     */
    long lastInterstitialTime;
    /**
     * Minimum gap in seconds between interstitials, read from resources.
     */
    int cping_jg;


    @Override
    public void showInsert(lanneZoGgListener insertListener) {
        this.insertListener = insertListener;
        //距上次插屏展示未到间隔时间则不展示
        if (System.currentTimeMillis() - lastInterstitialTime < cping_jg * 1000) {
            System.out.println("time not count" + (System.currentTimeMillis() - lastInterstitialTime));
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("zx---2");
                Log.i(adLogTag, "++++++++++++++++loadInsertAd++id+" + InsertADID);
                Log.i(adLogTag, "++++++++++++++++appid++id+" + APPID);
                // Routed through ToastShow, so it becomes a toast only when istest is set or
                // GDOpen is 1.
                ToastShow(context, InsertADID);

                //插屏尚未初始化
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


    @Override
    public void ps() {

    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNewIntentInvoked(Intent intent) {

    }


    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    //--------------------------------------------------------------------------------

    @Override
    public boolean issp() {
        // Always true for this implementation.
        return true;
    }

    String adLogTag = "OPPOADManager";

    /**
     * Stays 0 unless the debugOpen resource parses; any nonzero value turns on SDK debugging in
     * initsdk.
     */
    int debugOpen = 0;

    String TAG = "OPPOADManager";
    public int BannerAD_Y = 0;
    public int timead40 = 0;


    /**
     * Returns the application label, or null when context is null or the lookup throws.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Builds the interstitial on the context current when it runs and starts the first load. Each
     * close starts a new load, so a later showInsert can find one ready. The show time is recorded
     * for the interval check.
     */
    void initInsert() {
        mInterstitialAd = new ATInterstitial(context, InsertADID);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                //广告展示时触发
                lastInterstitialTime = System.currentTimeMillis();
                System.out.println("===show===");

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                mInterstitialAd.load();
                System.out.println("==close==");
            }

            @Override
            public void onInterstitialAdLoaded() {
                //广告加载成功
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                //广告加载失败
                System.out.println("onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                DebugLogLog(context, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdVideoError(AdError errorCode) {
                //视频播放失败
                System.out.println("onInterstitialAdVideoError:" + errorCode.getFullErrorInfo());
                DebugLogLog(context, "onInterstitialAdVideoError:" + errorCode.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                //视频开始播放
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                //视频播放完成
            }

        });
        mInterstitialAd.load();
    }

    /**
     * Builds the rewarded video on the current context and starts the first load. onReward marks
     * the video as finished and tells the game. On close a new load starts and the game gets
     * onClose with that flag.
     */
    void initVideo() {
        mRewardVideoAd = new ATRewardVideoAd(context, VIDEO_POS_ID);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                System.out.println("==onRewardedVideoAdPlayStart===");

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                System.out.println("==onRewardedVideoAdPlayEnd===");


            }

            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                System.out.println("onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                mRewardVideoAd.load();
                //调用游戏自己的回调，让用户知道视频广告的一个状态
                if (videoListener != null) {
                    videoListener.onClose(isVideoFinished);
                }
                System.out.println("==onRewardedVideoAdClosed===");


            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                System.out.println("==onReward===");


            }

            @Override
            public void onReward(ATAdInfo entity) {
                isVideoFinished = true;
                //通知游戏，视频广告已经观看完了
                if (videoListener != null) {
                    videoListener.onCompleteAward();
                }
                System.out.println("==onReward===");


            }

            public void onRewardedVideoAdFailed(AdError errorCode) {
                System.out.println("onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
                DebugLogLog(context, "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
                if (videoListener != null) {
                    videoListener.onFailed("");
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Reset on each load so that a reward from an earlier video does not carry over to
                // the next close.
                isVideoFinished = false;
                System.out.println("==onRewardedVideoAdLoaded===");
            }
        });
        mRewardVideoAd.load();
    }

    /**
     * Starts the SDK with the application context. With debugOpen 0, network logging is turned off
     * and the method returns. Otherwise it enables logging, runs the integration check and asks
     * for the test device info. The AndroidID from that JSON is then registered as a debugger
     * device.
     */
    public void initsdk() {
        System.out.println("=========context===APPID====" + APPID);
        //初始化Topon SDK
        ATSDK.init(appcon, APPID, APPKEY);
        //打印Topon SDK的版本
        Log.i(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
        if (debugOpen == 0) {
            ATSDK.setNetworkLogDebug(false);//禁用
            System.out.println("=========关闭debug开关====");
            return;
        } else {
            //debug测试
            ATSDK.setNetworkLogDebug(true);
            //打开 Top On 的Log日记记录
            System.out.println("=========开启debug开关====");
            ATSDK.integrationChecking(appcon);
            //对Topon SDK的集成进行检测
            ATSDK.testModeDeviceInfo(appcon, new DeviceInfoCallback() {
                @Override
                public void deviceInfo(String info) {
                    Log.i(TAG, "deviceInfo: " + info);
                    System.out.println("AndroidID");
                    String androidId = null;
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(info);
                        // optString returns an empty string when the key is absent; if the JSON
                        // fails to parse, androidId stays null and is passed on as null.
                        androidId = jsonObject.optString("AndroidID");
                        System.out.println(androidId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    ATSDK.setDebuggerConfig(appcon, androidId, new ATDebuggerConfig.Builder(5).build());
                    //为开发者测试设备设置相关信息
                }
            });
        }
    }


    /**
     * Removes only the banner view, on the UI thread; its container stays in the layout until the
     * next ShowBannerAd.
     */
    @Override
    public void hhfo() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //隐藏banner
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
            }
        });
    }

    /**
     * Returns 0 when the app package has no resource of that name and type; it needs appcon, so it
     * works only after applicationInit.
     */
    public int getResId(String name, String type) {
        return appcon.getResources().getIdentifier(name, type, appcon.getPackageName());

    }

}
