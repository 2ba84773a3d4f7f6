/*
 * Builds and fills a list row for sign-ins. The ClockInfo list in extraB supplies up to six head
 * icons, a count shown in titleTv, and one clickable coloured name label per entry added to a flow
 * layout. The row also shows the sign type name, plus buttons for comments, the sign list and a
 * sign dialog. Opening or closing the comment area also shows or hides an extra section.
 * getViewHolder must run before getItemView, because getItemView fills the holder getViewHolder
 * created.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.circle.widget.FlowLayout;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WorkSignLayout extends CircleWorkBaseLayout {
    
    /**
     * Opens the sign employee list; attached to favIv with the ClockInfo list as its tag.
     */
    private View.OnClickListener signDetailClick;
    /**
     * Attached to iconA with extraC as its tag.
     */
    private View.OnClickListener signClick;
    
    private SignHolder mHolder;

    public WorkSignLayout(Context context) {
        super(context);
        
        signDetailClick = new SignEmployeeListClickListener(this);
        signClick = new SignDialogClickListener(this);
        
        mActivity = (CytanixActivity) context;
    }
    
    /**
     * Each call adds one TextView to tagFlow, so tagFlow must be cleared before a row is refilled.
     * The colour is chosen from the mode passed as sex, then from typeIndex passed as index: mode
     * 1 gives 0xFFFF2121 whatever the index; otherwise index 0 gives 0xFF16A8EF and any other
     * index gives 0xFFFF9800.
     */
    private void setSignDetailView(long cycleCode, long employeeCode, int index, SignHolder viewHolder, int sex, boolean isDivider) {
        String name = CytanixApp.getInfoLoader().getWorkEmployeeName(cycleCode, employeeCode).toString();
        if (isDivider) name += ", ";
        TextView nameTv = new TextView(mActivity);
        nameTv.setText(name);
        if (sex == 1) nameTv.setTextColor(0xFFFF2121);
        else {
            if (index == 0) nameTv.setTextColor(0xFF16A8EF);
            else nameTv.setTextColor(0xFFFF9800);
        }
        viewHolder.tagFlow.addView(nameTv);
        nameTv.setOnClickListener(new SignFriendClickListener(this, employeeCode));
    }
    
    /**
     * Entries 0 to 5 get a head icon; every entry gets a name label.
     */
    private void setSignItemView(SignHolder viewHolder, long cycleCode, ArrayList<ClockInfo> infoList) {
        // Switching on i + 1 makes case n fill the nth icon; an empty list adds no icons and no
        // labels.
        for (int i = 0; i < infoList.size(); i++) {
            ClockInfo info = infoList.get(i);
            switch (i + 1) {
            case 1:
                CytanixApp.getInfoLoader().setIcon(viewHolder.avatarIv, info.code, R.drawable.ic_default);
                break;
            case 2:
                CytanixApp.getInfoLoader().setIcon(viewHolder.pictureIv, info.code, R.drawable.ic_default);
                break;
            case 3:
                CytanixApp.getInfoLoader().setIcon(viewHolder.gridIv, info.code, R.drawable.ic_default);
                break;
            case 4:
                CytanixApp.getInfoLoader().setIcon(viewHolder.expandIv, info.code, R.drawable.ic_default);
                break;
            case 5:
                CytanixApp.getInfoLoader().setIcon(viewHolder.commentIv, info.code, R.drawable.ic_default);
                break;
            case 6:
                CytanixApp.getInfoLoader().setIcon(viewHolder.shareIv, info.code, R.drawable.ic_default);
                break;
            default:
                break;
            }
            // The divider flag is true for all but the last entry, so three entries give labels
            // "A, ", "B, " and "C".
            setSignDetailView(cycleCode, info.code, info.typeIndex, viewHolder, info.mode, (i != infoList.size() - 1));
        }
    }

    @Override
    public void setType(int type) {
        
    }

    @Override
    public View getItemView() {
    	View view = View.inflate(mActivity, R.layout.listitem_cycle_work_sign, null);
        
        mHolder.avatarIv = (ImageView) view.findViewById(R.id.head1_iv);
        mHolder.pictureIv = (ImageView) view.findViewById(R.id.head2_iv);
        mHolder.gridIv = (ImageView) view.findViewById(R.id.head3_iv);
        mHolder.expandIv = (ImageView) view.findViewById(R.id.head4_iv);
        mHolder.commentIv = (ImageView) view.findViewById(R.id.head5_iv);
        mHolder.shareIv = (ImageView) view.findViewById(R.id.head6_iv);
        mHolder.favIv = (ImageView) view.findViewById(R.id.more_iv);
        // titleTv shows the number of sign entries rather than a title.
        mHolder.titleTv = (TextView) view.findViewById(R.id.num_tv);
        mHolder.contentTv = (TextView) view.findViewById(R.id.type_tv);
        mHolder.tagFlow = (FlowLayout) view.findViewById(R.id.sign_fly);
        mHolder.content = mHolder.entityTv = (TextView) view.findViewById(R.id.entity_tv);
        mHolder.moreIv = (ImageView) view.findViewById(R.id.comment_btn);
        mHolder.moreView3 = view.findViewById(R.id.sign_rly);
        mHolder.iconA = (ImageView) view.findViewById(R.id.sign_iv);
        
        return view;
    }

    @Override
    public ViewHolder getViewHolder() {
        mHolder = new SignHolder(this);
        return mHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleContentView(ViewHolder viewHolder, int position, RankEntry data) {
    	super.handleContentView(viewHolder, position, data);
    	
    	SignHolder rh = (SignHolder) viewHolder;

    	rh.avatarIv.setImageResource(R.drawable.ic_circlework_sign_default);
    	rh.pictureIv.setImageResource(R.drawable.ic_circlework_sign_default);
    	rh.gridIv.setImageResource(R.drawable.ic_circlework_sign_default);
    	rh.expandIv.setImageResource(R.drawable.ic_circlework_sign_default);
    	rh.commentIv.setImageResource(R.drawable.ic_circlework_sign_default);
    	rh.shareIv.setImageResource(R.drawable.ic_circlework_sign_default);
    	rh.contentTv.setText(CytanixApp.getInstance().getEntityIssuer().signTypeName);
    	// Clears the labels from the previous bind, since setSignDetailView only appends.
    	rh.tagFlow.removeAllViews();

        ArrayList<ClockInfo> infoList = (ArrayList<ClockInfo>) data.extraB;
    	// When extraB is null, the count text and the favIv tag and listener are not updated and
    	// keep the values of an earlier bind.
    	if (infoList != null) {
            rh.favIv.setTag(data.extraB);
            rh.favIv.setOnClickListener(signDetailClick);

            rh.titleTv.setText(String.valueOf(infoList.size()));
            setSignItemView(rh, data.cycleValue, infoList);
    	}
    	// commentClick comes from the base layout; the entry travels through the tag.
    	rh.moreIv.setTag(data);
        rh.moreIv.setOnClickListener(commentClick);
        rh.iconA.setTag(data.extraC);
        rh.iconA.setOnClickListener(signClick);

        setActionView(viewHolder, data);
        setCommentView(viewHolder, data);
    }
    
    @Override
    protected void setCloseCommentView(ViewHolder viewHolder, RankEntry data) {
    	super.setCloseCommentView(viewHolder, data);
    	SignHolder rh = (SignHolder) viewHolder;
    	// moreView3 is null-checked because the holder may lack the sign_rly view.
    	if (rh.moreView3 != null) rh.moreView3.setVisibility(View.GONE);
    }
    
    @Override
    protected void setOpenCommentView(ViewHolder viewHolder, RankEntry data) {
    	super.setOpenCommentView(viewHolder, data);
    	SignHolder rh = (SignHolder) viewHolder;
    	// Mirrors setCloseCommentView: the extra section follows the comment area's open state.
    	if (rh.moreView3 != null) rh.moreView3.setVisibility(View.VISIBLE);
    }

}
