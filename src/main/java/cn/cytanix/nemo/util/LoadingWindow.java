/*
 * Keeps at most one loading dialog alive, shown over whichever activity BaseApp reports as
 * current. showLoading and hideLoading may be called from any thread. runOnMain moves the work to
 * the main thread, so mDialog is read and written only there and needs no lock. A new show first
 * dismisses the previous dialog, and a back cancel clears the reference.
 */
package cn.cytanix.nemo.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;

/**
 * One loading overlay over the current activity. Modes as in BaseActivity: 1 waits (blocks
 * input), 2 shows without blocking, 3 waits but can be cancelled with back, 4 blocks without
 * showing anything; 0 shows nothing.
 */
public class LoadingWindow {

	/**
	 * Created lazily under the class lock in getInstance.
	 */
	private static LoadingWindow gInstance;

	/**
	 * Bound to the main looper so posted tasks run on the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * The dialog on screen, or null. It is only touched on the main thread.
	 */
	private Dialog mDialog;

	public static synchronized LoadingWindow getInstance() {
		if (gInstance == null) {
			gInstance = new LoadingWindow();
		}
		return gInstance;
	}

	public void showLoading(int mode) {
		showLoading(mode, null);
	}

	/**
	 * @param text the words shown under the spinner, or null for the default ones
	 */
	public void showLoading(final int mode, final String text) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				show(mode, text);
			}
		});
	}

	public void hideLoading() {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				if (mDialog != null) {
					try {
						mDialog.dismiss();
					} catch (Exception e) {
						// the activity under it is already gone
					}
					mDialog = null;
				}
			}
		});
	}

	private void runOnMain(Runnable task) {
		// On the main thread the task runs at once; from other threads it is queued in posting
		// order.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			mHandler.post(task);
		}
	}

	private void show(int mode, String text) {
		BaseActivity activity = BaseApp.getApplication().getCurrentActivity();
		// Mode 0, no activity, or a finishing activity means nothing is shown.
		if (mode == 0 || activity == null || activity.isFinishing()) {
			return;
		}
		if (mDialog != null) {
			// show runs on the main thread, so this hide runs at once. mDialog is therefore null
			// before the new dialog is stored.
			hideLoading();
		}
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// Mode 4 gets an empty layout, so the dialog blocks input while showing nothing.
		if (mode != 4) {
			layout.addView(new ProgressBar(activity));
			TextView textView = new TextView(activity);
			textView.setTextColor(Color.WHITE);
			textView.setText(text != null ? text : "加载中...");
			layout.addView(textView);
		}
		dialog.setContentView(layout);
		Window window = dialog.getWindow();
		// 0xAA000000 is black at alpha 170 of 255. Mode 4 uses a transparent background instead.
		window.setBackgroundDrawable(new ColorDrawable(mode == 4 ? Color.TRANSPARENT : 0xAA000000));
		if (mode == 2) {
			// NOT_TOUCHABLE passes touches to the activity below, so mode 2 never blocks.
			window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		if (mode == 4) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		// Only mode 3 closes on back. The others stay until hideLoading.
		dialog.setCancelable(mode == 3);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				// Clears the reference after a back cancel, so a later hide has nothing stale to
				// dismiss.
				mDialog = null;
			}
		});
		mDialog = dialog;
		dialog.show();
	}
}
