/*
 * Shows one line saying a user got some grams of fish, with the user's name as a clickable friend
 * span. bindView loads the name by user id and builds the sentence. It runs the sentence through
 * the expression converter and places the span over the name at the start.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model.TideFishGrab;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 波鱼信息。
 *
 */
public class WaveFishItem extends DetailItem {
    
    /**
     * Must be set before bindView; userId, fishCount and success supply the line.
     */
    public TideFishGrab waveInfo;
    /**
     * When true the divider is visible; otherwise it is removed with GONE.
     */
    public boolean showDivider;

    public WaveFishItem(Context context, TideReplyCallback hook) {
        super(context, hook);
    }

    @Override
    public View createView(DetailHolder holder) {
        WaveFishHolder mHolder = (WaveFishHolder) holder;
        View view = inflater.inflate(R.layout.listitem_cycle_tide_detail_wave_fish_view, null);
        mHolder.divider = view.findViewById(R.id.cycle_tide_tide_wave_fish_devider_view);
        mHolder.textView = (LinkTextView) view.findViewById(R.id.listitem_cycle_tide_tool_wave_fish_tv);
        return view;
    }

    private WaveFishHolder holder;
    
    @Override
    public DetailHolder createHolder() {
        holder = new WaveFishHolder(this);
        return holder;
    }

    @Override
    public void bindView(DetailHolder holder, int position) {
        WaveFishHolder mHolder = (WaveFishHolder) holder;
        if (showDivider) {
            mHolder.divider.setVisibility(View.VISIBLE);
        } else {
            mHolder.divider.setVisibility(View.GONE);
        }
        
        CytanixString name = CytanixApp.getInfoLoader().getName(waveInfo.userId);
        
        // success picks the fish label. For example, a count of 12 with success true gives the
        // name followed by 获得12g踏浪鱼.
        String text = name + "获得" + waveInfo.fishCount + "g" 
                + (waveInfo.success ? "踏浪鱼" : "银鱼");
        CharSequence node = ExpressionUtil.getExpressionText(text, 1.0f);
        
        SpannableString string;
        if (node instanceof SpannableString) {
            string = (SpannableString)node;
        } else {
            // A plain result from the converter is replaced by a SpannableString of the raw text,
            // so a span can still be set.
            string = new SpannableString(text);
        }
        
        // The span runs from 0 to the name's length because the name opens the text.
        string.setSpan(new FriendClickSpan(waveInfo.userId, orangeColor), 
                0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mHolder.textView.setText(string);
    }

}
