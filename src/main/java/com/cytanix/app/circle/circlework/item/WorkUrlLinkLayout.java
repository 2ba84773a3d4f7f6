/*
 * Binds link rows in the work circle list: getViewHolder creates a LinkViewHolder, getItemView
 * fills it from the inflated layout, and handleContentView writes a RankQrEntry into it. An
 * optional title goes into an expandable text whose collapsed state is kept per position. Type 21
 * entries show a paper title loaded from qrTime and qrCode; type 1 entries parse qrText for paper
 * codes and fall back to a local image and name. Every matching entry then gets the action and
 * comment views.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class WorkUrlLinkLayout extends CircleWorkBaseLayout {
    
    /**
     * Keyed by list position, so an expanded or collapsed title keeps its state when rows are
     * reused.
     */
    private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
    
    protected int mType;
    
    /**
     * Created in getViewHolder and filled in getItemView, so getViewHolder must be called first.
     */
    protected LinkViewHolder mHolder;
    
    public WorkUrlLinkLayout(Context mContext) {
        super(mContext);
    }
    
    /**
     * Shows the link icon while loading, caches decoded images in memory and subsamples large
     * files by an integer factor.
     */
    private DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.ic_chat_listitem_url)
        .cacheInMemory()
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .build();
    
    @Override
    public void setType(int type) {
        this.mType = type;
    }
    
    @Override
    public View getItemView() {
        View itemView = getMainView();
        mHolder.content = (TextView) itemView.findViewById(R.id.entity_tv);
        mHolder.container = (RelativeLayout) itemView.findViewById(R.id.cycle_url_rl);
        mHolder.content4 = (ExpandableTextView) itemView.findViewById(R.id.cycle_showmore_tv);
        mHolder.title = (TextView) itemView.findViewById(R.id.cycle_url_tv);
        mHolder.image = (ImageView) itemView.findViewById(R.id.cycle_url_iv);
        return itemView;
    }
    
    /**
     * Subclasses may override this to inflate another layout, which must still contain the view
     * ids getItemView looks up.
     */
    protected View getMainView() {
        return View.inflate(mActivity, R.layout.listitem_workcircle_url, null);
    }

    @Override
    public ViewHolder getViewHolder() {
        mHolder = new LinkViewHolder(this);
        return mHolder;
    }

    @Override
    public void handleContentView(ViewHolder holder, int position, RankEntry data) {
        // Entries that are not a RankQrEntry, or holders that are not a LinkViewHolder, are
        // skipped entirely, including the base binding.
        if (holder instanceof LinkViewHolder && data instanceof RankQrEntry) {
            
            LinkViewHolder viewHolder = (LinkViewHolder) holder;
            super.handleContentView(viewHolder, position, data);
            final RankQrEntry mData = (RankQrEntry) data;
            
            // Hidden first so a reused row does not keep a previous entry's title when this one
            // has none.
            viewHolder.content4.setVisibility(View.GONE);
            
            if (!TextUtils.isEmpty(mData.title)) {
                viewHolder.content4.setVisibility(View.VISIBLE);
                viewHolder.content4.bindText(mData.title, mCollapsedStatus, position);
            }
            // Types other than 21 and 1 bind none of the link views and leave the container's
            // click listener as it was.
            if (mData.type == 21) {
                CytanixApp.getInfoLoader().setPaperTitle(viewHolder.title, viewHolder.image, mData.qrTime, mData.qrCode);
                viewHolder.container.setOnClickListener(new UrlLinkDetailClickListener(this, mData));
                viewHolder.dateView.setVisibility(View.GONE);
            } else if (mData.type == 1) {
                String url = mData.qrText;
                final long qrtime;
                final long qrcode;
                // Index 1 is used as the time and index 0 as the code; the numeric code is written
                // to the title before the same view goes to setPaperTitle.
                long[] paperCodes = ChatMessageHelper.parsePaperCodes(url);
                if (paperCodes != null) {
                    qrtime = paperCodes[1];
                    qrcode = paperCodes[0];
                    viewHolder.title.setText(qrcode + "");
                    CytanixApp.getInfoLoader().setPaperTitle(viewHolder.title, viewHolder.image, qrtime, qrcode);
                } else {
                    ImageLoader.getInstance().displayImage("file://" + mData.qrPath, viewHolder.image, mOptions,
                            new SimpleImageLoadingListener());
                    viewHolder.title.setText(mData.qrName);
                }
                
                // paperCodes may be null here; the listener receives it together with the raw URL.
                viewHolder.container.setOnClickListener(new UrlLinkClickListener(this, paperCodes, url));
                // The date view shows the entry's text when present and is hidden otherwise, so a
                // reused row does not keep old text.
                if (!TextUtils.isEmpty(data.text)) {
                    viewHolder.dateView.setVisibility(View.VISIBLE);
                    viewHolder.dateView.setText(data.text);
                } else {
                    viewHolder.dateView.setVisibility(View.GONE);
                }
            }
            setActionView(viewHolder, data);
            setCommentView(viewHolder, data);
        }
    }
}
