/*
 * Supplies rows for the area-code dialog, pairing names[i] with codes[i] by index, with the row
 * count taken from the length of names. Each row is inflated once and then reused through a view
 * holder kept in the view's tag.
 */
package com.cytanix.app.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 显示区号
 *
 */
class AreaCodeAdapter extends BaseAdapter{

	private Context context;
	private String[] names;
	private String[] codes;
	final SelectAreaCodeDialog dialog;
	
	public AreaCodeAdapter(SelectAreaCodeDialog dialog, Context context, String[] names, String[] codes) {
		this.dialog = dialog;
		this.context = context;
		this.names = names;
		this.codes = codes;
	}
	
	@Override
	public int getCount() {
		return names.length;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions at or past the end of names get null instead of a row.
		if(position >= getCount()){
			return null;
		}
		
		if(names == null){
			return null;
		}
		
		View view = convertView;
		AreaCodeViewHolder holder;
		// A recycled convertView already carries its holder as its tag, so only a freshly inflated
		// row needs the findViewById lookups; setTag stores the holder for later reuse.
		if(view == null){
			holder = new AreaCodeViewHolder(dialog);
			view = View.inflate(context, R.layout.listitem_login_selectcode, null);
			holder.nameView = (TextView) view.findViewById(R.id.login_selectcode_name_tv);
			holder.codeView = (TextView) view.findViewById(R.id.login_selectcode_code_tv);
			view.setTag(holder);
		}else{
			holder = (AreaCodeViewHolder) view.getTag();
		}
		
		// Null entries are written as empty text so that a recycled row never keeps the previous
		// row's name; codes are handled the same way below.
		if(names[position] != null){
			holder.nameView.setText(names[position]);
		}else{
			holder.nameView.setText("");
		}
		
		if(codes[position] != null){
			holder.codeView.setText(codes[position]);
		}else{
			holder.codeView.setText("");
		}
		
		return view;
	}
}
