/*
 * Holds the child views of one inflated bank-card row, so getView can rebind a recycled row
 * without further findViewById calls; one is created per row and stored as its tag.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

class BankCardViewHolder {
    
    final BankCardListAdapter adapter;
    
    BankCardViewHolder(BankCardListAdapter adapter){
        this.adapter = adapter;
    }
    
    View itemLayout;
    HorizontalSlideScrollView scrollView;
    ImageView icon;
    TextView titleView;
    TextView typeView;
    TextView numberView;
    ImageView tagIcon;
    View deleteView;

}
