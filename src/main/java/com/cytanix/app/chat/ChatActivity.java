/*
 * Hands each lifecycle step of the chat screen to a ChatPresenter, which holds the screen's logic.
 * The activity itself only fixes the order of each presenter call against the super call and sets
 * the keyboard mode.
 */
package com.cytanix.app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import com.cytanix.app.widgets.CytanixActivity;

/**
 * 聊天界面
 */
public class ChatActivity extends CytanixActivity {

	private ChatPresenter helper;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		helper.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// Back goes only to the presenter's refresh, and super.onBackPressed is not called, so
		// this screen does not close by itself on Back.
		helper.refresh();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The presenter is created and initialised before super.onCreate; restoreState runs after
		// it, once the base activity has handled the saved bundle.
		helper = new ChatPresenter();
		helper.setActivity(this);
		helper.init(savedInstanceState);
		super.onCreate(savedInstanceState);
		helper.restoreState(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		// release is called on the presenter before it is dropped; the null check after it never
		// skips that call.
		helper.release();
		if(helper != null) {
			helper = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		helper.onPause();
		super.onPause();
	}
	
	@Override
	protected void onRestart() {
		helper.onShow();
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		helper.onResume();
		// Reapplied on every resume, so the keyboard is hidden on entry and the window resizes
		// when the keyboard shows.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
	@Override
	protected void onStart() {
		helper.onStart();
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		helper.onStop();
		super.onStop();
	}
	
	@Override
	public void recreate() {
		helper.onHide();
		super.recreate();
	}
	
}
