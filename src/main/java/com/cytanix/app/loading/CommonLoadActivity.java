/*
 * A loading screen that plays an animated gif while it runs a task class named in its launching
 * intent. onCreate builds the task by reflection, passing this activity as both context and finish
 * listener. It then sends a 500 ms delayed message that makes LoadHandler call doLoadingTask.
 * loadfinish and loadFail close the screen, and onDestroy releases the task.
 */
package com.cytanix.app.loading;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.widget.loadingtask.AbsLoadTask;
import cn.cytanix.nemo.util.widget.loadingtask.AbsLoadTask.ILoadFinish;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.reflect.Constructor;

import pl.droidsonroids.gif.GifImageView;

public class CommonLoadActivity extends CytanixActivity implements ILoadFinish {
	
	private Handler handler;
	/**
	 * Must equal the case value LoadHandler switches on.
	 */
	final private int loadMessageId = 10;
	
	private GifImageView loadingView;
	
	AbsLoadTask loadTask;
	
	public CommonLoadActivity() {
		super();
		handler = new LoadHandler(this);
	}
	
	private void initLoadingView() {
		loadingView = (GifImageView) findViewById(R.id.common_load_iv);
		loadingView.setImageResource(R.drawable.gif_common_load_anim);
	}
	
	
	@SuppressWarnings("unchecked")
	private <T extends AbsLoadTask> void startLoadTask() {
		// Must be a fully qualified class name; a missing extra makes Class.forName throw, which
		// the catch below handles.
		String className = getIntent().getStringExtra("intent_task_class_name");
		
		try {
			Class<T> clazz = (Class<T>) Class.forName(className);
			// getConstructor finds only a public (Context, ILoadFinish) constructor; without one
			// it throws NoSuchMethodException.
			Constructor<T> cons = clazz.getConstructor(new Class[]{Context.class, AbsLoadTask.ILoadFinish.class});
			loadTask = cons.newInstance(new Object[]{this, this});
			
			// 发送消息开始任务
			handler.sendEmptyMessageDelayed(loadMessageId, 500);
        } catch (Exception e) {
        	// Any failure, including a missing class, constructor or an exception inside the
        	// task's constructor, shows a toast and closes the screen.
        	e.printStackTrace();
        	ToastUtil.toast(R.string.load_failure);
        	finish();
        }
	}
	
	@Override
	public void loadFail(String message) {
		toast(message);
		finish();
	}

	@Override
	public void loadfinish() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_load);
		initLoadingView();
		startLoadTask();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when reflection failed, so there is nothing to release.
		if (loadTask != null) loadTask.releaseAll();
	}
	
}
