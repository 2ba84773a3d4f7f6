/*
 * Builds a clipped viewport that scrolls an inner content container by moving it relative to the
 * viewport. Touch events drag that container and its two thumb rectangles in step, or drag a thumb
 * directly. Releasing snaps out-of-range content back over one second, or flings it when the
 * gesture was short. Thumb lengths and thumb movement are derived from the viewport-to-content
 * size ratio. Every touch event is then passed on to the registered listeners.
 */
package com.orange.entity.container.scroll;

import com.orange.entity.IEntity;
import com.orange.entity.container.base.OgContainer;
import com.orange.entity.container.base.OgSuitSizeContainer;
import com.orange.entity.container.listener.OgContainerTouchListener;
import com.orange.entity.modifier.MoveByModifier;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.util.algorithm.collision.RectangularShapeCollisionChecker;
import com.orange.util.color.Color;

import java.util.Vector;

public class OgScrollContainer extends OgContainer {

    /**
     * Holds the scrolled items; its x/y is the scroll position, so a negative y means the content
     * has been scrolled up past the top edge.
     */
    private OgSuitSizeContainer ogSuitSizeContainer;
    private Vector<OgContainerTouchListener> ogContainerListeners = new Vector<OgContainerTouchListener>();
    private Color ogSuitSizeContainerBackColor = Color.TRANSPARENT;
    /**
     * Last touch position seen, used to turn each move event into a delta from the previous event.
     */
    private float mLastionMotionX;
    private float mLastionMotionY;

    /**
     * Touch-down position, used on release to measure the total fling distance.
     */
    private float touchBeginX;
    private float touchBeginY;
    private float smoothScrollSpeed = 1f;
    private boolean canVerticalScroll = true;
    private boolean canHorizontalScroll = true;
    private long beginTouchTime = 0;
    /**
     * Thumb thickness, and also the amount trimmed off each track so the two bars do not overlap
     * in the corner.
     */
    private float scrollBarSize = 20;
    private boolean canMoveOut = true;
    private boolean awlayVisableScrollBar = true;
    private Color scrollBarColor = new Color(1, 1, 1, 0.8f);
    private Color clickScrollBarColor = new Color(0, 0, 0, 0.8f);
    /**
     * Set on touch-down by hit-testing the thumbs; while set, drags and flings move along that
     * bar's axis only.
     */
    boolean horizontalScrollBarClick = false;
    boolean verticalBarClick = false;
    /**
     * Duration in seconds of the snap-back animation.
     */
    private float modifysecond = 1f;
    /**
     * Fling animation duration in seconds; it is also a factor in the fling distance formula.
     */
    private float smoothScrollSecond = 2f;

    private OgScrollBar verticalScrollBar;
    private OgScrollBar horizontalScrollBar;

    public OgScrollContainer(float pX, float pY, float pWidth, float pHeight, Scene scene) {
        super(pX, pY, pWidth, pHeight, scene);
        // The content starts at the viewport's size and origin.
        ogSuitSizeContainer = new OgSuitSizeContainer(0, 0, pWidth, pHeight, scene);
        setClippingEnabled(true);
        ogSuitSizeContainer.setBackGroundColor(ogSuitSizeContainerBackColor);
        // Attached through super because attachChild on this class is meant for content, which
        // goes into ogSuitSizeContainer.
        super.attachChild(ogSuitSizeContainer);
        // Must run after ogSuitSizeContainer exists, because thumb sizes are computed from its
        // dimensions.
        init();
    }

    private boolean checkAndModifyOutView() {
        boolean needModify = false;
        float offsetX = 0;
        float offsetY = 0;
        if (canVerticalScroll) {
            if (ogSuitSizeContainer.getY() > 0) {
                offsetY = -ogSuitSizeContainer.getY();
                needModify = true;
            } else if (ogSuitSizeContainer.getBottomY() < getHeight()) {
                offsetY = -(ogSuitSizeContainer.getBottomY() - getHeight());
                needModify = true;
            }
        }

        if (canHorizontalScroll) {
            if (ogSuitSizeContainer.getX() > 0) {
                offsetX = -ogSuitSizeContainer.getX();
                needModify = true;
            } else if (ogSuitSizeContainer.getRightX() < getWidth()) {
                offsetX = -(ogSuitSizeContainer.getRightX() - getWidth());
                needModify = true;
            }
        }
        if (needModify) {
            // Both axes are corrected in one animation, so a diagonal overshoot snaps back along a
            // single path.
            smoothScrollByOffset(offsetX, offsetY, modifysecond);
        }
        return needModify;
    }

