/*
 * A canvas view that holds one MyImageButton. The full constructors size the canvas and place the
 * button at a percentage of its width and height. They also route the button's clicks to the given
 * lanneZoCback. The remaining methods delegate to the button, and the visible flag is only changed
 * by show and hide.
 */
package com.lannezo.utiltool;

import android.content.Context;
import android.graphics.Bitmap;

public class ExtendButtonView extends MyCanvasView {
	MyImageButton myButton;
	/**
	 * Starts out false and changes only through show and hide, whatever the button's own state is.
	 */
	boolean visible;
	/**
	 * This constructor leaves myButton null, and every other method here dereferences it.
	 */
	public ExtendButtonView(Context context) {
		super(context);
	}
	public ExtendButtonView(Context context,String fileName,final lanneZoCback callback, float px, float py, int width, int height) {
		super(context);
		setWH(width, height);
		// px and py are percentages of mnwidth and mnheight, read after setWH. For example, 50 and
		// 25 on a 720x1280 canvas give the point 360, 320.
		myButton = new MyImageButton(context, fileName, px * mnwidth / 100, py * mnheight / 100);
		addImageButton(myButton);
		myButton.setOnClickListen(new ClickListn() {
			@Override
			public void onclick() {
				callback.doCallBack();
			}
		});
	}
	/**
	 * Same as the constructor above, but it builds the button from a Bitmap and passes isgif
	 * through.
	 */
	public ExtendButtonView(Context context,Bitmap bmp,final lanneZoCback callback, float px, float py, int width, int height,boolean isgif) {
		super(context);
		setWH(width, height);
		myButton = new MyImageButton(context, bmp, px * mnwidth / 100, py * mnheight / 100,isgif);
		addImageButton(myButton);
		myButton.setOnClickListen(new ClickListn() {
			@Override
			public void onclick() {
				callback.doCallBack();
			}
		});
	}

	public void stopMoveAction(){
		myButton.stopMoveAction();
	}
	public void resumeMoveAction(){
		myButton.resumeMoveAction();
	}
	/**
	 * The callback is handed to the button's actionMove together with the position and seconds.
	 */
	public void runActionMove(Positon position, int seconds, lanneZoCback callback){
		myButton.actionMove(position,seconds,callback);
	}
	public void runAcitonAnimation(Bitmap[] bitmaps, boolean once) {
		myButton.animationAction(bitmaps, once);
	}
	public void changeImage(Bitmap bitmap) {
		myButton.changeImage(bitmap);
	}
	public boolean isVisiable(){
		return visible;
	}
	public void hide() {
		this.visible=false;
		myButton.setVisible(false);
	}
	public void show() {
		this.visible=true;
		myButton.setVisible(true);
	}
	/**
	 * Unlike the constructors, this takes a pixel position rather than a percentage; setPx below
	 * works the same way.
	 */
	public void setPy( int y) {
		myButton.setPositionY(y);
	}
	public void setPx( int x) {
		myButton.setPositionX(x);
	}
	/**
	 * Overrides the view's own getX to return the button's x rather than where this view sits;
	 * getY does the same for y.
	 */
	@Override
	public float getX(){
		return myButton.x;
	}
	@Override
	public float getY(){
		return myButton.y;
	}

}
