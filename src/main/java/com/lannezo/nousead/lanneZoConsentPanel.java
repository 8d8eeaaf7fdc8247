/*
 * Builds a white vertical panel from top to bottom: a notice, a line whose two bracketed titles
 * are tap targets, and agree and refuse buttons. The titles open the service agreement and the
 * privacy policy through lanneZoManager. Agree closes the dialog through lanneZoUIMa and then runs
 * the caller's callback. Refuse closes it and finishes the activities SApplication holds, and the
 * callback does not run.
 */
package com.lannezo.nousead;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannezo.lanneZoManager;
import com.lannezo.lanneZoUIMa;
import com.lannezo.utiltool.SApplication;
import com.lannezo.utiltool.lanneZoCback;

/**
 * 隐私政策授权面板（由lanneZoUIMa.showDialogView全屏显示）：同意则关闭并回调，拒绝则关闭并退出
 */
public class lanneZoConsentPanel extends LinearLayout {

    public lanneZoConsentPanel(final Context context, final lanneZoCback callback) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Padding is in pixels, not dp.
        setPadding(48, 48, 48, 48);

        TextView notice = new TextView(context);
        notice.setTextColor(Color.BLACK);
        notice.setText("个人信息保护指引\n\n欢迎使用本游戏！在您使用前，请仔细阅读《用户服务协议》和《隐私政策》，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。");
        addView(notice);

        TextView agreeText = new TextView(context);
        agreeText.setTextColor(Color.BLACK);
        SpannableStringBuilder spannable = new SpannableStringBuilder("阅读并同意《用户服务协议》和《隐私政策》");
        addTextClick(spannable, "《用户服务协议》", new lanneZoCback() {
            @Override
            public void doCallBack() {
                lanneZoManager.getInstance().yhxy(context);
            }
        });
        addTextClick(spannable, "《隐私政策》", new lanneZoCback() {
            @Override
            public void doCallBack() {
                lanneZoManager.getInstance().ysxy(context);
            }
        });
        agreeText.setText(spannable);
        // Without LinkMovementMethod the ClickableSpans are drawn but do not respond to taps.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        addView(agreeText);

        Button agreeButton = new Button(context);
        agreeButton.setText("同意");
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closed before the callback runs, so the panel is gone whatever the callback does
                // next, even if it throws.
                lanneZoUIMa.getInstance().Closedialogview();
                callback.doCallBack();
            }
        });
        addView(agreeButton);

        Button refuseButton = new Button(context);
        refuseButton.setText("不同意并退出");
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SApplication.exit only finishes the activities registered with it and does not
                // end the process.
                lanneZoUIMa.getInstance().Closedialogview();
                SApplication.getInstance().exit();
            }
        });
        addView(refuseButton);
    }

    void addTextClick(SpannableStringBuilder spannable, String name, final lanneZoCback cb) {
        // The name must occur in the text, and the span covers its first occurrence. For example,
        // 《隐私政策》 in the agree line is covered up to and including its closing mark.
        int start = spannable.toString().indexOf(name);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                cb.doCallBack();
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
