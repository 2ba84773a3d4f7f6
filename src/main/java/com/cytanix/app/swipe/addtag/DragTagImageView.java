/*
 * Draws tag bubbles over a zoomable image and lets the user drag their own bubbles within the
 * image. Each position lives in the bubble's Tag as fractions of the scaled image size; drawTag
 * and hitTag turn them into screen pixels, taking getImageX/getImageY as the image centre, and
 * moveTag turns a finger position back into fractions. DragTagTouchListener selects a bubble
 * through findTagAt and feeds moves to moveTag, while TagAnimHandler steps currentTagIndex every
 * three seconds so onDraw shows listed tags one at a time, with the pending tag always drawn last.
 */
package com.cytanix.app.swipe.addtag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.gestureImageView.GestureImageView;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

public class DragTagImageView extends GestureImageView{
	
	private Context context;
	
	//当前显示的标签
	ArrayList<TagBubble> tags;
	/**
	 * Bubble for the text being typed: null until setTagText first runs and again after clearTag;
	 * it is hit-tested before the listed tags.
	 */
	private TagBubble pendingTag;
	/**
	 * 0 draws no listed tag, 1..tags.size() draws tags.get(index - 1); stepped by TagAnimHandler.
	 */
	int currentTagIndex;
	//手指点下的位置坐标
	float downX = 0;
	float downY = 0;
	
	/**
	 * Finger position minus the bubble's left edge and vertical centre at touch down, so a drag
	 * keeps the same grip point.
	 */
	float touchOffsetX;
	float touchOffsetY;
	Handler handler;
	
	TagBubble selectedTag = null;
	
	/**
	 * 3dp converted to pixels; moves and lifts within this box around the down point are ignored.
	 */
	private final float margin;
	
	public DragTagImageView(Context context) {
		super(context);
		this.context = context;
		
		this.margin = DeviceUtil.dip2px(3);
		
		//初始化标签列表并为这个View设置触摸监听器
		initTags();
		this.setOnTouchListener(touchListener);
		
	}


	public DragTagImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		this.margin = DeviceUtil.dip2px(3);
		
		initTags();
		
