/*
 * Full-screen popup shown from the bottom, with one picker of six employee levels that
 * EngineConstant names for the given workType; the layout's province and city pickers are hidden.
 * The picker listener keeps employeeName and employeeCode current. The OK button dismisses the
 * popup and reports both values to the SelectListener set through setListener. Both values start
 * at the first item, so confirming without scrolling reports code 6.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.constant.EngineConstant;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.picker.PickerListener;
import com.cytanix.app.widgets.picker.PickerViewObject;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WorkEmployeePopup extends PopupWindow {

    private CytanixActivity activity;
    private View contentView;
    private PickerViewObject picker;

    /**
     * Must be set before buildItems runs, because every item name depends on it.
     */
    private int workType;
    String employeeName;
    long employeeCode = 0;
    
    PickerListener pickerListener = new PickerSelectListener(this);
    SelectListener listener;

    public WorkEmployeePopup(Context context, int workType) {
        activity = (CytanixActivity) context;
        this.workType = workType;
        contentView = LayoutInflater.from(activity).inflate(R.layout.popwin_personal_info_local, null);

        // A fully transparent background; with MATCH_PARENT width and height, the popup covers the
        // whole window.
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(colorDrawable);

        picker = (PickerViewObject) contentView.findViewById(R.id.setup_personal_country_pv);
        picker.setShowLine(true);
        picker.setLineColor(activity.getResources().getColor(R.color.common_divide_color));
        picker.setTextColor(0xff000000);
        picker.setCyclic(false);
        // buildItems also sets the default selection, and the picker listener overwrites it on
        // each pick.
        picker.setData(buildItems());
        picker.setPickerListener(pickerListener);

        contentView.findViewById(R.id.setup_personal_province_pv).setVisibility(View.GONE);
        contentView.findViewById(R.id.setup_personal_city_pv).setVisibility(View.GONE);
        contentView.findViewById(R.id.setup_personal_info_pv_ok).setOnClickListener(new PopupConfirmClickListener(this));
    }

	private ArrayList<Object> buildItems() {
    	// Codes run from 6 down to 1, so the first row, and the default, is code 6.
    	int [] items = new int [] {6,5,4,3,2,1};
    	
		ArrayList<Object> list = new ArrayList<Object>();
    	for (int i = 0; i < items.length; i++) {
			PickerItem pickerObject = new PickerItem(this);
			pickerObject.code = items[i];
			pickerObject.name = EngineConstant.getWorkEmplyeeName(workType, items[i]);
			list.add(pickerObject);
		}
    	// These defaults replace the initial employeeCode of 0, so a confirm before any pick still
    	// reports a real level.
    	employeeName = EngineConstant.getWorkEmplyeeName(workType, items[0]);
    	employeeCode = items[0];
    	return list;
	}

	public void show() {
        // Anchored to the decor view at the bottom with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }
}
