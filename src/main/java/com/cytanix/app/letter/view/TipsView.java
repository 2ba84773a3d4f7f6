/*
 * A transparent FrameLayout that paints a red stretched shape between a start and an end point, a
 * circle at each end joined by two curved sides. Each draw rebuilds the path from the start, end
 * and control points, sizing both circles from the distance between the ends. The shape appears
 * only while drawEnabled is set, anchorView is non-null and merged is false. Otherwise only a
 * transparent fill is drawn. The package-private fields hold the geometry, and iconView is added
 * as a hidden child.
 */
package com.cytanix.app.letter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TipsView extends FrameLayout {

    private Path path;
    private Paint paint;
    float startX = 0;
    float startY = 0;
    float controlX = 0;
    float controlY = 0;
    /**
     * With the start at the origin, this default end is about 510 away, which gives a negative
     * radius, so merged is set and nothing is painted until the points change.
     */
    float endX = 500;
    float endY = 100;
    ImageView iconView;
    View anchorView;
    float tipOffsetX = 0;
    float tipOffsetY = 0;

    boolean drawEnabled;

    float radius = 20;
    boolean merged;

    public TipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Giving a ViewGroup a background makes its onDraw run, which this view needs to paint the
        // shape.
        setBackgroundColor(Color.TRANSPARENT);
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        // The path and both circles share this single fill-and-stroke red paint.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(0xFFED5050);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconView = new ImageView(getContext());
        iconView.setLayoutParams(params);
        iconView.setVisibility(View.INVISIBLE);
        addView(iconView);
    }

    // Builds the stretched shape joining the start and end circles; the radius shrinks with distance.
    private void updatePath() {
        float distance = (float) Math.sqrt(Math.pow(startY - endY, 2) + Math.pow(startX - endX, 2));
        // Example: distance 0 gives radius 20, distance 150 gives 10, distance 195 gives 7; any
        // greater distance drops below 7 and sets merged.
        radius = -distance / 15 + 20;
        if (radius < 7) {
            merged = true;
        } else {
            merged = false;
        }
        // Angle of the line between the centres. With equal X and different Y the ratio is
        // infinite and atan yields ±π/2, making the offsets horizontal.
        double alpha = Math.atan((startY - endY) / (startX - endX));
        // Radius times (sin, cos) is an offset at right angles to that line. For a horizontal
        // line, alpha is 0, so each edge point sits exactly radius above or below its centre.
        float sDeltaX = (float) (radius * Math.sin(alpha));
        float sDeltaY = (float) (radius * Math.cos(alpha));
        float endLeftX = endX - sDeltaX;
        float endLeftY = endY + sDeltaY;

        float startLeftX = startX - sDeltaX;
        float startLeftY = startY + sDeltaY;

        float startRightX = startX + sDeltaX;
        float startRightY = startY - sDeltaY;

        float endRightX = endX + sDeltaX;
        float endRightY = endY - sDeltaY;

        // Both sides bend through the same control point, so the shape narrows toward it between
        // the two circles.
        path.reset();
        path.moveTo(endLeftX, endLeftY);
        path.quadTo(controlX, controlY, startLeftX, startLeftY);
        path.lineTo(startRightX, startRightY);
        path.quadTo(controlX, controlY, endRightX, endRightY);
        path.lineTo(endLeftX, endLeftY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so changed fields take effect on the next redraw.
        updatePath();
        if ((!merged) && drawEnabled && anchorView != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.OVERLAY);
            canvas.drawPath(path, paint);
            canvas.drawCircle(endX, endY, radius, paint);
            canvas.drawCircle(startX, startY, radius, paint);
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.OVERLAY);
        }
        super.onDraw(canvas);
    }
}
