/*
 * Opens the loading screen with an Intent whose extra names a task class. The screen builds that
 * class, runs it once, and closes when the task reports it is done. A name that matches no class
 * closes the screen with the load_failure toast instead.
 */
package com.cytanix.app.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import cn.cytanix.nemo.util.widget.loadingtask.AbsLoadTask;

import com.cytanix.app.AppTests;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The loading screen runs the task that its extra names, and closes when the task is done;
 * a name that is no task closes it with the failure text. Nothing in the app starts it yet, so it
 * is opened by the Intent that its extra describes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingJobsTest {

	/** A task that reports done at once, as a caller's task would when its work is over. */
	public static class DoneTask extends AbsLoadTask {
		/**
		 * Counts calls to doLoadingTask. It is static and lives across tests, so the test that
		 * reads it first sets it to 0.
		 */
		static int runs;

		public DoneTask(Context context, ILoadFinish loadFinish) {
			super(context, loadFinish);
		}

		@Override
		public void doLoadingTask() {
			runs++;
			// Reporting done through the listener given to the constructor is what lets the screen
			// finish.
			mLoadFinish.loadfinish();
		}
	}

	private static Intent load(String taskClass) {
		return new Intent(RuntimeEnvironment.getApplication(), CommonLoadActivity.class).putExtra("intent_task_class_name", taskClass);
	}

	@Test
	public void theNamedTaskRunsAndTheScreenClosesWhenItIsDone() {
		DoneTask.runs = 0;
		CommonLoadActivity screen = AppTests.open(CommonLoadActivity.class, load(DoneTask.class.getName()));
		assertEquals(1, DoneTask.runs);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aNameThatIsNoTaskClosesTheScreenWithTheFailureText() {
		// No class by this name exists, so no task can be built and nothing runs before the screen
		// closes.
		CommonLoadActivity screen = AppTests.open(CommonLoadActivity.class, load("com.cytanix.app.NoSuchTask"));
		assertTrue(screen.isFinishing());
		assertEquals(screen.getString(R.string.load_failure), ShadowToast.getTextOfLatestToast());
	}
}
