/*
 * A generic host screen. startFragment packs a fragment class name and optional arguments into an
 * intent; onCreate then instantiates that fragment into the content view on a fresh start, or
 * finds the one the fragment manager restored after recreation. Broadcasts registered under this
 * screen's unique id reach the fragment only while the screen is not finishing. The registration
 * is removed in onDestroy.
 */
package com.cytanix.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.BroadcastHandler;

/**
 * A screen that hosts one fragment, named by startFragment, filling the whole window. Like
 * MainSimpleActivity it owns the broadcast manager under its unique id, on which the fragment
 * registers its actions, and hands those broadcasts to the fragment when it is a BroadcastHandler.
 */
public class CommonMainActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {

	private static final String EXTRA_FRAGMENT = "fragment_class";
	private static final String EXTRA_ARGS = "fragment_args";

	private Fragment currentFragment;

	/**
	 * args may be null; no EXTRA_ARGS is put then, and getBundleExtra later yields null arguments.
	 */
	public static void startFragment(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
		Intent intent = new Intent(context, CommonMainActivity.class);
		intent.putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
		if (args != null) {
			intent.putExtra(EXTRA_ARGS, args);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this);
		// After recreation the fragment manager has already restored the fragment; creating one
		// again would replace it and lose its state.
		if (savedInstanceState == null) {
			currentFragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
					getIntent().getBundleExtra(EXTRA_ARGS));
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, currentFragment).commit();
		} else {
			currentFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
		}
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object object) {
		// Plain callbacks go to dispatch; nothing is delivered once finish has been called.
		if (!isFinishing() && currentFragment instanceof BroadcastHandler) {
			((BroadcastHandler) currentFragment).dispatch(action, object);
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object object) {
		// Returns null both when no fragment can handle the action and when the screen is
		// finishing.
		if (!isFinishing() && currentFragment instanceof BroadcastHandler && ((BroadcastHandler) currentFragment).canHandle(action)) {
			return ((BroadcastHandler) currentFragment).handle(action, object);
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration from onCreate under the same unique id.
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		super.onDestroy();
	}
}
