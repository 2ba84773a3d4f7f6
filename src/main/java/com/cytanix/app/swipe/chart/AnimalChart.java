/*
 * Renders a twelve-column bar chart into a new ARGB_4444 bitmap sized from 830x290 through
 * PicturePoint. Column i is labelled with AttributeConstant.getAnimal(i), and its bar height is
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
 * 生肖图表
 */
public class AnimalChart extends BasePicture {

    public Bitmap drawChart(int[] num) {
        PicturePoint chartSize = new PicturePoint(this, 830, 290);
        Bitmap chartBitmap = Bitmap.createBitmap((int) chartSize.getX(), (int) chartSize.getY(), Bitmap.Config.ARGB_4444);
        canvas = new Canvas(chartBitmap);

        // The largest count sets the scale and reaches the full 188 units. An all-zero input takes
        // the branch below and draws zero-height bars.
        float maxNum = num[MiddleFragment.indexOfMax(num)];
        int[] colors = new int[]{ 0xFF16A8EF, 0xFF68D7F7};
        int[] numHeight = new int[12];

        for (int i = 0; i < num.length; i++) {
            if (maxNum == 0) {
            	numHeight[i] = 0;
            } else {
            	// Example: num[i] = 5 with a maximum of 20 gives (5 / 20) * 188 = 47.
            	numHeight[i] = (int) ((num[i] / maxNum) * 188);
            }
        }

        for (int i = 0; i < num.length; i++) {

            PicturePoint pointName1 = new PicturePoint(this, (i * 73) + 12, 260.0F);
            String animalString = AttributeConstant.getAnimal(i);
            drawText(pointName1, animalString, 30.0F, 0xFF999999, null, null);

            // Columns step 73 units apart, and bars alternate between the two colours. The y is
            // 188 less half the bar height, so a 94-unit bar gets y 141.
            PicturePoint pointPer = new PicturePoint(this, (i * 73) + 12, 188 - (numHeight[i] / 2));
            drawRect(pointPer, 24, numHeight[i], colors[i % 2]);
        }

        return chartBitmap;
    }
}
