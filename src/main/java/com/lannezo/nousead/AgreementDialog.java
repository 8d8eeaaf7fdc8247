/*
 * Builds a modal consent dialog from a layout stored in the app's assets and finds its widgets by
 * tag rather than by id. The constructor records the screen size. onCreate inflates and sizes the
 * layout, then initView looks up the views, refreshView fills in the texts and initEvent wires the
 * buttons. show runs refreshView again, so setter values given after creation still appear. Button
 * clicks only go to the OnClickBottomListener, and the dialog never dismisses itself. showslts
 * reuses the class to show a one-button age notice.
 */
package com.lannezo.nousead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannezo.lanneZoManager;
import com.lannezo.utiltool.lanneZoCback;

import java.io.IOException;
import java.io.InputStream;

public class AgreementDialog extends Dialog {
    View layout;
    /**
     * Holds the notice opened by showslts, so a later call can dismiss it before opening a new
     * one.
     */
    AgreementDialog ageNotice;
    /**
     * Receives the two button clicks. Implementations decide whether to dismiss, because the
     * dialog does not close on a click by itself.
     */
    public interface OnClickBottomListener {
        //确定点击事件
        void onPositiveClick();
        //取消点击事件
        void onNegtiveClick();
    }
    //取消确定按钮
    private Button negtiveBn;
    private Button positiveBn;
    //标题
    private TextView titleTv;
    //内容
    private TextView messageTv;
    private TextView agreeText;
    /**
     * Must contain both bracketed titles that refreshView searches for. Their positions in this
     * text decide where the clickable spans go.
     */
    private String agreeTextContent = "阅读并同意《用户服务协议》和《隐私政策》";
    //图片
    private ImageView imageIv;
    /**
     * -1 means no image, and refreshView then hides the ImageView.
     */
    private int imageResId = -1;
    //标题
    private String title;
    //内容
    private String message;
    //确认按钮文字
    private String positive;
    //取消按钮文字
    private String negtive;
    //分割线
    private View columnLineView;
    //是否只显示一个按钮
    private boolean isSingle = false;
    public OnClickBottomListener onClickBottomListener;
    private Context actContext;
    private int screenWidth;
    private int screenHeight;
    String gametype="游戏";
    /**
     * The context must be an Activity, because it is cast to read the display. The width and
     * height taken here decide the landscape or portrait sizing in onCreate and initView.
     */
    public AgreementDialog(Context actContext) {
        super(actContext);
        this.actContext = actContext;
        Activity act = (Activity) actContext;
        screenWidth  = act.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = act.getWindowManager().getDefaultDisplay().getHeight();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout= getAssetsLayout("res/layout/common_dialog_layout_sdk_slts.xml");
        // requestWindowFeature has to come before setContentView to take effect, and that order is
        // kept here.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(layout);
        FrameLayout.LayoutParams lp;
        // In landscape (width greater than height) the layout wraps its content. In portrait it is
        // pinned to the full screen width, for example 1080 pixels on a 1080x2340 screen.
        if( screenWidth > screenHeight){
            lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        }else{
            lp = new FrameLayout.LayoutParams(
                    screenWidth ,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.gravity = Gravity.CENTER;
        layout.setLayoutParams(lp);
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog. Only code that calls dismiss, such as a listener, can close it.
        setCanceledOnTouchOutside(false);
        // The views must be looked up first, because refreshView writes to them and initEvent
        // attaches click handlers to them.
        initView();
        refreshView();
        //初始化界面数据
        initEvent();
        //初始化界面控件的事件
        setCancelable(false);
    }
    /**
     * Opens the path, with an "assets/" prefix added, as a compiled binary XML parser and inflates
     * it without a parent. Any failure is printed and yields null.
     */
    public View getAssetsLayout(String path) {
        Resources res = actContext.getResources();
        AssetManager asset = res.getAssets();
        try (XmlResourceParser parser = asset.openXmlResourceParser("assets/" + path)) {
            LayoutInflater inflater = (LayoutInflater) actContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(parser, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public View getViewByTag(View layout,Object tag) {
        return layout.findViewWithTag(tag);
    }
    /**
     * Looks up a resource id by name and type in the app's own package. getIdentifier returns 0
     * when nothing matches.
     */
    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
    public void setDialogGameType(String gameType){
        gametype=gameType;
    }

    /**
     * The listener is checked at click time, so setOnClickBottomListener may be called before or
     * after show.
     */
    private void initEvent(){
        //设置确定按钮被点击后，向外界提供监听
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }
    /**
     * 刷新界面显示的文字、图片和协议链接
     */
    private void refreshView() {
        //如果用户自定了title和message
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        if (!TextUtils.isEmpty(agreeTextContent)) {
            agreeText.setText(agreeTextContent);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            // With no custom negative label, the channel prefix from lanneZoManager picks the
            // default. The first matching prefix wins, and any other channel gets the generic
            // refusal label.
            if(lanneZoManager.getInstance().umChannel.startsWith("XM"))
                negtiveBn.setText("退出");
            else  if(lanneZoManager.getInstance().umChannel.startsWith("OPPO"))
                negtiveBn.setText("拒绝");
            else
                negtiveBn.setText("不同意");
        }
        if (imageResId != -1) {
            imageIv.setImageResource(imageResId);
            imageIv.setVisibility(View.VISIBLE);
        } else {
            imageIv.setVisibility(View.GONE);
        }
        // isSingle hides only the negative button. The positive button is always visible.
        if(isSingle){
            negtiveBn.setVisibility(View.GONE);
        }else{
            negtiveBn.setVisibility(View.VISIBLE);
        }
        System.out.println("===isSingle=="+isSingle);
        // A fresh builder is used on every call, so the second refreshView from show starts from
        // plain text instead of stacking spans on old ones.
        SpannableStringBuilder spannable =new SpannableStringBuilder();
        spannable.append(agreeTextContent);
        // Each addTextClick call adds a span to the same builder and resets agreeText with it. As
        // a result the second link is added on top of the first.
        addTextClick(spannable, "《隐私政策》", new lanneZoCback() {
            @Override
            public void doCallBack() {
                lanneZoManager.getInstance().ysxy(actContext);
            }
        });
        addTextClick(spannable, "《用户服务协议》", new lanneZoCback() {
            @Override
            public void doCallBack() {
                lanneZoManager.getInstance().yhxy(actContext);
            }
        });
    }
    /**
     * Finds name in the TextView's current text, not in ss, so both must hold the same characters.
     * In the default text "《用户服务协议》" starts at 5 and is 8 characters long, which gives the range 5
     * to 13.
     */
    public void addTextClick(SpannableStringBuilder ss, String name, final lanneZoCback cb) {
        System.out.println(agreeText.getText().toString());
        int start = agreeText.getText().toString().indexOf(name);
        int end = start + name.length();
        ClickableSpan cs = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                cb.doCallBack();
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        ss.setSpan(cs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeText.setText(ss);
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps to the ClickableSpan. The text is set again after
        // the color span is added, so both spans are shown.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(ss);
    }
    @Override
    public void show(){
        // The first super.show runs onCreate, so the views exist before refreshView here. Later
        // shows pick up any texts set in the meantime.
        super.show();
        refreshView();
    }
    //参数初始化
    private void initView() {
        // Each tag must exist in the asset layout. findViewWithTag returns null for a missing tag.
        negtiveBn   = (Button) getViewByTag(layout,"negtive_sdk");
        positiveBn  = (Button) getViewByTag(layout,"positive_sdk");
        titleTv     = (TextView) getViewByTag(layout,"title_sdk");
        messageTv   = (TextView) getViewByTag(layout,"message_sdk");
        imageIv     = (ImageView) getViewByTag(layout,"image_sdk");
        columnLineView    = getViewByTag(layout,"column_line_sdk");
        agreeText   = (TextView) getViewByTag(layout,"agree_text");
        FrameLayout svText= (FrameLayout) getViewByTag(layout,"scrollTextView_sdk");

        String text = lanneZoManager.getInstance().getAssetFile(actContext, "config.txt");
        lanneZoManager.getInstance().getStr(text, "Check_Agree", "<string>", "</string>");
        FrameLayout.LayoutParams lp;
        // The text area gets a fixed share of the screen: one third of the width by two fifths of
        // the height in landscape, or four fifths by one third in portrait. On a 2340x1080
        // landscape screen that is 780 by 432 pixels. Multiplying before dividing keeps the
        // integer rounding small.
        if( screenWidth > screenHeight){
            lp = new FrameLayout.LayoutParams(
                    screenWidth*1/3, // 最大宽度
                    screenHeight*2/5);
        }else{
            lp = new FrameLayout.LayoutParams(
                    screenWidth *4/5, // 最大宽度
                    screenHeight*1/3);
        }
        lp.gravity=Gravity.CENTER;
        svText.setLayoutParams(lp);
    }
    /**
     * Decodes an asset into a Bitmap. An IO error is printed and null is returned.
     */
    public Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
    /**
     * Returns this, so the call can be chained with the other setters before show.
     */
    public AgreementDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
    /**
     * Returns the app label from its string resource, or its literal text when it has none, or
     * null if the lookup fails.
     */
    public synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return labelRes == 0 ? String.valueOf(packageInfo.applicationInfo.nonLocalizedLabel)
                    : context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds the notice from the app name, the minimum age and the optional adddate line (an empty
     * line when null). It then shows the notice in a new single-button dialog on the same context.
     * An age of 12 reads "年满12周岁". Any notice left from an earlier call is dismissed first.
     */
    public void showslts(int age,String adddate){
        String msg="欢迎您使用《"+getAppName(actContext)+"》,本游戏是一款休闲类单机游戏。适用于年满"+age+"周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n"+(adddate==null?"":adddate)+"\n本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理:\n\n  (1)游戏时间限制:未满18岁用户仅可在周五、周六、周日和法定节假日每日的20时至21时时间内进行1小时游戏。\n" +
                  "  (2)充值额度限制:不满8周岁的玩家，不允许充值; 8周岁以上未满16周岁的未成年人用户，单次充值金额不得超过50元人民币，每月充值金额累计不得超过200元人民币;1 6周岁以上的未成年人用户，单次充值金额不得超过100元人民币，每月充值金额累计不得超过400元人民币。未成年人用户仅可在周五、周六、周日和法定节假日每日20时至21时使用。未完成实名制认证的用户将无法登录游戏进行任何的游戏体验。\n";
        if(ageNotice!=null){
            ageNotice.dismiss();
            ageNotice=null;
        }
        (ageNotice=new AgreementDialog(actContext))
                .setTitle("适龄提示")
                .setMessage(msg)
                .setSingle(true).setOnClickBottomListener(new OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The positive button is the only way to close the notice, because the
                        // negative button is hidden and the dialog cannot be cancelled.
                        ageNotice.dismiss();
                    }
                    @Override
                    public void onNegtiveClick() {
                    }
                }).show();
    }
    //---------- get 、set 方法----------//
    public String getMessage() {
        return message;
    }
    public AgreementDialog setMessage(String message) {
        this.message = message;
        return this;
    }
    public String getTitle() {
        return title;
    }
    public AgreementDialog setTitle(String title) {
        this.title = title;
        return this;
    }
    public String getPositive() {
        return positive;
    }
    public AgreementDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }
    public AgreementDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }
    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }
    public AgreementDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }
    public AgreementDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }
}
