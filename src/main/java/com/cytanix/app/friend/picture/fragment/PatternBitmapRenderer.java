/*
 * Paints an 11 by 10 grid of 30-pixel square cells, centred horizontally in a 1080-wide bitmap,
 * with colours taken from hard-coded tables. renderBitmap creates the bitmap and a Canvas over it,
 * then calls fillPattern twice on one shared colour array: the first style fills rows 0 to 5 and
 * the second fills rows 6 to 10, so two styles can be mixed. It then walks every cell row by row.
 * The four outer corner cells get a rounded rectangle plus a corner-cut path, and every other cell
 * gets a plain square through the inherited drawRect.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * 渲染出来图片
 */
public class PatternBitmapRenderer extends BasePicture {

    /**
     * Assigned 0 to 4 in the constructor, the same numbers fillPattern's switch accepts as style
     * indices.
     */
    private final int styleZero, styleOne, styleTwo, styleThree, styleFour;
    /**
     * Side of each square cell in pixels. With 11 rows it gives 30 * 11 = 330, the same height
     * given to the first PicturePoint in renderBitmap.
     */
    private float cellSize = 30f;
    /**
     * columnCount and rowCount must match the tables in fillPattern, where every row has 10
     * entries and row indices run 0 to 10. A larger columnCount makes colors[i][j] run past those
     * 10-entry rows and throw. A smaller rowCount makes the writes to colors[10] throw.
     */
    private int columnCount = 10;
    private int rowCount = 11;
    /**
     * Used both as the radii of the rounded rectangles and, through r, as the leg length of the
     * diagonal cut on corner cells: 18 of a 30-pixel side.
     */
    private float cornerRadius = 18f;
    /**
     * Read whenever fillPattern builds a row, so the same value marks the gap cells in every
     * style.
     */
    private int gapMarker = -1; // -1 即白色
    /**
     * Computed once in the constructor from the initial cellSize and columnCount, and not
     * recomputed afterwards.
     */
    private float gridLeft;

    public PatternBitmapRenderer() {
        styleZero = 0;
        styleOne = 1;
        styleTwo = 2;
        styleThree = 3;
        styleFour = 4;
        // (1080 - 30 * 10) / 2 = 390, so the ten columns span x = 390 to 690, centred in the 1080
        // width.
        gridLeft = (1080f - cellSize * columnCount) / 2f;
    }

