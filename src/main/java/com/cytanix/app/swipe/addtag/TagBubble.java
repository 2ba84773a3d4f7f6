/*
 * Holds one tag plus its on-screen bubble view: a left or right layout depending on state, text
 * rendered through ExpressionUtil, and the author's head icon. inflateView caches the inflated
 * view but refreshes the text and size on each call, and toggleSide drops the cache so the next
 * call inflates the other layout. width and height are set only by inflateView, so they stay 0
 * until the bubble has been inflated once.
 */
package com.cytanix.app.swipe.addtag;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.face.ExpressionUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

public class TagBubble {

	final public static int STATE_LEFT = 0;
	final public static int STATE_RIGHT = 1;
	
	//标签内容
	private Tag tag;
	private boolean fromSelf = false;
	private Context context;
	private int state;//LEFT =0 ; RIGHT =1;默认LEFT
	
	public int width;
	public int height;
	
	private View view;
	private TextView contentView;
	private ImageView headView;

	public TagBubble(Context context, Tag tag, boolean fromSelf) {
		super();
		this.context = context;
		this.tag = tag;
		this.fromSelf = fromSelf;
		this.state = STATE_LEFT;
	}
	
	public View inflateView(Context context){
		if(view == null){
			if(state == STATE_LEFT){
				this.view = LayoutInflater.from(context).inflate(R.layout.include_swipe_add_tag_left_view, null);
				contentView = (TextView) view.findViewById(R.id.swipe_add_tag_content_tv);
				headView = (ImageView) view.findViewById(R.id.swipe_add_tag_head_iv);
			}else{
				this.view = LayoutInflater.from(context).inflate(R.layout.include_swipe_add_tag_right_view, null);
				contentView = (TextView) view.findViewById(R.id.swipe_add_tag_content_tv);
				headView = (ImageView) view.findViewById(R.id.swipe_add_tag_head_iv);
			}
		}
		
		CharSequence charSequence = ExpressionUtil.getExpressionText(tag.text, 0.7f);
		contentView.setText(charSequence);
		Paint paint = contentView.getPaint();
		Rect bounds = new Rect();
		paint.getTextBounds(tag.text, 0, tag.text.length(), bounds);
		// Width is 50dp plus the bounds width of the raw tag.text, not the expression-rendered
		// text; height is a fixed 40dp. Laying out at 0,0 lets drawTag translate the canvas and
		// draw the view directly.
		width = (int) (DeviceUtil.dip2px(50) + bounds.width()); 
		height = (int) DeviceUtil.dip2px(40);
		view.measure(width, height);
		view.layout(0, 0, width, height);
		CytanixApp.getInfoLoader().setIcon(headView, tag.accountCode, R.drawable.ic_default);

		return view;
	}
	
	public void setTag(Tag tag){
		this.tag = tag;
	}
	public boolean isFromSelf() {
		return fromSelf;
	}
	public Tag getTag() {
		return tag;
	}
	
	public void toggleSide(){
		if(state == STATE_LEFT){
			state = STATE_RIGHT;
		}else{
			state = STATE_LEFT;
		}
		view = null;
		contentView = null; 
		headView = null; 
	}

	public int getState() {
		return state;
	}
	
}
