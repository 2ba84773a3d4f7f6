/*
 * A vertical index strip that draws # and A to Z in 27 equal slots. A touch or drag maps the
 * finger's y position to a slot, reports that letter to the LetterListener, highlights it and
 * shows it in a floating TextView added through WindowManager. The floating text is hidden by
 * HideOverlayRunnable 500 ms after the last move that landed on a letter. The bar removes it from
 * the window when detached and adds it again when re-attached.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

public class QuickAlphabeticBar extends View{

	// #及A~Z索引值
	private String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * -1 means no highlight; touch down or move sets it to the touched slot, and touch up resets
	 * it.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	/**
	 * Created during construction, so the hide callbacks run on the Looper of the thread that
	 * builds the bar.
	 */
	private Handler handler = new Handler();
	private Runnable hideRunnable = new HideOverlayRunnable(this);
	TextView overlayView;
	private WindowManager windowManager;
	private WindowManager.LayoutParams overlayParams;
	private LetterListener listener;

	/**
	 * 初始化字母提示浮层
	 */
	private void initOverlay(Context context) {
		// Skipped in the layout editor preview, which leaves overlayView null; the attach and
		// detach hooks check for that.
		if (!isInEditMode()) {
			overlayView = (TextView) View.inflate(context, R.layout.dataload_overlay, null);

			overlayView.setVisibility(View.GONE);
			overlayView.setBackgroundColor(Color.TRANSPARENT);
			// Not focusable and not touchable, so the floating text never takes input from the
			// screen beneath it; it starts hidden and only appears through showLetter.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// Overlay is added to the window manager and removed again when this bar is detached.
			overlayParams = lp;
			windowManager.addView(overlayView, lp);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The parent check avoids adding the view a second time right after initOverlay; after a
		// detach, removeView has cleared the parent, so it is added again here.
		if (overlayView != null && overlayView.getParent() == null) {
			windowManager.addView(overlayView, overlayParams);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (overlayView != null && overlayView.getParent() != null) {
			windowManager.removeView(overlayView);
		}
		super.onDetachedFromWindow();
	}

	private void showLetter (String letter) {
		// Cancelling first restarts the 500 ms timer, so the letter stays visible while the finger
		// keeps moving over letters.
		handler.removeCallbacks(hideRunnable);
		handler.postDelayed(hideRunnable, 500);
		overlayView.setText(letter);
		overlayView.setVisibility(View.VISIBLE);
	}

	public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initOverlay(context);
	}

	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initOverlay(context);
	}

	public QuickAlphabeticBar(Context context) {
		super(context);
		initOverlay(context);
	}

	/**
	 * 设置选中字母监听
	 */
	public void setLetterListener(LetterListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		final int action = event.getAction();
		final float y = event.getY();
		final LetterListener listener = this.listener;
		// y divided by the height is the fraction of the way down the bar; it is scaled to 27
		// slots and truncated. With height 540, y = 100 gives 100 / 540 * 27 = 5, which is the
		// letter E.
		final int i = (int) (y / getHeight() * letters.length);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Nothing is reported, highlighted or shown unless a listener is set and i falls
			// within the slot range.
			if (listener != null && i >= 0 && i < letters.length) {
				listener.onLetterSelected(letters[i]);
				showLetter(letters[i]);
				selectedIndex = i;
				invalidate();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (listener != null && i >= 0 && i < letters.length) {
				listener.onLetterSelected(letters[i]);

				showLetter(letters[i]);
				selectedIndex = i;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			selectedIndex = -1;
			invalidate();
			break;
		default:
			break;
		}
		// Always returns true, so the bar takes the whole gesture and keeps receiving the MOVE and
		// UP events.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer slot height: with height 540, each of the 27 slots is 20 px, and the baseline of
		// each letter sits on the bottom edge of its slot, so A is drawn at 40.
		int singleHeight = height / letters.length;

		for (int i = 0; i < letters.length; i++) {
			// The paint is reset after every letter, so each setting is applied again here and the
			// highlight color and bold text do not carry over to the next letter.
			paint.setColor(Color.parseColor("#333333"));
			paint.setTypeface(Typeface.DEFAULT);
			paint.setAntiAlias(true);
			paint.setTextSize(getResources().getDimension(R.dimen.quickbar_size));

			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}

			// 居中偏右
			float x = width * 2 / 3 - paint.measureText(letters[i]) / 2;
			float y = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], x, y, paint);
			paint.reset();// 重置画笔
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);

	}

}
