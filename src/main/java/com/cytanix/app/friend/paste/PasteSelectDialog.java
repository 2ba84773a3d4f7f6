/*
 * Dialog that lets the user pick one sticker level from a grid and reports it through
 * LevelSelectListener. Taps go to onItemClick, which rejects levels already pasted and levels with
 * no stock before marking a selection on PasteSelectAdapter. The paste button passes the selected
 * position to the listener and closes the dialog, or shows a toast if nothing is selected. The
 * dialog and the adapter each keep pastedCount, and refresh updates both together.
 */
package com.cytanix.app.friend.paste;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PasteSelectDialog extends CytanixDialog implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private CytanixActivity activity;
	
	private LevelSelectListener listener;
	private PasteSelectAdapter adapter;
	
	/**
	 * Used to reject taps; the constructor and refresh keep it equal to the adapter's value.
	 */
	private int pastedCount;
	
	public PasteSelectDialog(Context context, ArrayList<Long> values,
			int pastedCount, LevelSelectListener levelSelectListener) {
		super(context, R.style.BaseDialogStyle);
		setContentView(R.layout.dialog_friend_paste_select);
		
		// The context must be an CytanixActivity or this cast throws.
		this.activity = (CytanixActivity) context;
		
		this.listener = levelSelectListener;
		this.pastedCount = pastedCount;
		
		GridView stickerSelectGv = (GridView)findViewById(R.id.paste_select_gv);
		adapter = new PasteSelectAdapter(context);
		stickerSelectGv.setAdapter(adapter);
		stickerSelectGv.setOnItemClickListener(this);
		
		adapter.setData(values,pastedCount);
		
		findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
		findViewById(R.id.dialog_paste_btn).setOnClickListener(this);
	}

	public void refresh(ArrayList<Long> values, int pastedCount) {
		this.pastedCount = pastedCount;
		adapter.setData(values,pastedCount);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_cancel_btn:
			this.dismiss();
			break;
		case R.id.dialog_paste_btn:
			// -1 means nothing is chosen, either since the last setData or because no valid cell
			// was tapped.
			int select = adapter.getSelected();
			if(select == -1){
				ToastUtil.toast("\u8bf7\u5148\u9009\u62e9\u4e00\u4e2a\u53ef\u7528\u9c7c\u7ae0");
				return;
			}else{
				listener.onLevelSelected(select);
				this.dismiss();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Example: with pastedCount 3, tapping position 1 shows a toast, tapping position 4 with
		// count 0 does nothing, and tapping position 4 with count 2 selects it.
		if(position < pastedCount){
			ToastUtil.toast("\u8bf7\u9009\u62e9\u66f4\u9ad8\u7ea7\u7684\u7ae0\u8fdb\u884c\u8d34\u7ae0");
		}else{
			long count = adapter.getCountAt(position);
			if (count > 0) {
				adapter.setSelected(position);
			}
		}
	}

}
