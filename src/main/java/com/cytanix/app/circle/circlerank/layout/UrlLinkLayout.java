/*
 * Renders link-type rank items as a paper card or a web link, with optional expandable title text
 * and a date line. setType picks which of two list item resources getMainView inflates.
 * getViewHolder must run before getItemView, which fills the stored holder. handleContentView then
 * binds a RankQrEntry, and the click listener it attaches chooses between paper, mall or web page.
 */
package com.cytanix.app.circle.circlerank.layout;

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
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class UrlLinkLayout implements ItemLayout {

    protected Context mContext;
    
    protected UrlLinkViewHolder mHolder;
    
    /**
     * Shows the link icon while loading, caches in memory and downsamples by an integer factor; it
     * is used only for local qrPath images.
     */
    private DisplayImageOptions mOptions;
    
    private final SparseBooleanArray mCollapsedStatus;
    
    /**
     * 0 inflates listitem_cycle_url and 1 inflates listitem_cycle_url_detail; the value is set
     * through setType.
     */
    protected int mType;
    
    public UrlLinkLayout(Context context) {
        this.mContext = context;
        mCollapsedStatus = new SparseBooleanArray();
        mOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_chat_listitem_url)
        .cacheInMemory(true)
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .build();
    }
    
    @Override
    public View getItemView() {
        View view = getMainView();
        
        mHolder.urlContainer = (RelativeLayout) view.findViewById(R.id.cycle_url_rl);
        mHolder.contentView = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
        mHolder.titleView = (TextView) view.findViewById(R.id.cycle_url_tv);
        mHolder.imageView2 = (ImageView) view.findViewById(R.id.cycle_url_iv);
        
        return view;
    }
    
    /**
     * Returns null for any type other than 0 or 1, so setType must be given one of those before
     * getItemView.
     */
    protected View getMainView(){
        View view = null;
        if (mType == 0) {
            view = View.inflate(mContext, R.layout.listitem_cycle_url, null);
        }else if (mType == 1) {
            view = View.inflate(mContext, R.layout.listitem_cycle_url_detail, null);
        }
        return view;
    }
    
    @Override
    public ViewHolder getViewHolder() {
        mHolder = new UrlLinkViewHolder(this);
        return mHolder;
    }
    
    @Override
    public void handleContentView(ViewHolder viewHolder, int position, RankEntry entry) {
        // Returns with nothing bound when either the holder or the entry is of another class.
        if (!(viewHolder instanceof UrlLinkViewHolder) || !(entry instanceof RankQrEntry)) {
            return;
        }
        
        UrlLinkViewHolder holder = (UrlLinkViewHolder) viewHolder;
        RankQrEntry qrEntry = (RankQrEntry) entry;
        // Hidden first, so a recycled view never keeps a previous item's text when this entry has
        // no title.
        holder.contentView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(qrEntry.title)) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(qrEntry.title, mCollapsedStatus, position);
        }
        
        // Type 21 takes its paper identifiers straight from qrTime and qrCode and hides the date
        // line. Types other than 21 and 1 leave title, image, date and listener as the view last
        // had them.
        if (qrEntry.type == 21) {
            CytanixApp.getInfoLoader().setPaperTitle(holder.titleView, holder.imageView2, qrEntry.qrTime, qrEntry.qrCode);
            holder.urlContainer.setOnClickListener(new UrlLinkClickListener(this, qrEntry));
            holder.dateView.setVisibility(View.GONE);
        } else if (qrEntry.type == 1) {//链接
            // Type 1 parses qrText: a non-null result takes the paper path, and null means a plain
            // link.
            long[] ids = ChatMessageHelper.parsePaperCodes(qrEntry.qrText);
            if (ids != null) {//商城
                long idSecond = ids[1];
                long idFirst = ids[0];
                // The first id is shown as a provisional title; setPaperTitle then gets ids[1]
                // where type 21 passes qrTime and ids[0] where it passes qrCode.
                holder.titleView.setText(idFirst + "");
                CytanixApp.getInfoLoader().setPaperTitle(holder.titleView, holder.imageView2, idSecond, idFirst);
            } else {//非商城
                ImageLoader.getInstance().displayImage("file://" + qrEntry.qrPath, holder.imageView2, mOptions, new SimpleImageLoadingListener());
                holder.titleView.setText(qrEntry.qrName);
            }
            String path = qrEntry.qrText;
            // The listener receives ids even when null, and uses that nullness to choose between
            // mall and web page.
            holder.urlContainer.setOnClickListener(new UrlPathClickListener(this, ids, path));
            
            if (!TextUtils.isEmpty(entry.text)) {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.dateView.setText(entry.text);
            } else {
                holder.dateView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setType(int type) {
        this.mType = type;
    }

}
