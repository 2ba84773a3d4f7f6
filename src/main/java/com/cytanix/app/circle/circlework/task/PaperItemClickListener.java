/*
 * Returns the tapped paper to the caller and finishes with RESULT_OK. The result intent carries
 * key 59 of the nested map 739 as "paperCode" and the name under key 257 as "paperName".
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PaperItemClickListener implements AdapterView.OnItemClickListener {

	final TaskPaperActivity activity;
	
	PaperItemClickListener(TaskPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("paperCode", activity.papers.get(position).getCytanixMap(739).getLong(59));
		// PaperAdapter.getView writes key 257 when the row is drawn.
		data.putExtra("paperName", activity.papers.get(position).getString(257));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}
