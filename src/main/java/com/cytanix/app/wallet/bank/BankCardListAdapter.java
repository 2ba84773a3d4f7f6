/*
 * Feeds a ListView with bank-card rows, each inside a HorizontalSlideScrollView that slides
 * sideways to reveal a delete area. Rows are inflated once, cached in a BankCardViewHolder tag and
 * rebound on every getView call. The adapter is also each row's slide callback and remembers the
 * one open row, so opening another slides the earlier one back. The delete area starts the unbind
 * flow through UnbindClickListener.
 */
package com.cytanix.app.wallet.bank;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BankCardListAdapter extends BaseAdapter implements HorizontalSlideScrollView.OnScrollOpen {

    /**
     * Left package-visible because UnbindClickListener builds its dialog on it.
     */
    CytanixActivity activity;
    private ArrayList<CytanixMap> list;
    private HorizontalSlideScrollView openScrollView;
    private int screenWidth;

    public BankCardListAdapter(CytanixActivity activity, ArrayList<CytanixMap> list) {
        this.activity = activity;
        this.list = list;
        this.screenWidth = DeviceUtil.getScreenWidth();
    }
    
    public void setList(ArrayList<CytanixMap> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * False for every position, so whole rows never take clicks or selection; only child views
     * with their own listeners, such as the delete area, react.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null == list ? new CytanixMap() : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder bankCardViewHolder;
        if (convertView == null) {
            bankCardViewHolder = new BankCardViewHolder(this);
            convertView = View.inflate(activity, R.layout.listitem_wallet_bank_card_list, null);
            bankCardViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_rlyt);
            bankCardViewHolder.scrollView = (HorizontalSlideScrollView) convertView.findViewById(R.id.collection_hsv);
            bankCardViewHolder.icon = (ImageView) convertView.findViewById(R.id.item_iv);
            bankCardViewHolder.titleView = (TextView) convertView.findViewById(R.id.item_title_tv);
            bankCardViewHolder.typeView = (TextView) convertView.findViewById(R.id.item_tv);
            bankCardViewHolder.numberView = (TextView) convertView.findViewById(R.id.item_number_tv);
            bankCardViewHolder.tagIcon = (ImageView) convertView.findViewById(R.id.item_tag_iv);
            bankCardViewHolder.deleteView = convertView.findViewById(R.id.delete_rly);
            ViewGroup.LayoutParams layoutParams = bankCardViewHolder.itemLayout.getLayoutParams();
            // Row width is screen width minus 32 dp: a 1080 px screen where dip2px(32) returns 96
            // gives 984 px.
            layoutParams.width = screenWidth - (int) DeviceUtil.dip2px(32);
            bankCardViewHolder.itemLayout.setLayoutParams(layoutParams);
            bankCardViewHolder.scrollView.setOnScrollStopListner((int) DeviceUtil.dip2px(72), this);   
            convertView.setTag(bankCardViewHolder);
        } else {
            bankCardViewHolder = (BankCardViewHolder) convertView.getTag();
        }
        
        CytanixMap card = list.get(position);
        bankCardViewHolder.icon.setImageResource(R.drawable.ic_wallet_card_01);
        bankCardViewHolder.titleView.setText(card.getString(5161));
        // an empty value under 5159 marks a savings card, otherwise a credit card
        bankCardViewHolder.typeView.setText(TextUtils.isEmpty(card.getString(5159))?"储蓄卡":"信用卡");
        bankCardViewHolder.numberView.setText(card.getString(5153));
        
        // Rebuilt on each bind because a recycled row may now show a different card, and the old
        // listener would unbind that earlier card.
        bankCardViewHolder.deleteView.setOnClickListener(new UnbindClickListener(this, card));
        
        return convertView;
    }
    
    @Override
    public void handle(HorizontalSlideScrollView scrollView) {
        // Keeps at most one row open: a repeat report from the same row is ignored, and an earlier
        // row that is still scrolled is slid back. E.g. row A is open and row B reports, so A
        // returns to x 0 and B is remembered.
        if (openScrollView != null) {
            if (openScrollView == scrollView) {
                return;
            }
            if (openScrollView.getScrollX() != 0) {
                openScrollView.smoothScrollTo(0, 0);
            }
        }
        openScrollView = scrollView;
    }

}
