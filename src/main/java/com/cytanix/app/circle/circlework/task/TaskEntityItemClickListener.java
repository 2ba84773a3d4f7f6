/*
 * On a tap in the entity list, returns the tapped entity's name (key 256) and code (key 368) to
 * the caller as the extras "name" and "code" with RESULT_OK, then closes the screen. The name is
 * the text the adapter stored when it drew that row.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TaskEntityItemClickListener implements AdapterView.OnItemClickListener {
	final TaskEntityActivity entityActivity;

	TaskEntityItemClickListener(TaskEntityActivity entityActivity) {
		this.entityActivity = entityActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("name", entityActivity.entities.get(position).getString(256));
		intent.putExtra("code", entityActivity.entities.get(position).getLong(368));
		entityActivity.setResult(Activity.RESULT_OK, intent);
		entityActivity.finish();
	}

}
