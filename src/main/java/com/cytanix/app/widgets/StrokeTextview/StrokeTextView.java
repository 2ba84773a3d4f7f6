/*
 * Draws outlined text by keeping a second TextView as a stroke layer. The layer is built from the
 * same XML attributes, its paint is switched to STROKE style with the configured width and colour,
 * and it is drawn first, with this view's normal fill drawn on top. The layer is never added to a
 * view hierarchy, so this view hands it measuring, layout, layout params and text by hand. Only
 * the text is copied after construction. All forwarding runs only when the stroke flag is on;
 * otherwise the class acts as a plain TextView.
 */
package com.cytanix.app.widgets.StrokeTextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytanix.app.attrs.StyleableIds;

/**
 * 描边textview，分两层实现：描边层只实现画笔的描边操作，先绘制；实体层即本TextView，后绘制
 */
public class StrokeTextView extends TextView {

	/**
	 * Stays null unless the stroke flag is on; each use below is guarded by strokeEnabled.
	 */
	private TextView strokeView = null; //描边层
	
	private int strokeWidth = 0; //边界宽度
	
	private boolean strokeEnabled = false; //描边开关
	
	private int strokeColor = 0; //描边颜色
	
	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read before the layer is created and styled, because both steps depend on
		// strokeEnabled.
		readAttributes(context, attrs);
		if (strokeEnabled) {
			// Built from the same attrs, so it gets the same text size and padding as this view.
			strokeView = new TextView(context, attrs);
		}
		applyStroke();
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		if (strokeEnabled) {
			strokeView = new TextView(context, attrs, defStyle);
		}
		applyStroke();
	}
	
	/**
	 * 修改画笔
	 */
	private void applyStroke() {
		if (strokeEnabled) {
			//获取描边层的画笔进行初始化
			TextPaint paint = strokeView.getPaint();
			// Outline width in pixels; the stroke is centred on the glyph edges, so the fill drawn
			// afterwards covers its inner half.
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			
			//设置描边层的颜色，对齐方式和实体层一致
			strokeView.setTextColor(strokeColor);
			// Gravity is copied once here; a later setGravity on this view does not reach the
			// stroke layer.
			strokeView.setGravity(getGravity());
		}
	}
	
	private void readAttributes(Context context, AttributeSet attrs) {
		// With no attrs the flag stays false and no stroke layer is made.
		if (attrs == null) {
			return;
		}
		//读取描边的相关属性
		try {
			TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.strokeTextView);
			// Index 1 of the styleable array is read as the on/off flag, 0 as the width and 2 as
			// the colour; width and colour are read only when the flag is set, so otherwise they
			// stay 0.
			strokeEnabled = array.getBoolean(1, false);
			if (strokeEnabled) {
				// getDimension returns pixels as a float and the cast drops the fraction, so
				// 2.75px becomes 2.
				strokeWidth = (int) array.getDimension(0, 0);
				// White is used when the colour attribute is absent.
				strokeColor = array.getColor(2, Color.WHITE);
			}
			array.recycle();
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The outline is drawn before the fill so that the fill lies on top of it.
		if (strokeEnabled) {
			//绘制描边层
			strokeView.draw(canvas);
		}
		//绘制实体层
		super.onDraw(canvas);
	}
	
	//布局时调用
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The layer gets the same bounds as this view, so both layers line up.
		if (strokeEnabled) {
			//视图布局内容改变了，则描边层布局也去改变
			strokeView.layout(left, top, right, bottom);
		}
	};
	
	//同步描边层文字后一起测量
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (strokeEnabled) {
			CharSequence text = strokeView.getText();
			// The text is synced before measuring so that both layers measure and draw the same
			// string; postInvalidate schedules a redraw with the new outline.
			if (text == null || !text.equals(getText())) {
				strokeView.setText(getText());
				postInvalidate();
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			// Measured with the same specs as this view, so its size matches the fill layer.
			strokeView.measure(widthMeasureSpec, heightMeasureSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	};
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		// Keeps the stroke layer's layout params equal to this view's.
		if (strokeEnabled) {
			//当视图的布局改变，则描边层也要改变
			strokeView.setLayoutParams(params);
		}
	}
}
