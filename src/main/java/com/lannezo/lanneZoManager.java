/*
 * Provides one shared entry point through which a game reaches payments, ads, lifecycle
 * forwarding, exit handling and consent or policy dialogs. It holds a payment delegate (paysdk)
 * and an ad delegate (ggsdk), plus no-op adapters in the secondary ad (otsdk) and statistics
 * (usdisdk) slots, and it forwards each call to them in a fixed order. applicationInit must run
 * before actInit and the other calls. It stores the application context that getResId,
 * getLanguageType and getSDKTypeName use, and it reads the channel from manifest meta-data and the
 * SDK type from assets/config.txt. Requests to start an activity go through the handler mh, which
 * is also given to the payment delegate.
 */
package com.lannezo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lannezo.channel_ad.lanneZoManagerGg;
import com.lannezo.channel_ad.lanneZoManagerTv;
import com.lannezo.nousead.lanneZoDocumentDialog;
import com.lannezo.nousead.lanneZoConsentPanel;
import com.lannezo.nousead.AgreementDialog;
import com.lannezo.nousead.DefaultSdkImpl;
import com.lannezo.nousead.stub.lanneZoNoOpAdapter;
import com.lannezo.nousead.stub.lanneZoNoOpStatistics;
import com.lannezo.pInterface.lanneZoAdinterface;
import com.lannezo.pInterface.lanneZoExitListener;
import com.lannezo.pInterface.lanneZoGgListener;
import com.lannezo.pInterface.lanneZoInte;
import com.lannezo.pInterface.lanneZoPListener;
import com.lannezo.pInterface.lanneZoCombinedInterface;
import com.lannezo.pInterface.fzzSdkumInterface;
import com.lannezo.utiltool.NormalCallBack;
import com.lannezo.utiltool.SApplication;
import com.lannezo.utiltool.lanneZoCback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class lanneZoManager implements lanneZoInte,lanneZoAdinterface{
    /**
     * Lazily created shared instance. getInstance has no locking, and the constructor builds a
     * Handler bound to the calling thread's looper, so the first call must come from a thread that
     * has a looper, normally the main thread.
     */
    public static lanneZoManager instance;
    /**
     * Set only in applicationInit. getResId, getLanguageType and the toast in getSDKTypeName
     * dereference it, so they need applicationInit to have run first.
     */
    public static Context appContext;
    /**
     * The activity most recently passed to actInit. hideBottomUIMenu casts it to Activity, so it
     * must be an Activity whenever that method runs.
     */
    public static Context actContext;
    public DefaultSdkImpl paysdk;
    public lanneZoManagerGg ggsdk;
    /**
     * Secondary ad slot: it receives lifecycle calls, and it answers issp once setOtherGg has been
     * called.
     */
    public lanneZoCombinedInterface otsdk;
    public fzzSdkumInterface usdisdk;
    /**
     * Chooses which delegate answers issp. Only setOtherGg sets it, and nothing here resets it, so
     * the switch is one-way for the life of the singleton.
     */
    boolean isOtherGg;
    public static lanneZoManager getInstance(){
        if(instance == null){
            instance = new lanneZoManager();
        }
        return instance;
    }
    /**
     * Filled from the SDK_TYPE tag of assets/config.txt in applicationInit. It stays empty before
     * that, and it becomes null if the file or tag is missing.
     */
    String sdktypeName="";
    public String getSDKTypeName(){
        // Null and empty both trigger a long toast, but the value is still returned as is, so
        // callers can receive null or "".
        if (sdktypeName == null || sdktypeName.equals("")){
            Toast.makeText(appContext,"没有获取到SDKTypeName，请确认是否是最新版本",Toast.LENGTH_LONG).show();

        }
        return sdktypeName;
    }
    public int getGGValue(){
        // Both the getter and the setter act on the lanneZoManagerTv singleton, so this class
        // keeps no copy of the value.
        return lanneZoManagerTv.getInstance().getGGType();
    }
    public void setGGValue(int i){
        lanneZoManagerTv.getInstance().GGType = i;
    }
    /**
     * Resolves a resource by name and type inside the app's own package. Resources.getIdentifier
     * returns 0 when nothing matches.
     */
    public int getResId(String name, String type){
        return appContext.getResources().getIdentifier(
                name, type,appContext.getPackageName());
    }
    public int getLanguageType(){
        String languageType = null;
        try {
            // When the resource is absent the id is 0, getString throws, and the catch falls back
            // to "1". A missing language_wppsdk_strings therefore yields 1, while a resource text
            // of "2" yields 2.
            int id = getResId("language_wppsdk_strings", "string");
            languageType  = appContext.getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
            languageType="1";
        }
        System.out.println("====="+languageType);
        return Integer.parseInt(languageType);
    }
    /**
     * Each delegate is first fetched through its getInstance. If that throws any Throwable, a
     * fresh instance is created instead, so building the manager does not abort.
     */
    public lanneZoManager(){
        try{
            paysdk = DefaultSdkImpl.getInstance();
        }catch (Throwable throwable){
            throwable.printStackTrace();
            paysdk = new DefaultSdkImpl();
        }
        try{
            ggsdk = lanneZoManagerGg.getInstance();
        }catch (Throwable throwable){
            throwable.printStackTrace();
            ggsdk = new lanneZoManagerGg();
        }

        // The secondary ad and statistics slots always get no-op implementations. No code in this
        // class assigns them again, although the fields are public.
        otsdk = new lanneZoNoOpAdapter();
        usdisdk = new lanneZoNoOpStatistics();
        try{
            // mh is already assigned here even though it is declared further down, because Java
            // runs field initializers before the constructor body.
            paysdk.setMainHandler(mh);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
    /**
     * Holds the last answer from paysdk.isGetAward. It is kept unchanged when that call throws,
     * and it starts as false.
     */
    boolean isaward = false;
    @Override
    public void applicationInit(Application applicationContext) {
        appContext = applicationContext;
        paysdk.applicationInit(applicationContext);
        ggsdk.applicationInit(applicationContext);
        otsdk.applicationInit(applicationContext);
        try {
            // Reads the UMENG_CHANNEL entry from the application's manifest meta-data. If the
            // meta-data bundle is null or the lookup throws, the stack trace is printed and
            // umChannel keeps its previous value.
            umChannel = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(),PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
   
        } catch (Exception e) {
            e.printStackTrace();
        }
        // PLATFORM_CHANNEL is tried only when the first key produced null, so UMENG_CHANNEL wins
        // when both are present.
        if(umChannel==null){
            try {
                umChannel = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(),PackageManager.GET_META_DATA).metaData.getString("PLATFORM_CHANNEL");
            
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: a config.txt containing SDK_TYPE<string>abc</string> sets sdktypeName to "abc".
        // A missing file makes getAssetFile return "", which getStr turns into null.
        sdktypeName = getStr(getAssetFile(applicationContext,"config.txt"),"SDK_TYPE","<string>","</string>");
       
    }


    @Override
    public void actInit(Activity activity) {
        // From API 28 on, it requests a fullscreen layout and sets the short-edges cutout mode on
        // the window's attribute object before anything else runs.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Registers the activity with SApplication, whose exit() is later called by the confirm
        // path of exit.
        SApplication.getInstance().addActivity(activity);
        actContext = activity;
        // The UI helper is initialised here, before the delegates. showDialogYszc later shows its
        // panel through this helper.
        lanneZoUIMa.getInstance().init(activity);
        paysdk.actInit(activity);
        ggsdk.actInit(activity);
        otsdk.actInit(activity);
        // The statistics slot gets its only initialisation here, with the activity rather than the
        // application.
        usdisdk.init(activity);
        // A null channel means neither meta-data key was found, which is also the result when
        // applicationInit never ran; a long toast is shown. Only channels whose text starts with
        // "XM" get the immersive UI.
        if (umChannel==null){
            Toast.makeText(actContext,"检查下有没有设置Application的name属性1",Toast.LENGTH_LONG).show();
        }else{
            if(umChannel.startsWith("XM")){
                hideBottomUIMenu();
            }
        }
    }
    /**
     * For API 12 to 18 it only hides the navigation bar. From API 19 it adds fullscreen and sticky
     * immersive mode, so a swipe shows the bars briefly and they then hide again.
     */
    protected void hideBottomUIMenu() {
        System.out.println("hideBottomUIMenu");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ((Activity) actContext).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = ((Activity) actContext).getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }


    }

    @Override
    public void mcpay(int id, float price, String name, lanneZoPListener listener) {
        paysdk.mcpay(id,price,name,listener);
    }

    @Override
    public void more() {
        paysdk.more();
    }

    /**
     * Any Throwable from the delegate is printed and swallowed. mcpay, more and doQuery, by
     * contrast, let exceptions reach the caller.
     */
    public void requestActivityOncreate(Activity act) {
        try {
            paysdk.requestActivityOncreate(act);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Returns false in every case and never consults the payment delegate.
     */
    public boolean hasMore() {
        return false;
    }

    /**
     * Asks the payment delegate on every call. If that throws, the cached isaward is returned,
     * which is false until a call has succeeded.
     */
    public boolean isGetAward(){
        try {
            isaward = paysdk.isGetAward();
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        return isaward;
    }
    /**
     * Channel id taken from manifest meta-data in applicationInit. actInit and onResume check it
     * for the "XM" prefix.
     */
    public String umChannel;
    public void enterGameCenter(Activity act) {
        try {
            paysdk.enterGameCenter(act);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
    /**
     * Run from onResume whenever isGetAward reports true. Each regGameCenterOpen call replaces it,
     * and it is null until the first one.
     */
    NormalCallBack gameCenterCallBack;
    public void regGameCenterOpen(NormalCallBack ncb) {
        gameCenterCallBack=ncb;
    }
    @Override
    public void exit(final lanneZoExitListener listener) {
        // Wraps the caller's listener so that the payment delegate decides whether the exit is
        // confirmed or cancelled.
        lanneZoExitListener exitListener = new lanneZoExitListener() {
            @Override
            public void onExit() {
                // The caller's onExit runs first. After that, activities registered with
                // SApplication are closed and the process is killed 500 ms later.
                listener.onExit();
                System.out.println("==mc-exit--");

                // The no-argument Handler binds to the looper of the thread that calls onExit, so
                // the delayed shutdown runs on that same thread after the caller's onExit has
                // returned.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        SApplication.getInstance().exit();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 500);

            }

            @Override
            public void onCancel() {
                // Cancelling only notifies the caller. Nothing is closed and no process state
                // changes.
                listener.onCancel();
            }
        };
        paysdk.exit(exitListener);
    }

    @Override
    public void doQuery(lanneZoPListener listener) {
        paysdk.doQuery(listener);
    }

    @Override
    public void showInsert(lanneZoGgListener ggListener) {
        // Ad calls go to ggsdk alone, whatever isOtherGg says. The println calls only write
        // markers to standard output.
        ggsdk.showInsert(ggListener);
        System.out.println("cp");
    }

    @Override
    public void ShowBannerAd(lanneZoGgListener ggListener) {
        ggsdk.ShowBannerAd(ggListener);
        System.out.println("hf");
    }

    @Override
    public void ShowVideo(lanneZoGgListener ggListener) {
        System.out.println("sp");
        ggsdk.ShowVideo(ggListener);
    }
    @Override
    public void nhcbo(int x, int y, int type, lanneZoGgListener ggListener) {
        // Coordinates and type are passed through unchanged. Their meaning is decided by the ad
        // delegate.
        ggsdk.nhcbo(x,y,type,ggListener);
    }

    @Override
    public void hncp() {
        ggsdk.hncp();
    }

    @Override
    public void hhfo() {
        ggsdk.hhfo();
    }

    @Override
    public void fspobj(lanneZoGgListener ggListener) {
        ggsdk.fspobj(ggListener);
    }

    @Override
    public void onResume() {
        // Resume is forwarded to all four delegates, and only after that is the award checked. The
        // callback therefore fires on every resume for as long as the payment delegate keeps
        // reporting an award.
        paysdk.onResume();
        ggsdk.onResume();
        otsdk.onResume();
        usdisdk.onResume();
        if(isGetAward()){
            if(gameCenterCallBack!=null){
                gameCenterCallBack.doCallBack();
            }else{
                System.out.println("ncb=null");
            }
        }
        // Immersive mode is applied again on each resume for "XM" channels, matching what actInit
        // does.
        if(umChannel!=null){

            if (umChannel.startsWith("XM")) {
                hideBottomUIMenu();
            }
        }else{
            System.out.println("没找到友盟渠道号");
        }
    }

    @Override
    public void onPause() {
        // Pause is forwarded to all four delegates, just as resume is.
        paysdk.onPause();
        ggsdk.onPause();
        otsdk.onPause();
        usdisdk.onPause();
    }

    @Override
    public void onStart() {
        // onStart, onStop, onRestart, onNewIntentInvoked, onDestroy and onActivityResult reach
        // only the three delegates. The statistics slot gets only init, onResume and onPause.
        paysdk.onStart();
        ggsdk.onStart();
        otsdk.onStart();
    }

    @Override
    public void onStop() {
        paysdk.onStop();
        ggsdk.onStop();
        otsdk.onStop();
    }

    @Override
    public void onRestart() {
        paysdk.onRestart();
        ggsdk.onRestart();
        otsdk.onRestart();
    }

    @Override
    public void onNewIntentInvoked(Intent intent) {
        paysdk.onNewIntentInvoked(intent);
        ggsdk.onNewIntentInvoked(intent);
        otsdk.onNewIntentInvoked(intent);
    }

    @Override
    public void onDestroy() {
        paysdk.onDestroy();
        ggsdk.onDestroy();
        otsdk.onDestroy();
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        // The request code, result code and intent go to every delegate unchanged, so each
        // delegate must ignore codes that are not its own.
        paysdk.onActivityResult(i, i1, intent);
        ggsdk.onActivityResult(i, i1, intent);
        otsdk.onActivityResult(i, i1, intent);
    }

    /**
     * One-way switch that sends later issp queries to otsdk instead of ggsdk.
     */
    public void setOtherGg() {
        isOtherGg=true;
    }

    @Override
    public void ps(){
        // ggsdk is called before otsdk, so an Exception thrown by ggsdk skips otsdk. Errors that
        // are not Exceptions propagate to the caller.
        try{
            ggsdk.ps();
            otsdk.ps();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean issp(){
        try{
            if (isOtherGg){
                return otsdk.issp();
            }else{
                return ggsdk.issp();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Sends the request to mh so the activity is started on the thread that owns mh's looper.
     * handleMessage depends on what being 0 and on the "classname" bundle key.
     */
    public void sendMessageIntentAct(Context act, String className) {
        Message message = Message.obtain();
        message.obj = act;
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putString("classname", className);
        message.setData(bundle);
        mh.sendMessage(message);
    }

    /**
     * Acts only on what == 0. Other message codes reach the base handler and are otherwise
     * ignored.
     */
    class MainHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what ==0){
                Context act = (Context) msg.obj;
                Bundle data = msg.getData();
                // The class name must be fully qualified, because Class.forName resolves it
                // through the class loader of this class.
                String className = data.getString("classname");
                Class cls = null;
                try {
                    cls = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                act.startActivity(new Intent(act, cls));
            }

        }
    }
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the singleton. It is passed to the payment delegate in the constructor.
     */
    public MainHandle mh = new MainHandle();


    /**
     * 读取assets目录下的txt文件
     */

    public String getAssetFile(Context context,String fileName) {
        //将读取的的每一行存入stringBuffer
        StringBuffer stringBuffer = new StringBuffer();
        // Lines are appended without separators, so line breaks in the file are lost. getStr looks
        // only for the flag and tag text, so it is unaffected. On any failure, whatever was read
        // so far is returned, which may be "".
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getResources().getAssets();
            //通过管理器打开文件并读取
            InputStream is = assetManager.open(fileName);
            InputStreamReader isr = new InputStreamReader(is,"UTF-8");
            // Closing the BufferedReader also closes the InputStreamReader and the asset stream
            // beneath it.
            try (BufferedReader bf = new BufferedReader(isr)) {
                String line;
                while((line=bf.readLine())!=null){
                    stringBuffer.append(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * Finds the first occurrence of flag, then the first opening tag after it, then the first
     * closing tag after that, and returns the text in between. With
     * "A<string>x</string>SDK_TYPE<string>y</string>" and flag SDK_TYPE: i is 19, j is 8 in the
     * suffix, and k is 1, which gives "y".
     */
    public String getStr(String str,String flag,String tagb,String taga){
        try {
            int i = str.indexOf(flag);
            // Each missing piece (flag, opening tag or closing tag) returns null rather than a
            // partial string.
            if(i==-1){
                return null;
            }
            String fromFlag = str.substring(i);
            int j = fromFlag.indexOf(tagb);
            if(j==-1){
                return null;
            }
            String afterTag = fromFlag.substring(j+tagb.length());
            int k = afterTag.indexOf(taga);
            if(k==-1){
                return null;
            }
            return afterTag.substring(0,k);
        }catch (Exception e){
            System.out.println("没找到，返回空");
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Builds a consent panel around the callback and shows it through lanneZoUIMa, so actInit must
     * already have initialised that helper.
     */
    public void showDialogYszc(Context context, lanneZoCback callback) {
        lanneZoConsentPanel panel = new lanneZoConsentPanel(context,callback);
        lanneZoUIMa.getInstance().showDialogView(panel);
    }
    public void ysxy(final Context act) {
        ((Activity)act).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The second constructor argument is 0 here and 1 in yhxy. Apart from that, the
                // two methods are identical.
                lanneZoDocumentDialog dialog = new lanneZoDocumentDialog(act, 0);
                dialog.setOnClickBottomListener(new lanneZoDocumentDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The only listener closes the dialog. No callback reaches the caller.
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }
    public void yhxy(final Context act) {
        ((Activity)act).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lanneZoDocumentDialog dialog = new lanneZoDocumentDialog(act, 1);
                dialog.setOnClickBottomListener(new lanneZoDocumentDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }
    public void ysxy1(Context act) {
        // The company name is read from the COMPANYNAME tag of assets/config.txt on every call. If
        // the tag is missing, getStr returns null and string concatenation inserts the text
        // "null".
        String message = "欢迎您选择由"+getStr(getAssetFile(act,"config.txt"),"COMPANYNAME","<string>","</string>")+"（以下简称“我们”）提供的游戏。建议您完整地阅读本隐私权政策，以帮助您了解维护自己隐私权的方式。如您对本隐私权政策有任何疑问，您可以通过平台公布的联系方式与我们联系。我们重视未成年人的个人信息保护，如您为未成年人，建议您请您的监护人仔细阅读本隐私权政策,并在征得您的监护人 同意的前提下使用我们的服务或向我们提供信息。本隐私政策主要从以下几个方面帮您详细了解我们或我们合作的第三方如何收集、使用、存储、传输、共享与保护个人信息；帮您了解查询、访问、删除、更正、撤回授权个人信息的方式。\n" +
                "\n" +
                "一、如何收集和使用您的个人信息\n" +
                "二、如何使用cookie或同类技术\n" +
                "三、如何共享、转让、披露您的个人信息\n" +
                "四、如何存储您的个人信息\n" +
                "五、如何保护您的个人信息\n" +
                "六、如何管理您的个人信息\n" +
                "七、未成年人使用条款\n" +
                "八、隐私政策的修订和通知\n" +
                "九、如何联系我们\n" +
                " \n" +
                "\n" +
                "一、如何收集和使用您的个人信息\n" +
                "\n" +
                "1.1.您主动提供的信息\n" +
                "\n" +
                "您使用我们的游戏服务时，可以选择注册账号并登录或者直接进入游戏。当您注册账号时，您可以通过QQ、微信或其他第三方平台账号创建游戏账户，并登录我们的游戏，届时您将向我们提供您的第三方平台账户头像、昵称等信息；当您直接进入游戏时，是以游客的身份快速进入游戏。\n" +
                "\n" +
                "1.2. 我们或我们合作的第三方平台收集和使用的信息及获取的权限\n" +
                "\n" +
                "为了给您提供更好的产品或服务，我们在游戏内接入了第三方服务（包括但不限于实名认证、数据分析、第三方支付、投放广告等），当您使用我们的产品或服务时，为了确保您能正常使用游戏和优化用户体验，我们和我们合作的第三方平台可能在游戏安装和使用过程中通过调用设备权限收集部分设备相关信息和个人信息（包含：设备信息，读写外置存储器，位置信息）。\n" +
                "\n" +
                "1）设备信息\n" +
                "\n" +
                "为保障您正常使用我们的产品或服务，实现游戏数据的统计和分析以及提升设备账号的安全性，我们合作的第三方平台会在获得您同意的情况下收集您的设备ID、设备名称、设备类型和版本、系统版本、IP地址、MAC地址、应用ID、网络连接状态、接入网络的方式和类型等信息。拒绝授权我们合作的第三方平台获取您的上述信息，可能会导致您无法正常使用我们的游戏或在使用我们游戏的过程中受到相应限制。\n" +
                "\n" +
                "如您使用OPPO、VIVO、华为、小米、魅族等品牌手机，我们的游戏可能会接入上述手机厂商联运所需的SDK，需要收集手机唯一标识信息（例如IMEI），并可能会收集您的手机型号、系统类型、系统版本、设备屏幕尺寸等参数用于实现产品功能，具体情况请参见SDK运营方的隐私政策或相关声明。\n" +
                "\n" +
                "2）存储权限\n" +
                "\n" +
                "为保障您能充分使用游戏的各项功能和保存玩家游戏数据，我们和我们合作的第三方平台会在获得您同意的情况下获取您移动设备的存储权限。拒绝授权我们或我们合作的第三方平台获取您移动设备的存储权限，可能会导致您无法正常使用我们的游戏或在使用我们游戏的过程中受到相应限制。\n" +
                "\n" +
                "3）地理位置信息\n" +
                "\n" +
                "为了丰富游戏体验，实现内容多样性，我们合作的第三方平台在获得您同意的情况下会收集您的地理位置信息。拒绝提供地理位置信息仅会使您无法使用与位置信息相关的功能，但不影响您正常使用我们游戏的其他功能。您也可以随时取消授权我们合作的第三方平台获取您的地理位置信息。\n" +
                "\n" +
                "4）实名身份信息\n" +
                "\n" +
                "为符合相关法律法规政策及相关主管部门的要求，我们的游戏用户需进行实名认证以继续使用我们的游戏。我们合作的第三方平台会在获得您同意的情况下要求您填写您的实名身份信息，该信息属于敏感信息，拒绝提供实名身份信息可能会导致您无法登陆我们的游戏或在使用我们的游戏过程中受到相应限制。若您希望了解第三方服务提供商收集个人信息的具体规则，请参阅您选择的第三方付款服务提供商的隐私政策。\n" +
                "\n" +
                "5）支付信息\n" +
                "\n" +
                "您可能会通过付款的方式获取我们游戏相关的虚拟产品，包括游戏币、游戏道具、游戏装备等。上述付款服务由第三方提供，该第三方可能会收集您的充值记录、消费记录等交易信息。我们不会获取与您付款相关的支付账号、密码等信息。在您成功付款后，我们仅会从该第三方付款服务提供商处获取您已完成付款的信息，进而向您提供相应虚拟产品。若您希望了解第三方服务提供商收集个人信息的具体规则，请参阅您选择的第三方付款服务提供商的隐私政策。\n" +
                "\n" +
                " \n" +
                "6)第三方平台SDK主要获取的权限以及对应的用途如下：\n" +
                "\n" +
                "a.友盟+统计SDK，用途:App数据分析，收集的信息:设备信息，适用范围:所有渠道包。\n" +
                "\n" +
                "b.TalkingData统计，用途:App数据分析，收集的信息:设备信息，适用范围:所有渠道包。  \n" +
                "            \n" +
                "c.穿山甲广告SDK，用途:在APP中投放广告，收集的信息:获取粗略位置/获取精确位置/允许程序写入外部存储，适用范围:TAPTAP等渠道包。\n" +
                "\n" +
                "d.优量汇广告SDK，用途:在APP中投放广告，收集的信息:获取粗略位置/获取精确位置/允许程序写入外部存储，适用范围:TAPTAP等渠道包。\n" +
                "\n" +
                "e.OPPO应用市场联运和广告SDK，用途:1.联运市场必须接入；2.在App中投放广告，收集的信息:设备信息/允许程序写入外部存储/允许程序读取外部存储/获取粗略位置/获取精确位置，适用范围:OPPO渠道包。\n" +
                "\n" +
                "f.VIVO应用市场联运和广告SDK，用途:1.联运市场必须接入；2.在App中投放广告，收集的信息:设备信息/允许程序写入外部存储/允许程序读取外部存储/获取粗略位置/获取精确位置，适用范围:VIVO渠道包。\n" +
                "\n" +
                "g.华为应用市场联运和广告SDK，用途:1.联运市场必须接入；2.在App中投放广告，收集的信息:设备信息/允许程序写入外部存储/允许程序读取外部存储/获取粗略位置/获取精确位置，适用范围:华为渠道包。\n" +
                "\n" +
                "h.小米应用市场联运和广告SDK，用途:1.联运市场必须接入；2.在App中投放广告，收集的信息:设备信息/允许程序写入外部存储/允许程序读取外部存储/获取粗略位置/获取精确位置，适用范围:小米渠道包。\n" +
                "\n" +
                "i.魅族应用市场联运和广告SDK，用途:1.联运市场必须接入；2.在App中投放广告，收集的信息:设备信息/允许程序写入外部存储/允许程序读取外部存储/获取粗略位置/获取精确位置，适用范围:魅族渠道包。\n" +
                "\n" +
                "g.腾讯应用市场联运和广告SDK，用途:1.联运市场必须接入；2.在App中投放广告，收集的信息:设备信息/允许程序写入外部存储/允许程序读取外部存储/获取粗略位置/获取精确位置，适用范围:腾讯渠道包。\n" +
                "\n" +
                "k.金立应用商店联运和广告SDK，用途:1.联运市场必须接入；2.在App中投放广告，收集的信息:设备信息/允许程序写入外部存储/允许程序读取外部存储/获取粗略位置/获取精确位置，适用范围:金立渠道包。\n" +
                "\n" +
                "l.360应用商店联运SDK，用途:1.联运市场必须接入，收集的信息:设备信息/允许程序写入外部存储/允许程序读取外部存储/获取粗略位置/获取精确位置，适用范围:360渠道包。\n" +
                "\n" +
                "\n" +
                "1.3.收集和使用信息的例外和特殊情况\n" +
                "\n" +
                "1.3.1例外情况\n" +
                "\n" +
                "根据相关法律法规及国家标准，以下情形中，我们或我们合作的第三方平台可能会收集、使用您的相关个人信息而无需征求您的授权同意：\n" +
                "\n" +
                "1）与国家安全、国防安全等国家利益直接相关的；与公共安全、公共卫生、公共知情等重大公共利益直接相关的；\n" +
                "\n" +
                "2）与犯罪侦查、起诉、审判和判决执行等直接相关的；\n" +
                "\n" +
                "3）出于维护您或其他个人的生命、财产、声誉等重大合法权益但又很难得到本人同意的；\n" +
                "\n" +
                "4）所收集的个人信息是您自行向社会公众公开的；\n" +
                "\n" +
                "5）从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道；\n" +
                "\n" +
                "6）根据您要求签订和履行合同所必需的；\n" +
                "\n" +
                "7）用于维护所提供的产品或服务的安全稳定运行所必需的，例如发现、处置产品或服务的故障；\n" +
                "\n" +
                "8）出于公共利益开展统计或学术研究所必要，且其对外提供学术研究或描述的结果时，对结果中所包含的个人信息进行去标识化处理的；\n" +
                "\n" +
                "9）法律法规规定的其他情形。\n" +
                "\n" +
                " \n" +
                "\n" +
                "1.3.2特殊情况\n" +
                "\n" +
                "请您理解，我们及我们合作的第三方平台向您提供的功能和服务是不断更新和发展的，如果我们提供的某一功能或服务需要获取新的权限而未在前述说明中，我们会在游戏中通过弹窗的方式另行提示您选择是否授权，并在游戏的隐私政策中进行更新与说明；如果第三方平台提供的某一功能或服务需要获取您新的权限，第三方平台可能会在其发布的隐私政策中进行更新与说明，如您想要了解第三方平台获取您权限的最新情况，您可以查询第三方平台最新的隐私政策。\n" +
                "\n" +
                " \n" +
                "\n" +
                "二、如何使用cookie或同类技术\n" +
                "\n" +
                "2.1. Cookie或同类技术是互联网中普遍使用的技术。当您体验、登录、使用我们的游戏时，我们或我们合作的第三方平台可能会使用相关技术向您的设备发送一个或多个 Cookie或匿名标识符，以收集和存储您访问、使用本游戏时的信息，用于分析您使用我们游戏的偏好情况，优化游戏用户体验。我们承诺，不会将 Cookie用于本隐私政策所述目的之外的任何其他用途。\n" +
                "\n" +
                "2.2. 我们在使用Cookie或同类技术时会严格遵守移动互联网应用安全相关法律法规的规定，并提供有效的安全措施以保护您的个人信息。如您想要详细了解我们合作的第三方平台如何使用Cookie或同类技术，您可以查阅第三方平台的隐私政策。\n" +
                "\n" +
                " \n" +
                "\n" +
                "三、如何共享、转让、披露您的个人信息\n" +
                "\n" +
                "我们将严格遵守相关法律法规，对您的个人信息予以保密，不会将您的个人信息出售给第三方。我们仅会在以下情况下，处于合法、正当、必要、特定、明确的目的，且采取符合业界标准的安全防护措施的前提下共享、转让、披露您的个人数据。用于共享、转让、披露的个人信息是去标识化处理后的信息，且共享第三方无法重新识别此类信息的自然人主体。\n" +
                "\n" +
                "3.1  共享\n" +
                "\n" +
                "1）  事先获得您明确的同意或授权；\n" +
                "\n" +
                "2）  根据适用的法律法规规定，或基于司法或行政主管部门的强制性要求进行提供；\n" +
                "\n" +
                "3）  在法律法规允许的范围内，为维护您或其他用户或其他个人的生命、财产等合法权益或是社会公共利益而有必要提供；\n" +
                "\n" +
                "4）  应您的监护人的合法要求而提供您的信息；\n" +
                "\n" +
                "5）  根据与您签署的相关协议（包括服务协议）或其他的法律文件约定而提供；\n" +
                "\n" +
                "6）  可能会基于您的相应授权将您的个人信息与关联方共享。但只会共享必要的个人信息，且受本隐私政策所述目的之约束。关联方如要改变个人信息的处理目的，将适时向您征得明示同意。\n" +
                "\n" +
                " \n" +
                "\n" +
                "3.2  转让\n" +
                "\n" +
                "1）  事先获得您明确的同意或授权；\n" +
                "\n" +
                "2）  根据适用的法律法规、法律程序的要求、强制性的行政或司法要求而必须进行提供；\n" +
                "\n" +
                "3）  根据与您签署的相关协议（包括服务协议）或其他的法律文件约定而提供；\n" +
                "\n" +
                "4）  在涉及收购、兼并、破产清算、重组等变更时，如涉及到个人信息转让，会要求新的持有您个人信息的公司或组织继续履行本隐私政策项下的责任和义务。如变更后的主体需变更个人信息使用目的，我们会要求其事先获得您的明示同意。\n" +
                "\n" +
                " \n" +
                "\n" +
                "3.3  公开披露\n" +
                "\n" +
                "1）  根据您的需求，在您明确同意的披露方式下披露您所指定的个人信息；\n" +
                "\n" +
                "2）  根据法律、法规的要求、行政或司法机关的强制性要求，我们可能会公开披露您的个人信息。当收到上述披露请求时，我们会依法要求请求方出具相关法律文件，如传票或调查函等。我们会慎重审查每一披露请求，以确保该等披露请求符合相关法律规定。在法律法规许可的前提下，我们会对包含披露信息的文件进行加密保护。\n" +
                "\n" +
                " \n" +
                "\n" +
                "四、如何存储您的个人信息\n" +
                "\n" +
                "4.1.   我们仅在本隐私政策所述目的所必需期间和法律法规要求的最短时限内储存您的个人信息。如我们终止服务或运营，我们及我们合作的第三方平台将及时停止继续收集您个人信息的活动，同时会遵守相关法律法规要求提前向您通知，并在终止服务或运营后对您的个人信息进行删除或匿名化处理，但法律法规或监管部门另有规定的除外。\n" +
                "\n" +
                "4.2.   我们在中华人民共和国境内运营中收集和产生的个人信息，储存在中华人民共和国境内，以下情形除外：\n" +
                "\n" +
                "1） 法律法规有明确规定；\n" +
                "\n" +
                "2） 获得您的授权同意；\n" +
                "\n" +
                "3） 目前我们不会将上述信息传输至境外，如果我们向境外传输，我们将会遵循相关国家规定或者征求您的同意。\n" +
                "\n" +
                "4） 针对以上情形，我们会确保依据本隐私政策及国家法律法规要求对您的个人信息提供足够的保护。\n" +
                "\n" +
                " \n" +
                "\n" +
                "五、如何保护您的个人信息\n" +
                "\n" +
                "5.1. 我们将采用严格的安全制度以及行业通行的安全技术和程序来确保您的个人信息不被丢失、泄露、毁损或滥用。\n" +
                "\n" +
                "5.2. 我们的服务采取同行业要求水平的加密技术、匿名化处理等合理手段对您的个人信息进行加密保存，并通过隔离技术进行隔离。我们还会采用严格的数据访问权限控制和多重身份认证技术保护个人信息，避免数据被违规使用。\n" +
                "\n" +
                "5.3. 我们通过建立数据安全管理规范、采用严格的数据访问权限控制等方式加强员工的安全意识以及对于保护信息重要性的认识。\n" +
                "\n" +
                "5.4. 我们仅允许有必要知晓这些信息的人员访问个人信息数据，并为此设置了严格的访问权限控制和监控机制。我们同时要求可能接触到您的个人信息的所有人员履行相应的保密义务。如果未能履行这些义务，可能会被追究法律责任或被中止与我们的合作关系。\n" +
                "\n" +
                "5.5. 我们将采取一切合理可行的措施，确保不收集与我们的游戏服务无关的个人信息。\n" +
                "\n" +
                "5.6. 互联网环境并非百分之百安全，我们会尽力保护您个人信息的安全性。当您的个人信息出现泄露、损毁或丢失等安全事件时，我们将按照法律法规的要求，及时向您告知：安全事件的基本情况和可能的影响、我们已采取或将要采取的处置措施、您可自主防范和降低风险的建议、对您的补救措施等。我们同时将及时将事件相关情况以邮件、信函、电话、推送通知等方式告知您，难以逐一告知信息主体时，我们会采取合理、有效的方式发布公告。同时，我们还将按照监管部门要求，主动上报信息安全事件的处置情况。\n" +
                "\n" +
                "5.7. 您通过付款的方式获取我们游戏相关的虚拟产品时，将通过第三方付款服务商进行交易。届时您不可避免的要向交易对方或潜在的交易对方披露自己的信息，如联络方式、银行账户或者邮箱等。请您妥善保护自己的信息，仅在必要的情形下向他人提供。\n" +
                "\n" +
                "5.8. 如果我们监测到您将我们的游戏及服务以及相关信息用于欺诈或非法目的，我们将会采取相应措施，包括但不限于中止或终止您使用我们的游戏或服务。\n" +
                "\n" +
                " \n" +
                "\n" +
                "六、如何管理您的个人信息\n" +
                "\n" +
                "6.1. 访问、更新和删除个人信息\n" +
                "\n" +
                "我们非常重视您对个人信息管理的权利。您可根据我们游戏内的指引，在游戏内或在游戏中接入的第三方服务中访问、更新和删除您的个人信息。在访问、更新和删除前述信息时，我们可能会要求您进行身份验证，以保障信息安全。\n" +
                "\n" +
                "6.2. 注销账号\n" +
                "\n" +
                "如您想要注销游戏账号，您可以按照我们游戏中的指引提交账号注销申请，或者通过我们在本隐私政策第九条中所列明的联系方式联系我们，我们将详细的向您告知如何注销游戏账号。\n" +
                "\n" +
                "6.3. 除法律法规另有规定，当您更新、删除您的个人信息或申请注销帐号时，我们可能不会立即从备份系统中更新或删除相应的信息，但会在备份更新时更新或删除这些信息。\n" +
                "\n" +
                " \n" +
                "\n" +
                "七、未成年人使用条款\n" +
                "\n" +
                "7.1.   若您是未满18周岁的未成年人，在使用我们的游戏及相关服务前，应在您的父母或其他监护人监护、指导下共同阅读并同意本隐私政策。\n" +
                "\n" +
                "7.2.   我们根据国家相关法律法规的规定保护未成年人的个人信息，只会在法律允许、父母或其他监护人明确同意或保护未成年人所必要的情况下收集、使用、储存、共享、转让或披露未成年人的个人信息；如果我们发现在未事先获得可证实的父母同意的情况下收集了未成年人的个人信息，则会设法尽快删除相关信息。\n" +
                "\n" +
                "7.3.   若您是未成年人的监护人，当您对您所监护的未成年人的个人信息有相关疑问时，请通过公司本隐私政策公示的联系方式与我们联系。\n" +
                "\n" +
                " \n" +
                "\n" +
                "八、《隐私政策》变更\n" +
                "\n" +
                "8.1本《隐私政策》的条款对使用本公司网站及其搜集到的信息具有约束性。我们对此政策保留修改权，如有重大变更，我们会竭力在官方网站上做出明确通知。\n" +
                " \n" +
                "\n" +
                "九、如何联系我们\n" +
                "\n" +
                "9.1. 我们非常尊重每一位用户的隐私，并竭力保护用户的个人信息，如果您对本隐私政策有任何疑问、意见或建议，欢迎联系我们0000-00000000，我们会尽快做出回复。\n" +
                "\n" +
                "电话：0000-00000000";
        // This method builds and shows the dialog directly without posting to the UI thread,
        // unlike ysxy and yhxy, so it must be called on the UI thread.
        AgreementDialog dialog = new AgreementDialog(act);
        // setSingle is called twice, with false here and true just before show. Both the positive
        // and the negative listener only dismiss the dialog, so either button closes it and
        // nothing is reported back.
        dialog.setTitle("隐私政策").setMessage(message).setSingle(false)
                .setOnClickBottomListener(new AgreementDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).setSingle(true).show();
    }
}
