/*
 * Describes one named animation slot: its skin plus optional color, move, scale, tile-index and
 * X/Y/Z rotation timelines, and a location. The value getters read each timeline's first key
 * frame, or fall back to a neutral default when that timeline or its data is absent. getFirstIndex
 * and getLastIndex work out the slot's frame span, and getFrameCount turns that span into a count.
 * The setters only swap timeline references, so the getters reflect whatever timelines are
 * currently attached.
 */
package com.orange.engine.extention.animation;

import com.orange.util.color.Color;

public class SlotInfo {
    /**
     * Returned by getRotationCenter and getScaleCenter when no skin is set; Float.MIN_VALUE is the
     * smallest positive float, so this sentinel sits just above zero rather than at a large
     * negative value.
     */
    public static final PointF POINTF_INVALID = new PointF(Float.MIN_VALUE,
            Float.MIN_VALUE);
    private ColorTimeLine mColorTimeLine;
    private MoveTimeLine mMoveTimeLine;
    private ScaleTimeLine mScaleTimeLine;
    private TileIndexTimeLine mTileIndexTimeLine;
    private RotationTimeLineX mXRotationTimeLine;
    private RotationTimeLineY mYRotationTimeLine;
    private RotationTimeLineZ mZRotationTimeLine;
    /**
     * Starts as the shared ITimeLine.LOCATION_DEFAULT object; setLocation(PointF) stores the
     * caller's reference, while setLocation(float, float) builds a new point.
     */
    private PointF mLocation = ITimeLine.LOCATION_DEFAULT;
    private String mNameString;
    private RegionSkin mSkin;

    public SlotInfo(String name, RegionSkin regionSkin) {
        this.mNameString = name;
        this.mSkin = regionSkin;
    }

    /**
     * Copies only the skin reference from the other slot; no timelines or location are carried
     * over, and the skin stays null when slotInfo is null.
     */
    public SlotInfo(String name, SlotInfo slotInfo) {
        this.mNameString = name;
        if (slotInfo != null) {
            this.mSkin = slotInfo.getSkin();
        }
    }

    /**
     * Equality rests on the name alone, with two null names counting as equal; skin, timelines and
     * location are ignored.
     */
    @Override
    public boolean equals(Object paramObject) {
        boolean bool = false;
        if ((paramObject != null) && ((paramObject instanceof SlotInfo))) {
            SlotInfo localSlotInfo = (SlotInfo) paramObject;
            if (this.mNameString == null ? localSlotInfo.getName() == null
                    : this.mNameString.equals(localSlotInfo.getName()))
                bool = true;
        }
        return bool;
    }

