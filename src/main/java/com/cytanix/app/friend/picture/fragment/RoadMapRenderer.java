/*
 * Draws a route map into a new bitmap: a land image fitted and centred, a closed loop of stops
 * placed from normalized outline points, and a marker partway along the current leg. renderRoad
 * runs the steps in a fixed order. It sizes the canvas, draws the land image, builds random stops
 * and progress in initCities, positions the stops and draws the lines in computeScale, then draws
 * the icons in drawCities. All positions are in design units, with the canvas 1080 wide. The stop
 * list, progress, startCity and endCity are instance state shared by those steps and rebuilt on
 * each render.
 */
package com.cytanix.app.friend.picture.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class RoadMapRenderer extends BasePicture {

    private final float designWidth = 1080;
    /**
     * Zero means not yet computed; renderRoad sets it only on the first call, so later calls keep
     * that height even if top and bottom change.
     */
    private float canvasHeight = 0.0f;

    private int region;
    private Context context;
    private float lineWidth;
    private int lineColor;
    private float margin;
    private int screenWidth;
    private PointF imageSize;
    private List<TileBox> cities = new ArrayList<>();

    private SlotPosition progress;
    private TileBox startCity;
    private TileBox endCity;

    public RoadMapRenderer(Context context) {
        this.context = context;
        screenWidth = DeviceUtil.getScreenWidth();
        margin = context.getResources().getDimension(R.dimen.common_margin_size);
        lineColor = context.getResources().getColor(R.color.yuyou_picture_road_city_line);
        lineWidth = context.getResources().getDimension(R.dimen.common_divider_height);
    }

    /**
     * Each stop sits at the image's top-left corner plus posX/posY times the image size. For
     * example, a 1050-wide image centred in 1080 starts at x=15, so posX 0.5 gives 540; the result
     * is stored in the stop's width and height fields. Segments ending at stops up to
     * progress.slotIndex are solid, later ones dashed, and the closing segment back to stop 0 is
     * always dashed. This must follow initCities, which resets startCity and endCity; an empty
     * list throws at cities.get(0).
     */
    private void computeScale() {
        float startX = 0.0f;
        float startY = 0.0f;
        for (int i = 0; i< cities.size(); i++) {
            TileBox curCity = cities.get(i);
            float offsetX = imageSize.x * curCity.posX;
            float offsetY = imageSize.y * curCity.posY;
            float curX = designWidth / 2.0f - imageSize.x /  2.0f + offsetX;
            float curY = canvasHeight /2.0f - imageSize.y / 2.0f + offsetY;
            curCity.width = curX;
            curCity.height = curY;

            if (i > 0) {
                Path path = new Path();
                path.moveTo(startX, startY);
                path.lineTo(curX, curY);
                if (i > progress.slotIndex) {
                    drawDashedPath(path, lineColor);
                } else {
                    drawStyledPath(path, lineColor, Paint.Style.STROKE, lineWidth);
                }
            }
            if(startCity == null || endCity == null) {
                if (i == progress.slotIndex) {
                    //上过的城市
                    startCity = curCity;
                } else if((i == progress.slotIndex + 1) || (i == 0 && progress.slotIndex == cities.size() - 1)) {
                    //正在上的城市，如果当前定位城市是最后一个，则下一站是首城
                    endCity = curCity;
                }
            }
            startX = curX;
            startY = curY;
        }

        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(cities.get(0).width, cities.get(0).height);
        drawDashedPath(path, lineColor);

        if (startCity != null && endCity != null) {
            // Linear interpolation by slotOffset: start (100, 200), end (300, 400) and offset 0.25
            // put the marker at (150, 250). The solid stub drawn next covers the travelled part of
            // the leg.
            progress.leftOffset = (endCity.width - startCity.width) * progress.slotOffset + startCity.width;
            progress.topOffset = (endCity.height - startCity.height) * progress.slotOffset + startCity.height;
            Path path2 = new Path();
            path2.moveTo(startCity.width, startCity.height);
            path2.lineTo(progress.leftOffset, progress.topOffset);
            drawStyledPath(path2, lineColor, Paint.Style.STROKE, lineWidth);
        }
    }

    private void initCities(PointF[] outline) {
        startCity = null;
        endCity = null;
        cities.clear();
        //随机定位
        int curIndex = (int) (Math.random() * (outline.length / 2 - 1)) + outline.length / 2 - 1;
        int index = 0;
        for (PointF point : outline) {
            // Stops after curIndex get 0 and the others get round(random*3)+1, which is 1 to 4;
            // for example, random 0.6 gives round(1.8)+1 = 3.
            int lock = (index > curIndex) ? 0 : (int) Math.round(Math.random() * 3) + 1;
            TileBox city = new TileBox(lock, point.x, point.y);
            cities.add(city);
            index++;
        }
        // Passes curIndex/2 with integer division (13 gives 6) and a random fraction in [0, 1)
        // that computeScale uses to place the marker.
        progress = new SlotPosition(curIndex / 2, (float) Math.random());
    }

    /**
     * Runs after computeScale, so the icons and the marker are painted over the lines and read the
     * coordinates it stored.
     */
    private void drawCities() {
        for (int i = 0; i < cities.size(); i++) {
            TileBox curCity = cities.get(i);
            if (i == 0) {
                PicturePoint imagePoint = new PicturePoint(this, curCity.width, curCity.height);
                drawBitmapAboveLeft(imagePoint, R.drawable.yuyou_picture_road_origin, 0.0f);
            } else {
                PicturePoint imagePoint = new PicturePoint(this, curCity.width, curCity.height);
                int img = getCityIcon(curCity.index);
                drawBitmap(imagePoint, img, 0.0f);
            }
        }
        PicturePoint imagePoint = new PicturePoint(this, progress.leftOffset, progress.topOffset);
        drawBitmapAboveCenter(imagePoint, R.drawable.yuyou_picture_road_cur_location, 0.0f);
    }

    /**
     * 0 maps to the lock icon and 1 to 3 to the matching level icon; every other value, including
     * 4 and negatives, gets level 4.
     */
    private int getCityIcon(int lockStatus) {
        int img = 0;
        switch (lockStatus) {
            case 0:
                img = R.drawable.yuyou_picture_road_city_lock;
                break;
            case 1:
                img = R.drawable.yuyou_picture_road_city_level_1;
                break;
            case 2:
                img = R.drawable.yuyou_picture_road_city_level_2;
                break;
            case 3:
                img = R.drawable.yuyou_picture_road_city_level_3;
                break;
            default:
                img = R.drawable.yuyou_picture_road_city_level_4;
        }
        return img;
    }

    /**
     * Keeps the drawable's aspect ratio, capping the width at designWidth minus margin unless the
     * matching height would exceed canvasHeight. For example, 800×600 with margin 30 gives ratio
     * 1.333 and height 787.5: canvasHeight 1455 yields 1050×787.5, but canvasHeight 700 yields
     * 933.3×700.
     */
    private PointF getImageSize() {
        Drawable drawable = context.getResources().getDrawable(getLandIcon());
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float ratio = width /  height;
        float tmpHeight = (designWidth - margin) / ratio;
        if (canvasHeight < tmpHeight) {
            return new PointF(ratio * canvasHeight, canvasHeight);
        } else {
            return new PointF((designWidth - margin), tmpHeight);
        }
    }

    private int getLandIcon() {
        int img = R.drawable.yuyou_picture_road_land_china;
        switch (region) {
            case 0:
                img = R.drawable.yuyou_picture_road_land_china;
                break;
            case 1:
                img = R.drawable.yuyou_picture_road_land_asia;
                break;
            default:
                img = R.drawable.yuyou_picture_road_land_china;
        }
        return img;
    }

    public Bitmap renderRoad(int region, int top, int bottom, PointF[] outline) {
        this.region = region;
        if (canvasHeight == 0.0f) {
            // Converts the available pixel height into design units: 1000 px minus a 30 px margin
            // on a 720-px-wide screen gives 970 × 1.5 = 1455.
            canvasHeight = (bottom - top - margin) * (designWidth / screenWidth);
        }
        PicturePoint point = new PicturePoint(this, designWidth, canvasHeight);
        Bitmap bitmap = Bitmap.createBitmap((int) point.getX(), (int) point.getY(), Bitmap.Config.ARGB_4444);
        canvas = new Canvas(bitmap);

        //绘制选择地标
        imageSize = getImageSize();
        drawScaledBitmap(new PicturePoint(this, designWidth /2, canvasHeight /2), getLandIcon(), imageSize.x, imageSize.y, 0.0f);

        //初始化数据
        initCities(outline);
        //计算城市坐标并绘制路线
        computeScale();

        //绘制城市
        drawCities();

        return bitmap;
    }

}
