/*
 * Draws one slot per QiAttribute around a circle and reports taps on a slot to a RankTypeListener.
 * Each item's type fixes its start angle. For each item, onDraw paints a dashed background arc and
 * a run of dashes scaled by level over count. It adds a thin arc on the main radius scaled by
 * score over count, with a star at its end, a dot at the slot start, and the title centred on a
 * wider ring. All geometry is set once in init from the screen width and dip sizes. onTouchEvent
 * repeats the angle formula for hit-testing.
 */
package com.cytanix.app.circle.circlehook.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryRankCycleView extends View {
    private PointF center;// 圆心
    private RectF innerRect;//小圆的边界矩形
    /**
     * Square of side 2 * radius around center. The score arc is drawn on it, while the dash arcs
     * use innerRect.
     */
    private RectF outerRect;
    private Paint paint;
    private float radius;
    private float innerRadius;//小圆的半径
    /**
     * Equal to radius * 1.2, for example 144dp for the 120dp radius. Labels are centred and
     * hit-tested on this ring.
     */
    private float outerRadius;
    private float outlineWidth;// 外边框的描边宽度
    private float arcWidth;// 进度条的宽度
    private float centerOffset;//中心偏移值(距离顶部)

    private float dotRadius;//描点的大小

    private float screenWidth;// 屏幕宽度
    private Context context;
    private RankTypeListener listener;

    /**
     * Set in drawLabel from the text bounds of the label drawn last. onTouchEvent reads them to
     * size every item's label hit rectangle.
     */
    private int labelWidth;
    private int labelHeight;
    /**
     * Intrinsic size of the green star drawable, used to measure, lay out and centre every star
     * icon.
     */
    private int iconWidth;
    private int iconHeight;

    /**
     * Degrees each slot spans. With the 11-degree gap in the angle formula, each type advances 72
     * degrees, so types 0 to 4 tile the full 360.
     */
    private final int itemSweep = 61;
    /**
     * Number of one-degree dashes per slot. Dashes start every 2 degrees, so 31 dashes cover 61
     * degrees, matching itemSweep. The count is also reused as a 31-degree offset that places
     * labels near the slot's middle at 30.5 degrees.
     */
    private final int segmentCount = 31;//绘制的段落数
    private List<QiAttribute> items = new ArrayList<QiAttribute>();    //数据源

    public CategoryRankCycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CategoryRankCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryRankCycleView(Context context) {
        super(context);
        init(context);
    }

    private ImageView createIconView(QiAttribute item) {
        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iconView.setImageResource(item.getStarIcon());
        iconView.measure(iconWidth, iconHeight);
        iconView.layout(0, 0, iconWidth, iconHeight);
        return iconView;
    }


    private void init(Context c) {
        context = c;

        screenWidth = (float) DeviceUtil.getScreenWidth();
        dotRadius = DeviceUtil.dip2px(2.0f);
        outlineWidth = DeviceUtil.dip2px(1.0f);
        centerOffset = DeviceUtil.dip2px(30.0f);//距离顶部的距离
        arcWidth = DeviceUtil.dip2px(10.0f);
        radius = DeviceUtil.dip2px(120.0f);

        outerRadius = radius + radius / 5;
        innerRadius = radius - DeviceUtil.dip2px(11.0f);
        // Worked example: with a 120dp radius, outerRadius is 144dp and innerRadius is 109dp. The
        // centre sits 150dp from the top, which is the radius plus the 30dp offset, at half the
        // screen width.
        center = new PointF(screenWidth / 2, radius + centerOffset);

        outerRect = new RectF(center.x - radius, center.y - radius, center.x + radius,
                center.y + radius);
        innerRect = new RectF(center.x - innerRadius, center.y - innerRadius, center.x + innerRadius, center.y + innerRadius);

        Drawable star = c.getResources().getDrawable(R.drawable.ic_category_rank_star_green);
        iconWidth = star.getIntrinsicWidth();
        iconHeight = star.getIntrinsicHeight();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    // 绘制文字
    private void drawLabel(Canvas canvas, QiAttribute item) {

        paint.setStyle(Paint.Style.STROKE);

        // Canvas angles run clockwise from three o'clock, so -90 points straight up. Type 0 starts
        // at 5.5 - 90 = -84.5 degrees, and each further type adds 72, so type 1 starts at -12.5.
        float startAngle = 5.5f + item.type * 11 + item.type * itemSweep - 90.0f;

        // 文字位于外圈上该项弧线的中部
        double cycleAngle = (startAngle + segmentCount) * Math.PI / 180;

        float startX = (float) (Math.cos(cycleAngle) * outerRadius) + center.x;
        float startY = center.y + (float) (Math.sin(cycleAngle) * outerRadius);

        String title = item.getTitle();

        // A new label layout is inflated on every draw and sized to the text's bounds.
        View iconView = LayoutInflater.from(context).inflate(R.layout.view_category_rank_type_view, null);
        TextView view = (TextView) iconView.findViewById(R.id.category_rank_type_tv);
        view.setTextColor(context.getResources().getColor(item.getCycleColor()));
        view.setText(title);
        Paint p = view.getPaint();
        Rect r = new Rect();
        p.getTextBounds(title, 0, title.length(), r);
        labelWidth = r.width();
        labelHeight = r.height();
        iconView.measure(labelWidth, labelHeight);
        iconView.layout(0, 0, labelWidth, labelHeight);

        canvas.save();
        // Shifting by half the label size centres the label on the computed point.
        canvas.translate(startX - labelWidth / 2, startY - labelHeight / 2);
        iconView.draw(canvas);
        canvas.restore();

    }

    public double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.abs(x1 - x2) * Math.abs(x1 - x2) + Math.abs(y1 - y2) * Math.abs(y1 - y2));
    }

    public void setOnItemClickListener(RankTypeListener listener) {
        this.listener = listener;
    }

    public void setItems(List<QiAttribute> items) {
        // Stores the caller's list reference, so later changes to that list appear on the next
        // redraw.
        this.items = items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The shared paint is reset each frame because drawLabel and the previous item leave its
        // style, width and colour changed.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        if (items.size() > 0) {

            for (QiAttribute item : items) {
                paint.setStyle(Paint.Style.STROKE);
                // 绘制进度的进度条
                paint.setStrokeWidth(arcWidth);
                paint.setColor(context.getResources().getColor(item.getCycleTransColor()));
                float startAngle = 5.5f + item.type * 11 + item.type * itemSweep - 90.0f;
                float start = startAngle;
                //分段绘制底色弧线（每段1°，间隔1°）
                for (int scale = 0; scale < segmentCount; scale++) {
                    canvas.drawArc(innerRect, start, 1.0f, false, paint);
                    start += 2.0f;
                }

                drawLabel(canvas, item);

                // 绘制圆点
                paint.setStyle(Paint.Style.FILL);//改变绘制的样式
                paint.setColor(context.getResources().getColor(item.getCycleColor()));

                // The dot sits half a degree into the slot on the main radius, at the middle angle
                // of the first dash.
                double dotAngle = (startAngle + 0.5) * Math.PI / 180;
                // 基于小圆点的位置
                float centerX = (float) (Math.cos(dotAngle) * radius) + center.x;
                float centerY = (float) (Math.sin(dotAngle) * radius) + center.y;

                canvas.drawCircle(centerX, centerY, dotRadius, paint);//在线上画点

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(arcWidth);

                //取出进度，设定绘制的比例
                float realSweep;
                // Example: level 30 of count 61 gives 30 degrees. A level at or above count caps
                // at the full 61, and a count of 0 or below gives no progress.
                if (item.count <= 0) {
                    realSweep = 0.0f;
                } else {
                    if (item.level >= item.count) {
                        realSweep = itemSweep;
                    } else {
                        realSweep = (itemSweep * item.level) / item.count;
                    }
                }

                start = startAngle;//起始点保持一致
                for (int scale = 0; scale < segmentCount; scale++) {
                    // A dash is drawn while its start lies within startAngle + realSweep. So 30
                    // degrees of progress draws dashes at offsets 0, 2, ..., 30, which is 16
                    // dashes, and zero progress still draws the first dash.
                    if (start <= startAngle + realSweep) {
                        canvas.drawArc(innerRect, start, 1.0f, false, paint);
                        start += 2.0f;
                    } else {
                        break;
                    }
                }

                // 绘制外边框的描边
                paint.setStrokeWidth(outlineWidth);
                // The outer arc uses score instead of level, with the same cap and zero rules.
                if (item.count <= 0) {
                    realSweep = 0.0f;
                } else {
                    if (item.score >= item.count) {
                        realSweep = itemSweep;
                    } else {
                        realSweep = (itemSweep * item.score) / item.count;
                    }
                }

                canvas.drawArc(outerRect, startAngle, realSweep, false, paint);

                // 绘制描边末端的starIcon
                double angle = (startAngle + realSweep) * Math.PI / 180;
                float startX = (float) (Math.cos(angle) * radius) + center.x;
                float startY = (float) (Math.sin(angle) * radius) + center.y;

                canvas.save();
                // A new icon view is created for each item on every frame.
                View starIconView = createIconView(item);
                canvas.translate(startX - iconWidth / 2, startY - iconHeight / 2);
                starIconView.draw(canvas);
                canvas.restore();

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            // Only ACTION_DOWN is examined, and the result of super.onTouchEvent is returned for
            // every action.
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                for (QiAttribute item : items) {

                    float startAngle = 5.5f + item.type * 11 + item.type * itemSweep - 90.0f;

                    // 文字所在的位置
                    double angle = (segmentCount + startAngle) * Math.PI / 180;
                    float startX = (float) (Math.cos(angle) * outerRadius) + center.x;
                    float startY = (float) (Math.sin(angle) * outerRadius) + center.y;

                    RectF textRect = new RectF(startX - labelWidth / 2, startY - labelHeight / 2, startX + labelWidth / 2, startY + labelHeight / 2);
                    if (textRect.contains(x, y)) {
                        if (listener != null) {
                            listener.onTypeSelected(item.type);
                        }
                        // The first matching item is reported and the loop stops.
                        break;
                    } else {
                        double distance = distance(x, y, center.x, center.y);
                        // The arc hit band runs from innerRadius - arcWidth out to radius.
                        if (distance < radius && distance > innerRadius - arcWidth) {
                            float endAngle = itemSweep + startAngle;
                            // 先算弧度，然后换算成角度
                            double r = Math.asin((y - center.y) / distance);
                            if (x < center.x) {
                                // asin只返回(-Math.PI/2,Math.PI/2)，左半边需要换算
                                r = Math.PI - r;
                            }
                            double rAngle = r * 180 / Math.PI;//获取角度

                            // The bounds are strict, so a tap exactly on a slot edge matches no
                            // item.
                            if (rAngle > startAngle && rAngle < endAngle) {
                                if (listener != null) {
                                    listener.onTypeSelected(item.type);
                                }
                                break;
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

}
