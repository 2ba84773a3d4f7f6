/*
 * A TextView that can draw outlined text. With the stroke on, onDraw draws the text twice through
 * the view's own paint: first in the stroke color with an 8 px stroke, then in the fill color with
 * a 1 px stroke on top. setStroke switches the mode and sets the colors, and setTextColorReflect
 * puts each color where TextView's drawing picks it up.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

public class StrokeTextView extends TextView {
    
    private boolean strokeEnabled = false;
    private int     strokeColor;
    private int     fillColor;
    
    /**
     * The TextView's own paint, from getPaint, so changes made to it here are what super.onDraw
     * draws with, and they stay on it between draws.
     */
    private Paint   paint;

    public StrokeTextView(Context context) {
        super(context);
        initPaint();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    
    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
    
    private void initPaint () {
        paint = getPaint(); 
    }
    
    private void setTextColorReflect(int textColor) {
        try {
            // Writes TextView's private mCurTextColor field, which TextView's onDraw copies into
            // the paint; setting only the paint color would be overwritten. If the reflection
            // fails, the stack trace is printed and the paint color is still set.
            Field f = TextView.class.getDeclaredField("mCurTextColor");
            f.setAccessible(true);
            f.set(this, textColor);
            f.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        paint.setColor(textColor);
    }
    
    public void setStroke (boolean e, int sc, int fc) {
        strokeEnabled = e;
        
        // Colors change only when the stroke is being turned on; turning it off keeps the previous
        // colors.
        if (strokeEnabled) {
            strokeColor = sc;
            fillColor   = fc;
        }
        invalidate(); 
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeEnabled) {
            setTextColorReflect(strokeColor);
            // The thick outline is drawn first so that the later fill pass covers its inner part,
            // leaving a visible border around each letter.
            paint.setStrokeWidth(8f); 
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setFakeBoldText(true);
            paint.setShadowLayer(0f, 0f, 0f, 0);
            super.onDraw(canvas);
            
            
            setTextColorReflect(fillColor);
            paint.setStrokeWidth(1f); 
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setFakeBoldText(true);
            paint.setShadowLayer(0f, 0f, 0f, 0); 
        }
        // Draws the second, fill-colored pass when the stroke is on, or the normal single pass
        // when it is off.
        super.onDraw(canvas);
    }
}
