/*
 * Shows one row naming who sent a group of tools. The row has an icon chosen by tool type, an
 * optional divider, and the senders' names joined with 、, each name a clickable friend span.
 * bindView builds the plain text and the span ranges in a single pass. It runs the text through
 * the expression converter and then applies the ranges to the result.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.layout.StyledRange;
import com.cytanix.app.circle.circletide.model.TideGroup;
import com.cytanix.app.circle.circletide.model.TideMessage;
import com.cytanix.app.circle.circletide.model.ToolIconResolver;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 道具的来源。
 *
 */
public class TideToolsFromItem extends DetailItem {
    
    /**
     * Must be set before bindView. Its type picks the icon, and its messages supply the sender ids
     * in display order.
     */
    public TideGroup tools;
    public boolean showDivider;

    public TideToolsFromItem(Context context, TideReplyCallback hook) {
        super(context, hook);
    }

    @Override
    public View createView(DetailHolder holder) {
        ToolsFromHolder mHolder = (ToolsFromHolder) holder;
        View view = inflater.inflate(R.layout.listitem_cycle_tide_tools_from_view, null);
        mHolder.divider = view.findViewById(R.id.listitem_cycle_tide_tool_from_divider_view);
        mHolder.icon = (ImageView) view.findViewById(R.id.listitem_cycle_tide_tool_from_iv);
        mHolder.textView = (LinkTextView) view.findViewById(R.id.listitem_cycle_tide_tool_from_name_tv);
        return view;
    }

    private ToolsFromHolder holder;
    
    @Override
    public DetailHolder createHolder() {
        holder = new ToolsFromHolder(this);
        return holder;
    }

    @Override
    public void bindView(DetailHolder holder, int position) {
        ToolsFromHolder mHolder =  (ToolsFromHolder) holder;
        if (showDivider) {
            mHolder.divider.setVisibility(View.VISIBLE);
        } else {
            mHolder.divider.setVisibility(View.GONE);
        }
        mHolder.icon.setImageResource(ToolIconResolver.getIconRes(tools.type));
        ArrayList<StyledRange> ranges = new ArrayList<StyledRange>();
        
        String name;
        String text = "";
        // start is the offset of the next name, and each step adds the name length plus one for
        // the separator. For names of length 3 and 2, the text is xxx、yy、 with ranges 0 to 3 and 4
        // to 6. An empty message list gives empty text and no spans.
        int start = 0;
        for (TideMessage msg : tools.messages) {
            name = CytanixApp.getInfoLoader().getName(msg.id).toString();
            text += name;
            text += "、";
            
            StyledRange range = new StyledRange();
            range.style = new FriendClickSpan(msg.id, blueColor);
            range.start = start;
            range.end = start + name.length();
            ranges.add(range);
            
            start += name.length() + 1;
        }
        CharSequence textM = ExpressionUtil.getExpressionText(text, 1.0f);
        
        SpannableString spannable;
        // If the converter returns a plain CharSequence, the spans go on a new SpannableString of
        // the raw text instead.
        if (textM instanceof SpannableString) {
            spannable = (SpannableString) textM;
        } else {
            spannable = new SpannableString(text);
        }
        
        for (StyledRange range : ranges) {
            // The offsets come from the raw text, so the spans rely on the converted text keeping
            // those offsets.
            spannable.setSpan(range.style, range.start,
                    range.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        
        mHolder.textView.setText(spannable);
        
    }
    
}
