/*
 * A click listener that does nothing, set on a row's title so that taps there do nothing.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
	
	final HookAdapter adapter;
	
	EmptyClickListener(HookAdapter adapter){
		this.adapter = adapter;
	}
	
	 @Override
	public void onClick(View v) {}
	
}