    /**
     * Builds a new opaque white Color on every call that falls back to the default, so callers
     * never share the fallback instance.
     */
    public Color getColor() {
        Color localColor;
        if (this.mColorTimeLine != null) {
            localColor = this.mColorTimeLine.getFirstFrameData();
            if (localColor == null)
                localColor = new Color(1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            localColor = new Color(1.0F, 1.0F, 1.0F, 1.0F);
        }
        return localColor;
    }

    public ColorTimeLine getColorTimeLine() {
        return this.mColorTimeLine;
    }

    /**
     * With a tile-index timeline, that timeline alone decides the result, even if it reports -1.
     * Otherwise the result is the minimum over the color, move, Z-rotation and scale timelines; X
     * and Y rotation are not consulted. Example: color starts at 3 and move starts at 1 gives 1.
     */
    public int getFirstIndex() {
        int i = 2147483647;
        if (this.mTileIndexTimeLine != null) {
            i = this.mTileIndexTimeLine.getFirstFrameIndex();
        } else {
            if (this.mColorTimeLine != null) {
                // An int cannot exceed Integer.MAX_VALUE, so this branch simply takes the color
                // timeline's first index.
                if (2147483647 < this.mColorTimeLine.getFirstFrameIndex()) {
                    i = 2147483647;
                } else {
                    i = this.mColorTimeLine.getFirstFrameIndex();
                }
            }
            if (this.mMoveTimeLine != null)
                if (i >= this.mMoveTimeLine.getFirstFrameIndex()) {
                    i = this.mMoveTimeLine.getFirstFrameIndex();
                }
            if (this.mZRotationTimeLine != null)
                if (i >= this.mZRotationTimeLine.getFirstFrameIndex()) {
                    i = this.mZRotationTimeLine.getFirstFrameIndex();
                }
            if (this.mScaleTimeLine != null)
                if (i >= this.mScaleTimeLine.getFirstFrameIndex()) {
                    i = this.mScaleTimeLine.getFirstFrameIndex();
                }
            // Still at the start value only when none of the four timelines is set; that case maps
            // to frame 0.
            if (i == 2147483647) {
                i = 0;
            }
        }
        return i;
    }

    /**
     * Example: first 2 and last 10 give 9 frames. With no timelines, first and last are both 0, so
     * the count is 1. A -1 from either end yields 0.
     */
    public int getFrameCount() {
        int i = getFirstIndex();
        int j = getLastIndex();
        if ((i == -1) || (j == -1))
            return 0;
        return j - i + 1;
    }

    /**
     * Mirrors getFirstIndex but takes the maximum last index. It starts at -1, and the tile-index
     * timeline again overrides the other timelines.
     */
    public int getLastIndex() {
        int i = -1;
        if (this.mTileIndexTimeLine != null) {
            i = this.mTileIndexTimeLine.getLastFrameIndex();
        } else {
            if (this.mColorTimeLine != null) {
                // This branch is taken only for values below -1, clamping them to -1.
                if (-1 > this.mColorTimeLine.getLastFrameIndex()) {
                    i = -1;
                } else {
                    i = this.mColorTimeLine.getLastFrameIndex();
                }
            }
            if (this.mMoveTimeLine != null)
                if (i <= this.mMoveTimeLine.getLastFrameIndex()) {
                    i = this.mMoveTimeLine.getLastFrameIndex();
                }
            if (this.mZRotationTimeLine != null)
                if (i <= this.mZRotationTimeLine.getLastFrameIndex()) {
                    i = this.mZRotationTimeLine.getLastFrameIndex();
                }
            if (this.mScaleTimeLine != null)
                if (i <= this.mScaleTimeLine.getLastFrameIndex()) {
                    i = this.mScaleTimeLine.getLastFrameIndex();
                }
            if (i == -1) {
                i = 0;
            }
        }
        return i;
    }

    public PointF getLocation() {
        return this.mLocation;
    }

    public MoveTimeLine getMoveTimeLine() {
        return this.mMoveTimeLine;
    }

    /**
     * Unlike getColor, the fallback here is the shared ITimeLine.LOCATION_DEFAULT instance, not a
     * fresh point.
     */
    public PointF getMovement() {
        PointF localObject;
        if (this.mMoveTimeLine != null) {
            localObject = this.mMoveTimeLine.getFirstFrameData();
            if (localObject == null)
                localObject = ITimeLine.LOCATION_DEFAULT;
        } else {
            localObject = ITimeLine.LOCATION_DEFAULT;
        }
        return localObject;
    }

    public String getName() {
        return this.mNameString;
    }

    public String getRegionName() {
        if (this.mSkin != null)
            return this.mSkin.getRegionName();
        return null;
    }

    public PointF getRotationCenter() {
        if (this.mSkin != null)
            return this.mSkin.getRotationCenter();
        return POINTF_INVALID;
    }

    /**
     * The X, Y and Z rotation getters all default to 0 when the timeline or its first key frame
     * data is missing.
     */
    public Float getRotationX() {
        Float localObject;
        if (this.mXRotationTimeLine != null) {
            localObject = this.mXRotationTimeLine.getFirstFrameData();
            if (localObject == null)
                localObject = Float.valueOf(0.0F);
        } else {
            localObject = Float.valueOf(0.0F);
        }
        return localObject;
    }

    public Float getRotationY() {
        Float localObject;
        if (this.mYRotationTimeLine != null) {
            localObject = this.mYRotationTimeLine.getFirstFrameData();
            if (localObject == null)
                localObject = Float.valueOf(0.0F);
        } else {
            localObject = Float.valueOf(0.0F);
        }
        return localObject;
    }

    public Float getRotationZ() {
        Float localObject;
        if (this.mZRotationTimeLine != null) {
            localObject = this.mZRotationTimeLine.getFirstFrameData();
            if (localObject == null)
                localObject = Float.valueOf(0.0F);
        } else {
            localObject = Float.valueOf(0.0F);
        }
        return localObject;
    }

    /**
     * The default scale is a new Scale(1.0F) on each call.
     */
    public Scale getScale() {
        Scale localObject;
        if (this.mScaleTimeLine != null) {
            localObject = this.mScaleTimeLine.getFirstFrameData();
            if (localObject == null)
                localObject = new Scale(1.0F);
        } else {
            localObject = new Scale(1.0F);
        }
        return localObject;
    }

    public PointF getScaleCenter() {
        if (this.mSkin != null)
            return this.mSkin.getScaleCenter();
        return POINTF_INVALID;
    }

    public ScaleTimeLine getScaleTimeLine() {
        return this.mScaleTimeLine;
    }

    public RegionSkin getSkin() {
        return this.mSkin;
    }

    public TileIndexTimeLine getTileIndexTimeLine() {
        return this.mTileIndexTimeLine;
    }

    public RotationTimeLineX getXRotationTimeLine() {
        return this.mXRotationTimeLine;
    }

    public RotationTimeLineY getYRotationTimeLine() {
        return this.mYRotationTimeLine;
    }

    public RotationTimeLineZ getZRotationTimeLine() {
        return this.mZRotationTimeLine;
    }

    public void setColorTimeLine(ColorTimeLine colorTimeLine) {
        this.mColorTimeLine = colorTimeLine;
    }

    public void setLocation(float f1, float f2) {
        this.mLocation = new PointF(f1, f2);
    }

    public void setLocation(PointF location) {
        this.mLocation = location;
    }

    public void setMoveTimeLine(MoveTimeLine moveTimeLine) {
        this.mMoveTimeLine = moveTimeLine;
    }

    /**
     * Sets the tile-index timeline; once this is non-null, getFirstIndex and getLastIndex ignore
     * every other timeline.
     */
    public void setRegionTimeLine(TileIndexTimeLine indexTimeLine) {
        this.mTileIndexTimeLine = indexTimeLine;
    }

    public void setScaleTimeLine(ScaleTimeLine timeLine) {
        this.mScaleTimeLine = timeLine;
    }

    public void setXRotationTimeLine(RotationTimeLineX timeLine) {
        this.mXRotationTimeLine = timeLine;
    }

    public void setYRotationTimeLine(RotationTimeLineY timeLine) {
        this.mYRotationTimeLine = timeLine;
    }

    public void setZRotationTimeLine(RotationTimeLineZ timeLine) {
        this.mZRotationTimeLine = timeLine;
    }
}
