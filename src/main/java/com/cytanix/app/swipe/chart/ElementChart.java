/*
 * Renders a five-column bar chart into a new ARGB_4444 bitmap sized from 720x270. Column i is
 * labelled with AttributeConstant.getElement(i) and drawn in its own colour, with a height
 * proportional to num[i] against the largest count.
 */
package com.cytanix.app.swipe.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cn.cytanix.nemo.util.constant.AttributeConstant;

import com.cytanix.app.MiddleFragment;
import com.cytanix.app.friend.picture.fragment.BasePicture;
import com.cytanix.app.friend.picture.fragment.PicturePoint;

/**
 * 五行图表
 */
public class ElementChart extends BasePicture {

    public Bitmap drawChart(int[] num) {
        PicturePoint chartSize = new PicturePoint(this, 720, 270);
        Bitmap chartBitmap = Bitmap.createBitmap((int) chartSize.getX(), (int) chartSize.getY(), Bitmap.Config.ARGB_4444);
        canvas = new Canvas(chartBitmap);

        // The largest count reaches the full 206 units. When every count is zero, the branch below
        // draws zero-height bars.
        float maxNum = num[MiddleFragment.indexOfMax(num)];
        int[] colors = new int[]{ 0xFFFFC979, 0xFFA0ECCD, 0xFF8AD3F8, 0xFFFF8E70, 0xFFCEB8A1 };
        int[] numHeight = new int[5];

        for (int i = 0; i < num.length; i++) {
            if (maxNum == 0) {
            	numHeight[i] = 0;
            } else {
            	// Example: num[i] = 3 with a maximum of 6 gives (3 / 6) * 206 = 103.
            	numHeight[i] = (int) ((num[i] / maxNum) * 206);
            }
        }

        for (int i = 0; i < num.length; i++) {

            PicturePoint pointName = new PicturePoint(this, (i * 171) + 12, 240.0F);
            String name = AttributeConstant.getElement(i);
            drawText(pointName, name, 30.0F, 0xFF999999, null, null);

            // Columns step 171 units apart and each uses colors[i]. The y is 206 less half the bar
            // height, so a 103-unit bar gets y 155.
            PicturePoint pointPer = new PicturePoint(this, (i * 171) + 12, 206 - (numHeight[i] / 2));
            drawRect(pointPer, 24, numHeight[i], colors[i]);
        }

        return chartBitmap;
    }
}
