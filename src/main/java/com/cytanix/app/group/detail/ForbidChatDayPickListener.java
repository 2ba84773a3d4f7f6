/*
 * Keeps the day picker consistent after a value is selected: it rebuilds dayList through
 * updateDayList and restores the previously shown day, falling back to the list's last entry.
 */
package com.cytanix.app.group.detail;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class ForbidChatDayPickListener implements OnValueSelectedListener {
	
	final GroupForbidChatActivity activity;
	
	ForbidChatDayPickListener(GroupForbidChatActivity activity){
		this.activity = activity;
	}

	@Override
	public void onValueSelected(String value) {
		int dayValue = activity.dayPicker.getValue();
		String day = "01日";
		
		if(activity.dayList.size() > dayValue)
			day = activity.dayList.get(dayValue);
		
		activity.updateDayList(0, value);

		// Only the two-digit prefix is parsed, so 31日 gives 31; if the rebuilt list has 30
		// entries, its last entry is selected instead.
		day = day.substring(0, 2);
		if(Integer.parseInt(day) <= activity.dayList.size()){
			activity.dayPicker.setValue(day);
		}else{
			activity.dayPicker.setValue(activity.dayList.get(activity.dayList.size() - 1));
		}
	}
	
}