    private void checkScrollBarClick(TouchEvent touchEvent) {
        if (awlayVisableScrollBar) {
            if (canHorizontalScroll) {
                // Hit-testing uses the event's own coordinates rather than the local ones passed
                // to the touch handler.
                horizontalScrollBarClick = RectangularShapeCollisionChecker.checkContains(horizontalScrollBar, touchEvent.getX(), touchEvent.getY());
                if (horizontalScrollBarClick) {
                    horizontalScrollBar.setColor(clickScrollBarColor);
                }
            }

            if (canVerticalScroll) {
                verticalBarClick = RectangularShapeCollisionChecker.checkContains(verticalScrollBar, touchEvent.getX(), touchEvent.getY());
                if (verticalBarClick) {
                    verticalScrollBar.setColor(clickScrollBarColor);
                }
            }
        }

    }

    private void clearAllModifiers() {
        // Stops any running snap or fling, so a new gesture starts from where the content
        // currently is.
        ogSuitSizeContainer.clearEntityModifiers();
        verticalScrollBar.clearEntityModifiers();
        horizontalScrollBar.clearEntityModifiers();

    }

    private float getHorizontalScrollBarDefaultWidth() {
        return getWidth() - scrollBarSize;
    }

    private float getHorizontalScrollBarMoveOffset(float moveOffSet) {
        // Maps a content move to the opposite thumb move, scaled by viewport/content; with width
        // 400 and content 800, moving the content by -100 moves the thumb by +50.
        return -moveOffSet * (getWidth()) / ogSuitSizeContainer.getWidth();
    }

    private float getMoveOffSetByHorizontalScrollBar(float moveOffSet) {
        // Inverse of getHorizontalScrollBarMoveOffset; dragging the thumb by +50 in the case above
        // scrolls the content by -100.
        return -moveOffSet * (ogSuitSizeContainer.getWidth()) / getWidth();
    }

    private float getMoveOffSetByMoveVerticalScrollBar(float moveOffSet) {
        return -moveOffSet * (ogSuitSizeContainer.getHeight()) / getHeight();
    }

    private float getVerticalScrollBarDefaultHeight() {
        return getHeight() - scrollBarSize;
    }

    private float getVerticalScrollBarMoveOffset(float moveOffSet) {
        return -moveOffSet * (getHeight()) / ogSuitSizeContainer.getHeight();
    }

    private void init() {
        initScrollBar();
    }

    private void initScrollBar() {
        // The vertical thumb sits on the right edge and the horizontal one along the bottom, each
        // starting at full track length.
        verticalScrollBar = new OgScrollBar(getWidth() - scrollBarSize, 0, scrollBarSize, getHeight() - scrollBarSize, getVertexBufferObjectManager());
        horizontalScrollBar = new OgScrollBar(0, getHeight() - scrollBarSize, getWidth() - scrollBarSize, scrollBarSize, getVertexBufferObjectManager());
        // Needs both bars to exist already, since it dereferences them.
        setScrollBarColor(scrollBarColor);
        updateScrollBar();
        // Attached after the content container and outside it, so the thumbs stay in place while
        // the content moves.
        super.attachChild(verticalScrollBar);
        super.attachChild(horizontalScrollBar);
    }