		this.setOnTouchListener(touchListener);
	}
	
	private OnTouchListener touchListener = new DragTagTouchListener(this);

	public DragTagImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		
		this.margin = DeviceUtil.dip2px(3);
		
		initTags();
		
		this.setOnTouchListener(touchListener);
	}
	
	/**
	 * After clamping, tmpX is the bubble's left edge and tmpY its vertical centre, both relative
	 * to the image's top-left. Reaching one side flips the bubble so it extends away from that
	 * edge. Example: scaled width 1000, bubble width 200, finger putting the left edge at 900:
	 * tmpX clamps to 800, a left bubble turns right, and xPos becomes 1000/1000.
	 */
	void moveTag(float x, float y){
		if(Math.abs(x - downX) <= margin && Math.abs(y - downY) <= margin)return;
		float tmpX = x - touchOffsetX;
		float tmpY = y - touchOffsetY;
		float startX = this.getImageX() - this.getScaledWidth()/2;
		float startY = this.getImageY() - getScaledHeight()/2;
		float endX = this.getImageX() + this.getScaledWidth()/2;
		float endY = this.getImageY() + getScaledHeight()/2;
		if(tmpX < startX){
			tmpX = startX - (this.getImageX() - this.getScaledWidth()/2);
			if(selectedTag.getState() == TagBubble.STATE_RIGHT)selectedTag.toggleSide();
		}else if((tmpX + selectedTag.width) > endX){
			tmpX = endX - selectedTag.width - (this.getImageX() - this.getScaledWidth()/2);
			if(selectedTag.getState() == TagBubble.STATE_LEFT)selectedTag.toggleSide();
		}else{
			tmpX = tmpX - (this.getImageX() - this.getScaledWidth()/2);
		}
		if((tmpY - selectedTag.height/2) < startY){
			tmpY = startY + selectedTag.height/2 - (this.getImageY() - this.getScaledHeight()/2);
		}else if((tmpY + selectedTag.height/2) > endY){
			tmpY = endY - selectedTag.height/2 - (this.getImageY() - this.getScaledHeight()/2);
		}else{
			tmpY = tmpY - (this.getImageY() - this.getScaledHeight()/2);
		}
		
		Tag tag = selectedTag.getTag();
		tag.xPos.numerator = (int) tmpX;
		// A right-state bubble is anchored at its right edge, so x stores left edge plus width;
		// drawTag and hitTag subtract the width back.
		if(selectedTag.getState() == TagBubble.STATE_RIGHT)tag.xPos.numerator = (int) tmpX + selectedTag.width;
		tag.xPos.denominator = this.getScaledWidth();
		
		tag.yPos.numerator = (int)tmpY;
		tag.yPos.denominator = this.getScaledHeight();
		
		selectedTag.setTag(tag);
		this.invalidate();
	}


	/**
	 * Inflating first refreshes tag.width and tag.height, which the position maths needs. x is the
	 * left edge and y the centre minus half the height; save and restore keep the translate from
	 * reaching later draws.
	 */
	private void drawTag(Canvas canvas, TagBubble tag) {
		canvas.save();
		
		View view = tag.inflateView(context);
		
		float tmpX = this.getImageX() - this.getScaledWidth()/2 + tag.getTag().xPos.toFloat() * this.getScaledWidth() ;
        
		if(tag.getState() == TagBubble.STATE_RIGHT){
			tmpX = tmpX - tag.width; 
		}
		
		float tmpY = this.getImageY() - this.getScaledHeight()/2 + tag.getTag().yPos.toFloat() * this.getScaledHeight() - tag.height/2;
		//如果是当前用户的标签，修改位置在可移动的范围内
		if(tag.isFromSelf()){
			float startX = this.getImageX() - this.getScaledWidth()/2;
			float startY = this.getImageY() - this.getScaledHeight()/2;
			float endX = this.getImageX() + this.getScaledWidth()/2;
			boolean updatePos = false;
			Tag taa = tag.getTag();
			if(tmpX < startX){
				tmpX = startX;
				taa.xPos.numerator = (int) (tmpX - (this.getImageX() - this.getScaledWidth()/2));
				if(tag.getState() == TagBubble.STATE_RIGHT)taa.xPos.numerator += tag.width; 
				taa.xPos.denominator = this.getScaledWidth();
				updatePos = true;
			}else if((tmpX + tag.width) > endX){
				tmpX = endX - tag.width;
				taa.xPos.numerator = (int) (tmpX - (this.getImageX() - this.getScaledWidth()/2));
				if(tag.getState() == TagBubble.STATE_RIGHT)taa.xPos.numerator += tag.width;
				taa.xPos.denominator = this.getScaledWidth();
				updatePos = true;
			}
			if(tmpY < startY){
				tmpY = startY;
				taa.yPos.numerator = (int) (startY - (this.getImageY() - this.getScaledHeight()/2));
				taa.yPos.denominator = this.getScaledHeight();
				updatePos = true;
			}
			if(updatePos)tag.setTag(taa);
		}
		canvas.translate(tmpX, tmpY);
		view.draw(canvas);
		canvas.restore();
	}
	
	/**
	 * Builds the same rectangle drawTag uses; width and height come from the last inflate, so a
	 * bubble never drawn has an empty rectangle and is never hit.
	 */
	private boolean hitTag(TagBubble ts, float x, float y){
		float tmpX = getImageX() - getScaledWidth()/2 + ts.getTag().xPos.toFloat()*getScaledWidth();
		if(ts.getState() == TagBubble.STATE_RIGHT)tmpX = tmpX - ts.width;
		float tmpY = getImageY() - getScaledHeight()/2 + ts.getTag().yPos.toFloat()*getScaledHeight() - ts.height/2;
		RectF fTwo = new RectF(tmpX, tmpY, tmpX + ts.width, tmpY + ts.height);
		if(fTwo.contains(x, y)){
			return true;
		}
		return false;
	}
	
	private void initTags(){
		tags = new ArrayList<TagBubble>();
	}

	final void onTouchUp(float x, float y){
		if(Math.abs(x - downX) <= margin && Math.abs(y - downY) <= margin)return;
		
	}
	/**
	 * Pending bubble first, then the first listed tag in list order that contains the point; null
	 * if none does.
	 */
	final TagBubble findTagAt(float x, float y){
		TagBubble selectedTag = null;
		if(pendingTag != null && hitTag(pendingTag, x, y)){
			selectedTag = pendingTag;
		}else{
			int size = tags.size();
			for(int i = 0; i < size; i++){
				TagBubble tag = tags.get(i);
				if(hitTag(tag, x, y)){
					selectedTag = tag;
					break;
				}
			}
		}
		return selectedTag;
	}
	
	private void createTag(String text){
		// Random start: x anywhere across the width, y in the top half, stored as pixel over
		// scaled size and authored by the current account.
		float widthPer = (float) (getScaledWidth()*Math.random());
		float heightPer = (float) (getScaledHeight()/2*Math.random());
		Tag tag = new Tag(CytanixApp.getInstance().getAccountCode(), text, 
				new Fraction((int)widthPer, getScaledWidth()), new Fraction((int)heightPer, getScaledHeight()));
		pendingTag = new TagBubble(context, tag, true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(tags.size() > 0 && currentTagIndex != 0){
			if(currentTagIndex <= tags.size()){
				drawTag(canvas, tags.get(currentTagIndex - 1));
			}else{
				int size = tags.size();
				for(int i = 0; i < size; i++){
					TagBubble tag = tags.get(i);
					drawTag(canvas, tag);
				}
			}
		}
		if(pendingTag != null)drawTag(canvas, pendingTag);
	}
	
	public void clearTag(){
		pendingTag = null;
		this.invalidate();
	}
	
	public void setTagText(String tagText){
		if(pendingTag == null)createTag(tagText);
		pendingTag.getTag().text = tagText;
		this.invalidate();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The handler is made once and reused; attaching starts the three-second cycle and
		// detaching drops pending 10 messages.
		if(handler == null)handler = new TagAnimHandler(this, context.getMainLooper());
		handler.sendEmptyMessageDelayed(10, 3000);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(handler != null)handler.removeMessages(10);
	}
}
