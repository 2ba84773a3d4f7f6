/*
 * Base activity that registers itself in BaseApp's activity list, records whether the app has gone
 * to the background, listens for a broadcast that asks for re-login or closes the screen, and
 * frees drawables when destroyed. It also routes onActivityResult to nested child fragments.
 * startActivityFromFragment records the id chain from the starting fragment up to its top-level
 * ancestor in mapArray, and onActivityResult walks that chain back down before clearing it. Views
 * shown in dialogs and popups are registered weakly in mExtraViewCache.
 */
package cn.cytanix.nemo.util.base;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Loading modes passed on to LoadingWindow.showLoading; SHOW_NO_LOADING makes showLoading do
	 * nothing.
	 */
	public static final int SHOW_NO_LOADING = 0;
	public static final int SHOW_WAIT_LOADING = 1;
	public static final int SHOW_NO_WAIT_LOADING = 2;
	public static final int SHOW_WAIT_CANCLE_LOADING = 3;
	public static final int SHOW_WAIT_NULL = 4;

	public BaseApp mApplication;
	private long mUniqueId;
	private InputMethodManager mInputMethodManager;
	/**
	 * Keyed by View.toString() and holding weak references, so registered dialog and popup views
	 * can still be collected.
	 */
	private HashMap<String, WeakReference<View>> mExtraViewCache;

	/**
	 * Fragment ids from the starting fragment (key 0) up through each parent (keys 1, 2, ...);
	 * filled only while bDispatch is set.
	 */
	private SparseIntArray mapArray;    
	private boolean bDispatch;
	
	BroadcastReceiver mGeneralReceiver;

	@Override
	public void finish() {
		// finish and onDestroy both unregister; removing an activity that is already gone leaves
		// the list unchanged.
		BaseApp.getApplication().unregisterActivity(this);
		super.finish();
	}

	public final HashMap<String, WeakReference<View>> getExtraViews() {
		return mExtraViewCache;
	}

	public long getUniqueId() {
		return mUniqueId;
	}

	public void hideLoading() {
		LoadingWindow.getInstance().hideLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With no chain, or a chain of one (a top-level fragment), the default FragmentActivity
		// dispatch already reaches the fragment.
		if (mapArray == null || mapArray.size() <= 1 || !bDispatch) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			try {
				FragmentManager fm = getSupportFragmentManager();
				int frag_index = 0;
				if (fm.getFragments() != null) {
					// The support library puts the fragment's position plus one in the upper 16
					// bits of the request code. For example, 0x00020005 gives 2, then 1 after the
					// decrement, and the fragment later receives 5 from requestCode & 0xFFFF.
					frag_index = requestCode >> 16;
					if (frag_index > 0 && frag_index <= fm.getFragments().size()) {
						frag_index--;
						List<Fragment> fragments = fm.getFragments();
						if (fragments != null) {
							for (Fragment f : fragments) {
								handleResult(f, requestCode, resultCode, data, frag_index);
							}
						}
					}

				}
			} catch (Exception e) {
			}
		}
		// The chain is cleared after every result so that the next request builds a fresh one.
		if (mapArray != null) {
			mapArray.clear();
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (BaseApp) getApplication();
		mUniqueId = System.currentTimeMillis();
		BaseApp.getApplication().registerActivity(this);
		registerGeneralReceiver();
	}

	@Override
	protected void onDestroy() {
		BaseApp.getApplication().unregisterActivity(this);
		if (mGeneralReceiver != null) {
			// The receiver nulls this field after unregistering itself, so this check skips a
			// second unregister, which would throw IllegalArgumentException.
			unregisterReceiver(mGeneralReceiver);
		}
		if (mapArray != null) {
			mapArray.clear();
			mapArray = null;
		}
		ToastUtil.destroy();
		if (mExtraViewCache != null) {
			mExtraViewCache.clear();
			mExtraViewCache = null;
		}
		Window window = getWindow();
		if (window != null) {
			clearView(window.getDecorView());
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(SettingSPUtil.getBoolean("isRunningBack")){
			SettingSPUtil.putBoolean("isRunningBack", false);
		}
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The app counts as backgrounded when the keyguard is up or when the top task belongs to
		// another package.
		if(!isClientRunTop()){
			//说明客户端在后台运行
			SettingSPUtil.putBoolean("isRunningBack", true);
		}
	}
	
	void registerExtraView(View view) {
		if (view == null || isFinishing()) {
			return;
		}
		if (mExtraViewCache == null) {
			mExtraViewCache = new HashMap<String, WeakReference<View>>();
		}
		mExtraViewCache.put(view.toString(), new WeakReference<View>(view));
	}
	
	protected void registerGeneralReceiver() {
		mGeneralReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context mContext, Intent mIntent) {
				// Type 1 with status 0 asks for re-login with time and info, and type 1 with any
				// other status reports overdue. Any other intent, including one without a type,
				// unregisters the receiver and finishes this activity.
				if (mIntent != null && mIntent.getIntExtra("type", 0) == 1) {
					long status = mIntent.getLongExtra("status", 0);
					if (status == 0) {
						long time = mIntent.getLongExtra("time", 0);
						String info = mIntent.getStringExtra("info");
						showReLoginDialog(time, info);
					} else {
						showOverDueDiaglog();
					}
				} else {
					BaseActivity.this.unregisterReceiver(this);
					mGeneralReceiver = null;
					BaseActivity.this.finish();
				}
			}
		};
		registerReceiver(mGeneralReceiver, new IntentFilter("com.cytanix.app.genralReceiveAction"));
	}

	/**
	 * Empty hooks for subclasses, called from the general receiver.
	 */
	protected void showReLoginDialog(long time, String info) {
	}

	protected void showOverDueDiaglog() {
	}

	public void setDispatchResult(boolean bDispatch) {
		this.bDispatch = bDispatch;
	}

	public void showHiddenSoftInput(boolean show) {
		if (mInputMethodManager == null) {
			mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		}
		if (show) {
			// toggleSoftInput flips the current state, so passing true while the keyboard is
			// already up hides it.
			mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			View view = getCurrentFocus();
			if (view != null) {
				mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public void showLoading(int show) {
		if (show == SHOW_NO_LOADING) {
		} else {
			LoadingWindow.getInstance().showLoading(show, null);
		}
	}

	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		if (bDispatch) {
			if (mapArray == null) {
				mapArray = new SparseIntArray();
			}
			// Records the chain before the superclass encodes the request code, so
			// onActivityResult can find this fragment again.
			setMap(fragment, 0);
		}
		super.startActivityFromFragment(fragment, intent, requestCode);
	}
	
	private Fragment getMap(Fragment fragment, int index) {
		Fragment result = null;
		// Descends from a top-level fragment. index is the key of the ancestor to match, and each
		// level looks among the children for the id at index-1 until key 0, the starting fragment,
		// is reached. It returns null when a level does not match.
		if (fragment.getId() == mapArray.get(index)) {
			List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
			if (fragments != null) {
				int index1 = index - 1;
				for (Fragment f : fragments) {
					if (f != null) {
						if (f.getId() == mapArray.get(index1)) {
							if (index1 == 0) {
								result = f;
								break;
							} else {
								result = getMap(f, index1);
							}
						}
					}
				}
			}
		}
		return result;
	}

	private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data, int frag_index) {
		// With a chain of size n the top-level ancestor sits at key n-1; for a chain of size 3,
		// getMap starts at 2 and must match the ids at 1 and 0.
		int index = mapArray.size();
		if (index > 1) {
			index--;
			Fragment child = getMap(fragment, index);
			if (child == null) {
				return;
			} else if (child.getId() == mapArray.get(0)) {
				// The result goes to the fragment at frag_index in the starting fragment's sibling
				// list, using the position decoded from the request code.
				List<Fragment> fragments = child.getParentFragment().getChildFragmentManager().getFragments();
				Fragment targetFragment = fragments.get(frag_index);
				targetFragment.onActivityResult(requestCode & 0xFFFF, resultCode, data);
			}
		}
	}

	private void setMap(Fragment fragment, int index) {
		mapArray.put(index, fragment.getId());
		Fragment parent = fragment.getParentFragment();
		if (parent != null) {
			setMap(parent, index + 1);
		}
	}

	/**
	 * Detaches drawable callbacks and clears images, progress drawables and backgrounds across the
	 * whole tree, so drawables no longer reference views of this destroyed activity.
	 */
	private void clearView(View view) {
		if (view == null) {
			return;
		}
		if (view instanceof ImageView) {
			ImageView iv = (ImageView) view;
			Drawable drawable = iv.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
				iv.setImageDrawable(null);
			}
		} else if (view instanceof ProgressBar) {
			ProgressBar bar = (ProgressBar) view;
			Drawable drawable = bar.getIndeterminateDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
				bar.setIndeterminateDrawable(null);
			}
			drawable = bar.getProgressDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
				bar.setProgressDrawable(null);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			int num = group.getChildCount();
			for (int i = 0; i < num; i++) {
				View child = group.getChildAt(i);
				if (child != null) {
					clearView(child);
				}
			}
		}
		Drawable drawable = view.getBackground();
		if (drawable != null) {
			drawable.setCallback(null);
			view.setBackgroundDrawable(null);
		}
		view.destroyDrawingCache();
		view.clearAnimation();
	}
	
	private boolean isClientRunTop() {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		if (!keyguardManager.inKeyguardRestrictedInputMode()) {
			ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(20);
			
			if(runningTaskInfos != null && runningTaskInfos.size() > 0){
				ComponentName componentName = runningTaskInfos.get(0).topActivity;
				// Only the first entry, the most recent task, is checked against a fixed package
				// name.
				return componentName != null && "com.cytanix.heshan.jingwu.app".equals(componentName.getPackageName().trim());
			}
		}
		return false;
	}
}
