/*
 * Shows a dialog with a grid of gift items and an OK button. The constructor ends by calling
 * show(), so callers only need to create the dialog. Pressing OK runs the given UpdateListener and
 * then dismisses the dialog.
 */
package com.cytanix.app.letter.message;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class NewPlayerGiftDialog extends CytanixDialog {

	private Button okButton;
	
	private GridView gridView;
	
	private GiftItemAdapter adapter;
	
	public NewPlayerGiftDialog(CytanixActivity activity, ArrayList<CytanixMap> items, UpdateListener listener) {
		super(activity, R.style.BaseDialogStyle);
		setContentView(View.inflate(activity, R.layout.dialog_newplayergift, null));
		
		gridView = (GridView) this.findViewById(R.id.dialog_newplayergist_gv);
		okButton = (Button) this.findViewById(R.id.ok_btn);
		okButton.setOnClickListener(new NewPlayerGiftOkListener(this, listener));
		
		adapter = new GiftItemAdapter(activity, items);
		gridView.setAdapter(adapter);
		
		show();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		if (adapter != null) {
			adapter = null;
		}
	}
	
}
