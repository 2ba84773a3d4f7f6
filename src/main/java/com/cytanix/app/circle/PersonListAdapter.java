/*
 * Lists the dialog's candidate recipients, one checkbox row per id in personIds, with names filled
 * in by the app's info loader. Each row reads the dialog's selectedIds to set its check state, so
 * a recycled row shows the selection of the id it now displays.
 */
package com.cytanix.app.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class PersonListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final PresentFishDialog dialog;
	
	public PersonListAdapter(PresentFishDialog dialog) {
		this.dialog = dialog;
		inflater = dialog.activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return dialog.personIds.size();
	}

	@Override
	public Object getItem(int position) {
		return dialog.personIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so rows have no stable ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankCheckHolder holder = new RankCheckHolder(this);
		// Only a newly inflated row has its views looked up; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_cycle_present_fish_person_view, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.cycle_present_fish_person_tv);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cycle_present_fish_person_chb);
			convertView.setTag(holder);
		} else {
			holder = (RankCheckHolder) convertView.getTag();
		}
		long recordId = dialog.personIds.get(position);
		CytanixApp.getInfoLoader().setName(holder.nameView, recordId, 1.0F);
		
		RankCheckListener listener = new RankCheckListener(this, recordId);
		// The listener is replaced before setChecked, so any change that setChecked fires reaches
		// the listener for this row's recordId, not the id the recycled view showed before.
		holder.checkBox.setOnCheckedChangeListener(listener);
		holder.checkBox.setChecked(dialog.selectedIds.contains(recordId));
		
		return convertView;
	}
}
