/*
 * Turns a tap on the police poster into navigation: it reads the tapped area's tag, finds the
 * fragment district whose label equals that tag, and opens CircleWorkEntityDetailActivity with the
 * district's sequence.
 */
package com.cytanix.app;

import android.content.Intent;
import android.view.MotionEvent;

import com.cytanix.app.circle.circlework.CircleWorkEntityDetailActivity;
import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.app.friend.picture.click.ClickListener;

class PoliceFlagClickListener implements ClickListener {

	final MiddlePoliceFragment fragment;

	PoliceFlagClickListener(MiddlePoliceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(MotionEvent event, Object clickArea, float x, float y) {
		ClickArea item = (ClickArea) clickArea;
		// PolicePosterRenderer sets each tag to the drawn name, so a match needs that name to
		// equal a district label exactly.
		String tag = (String) item.getTag();
		for (RefreshParams params : fragment.districts) {
			if (params.label.equals(tag)) {
				Intent intent = new Intent(fragment.mActivity, CircleWorkEntityDetailActivity.class);
				intent.putExtra("key_entity_code", params.sequence);
				// SINGLE_TOP reuses the detail screen if it is already on top instead of stacking
				// a second one.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				fragment.startActivity(intent);
				// Only the first matching district is opened; if no label matches, the tap does
				// nothing.
				break;
			}
		}
	}

	/**
	 * Long presses are ignored.
	 */
	@Override
	public void onLongClick(MotionEvent event, Object clickArea, float x, float y) {

	}
}
