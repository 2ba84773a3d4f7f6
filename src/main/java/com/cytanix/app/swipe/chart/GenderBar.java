/*
 * Draws a gender split into an 800x150 bitmap. The woman and man icons sit at x 75 and x 725. Two
 * coloured bars below them share 500 units between x 150 and x 650 in proportion to the counts,
 * and the raw counts are printed beside the icons.
 */
package com.cytanix.app.swipe.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.app.friend.picture.fragment.BasePicture;
import com.cytanix.app.friend.picture.fragment.PicturePoint;
import com.cytanix.heshan.jingwu.app.R;

public class GenderBar extends BasePicture {

    public Bitmap drawGenderBar(int boyNum, int girlNum) {
        PicturePoint barSize = new PicturePoint(this, 800, 150);
        Bitmap barBitmap = Bitmap.createBitmap((int) barSize.getX(), (int) barSize.getY(), Bitmap.Config.ARGB_4444);
        canvas = new Canvas(barBitmap);

        PicturePoint girlPoint = new PicturePoint(this, 75, 75);
        drawBitmap(girlPoint, R.drawable.ic_swipe_pic_woman, 0.0F);
        PicturePoint boyPoint = new PicturePoint(this, 725, 75);
        drawBitmap(boyPoint, R.drawable.ic_swipe_pic_man, 0.0F);

        // With both counts at zero, the split falls back to half and half rather than dividing
        // zero by zero.
        float boyPer = (boyNum == 0 && girlNum == 0) ? 0.5f : (float) boyNum  / (boyNum + girlNum);

        // Example: 3 boys and 1 girl give boyPer 0.75, boyWidth 375 and girlWidth 125. Taking
        // girlWidth by subtraction keeps the two widths summing to exactly 500 after truncation.
        int boyWidth = (int) (boyPer * 500);
        int girlWidth = (500 - boyWidth);

        // The girl bar's point is offset from 150 by half its width, so it moves right as the bar
        // grows. The boy bar's point mirrors this, moving left from 650.
        PicturePoint girlBarPoint = new PicturePoint(this, 150 + (girlWidth / 2), 144);
        drawRect(girlBarPoint, girlWidth, 13, 0xFFFF9800);

        PicturePoint boyBarPoint = new PicturePoint(this, 650 - (boyWidth / 2), 144);
        drawRect(boyBarPoint, boyWidth, 13, 0xFF16A8EF);

        PicturePoint girlPerPoint = new PicturePoint(this,250.0F, 75);
        drawText(girlPerPoint, "" + girlNum, 66.0F, 0xFFFF9800, null, null);

        PicturePoint boyPerPoint = new PicturePoint(this, 550, 75);
        drawText(boyPerPoint, "" + boyNum, 66.0F, 0xFF16A8EF, null, null);

        return barBitmap;
    }
}
