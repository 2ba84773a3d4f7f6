/*
 * Backs a list of circle messages. The constructor sends the list query (MessageListCallback) and
 * `items` starts empty. Each row's content sits in a HorizontalSlideScrollView, and sliding it
 * reveals a 75dp side button. The adapter is every row's scroll-stop callback and tracks the open
 * row in openedSrollView. When another row reports, handle scrolls the previous one back, and any
 * list scroll state change closes the open row. requestDetail copies codes from a reply map into a
 * RankRecord and submits a detail request, whose reply goes to ItemParseCallback.
 */
package com.cytanix.app.circle.circlework;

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
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.circle.circlerank.CycleRequest;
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

public class CircleMessageAdapter extends BaseAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {
    
    /**
     * Used to inflate rows. `type` goes into the list query, the detail request and each
     * thumbnail's data.
     */
    CytanixActivity activity;
    int type;
    
    /**
     * Read only as itemFlagB of the ChatBaseData used to build thumbnail URIs.
     */
    private int id;
    
    /**
     * The row last reported by handle, or null. It is compared by identity, and
     * collapseExpandedView scrolls it back without clearing it.
     */
    private HorizontalSlideScrollView openedSrollView; // 展开的一行item
    
    /**
     * One option set shared by every thumbnail load: a placeholder while loading, memory caching,
     * and downscaling by an integer sample factor.
     */
    private DisplayImageOptions imageOptions;
    
    // 列表控制
    ArrayList<RankRecord> items = new ArrayList<RankRecord>();
    