    private void listenerPerform(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Listeners are called in the order they were added.
        for(OgContainerTouchListener ogContainerListener : ogContainerListeners){
            ogContainerListener.touchPerform(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
    }

    private void setScrollBarVisable(boolean visable) {
        // Bars of a disabled axis are left as they are.
        if (canVerticalScroll) {
            verticalScrollBar.setVisible(visable);
        }
        if (canHorizontalScroll) {
            horizontalScrollBar.setVisible(visable);
        }
    }

    private void smoothScrollByOffsetNotOut(float offsetX, float offsetY, float second) {
        float yPos = ogSuitSizeContainer.getY() + offsetY;
        // Clamps the fling target. Example: y -50 and offsetY +200 give yPos 150, which is greater
        // than 0, so offsetY becomes 50 and the content stops at 0.
        if (yPos > 0) {
            offsetY = -ogSuitSizeContainer.getY();
        } else if (yPos + ogSuitSizeContainer.getHeight() < getHeight()) {
            offsetY = -(ogSuitSizeContainer.getY() + ogSuitSizeContainer.getHeight() - getHeight());
        }

        float xPos = ogSuitSizeContainer.getX() + offsetX;
        if (xPos > 0) {
            offsetX = -ogSuitSizeContainer.getX();
        } else if (xPos + ogSuitSizeContainer.getWidth() < getWidth()) {
            offsetX = -(ogSuitSizeContainer.getX() + ogSuitSizeContainer.getWidth() - getWidth());
        }
        smoothScrollByOffset(offsetX, offsetY, second);
    }

    private void updateScrollBar() {
        // Thumb length equals the visible fraction of the track. Example: height 400, content
        // height 800 and scrollBarSize 20 give a 380 track and a 190 thumb.
        verticalScrollBar.setHeight(getHeight() / ogSuitSizeContainer.getHeight() * getVerticalScrollBarDefaultHeight());
        horizontalScrollBar.setWidth(getWidth() / ogSuitSizeContainer.getWidth() * getHorizontalScrollBarDefaultWidth());
    }

    public void addListener(OgContainerTouchListener listener) {
        // Vector permits duplicates, so adding the same listener twice makes it fire twice per
        // event.
        ogContainerListeners.addElement(listener);
    }

    public void attachItem(IEntity entity) {
        // Items go into the scrolling container, and thumb sizes are recomputed from its current
        // size.
        ogSuitSizeContainer.attachChild(entity);
        updateScrollBar();
    }

	@Override
	public boolean detachChild(IEntity pEntity) {
		// Removal searches only the content container, so the thumbs and the content container
		// itself cannot be detached through this method.
		boolean result = ogSuitSizeContainer.detachChild(pEntity);
		updateScrollBar();
		return result;
	}

	@Override
	public void detachChildren() {
		 ogSuitSizeContainer.detachChildren();
		 updateScrollBar();
	}

	@Override
	public IEntity getChildByTag(int pTag){
		// Unlike detachChild, this lookup is not redirected to the content container.
		return super.getChildByTag(pTag);
	}
	
    public float getContendWidth() {
        return ogSuitSizeContainer.getWidth();
    }

    public float getSmoothScrollSpeed() {
        return smoothScrollSpeed;
    }

    public boolean isAwlayVisableScrollBar() {
        return awlayVisableScrollBar;
    }

    public boolean isCanHorizontalScroll() {
        return canHorizontalScroll;
    }

    public boolean isCanVerticalScroll() {
        return canVerticalScroll;
    }

    @Override
    protected final void onSceneTouchEventToDo(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // Touch-down inside the area starts a gesture: it stops animations, shows the thumbs,
        // records the start point and time, and decides whether a thumb was grabbed.
        if (isTouchContainerArea()) {
            if (touchEvent.isActionDown()) {
                beginTouchTime = System.currentTimeMillis();
                clearAllModifiers();
                setScrollBarVisable(true);
                touchBeginX = pTouchAreaLocalX;
                touchBeginY = pTouchAreaLocalY;
                mLastionMotionX = touchBeginX;
                mLastionMotionY = touchBeginY;
                checkScrollBarClick(touchEvent);
            }
        }

        if (isTouchContainerArea() && touchEvent.isActionMove()) {
            // Delta since the previous event, not since touch-down, so each move is applied
            // incrementally.
            float tempx = pTouchAreaLocalX - mLastionMotionX;
            float tempy = pTouchAreaLocalY - mLastionMotionY;
            mLastionMotionX = pTouchAreaLocalX;
            mLastionMotionY = pTouchAreaLocalY;
            if (verticalBarClick) {
                tempx = 0;
                // Dragging a thumb moves the content the opposite way, scaled up by
                // content/viewport.
                tempy = getMoveOffSetByMoveVerticalScrollBar(tempy);
            } else if (horizontalScrollBarClick) {
                tempx = getMoveOffSetByHorizontalScrollBar(tempx);
                tempy = 0;
            }

            // Applied without clamping, so content can be dragged past its edges until release.
            scrollContainer(tempx, tempy);
        }

        // Runs on release and also on any event that arrives while the touch is outside the
        // container area.
        if (touchEvent.isActionUp() || !isTouchContainerArea()) {
            setScrollBarColor(scrollBarColor);
            if (!awlayVisableScrollBar) {
                setScrollBarVisable(false);
            }

            // A fling is only attempted when no snap-back was needed.
            if (!checkAndModifyOutView()) {
                long time = System.currentTimeMillis() - beginTouchTime;
                if (time < 2000) {
                    float smoothScrollSecond1000 = smoothScrollSecond * 1000;
                    float distanceX = verticalBarClick ? 0 : horizontalScrollBarClick ? getMoveOffSetByHorizontalScrollBar(pTouchAreaLocalX - touchBeginX) : (pTouchAreaLocalX - touchBeginX);
                    float distanceY = verticalBarClick ? getMoveOffSetByMoveVerticalScrollBar(pTouchAreaLocalY - touchBeginY) : horizontalScrollBarClick ? 0 : (pTouchAreaLocalY - touchBeginY);
                    // With smoothScrollSecond 2 this reduces to distance*2000/time. Example: a 100
                    // px drag over 200 ms gives 1000 px of travel, which is then clamped to the
                    // content edges.
                    float tempx = distanceX * smoothScrollSecond / time * smoothScrollSecond1000 / 2;
                    float tempy = distanceY * smoothScrollSecond / time * smoothScrollSecond1000 / 2;

                    // Skips tiny flings of 5 px or less on both axes.
                    if (Math.abs(tempx) > 5 || Math.abs(tempy) > 5) {
                        smoothScrollByOffsetNotOut(tempx, tempy, smoothScrollSecond);
                    }
                }
            }
        }
        // Listeners get every event after the scroll handling, whichever branch ran.
        listenerPerform(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    public void scrollContainer(float offsetX, float offsetY) {
        // An immediate move cancels any animation that is running, so the two do not fight over
        // the position.
        clearAllModifiers();
        if (canVerticalScroll) {
            // A zero offset leaves the position unchanged, so the thumb is not moved either.
            if (offsetY != 0) {
                ogSuitSizeContainer.setY(ogSuitSizeContainer.getY() + offsetY);
                verticalScrollBar.setY(verticalScrollBar.getY() + getVerticalScrollBarMoveOffset(offsetY));
            }
        }
        if (canHorizontalScroll) {
            if (offsetX != 0) {
                ogSuitSizeContainer.setX(ogSuitSizeContainer.getX() + offsetX);
                horizontalScrollBar.setX(horizontalScrollBar.getX() + getHorizontalScrollBarMoveOffset(offsetX));
            }
        }
    }

    public void setAwlayVisableScrollBar(boolean awlayVisableScrollBar) {
        this.awlayVisableScrollBar = awlayVisableScrollBar;
        // Visibility changes immediately, not only on the next touch.
        setScrollBarVisable(awlayVisableScrollBar);
    }

    public void setCanHorizontalScroll(boolean canHorizontalScroll) {
        this.canHorizontalScroll = canHorizontalScroll;
        // Only the horizontal setter changes bar visibility; setCanVerticalScroll changes just the
        // flag.
        horizontalScrollBar.setVisible(canHorizontalScroll);
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
    }

    public void setScrollBarColor(Color scrollBarColor) {
        // Stored as the resting colour, which every release or exit from the area restores after
        // the darker clicked colour.
        this.scrollBarColor = scrollBarColor;
        verticalScrollBar.setColor(this.scrollBarColor);
        // Alpha is applied separately from the colour call.
        verticalScrollBar.setAlpha(this.scrollBarColor.getAlpha());
        horizontalScrollBar.setColor(this.scrollBarColor);
        horizontalScrollBar.setAlpha(this.scrollBarColor.getAlpha());
    }

    public void setSmoothScrollSpeed(float smoothScrollSpeed) {
        this.smoothScrollSpeed = smoothScrollSpeed;
    }

    public void smoothScrollByOffset(float offsetX, float offsetY, float second) {
        // Clearing first stops a new animation from stacking on one that is still running.
        clearAllModifiers();
        if (canVerticalScroll) {
            final MoveByModifier moveByModifieryScrollBar = new MoveByModifier(second, 0, getVerticalScrollBarMoveOffset(offsetY));
            verticalScrollBar.registerEntityModifier(moveByModifieryScrollBar);
        } else {
            // A disabled axis contributes no content movement, and its thumb gets no modifier.
            offsetY = 0;
        }

        if (canHorizontalScroll) {
            final MoveByModifier moveByModifierxScrollBar = new MoveByModifier(second, getHorizontalScrollBarMoveOffset(offsetX), 0);
            horizontalScrollBar.registerEntityModifier(moveByModifierxScrollBar);
        } else {
            offsetX = 0;
        }

        // Content and thumbs animate over the same duration, so they stay in step.
        final MoveByModifier moveByModifier = new MoveByModifier(second, offsetX, offsetY);
        ogSuitSizeContainer.registerEntityModifier(moveByModifier);
    }

}
