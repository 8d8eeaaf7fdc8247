/*
 * A single-button AgreementDialog that shows the whole privacy policy or service agreement from
 * assets, chosen by type. Any type other than 0 gives the agreement. Its listener passes the
 * positive click on to the caller's listener and ignores the negative one.
 */
package com.lannezo.nousead;

import android.content.Context;

import java.util.Scanner;

/**
 * 协议弹窗：type 0 为隐私政策（assets/ysxy.txt），type 1 为用户服务协议（assets/yhxy.txt），单按钮
 */
public class lanneZoDocumentDialog extends AgreementDialog {
    public interface OnClickBottomListener {
        //确定点击事件
        void onPositiveClick();
    }

    public lanneZoDocumentDialog(Context context, int type) {
        super(context);
        setTitle(type == 0 ? "隐私政策" : "用户服务协议");
        setMessage(readAssetText(context, type == 0 ? "ysxy.txt" : "yhxy.txt"));
        setSingle(true);
    }

    public lanneZoDocumentDialog setOnClickBottomListener(final OnClickBottomListener listener) {
        super.setOnClickBottomListener(new AgreementDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                listener.onPositiveClick();
            }

            @Override
            public void onNegtiveClick() {
            }
        });
        return this;
    }

    /**
     * Unlike lanneZoManager.getAssetFile, this keeps the line breaks. Returns "" when the asset
     * cannot be read.
     */
    String readAssetText(Context context, String fileName) {
        try (Scanner scanner = new Scanner(context.getAssets().open(fileName), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token. An empty file makes next() throw NoSuchElementException, and the
            // method then returns "".
            return scanner.useDelimiter("\\A").next();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