    /**
     * 填充样式数据
     *
     * @param colors  二维数组
     * @param style   样式的索引
     * @param isTop   是否为上半部分数据
     */
    private void fillPattern(int[][] colors, int style, boolean isTop) {
        // Writes only the rows of its own half, replacing each with a fresh 10-entry array rather
        // than writing into the existing one. An index outside 0 to 4 matches no case, so those
        // rows keep the 0 entries Java gave them when the array was created. In every style, gap
        // cells appear only in rows 3 to 5 and 7 to 8.
        switch (style) {
            case 0:
                if (isTop) {
                    // Example: in style 0, row 3 has gap cells at columns 1 and 8, one on each
                    // side of the centre.
                    colors[0] = new int[]{-2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042};
                    colors[1] = new int[]{-2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042};
                    colors[2] = new int[]{-2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042};
                    colors[3] = new int[]{-2960042, gapMarker, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, gapMarker, -2960042};
                    colors[4] = new int[]{-2960042, -2960042, gapMarker, -2960042, -2960042, -2960042, -2960042, gapMarker, -2960042, -2960042};
                    colors[5] = new int[]{-2960042, gapMarker, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, gapMarker, -2960042};
                } else {
                    // The bottom half starts at row 6, so a top style supplies six rows and a
                    // bottom style five.
                    colors[6] = new int[]{-2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042};
                    colors[7] = new int[]{-2960042, -2960042, gapMarker, -2960042, gapMarker, gapMarker, -2960042, gapMarker, -2960042, -2960042};
                    colors[8] = new int[]{-2960042, -2960042, -2960042, gapMarker, -2960042, -2960042, gapMarker, -2960042, -2960042, -2960042};
                    colors[9] = new int[]{-2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042};
                    colors[10] = new int[]{-2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042, -2960042};
                }
                break;

            case 1:
                if (isTop) {
                    colors[0] = new int[]{-1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452};
                    colors[1] = new int[]{-1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452};
                    colors[2] = new int[]{-1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452};
                    colors[3] = new int[]{-1550452, -1550452, gapMarker, -1550452, -1550452, -1550452, -1550452, gapMarker, -1550452, -1550452};
                    colors[4] = new int[]{-1550452, gapMarker, -1550452, gapMarker, -1550452, -1550452, gapMarker, -1550452, gapMarker, -1550452};
                    colors[5] = new int[]{-1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452};
                } else {
                    colors[6] = new int[]{-1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452};
                    colors[7] = new int[]{-1550452, -1550452, gapMarker, -1550452, -1550452, -1550452, -1550452, gapMarker, -1550452, -1550452};
                    colors[8] = new int[]{-1550452, -1550452, -1550452, gapMarker, gapMarker, gapMarker, gapMarker, -1550452, -1550452, -1550452};
                    colors[9] = new int[]{-1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452};
                    colors[10] = new int[]{-1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452, -1550452};
                }
                break;

            case 2:
                if (isTop) {
                    colors[0] = new int[]{-12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577};
                    colors[1] = new int[]{-12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577};
                    colors[2] = new int[]{-12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577};
                    colors[3] = new int[]{-12997577, -12997577, -12997577, gapMarker, -12997577, -12997577, gapMarker, -12997577, -12997577, -12997577};
                    colors[4] = new int[]{-12997577, gapMarker, gapMarker, -12997577, -12997577, -12997577, -12997577, gapMarker, gapMarker, -12997577};
                    colors[5] = new int[]{-12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577};
                } else {
                    colors[6] = new int[]{-12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577};
                    colors[7] = new int[]{-12997577, -12997577, -12997577, -12997577, gapMarker, gapMarker, -12997577, -12997577, -12997577, -12997577};
                    colors[8] = new int[]{-12997577, -12997577, -12997577, gapMarker, -12997577, -12997577, gapMarker, -12997577, -12997577, -12997577};
                    colors[9] = new int[]{-12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577};
                    colors[10] = new int[]{-12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577, -12997577};
                }
                break;

            case 3:
                if (isTop) {
                    colors[0] = new int[]{-2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669};
                    colors[1] = new int[]{-2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669};
                    colors[2] = new int[]{-2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669};
                    colors[3] = new int[]{-2877669, gapMarker, -2877669, gapMarker, -2877669, -2877669, gapMarker, -2877669, gapMarker, -2877669};
                    colors[4] = new int[]{-2877669, -2877669, gapMarker, -2877669, -2877669, -2877669, -2877669, gapMarker, -2877669, -2877669};
                    colors[5] = new int[]{-2877669, gapMarker, -2877669, gapMarker, -2877669, -2877669, gapMarker, -2877669, gapMarker, -2877669};
                } else {
                    colors[6] = new int[]{-2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669};
                    colors[7] = new int[]{-2877669, -2877669, -2877669, -2877669, gapMarker, gapMarker, -2877669, -2877669, -2877669, -2877669};
                    colors[8] = new int[]{-2877669, -2877669, -2877669, -2877669, gapMarker, gapMarker, -2877669, -2877669, -2877669, -2877669};
                    colors[9] = new int[]{-2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669};
                    colors[10] = new int[]{-2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669, -2877669};
                }
                break;

            case 4:
                if (isTop) {
                    colors[0] = new int[]{-11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630};
                    colors[1] = new int[]{-11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630};
                    colors[2] = new int[]{-11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630};
                    colors[3] = new int[]{-11682630, gapMarker, gapMarker, gapMarker, -11682630, -11682630, gapMarker, gapMarker, gapMarker, -11682630};
                    colors[4] = new int[]{-11682630, -11682630, gapMarker, -11682630, -11682630, -11682630, -11682630, gapMarker, -11682630, -11682630};
                    colors[5] = new int[]{-11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630};
                } else {
                    colors[6] = new int[]{-11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630};
                    colors[7] = new int[]{-11682630, -11682630, -11682630, gapMarker, -11682630, -11682630, gapMarker, -11682630, -11682630, -11682630};
                    colors[8] = new int[]{-11682630, -11682630, -11682630, -11682630, gapMarker, gapMarker, -11682630, -11682630, -11682630, -11682630};
                    colors[9] = new int[]{-11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630};
                    colors[10] = new int[]{-11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630, -11682630};
                }
                break;
        }
    }

