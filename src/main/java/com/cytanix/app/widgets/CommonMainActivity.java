package com.cytanix.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A screen that hosts one fragment, named by startFragment, filling the whole window.
 */
public class CommonMainActivity extends CytanixActivity {

	private static final String EXTRA_FRAGMENT = "fragment_class";
	private static final String EXTRA_ARGS = "fragment_args";

	private Fragment currentFragment;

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
}
