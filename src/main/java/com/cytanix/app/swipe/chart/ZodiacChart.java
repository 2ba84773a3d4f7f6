/*
 * Renders a twelve-column bar chart into a new ARGB_4444 bitmap sized from 830x290. Each column's
 * two-character name from zodiacStr is stacked vertically as its label. Bar height is proportional
 * to num[i] against the largest count, and bars alternate between two colours.
 */
package com.cytanix.app.swipe.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.app.MiddleFragment;
import com.cytanix.app.friend.picture.fragment.BasePicture;
import com.cytanix.app.friend.picture.fragment.PicturePoint;

/**
 * 星座图表
 */
public class ZodiacChart extends BasePicture {

    public Bitmap drawChart(int[] num) {
        PicturePoint chartSize = new PicturePoint(this, 830, 290);
        Bitmap chartBitmap = Bitmap.createBitmap((int) chartSize.getX(), (int) chartSize.getY(), Bitmap.Config.ARGB_4444);
        canvas = new Canvas(chartBitmap);

        // The largest count reaches the full 188 units. An all-zero input gives zero-height bars
        // through the branch below.
        float maxNum = num[MiddleFragment.indexOfMax(num)];
        int[] colors = new int[]{ 0xFFFF9800, 0xFFFFD38C};
        // Every name here has exactly two characters, which the charAt(0) and charAt(1) calls
        // below rely on.
        String[] zodiacStr = { "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯", "水瓶", "双鱼" };
        int[] numHeight = new int[12];

        for (int i = 0; i < num.length; i++) {
            if (maxNum == 0) {
            	numHeight[i] = 0;
            } else {
            	// Example: num[i] = 8 with a maximum of 16 gives (8 / 16) * 188 = 94.
            	numHeight[i] = (int) ((num[i] / maxNum) * 188);
            }
        }

        for (int i = 0; i < num.length; i++) {

            PicturePoint pointName1 = new PicturePoint(this, (i * 73) + 12, 220.0F);
            PicturePoint pointName2 = new PicturePoint(this, (i * 73) + 12, 260.0F);
            // The first character is drawn at y 220 and the second at y 260, one above the other
            // in a 73-unit column.
            drawText(pointName1, "" + zodiacStr[i].charAt(0), 30.0F, 0xFF999999, null, null);
            drawText(pointName2, "" + zodiacStr[i].charAt(1), 30.0F, 0xFF999999, null, null);

            // The y is 188 less half the bar height, so a 94-unit bar gets y 141.
            PicturePoint pointPer = new PicturePoint(this, (i * 73) + 12, 188 - (numHeight[i] / 2));
            drawRect(pointPer, 24, numHeight[i], colors[i % 2]);
        }

        return chartBitmap;
    }
}