    /**
     * 获取一个图片
     */
    public Bitmap renderBitmap(int styleAIndex, int styleBIndex, int value, ArrayList<ArrayList<Integer>> data) {
        
        // The 1080 and 330 match the grid layout: 1080 is the width gridLeft centres against, and
        // 330 is rowCount times cellSize.
        PicturePoint p = new PicturePoint(this, 1080, 330);
        // 图片大小
        Bitmap result = Bitmap.createBitmap((int) p.getX(), (int) p.getY(), Bitmap.Config.ARGB_4444);
        // 画布
        canvas = new Canvas(result);
        // 颜色数组，分上下两部分填充
        int[][] colors = new int[rowCount][columnCount];
        // 往填充数组中填充数据
        fillPattern(colors, styleAIndex, true);
        // The two calls touch disjoint rows, so their order does not matter. Both must run before
        // the drawing loop, or the rows of the skipped half stay at 0.
        fillPattern(colors, styleBIndex, false);


        // Only r's x value is read below, as the distance from a cell corner at which the diagonal
        // cut starts and ends.
        PicturePoint r = new PicturePoint(this, cornerRadius, 0f);

        // 绘制方块
        for (int i = 0; i < rowCount; i++) {
            // Worked example: row 2, column 3 gives top 60 and bottom 90, left 390 + 90 = 480 and
            // right 510.
            float top = cellSize * i;
            float bottom = top + cellSize;
            PicturePoint y = new PicturePoint(this, top, bottom);

            for (int j = 0; j < columnCount; j++) {
                float left = gridLeft + cellSize * j;
                float right = left + cellSize;
                PicturePoint x = new PicturePoint(this, left, right);
                // RectF takes left, top, right, bottom. So x's first and second values are the
                // cell's left and right edges, and y's are its top and bottom.
                RectF rectF = new RectF(x.getX(), y.getX(), x.getY(), y.getY());

                // Only the four outer corners of the grid take these branches. Every other cell,
                // including the rest of rows 0 and 10, falls through to the plain square below.
                if (i == 0) {
                    if (j == 0) {
                        // The rounded rectangle rounds all four corners. The path drawn afterwards
                        // repaints the cell except a triangle at its outer corner, so only the
                        // grid's outer corner stays rounded.
                        drawRoundRect(rectF, cornerRadius, cornerRadius, colors[i][j]);
                        Path path = new Path();
                        // Top-left cut: the path starts on the top edge r to the right of the left
                        // edge. It runs round the top-right, bottom-right and bottom-left corners,
                        // up to r below the top, and close() adds the diagonal. With r = 18 that
                        // leaves an 18 by 18 triangle to the rounded rectangle.
                        path.moveTo(x.getX() + r.getX(), y.getX());
                        path.lineTo(x.getY(), y.getX());
                        path.lineTo(x.getY(), y.getY());
                        path.lineTo(x.getX(), y.getY());
                        path.lineTo(x.getX(), y.getX() + r.getX());
                        path.close();
                        drawPath(path, colors[i][j]);
                        // Skipping the plain drawRect here matters, because a full square would
                        // paint over the rounded corner just drawn.
                        continue;
                    }
                    if (j == columnCount - 1) {
                        drawRoundRect(rectF, cornerRadius, cornerRadius, colors[i][j]);
                        Path path = new Path();
                        // Top-right cut: the diagonal joins the top edge, r left of the right
                        // edge, to the right edge, r below the top.
                        path.moveTo(x.getY() - r.getX(), y.getX());
                        path.lineTo(x.getY(), y.getX() + r.getX());
                        path.lineTo(x.getY(), y.getY());
                        path.lineTo(x.getX(), y.getY());
                        path.lineTo(x.getX(), y.getX());
                        path.close();
                        drawPath(path, colors[i][j]);
                        continue;
                    }
                } else if (i == rowCount - 1) {
                    if (j == 0) {
                        drawRoundRect(rectF, cornerRadius, cornerRadius, colors[i][j]);
                        Path path = new Path();
                        // Bottom-left cut: the path closes with a diagonal from the bottom edge, r
                        // right of the left edge, to the left edge, r above the bottom.
                        path.moveTo(x.getX(), y.getX());
                        path.lineTo(x.getY(), y.getX());
                        path.lineTo(x.getY(), y.getY());
                        path.lineTo(x.getX() + r.getX(), y.getY());
                        path.lineTo(x.getX(), y.getY() - r.getX());
                        path.close();
                        drawPath(path, colors[i][j]);
                        continue;
                    }
                    if (j == columnCount - 1) {
                        drawRoundRect(rectF, cornerRadius, cornerRadius, colors[i][j]);
                        Path path = new Path();
                        // Bottom-right cut: the diagonal joins the right edge, r above the bottom,
                        // to the bottom edge, r left of the right edge.
                        path.moveTo(x.getX(), y.getX());
                        path.lineTo(x.getY(), y.getX());
                        path.lineTo(x.getY(), y.getY() - r.getX());
                        path.lineTo(x.getY() - r.getX(), y.getY());
                        path.lineTo(x.getX(), y.getY());
                        path.close();
                        drawPath(path, colors[i][j]);
                        continue;
                    }
                }

                // Passes the cell's centre rather than its corner. For row 2, column 3 that is
                // ((480 + 510) / 2, (60 + 90) / 2) = (495, 75), with width and height 30.
                PicturePoint p2 = new PicturePoint(this, (left + right) / 2, (top + bottom) / 2);
                drawRect(p2, right - left, bottom - top, colors[i][j]);
            }
        }

        // The Canvas was created over result, so drawing through it lands in the bitmap returned
        // here.
        return result;
    }
}