    public CircleMessageAdapter(CytanixActivity c, int type, int id) {
        this.activity = c;
        this.type = type;
        this.id = id;
        
        // The query goes out before imageOptions is built, so getCount is 0 until `items` is
        // filled.
        loadItems(); // 请求网络数据
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_image_loading)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    final void requestDetail(final CytanixMap resp, final RankRecord item) {
        // The value under key 777 picks the reply struct. For 2 and 3 it is MessageDetailReply,
        // with mainCode from key 691. For 4 it is MessageReply, with mainCode from key -32757. Any
        // other value leaves the item's codes as they were.
        switch ((int) resp.getLong(777)) {
        case 2:
        case 3: {
            // The struct class is added under key 651 before getCytanixMap reads that key, and
            // each branch adds a different class.
            resp.addStructMap(651, MessageDetailReply.class);
            CytanixMap messages = resp.getCytanixMap(651);
            item.mainCode = messages.getLong(691);
            item.createCode = messages.getLong(290);
            break;
        }
        case 4: {
            resp.addStructMap(651, MessageReply.class);
            CytanixMap messages = resp.getCytanixMap(651);
            item.mainCode = messages.getLong(-32757);
            item.createCode = messages.getLong(290);
            break;
        }
        }
        
        // The request carries the item's mainCode and createCode plus this adapter's type.
        // ItemParseCallback receives the adapter, the item and the original reply.
        CytanixMap req = new CytanixMap();
        req.put(-32750, item.mainCode);
        req.put(-31728, 0L);
        req.put(292, type);
        req.put(17, item.createCode);
        CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_DETAIL, req, new ItemParseCallback(this, item, resp));
    }
    
    /**
     * Runs once per newly inflated row. It scrolls the row back to its start, shows the button
     * found under cycle_delete_ibtn and sets its width to 75dp in pixels. The same pixel width is
     * passed to the scroll view together with this adapter as its OnScrollOpen callback.
     */
    private void setupDeleteButton(ItemViewHolder holder) {
        holder.slideScrollView.smoothScrollTo(0, 0);
        holder.praiseIconView.setVisibility(View.VISIBLE);
        int buttonWidth = (int) DeviceUtil.dip2px(75.0F);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.praiseIconView.getLayoutParams();
        lp.width = buttonWidth;
        holder.praiseIconView.setLayoutParams(lp);
        holder.slideScrollView.setOnScrollStopListner(buttonWidth, this);
    }
    
    private void loadItems() {
        new CycleRequest().queryRankList(type, 0, 0, new MessageListCallback(this));
    }
    
    /**
     * Returns the live list, not a copy, so ClearListCallback can clear it directly.
     */
    public ArrayList<RankRecord> getItems() {
        return items;
    }

    /**
     * Drops the reference without scrolling the row back, unlike collapseExpandedView.
     */
    public void clearExpandedView(){
        openedSrollView = null;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row looks up its views once and keeps them in an ItemViewHolder stored as the
        // view's tag. A recycled row reads them back from that tag.
        final RankRecord item = items.get(position);
        ItemViewHolder holder = null;
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            convertView = View.inflate(activity, R.layout.listitem_cycle_message, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.cycle_date_tv);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.cycle_usericon_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.cycle_username_tv);
            holder.actionIconView = (ImageView) convertView.findViewById(R.id.cycle_commenttype_iv);
            holder.timeView = (TextView) convertView.findViewById(R.id.cycle_commenttype_tv);
            holder.deleteIconView = (ImageView) convertView.findViewById(R.id.cycle_content_iv);
            holder.deleteTextView = (TextView) convertView.findViewById(R.id.cycle_content_tv);
            // 滚动删除控件
            holder.slideScrollView = (HorizontalSlideScrollView) convertView.findViewById(R.id.sv);
            holder.praiseIconView = (ImageView) convertView.findViewById(R.id.cycle_delete_ibtn);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.delete_rly);
            holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.cycle_content_rlly);
            setupDeleteButton(holder);
            // Sizing the content layout to the full screen width keeps the side button out of view
            // until the row is slid.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.actionLayout.getLayoutParams();
            params.width = DeviceUtil.getScreenWidth();
            holder.actionLayout.setLayoutParams(params);
            convertView.setTag(holder);

        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Click listeners are made again on every bind because a recycled row now shows a
        // different item.
        holder.actionLayout.setOnClickListener(new ItemDetailClickListener(this, item));
        // The name comes from item.total and rankCode, and the avatar is looked up by rankCode.
        CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameView, item.total, item.rankCode, 1.0F);
        CytanixApp.getInfoLoader().setIcon(holder.avatarView, item.rankCode, R.drawable.ic_default);
        String date = DateUtil.getChatDate(item.rawTime);
        holder.titleView.setText(date);
        // State 0 and state 1 both show the same drawable. Any other state hides the icon.
        if(item.state == 0){
        	holder.actionIconView.setVisibility(View.VISIBLE);
        	holder.actionIconView.setImageResource(R.drawable.ic_cycle_praised);
        }else if(item.state == 1){
        	holder.actionIconView.setVisibility(View.VISIBLE);
        	holder.actionIconView.setImageResource(R.drawable.ic_cycle_praised);
        } else {
            holder.actionIconView.setVisibility(View.GONE);
        }
        holder.timeView.setText(item.name);
        holder.contentLayout.setOnClickListener(new DeleteClickListener(this, item));
        // Both content views are hidden first because the row may be recycled. Each branch below
        // then shows only what it needs, and an item matching no branch shows neither.
        holder.deleteIconView.setVisibility(View.GONE);
        holder.deleteTextView.setVisibility(View.GONE);
        // For kind 1 the payload is parsed into LockInfo. sizeA 1 loads a thumbnail, sizeA 2 shows
        // the text label "语音", and any other value shows nothing.
        if (item.kind == 1 && item.payload != null) {
            LockInfo lockInfo = new LockInfo();
            lockInfo.setData(item.payload);
            if (lockInfo.sizeA == 1) {
                holder.deleteIconView.setVisibility(View.VISIBLE);
                // This ChatBaseData exists only to build the thumbnail URI. Its key is mainCode,
                // its extras are createCode and 1, and its flags are this adapter's id and type.
                ChatBaseData chatItem = new ChatBaseData();
                chatItem.itemBytes = item.payload;
                chatItem.itemKey = item.mainCode;
                chatItem.itemExtraA = item.createCode;
                chatItem.itemExtraB = 1L;
                chatItem.itemFlagB = id;
                chatItem.itemFlagA = type;
                ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(chatItem, 0), holder.deleteIconView, imageOptions, new SimpleImageLoadingListener());
            } else if (lockInfo.sizeA == 2) {
                holder.deleteTextView.setVisibility(View.VISIBLE);
                holder.deleteTextView.setText("语音");
            }
        } else if ((item.kind == 3 || item.kind == 4) && !TextUtils.isEmpty(item.text)) {
            holder.deleteTextView.setVisibility(View.VISIBLE);
            holder.deleteTextView.setText(item.text);
        } else if (item.kind == 2 && item.level != 0) {
            holder.deleteIconView.setVisibility(View.VISIBLE);
            holder.deleteIconView.setImageResource(GiftUtil.getGiftIconRes(item.level));
        }
        return convertView;
    }
    
    @Override
    public void handle(HorizontalSlideScrollView view) {
        if (openedSrollView != null) {
            if (openedSrollView != view) {
                if (openedSrollView.getScrollX() != 0) {
                    openedSrollView.smoothScrollTo(0, 0);
                }
            } else {
                return;
            }
        }
        openedSrollView = view;        
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	collapseExpandedView();
    }    
    
    /**
     * Scrolls the open row back but keeps the reference. A later handle call from that same view
     * therefore returns early.
     */
    public void collapseExpandedView() {
        if (openedSrollView != null)
            if (openedSrollView.getScrollX() != 0)
                openedSrollView.smoothScrollTo(0, 0);
    }
    
}
