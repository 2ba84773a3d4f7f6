/*
 * List adapter for one message type in a circle. The constructor requests the records, and
 * MessageLoadCallback later fills the shared messages list. getView binds each record to a
 * recycled row and wires DetailClickListener and DeleteClickListener to it. Each row is a
 * horizontal slide view that reveals a delete area. The adapter tracks the one row currently slid
 * open: handle() closes the previous one when another opens, and list scrolling closes it too.
 */
package com.cytanix.app.circle.circlerank;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.circle.circlerank.data.RankRecord;
import com.cytanix.app.gift.util.GiftUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {
	
	CytanixActivity activity;
	
	/**
	 * Package-visible so the click listeners can route and request by type; it is also passed to
	 * the thumbnail request data.
	 */
	int msgType;
	
	private int circleCode;
	
	private DisplayImageOptions imageOptions; 
	
	/**
	 * Shared, mutable state: MessageLoadCallback replaces its contents and DeleteCallback removes
	 * from it, and each of them calls notifyDataSetChanged afterwards.
	 */
	ArrayList<RankRecord> messages = new ArrayList<RankRecord>();
	
	/**
	 * The row currently registered as slid open, or null; handle() keeps at most one such row.
	 */
	private HorizontalSlideScrollView openedScrollView;
	
	public MessageAdapter(CytanixActivity activity, int messageType, int circleCode) {
		this.activity = activity;
		this.msgType = messageType;
		this.circleCode = circleCode;
		
		// Only starts the request; the list stays empty until the callback fills it.
		loadMessages();
		
		imageOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_image_loading)
        .cacheInMemory(true)
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .build();
	}
	
	//初始化ListView的Item滑动
	private void setupSlideView(ViewHolder holder) {
		holder.slideView.smoothScrollTo(0, 0);
		holder.deleteIcon.setVisibility(View.VISIBLE);
		// The delete area is 75dp wide, converted to pixels; the same width is handed to the slide
		// view as its open distance.
		int deleteWidth = (int)DeviceUtil.dip2px(75.0f);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.deleteIcon.getLayoutParams();
		layoutParams.width = deleteWidth;
		holder.deleteIcon.setLayoutParams(layoutParams);
		// Registers this adapter as the OnScrollOpen target, so handle() receives the row when it
		// stops in the open position.
		holder.slideView.setOnScrollStopListner(deleteWidth, this);
	}
	
	private void loadMessages(){
		// Passes zeros for the two middle arguments; the result arrives in MessageLoadCallback,
		// which clears and rebuilds messages.
		new CycleRequest().queryRankList(msgType, 0, 0, new MessageLoadCallback(this));
	}
	
	public ArrayList<RankRecord> getMessages(){
		// Returns the live list, so callers see and affect the same records the adapter displays.
		return messages;
	}
	
	//把openedScrollView置null
	public void resetOpenView(){
		openedScrollView = null;
	}
	
	//滑动Item后恢复初始状态
	public void closeOpenView(){
		// Scrolls the remembered row back only if it is actually offset. The reference is kept, so
		// a later handle() call still compares against it.
		if(openedScrollView != null){
			if (openedScrollView.getScrollX() != 0) {
				openedScrollView.smoothScrollTo(0, 0);
			}
		}
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids are not stable after the delete callback removes a
		// row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RankRecord message = messages.get(position);
		ViewHolder holder;
        // Views are looked up and the slide setup runs only when a row is first inflated. Recycled
        // rows get their holder back from the tag.
        if (convertView == null){
        	holder = new ViewHolder(this);
        	convertView = View.inflate(activity, R.layout.listitem_cycle_message, null);
        	holder.dateView = (TextView) convertView.findViewById(R.id.cycle_date_tv);
			holder.iconView =  (ImageView) convertView.findViewById(R.id.cycle_usericon_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.cycle_username_tv);
			holder.commentTypeIcon =  (ImageView) convertView.findViewById(R.id.cycle_commenttype_iv);
			holder.commentTypeView = (TextView) convertView.findViewById(R.id.cycle_commenttype_tv);
			holder.contentImage =  (ImageView) convertView.findViewById(R.id.cycle_content_iv);
			holder.contentText = (TextView) convertView.findViewById(R.id.cycle_content_tv);
			holder.slideView = (HorizontalSlideScrollView) convertView.findViewById(R.id.sv);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.cycle_delete_ibtn);
			holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.delete_rly);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.cycle_content_rlly);

			setupSlideView(holder);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
			// Making the content exactly screen-wide pushes the delete area off-screen to the
			// right, where a horizontal slide reveals it.
			params.width = DeviceUtil.getScreenWidth();
			holder.contentLayout.setLayoutParams(params);
            convertView.setTag(holder);
        }
        else {
        	holder = (ViewHolder)convertView.getTag();
        }
        
        
        // Both click listeners are recreated on every bind because a recycled row must point at
        // the record now shown, not the one it held before.
        holder.contentLayout.setOnClickListener(new DetailClickListener(this, message));
        
        CytanixApp.getInfoLoader().setName(holder.nameView, message.rankCode, 0.0f);
		CytanixApp.getInfoLoader().setIcon(holder.iconView, message.rankCode, R.drawable.ic_default);

        String date = DateUtil.getChatDate(message.rawTime);
		holder.dateView.setText(date);
		
		// States 0 and 1 show the praise icon; any other state hides it.
		if(message.state == 0){
			holder.commentTypeIcon.setVisibility(View.VISIBLE);
			holder.commentTypeIcon.setImageResource(R.drawable.ic_cycle_praised);
		}else if(message.state == 1){
			holder.commentTypeIcon.setVisibility(View.VISIBLE);
			holder.commentTypeIcon.setImageResource(R.drawable.ic_cycle_praised);
		}else{
			holder.commentTypeIcon.setVisibility(View.GONE);
		}
        holder.commentTypeView.setText(message.name);
        holder.deleteLayout.setOnClickListener(new DeleteClickListener(this, message));
		
		// Hides both content views first so a recycled row never keeps the previous record's image
		// or text.
		holder.contentImage.setVisibility(View.GONE);
		holder.contentText.setVisibility(View.GONE);
        // Kind 1 carries a byte payload parsed by LockInfo. When sizeA is 1, a thumbnail URI is
        // built from the record's codes, the circle and the message type. When sizeA is 2, a fixed
        // text label is shown instead. Any other value shows neither.
        if(message.kind == 1 && message.payload != null){
        	LockInfo lockInfo = new LockInfo();
        	lockInfo.setData(message.payload);
        	if(lockInfo.sizeA == 1){
        		holder.contentImage.setVisibility(View.VISIBLE);
        		ChatBaseData data = new ChatBaseData();
        		data.itemBytes = message.payload;
        		data.itemKey = message.mainCode; 
        		data.itemExtraA = message.createCode;
        		data.itemExtraB = 1;
        		data.itemFlagB = circleCode;
        		data.itemFlagA = msgType;          //消息类型
        		
        		ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(data,0), holder.contentImage, imageOptions, new SimpleImageLoadingListener());
        		
        	}else if(lockInfo.sizeA == 2){
        		holder.contentText.setVisibility(View.VISIBLE);
        		holder.contentText.setText("语音");
        	}
        }else if((message.kind == 3 || message.kind == 4) && !TextUtils.isEmpty(message.text)){
        	holder.contentText.setVisibility(View.VISIBLE);
        	holder.contentText.setText(message.text);
        }else if(message.kind == 2 && message.level != 0){
        	holder.contentImage.setVisibility(View.VISIBLE);
    		holder.contentImage.setImageResource(GiftUtil.getGiftIconRes(message.level));
        }
		
		return convertView;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change in list scroll state closes the open row.
		closeOpenView();
	}

	@Override
	public void handle(HorizontalSlideScrollView hssv) {
		// A repeat call for the row that is already open does nothing. Otherwise the previous row
		// is scrolled back if offset, and the new row becomes the tracked one.
		if(openedScrollView != null){
			if(openedScrollView == hssv){
				return;
			}
			if (openedScrollView.getScrollX() != 0) {
				openedScrollView.smoothScrollTo(0, 0);
			}
		}
		openedScrollView = hssv;
	}

	

}
