/*
 * A full-screen, borderless dialog that shows a view passed to it and takes its context from that
 * view. It registers itself as its own dismiss listener, so every dismissal sets lanneZoUIMa's
 * dialogLibaoShow flag to false.
 */
package com.lannezo.utiltool;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lannezo.lanneZoUIMa;

public class DialogLibaoView extends Dialog implements DialogInterface.OnDismissListener  {

	 Context context;
	 View contentView;
	 public DialogLibaoView(View contentView){
		 super(contentView.getContext());
		 this.context=contentView.getContext();
		 this.contentView=contentView;
		 // Any later call to setOnDismissListener would replace this listener, and the
		 // dialogLibaoShow flag would then no longer be reset.
		 setOnDismissListener(this);
	 }
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window dialogWindow = this.getWindow();
		dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestFeature has to run before setContentView below, or Android throws an
		// AndroidRuntimeException.
		dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
		// The transparent background and zero padding leave only contentView visible.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);

		lp.x = 0; // 设置x坐标
		lp.y = 0; // 设置y坐标
		// The size comes from the display metrics; for example, a 1080x1920 display gives a width
		// of 1080 and a height of 1920.
		lp.height = dm.heightPixels;
		lp.width = dm.widthPixels;
		// With cancelable off, the back key does not dismiss the dialog, so only a dismiss call
		// made in code clears the flag.
		this.setCancelable(false);
		this.setContentView(contentView);
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		System.out.println("libao show\ufffd\ufffd\ufffd\ufffd");
		lanneZoUIMa.getInstance().dialogLibaoShow=false;
	}
}
