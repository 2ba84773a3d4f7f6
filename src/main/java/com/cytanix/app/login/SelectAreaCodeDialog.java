/*
 * Area-code picker dialog. The constructor sets the layout, fills the list from the parallel names
 * and codes arrays and shows the dialog at once. Callers attach a row listener with
 * setItemClickListener and read the chosen entry back by position.
 */
package com.cytanix.app.login;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 选择国家手机区号
 *
 */
public class SelectAreaCodeDialog extends Dialog{

	private Context context;
	private String[] names;
	private String[] codes;
	private ImageView backView;
	private ListView listView;

	/**
	 * initViews must run after setContentView, because findViewById searches that content.
	 */
	public SelectAreaCodeDialog(Context context, String[] names, String[] codes) {
		super(context, R.style.SelectAreaCodeDialogStyle);
		this.context = context;
		this.names = names;
		this.codes = codes;
		setContentView(R.layout.dialog_login_selectcode);
		initViews();
	}
	
	private void initViews(){
		backView = (ImageView) findViewById(R.id.login_selectcode_back_iv);
		listView = (ListView) findViewById(R.id.login_selectcode_lv);
		listView.setScrollingCacheEnabled(false);
		listView.setAdapter(new AreaCodeAdapter(this, context, names, codes));
		backView.setOnClickListener(new DismissClickListener(this));
		// Showing the dialog at the end of construction means that creating one is enough to
		// display it.
		this.show();
	}
	
	public final void setItemClickListener(AdapterView.OnItemClickListener listener){
		if(listView != null){
			listView.setOnItemClickListener(listener);
		}
	}
	
	/**
	 * position must be a valid index into the arrays; otherwise an ArrayIndexOutOfBoundsException
	 * is thrown.
	 */
	public String getName(int position){
		return names[position];
	}
	
	public String getCode(int position){
		return codes[position];
	}
}
