/*
 * Lists bank names with a check icon per row and keeps a single row selected. checkedStates marks
 * which positions show as checked, and selectedPosition names the chosen one.
 * BankTypeCheckClickListener updates both and calls notifyDataSetChanged, after which getView
 * redraws the icons from checkedStates and getSelectedItem returns the chosen map.
 */
package com.cytanix.app.wallet.bank;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BankNameListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CytanixMap> list;
    /**
     * Maps a row position to its checked flag; positions never put read as false.
     */
    SparseBooleanArray checkedStates;
    /**
     * Starts at 0 to match the flag set in the constructor, so the first bank is selected before
     * any click.
     */
    int selectedPosition = 0;

    public BankNameListAdapter(Context context, ArrayList<CytanixMap> list) {
        this.list = list;
        this.context = context;
        this.checkedStates = new SparseBooleanArray();
        this.checkedStates.put(0, true);
    }
    
    public CytanixMap getSelectedItem() {
        return  null == list ? null : list.get(selectedPosition);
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
        BankTypeViewHolder bankTypeViewHolder = null;
        if (convertView == null) {
            bankTypeViewHolder = new BankTypeViewHolder(this);
            convertView = View.inflate(context, R.layout.listitem_wallet_bank_type, null);
            bankTypeViewHolder.nameView = (TextView) convertView.findViewById(R.id.card_name_tv);
            bankTypeViewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_iv);
            convertView.setTag(bankTypeViewHolder);
        } else {
            bankTypeViewHolder = (BankTypeViewHolder) convertView.getTag();
        }
        
        // The icon is drawn from checkedStates on every bind, since a recycled row may have shown
        // another position's state.
        if (checkedStates.get(position)) {
            bankTypeViewHolder.checkIcon.setImageResource(R.drawable.chb_photo_original_choose_checked);
        } else {
            bankTypeViewHolder.checkIcon.setImageResource(R.drawable.chb_photo_original_choose_normal);
        }
        
        CytanixMap map = (CytanixMap) getItem(position);
        bankTypeViewHolder.nameView.setText(map.getString(5161));
        
        // Rebuilt on each bind so the listener carries this row's current position and map.
        bankTypeViewHolder.checkIcon.setOnClickListener(new BankTypeCheckClickListener(this, position, map));
        
        return convertView;
    }

}
