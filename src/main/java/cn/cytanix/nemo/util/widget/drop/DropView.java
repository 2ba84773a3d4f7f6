/*
 * ImageView carrying one drop's data. CoinAnim fills mDropX, mDropY, mDuration and mDrawableKey
 * when it creates the view, and moveDrops reads mDropY and mDuration to build the fall.
 */
package cn.cytanix.nemo.util.widget.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class DropView extends ImageView {
	public float mDropX;
	public float mDropY;
	/**
	 * 只有单个图片使用
	 */
	public String mDrawableKey;
	public long mDuration;
	/**
	 * 运动时候拥有多个属性值才使用Drop
	 */
	public ArrayList<Drop> mDrops;
	public int dropViewWidth;
	public int dropViewHeight;
	
	public DropView(Context context) {
		super(context);
	}

	public DropView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DropView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
}
