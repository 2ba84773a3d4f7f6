/*
 * Relays WebView page events to the hosting CytanixWebActivity. Load progress drives the
 * activity's progress bar and goes to its model along with page titles. File-chooser requests
 * leave the upload callback on the activity, where onActivityResult answers it.
 */
package com.cytanix.app.widgets.webview;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cytanix.nemo.util.debug.DebugUtil;

public class CytanixChromeClient extends WebChromeClient implements CustomWebChromeClientCallBack {
	
	final CytanixWebActivity activity;
	
	public CytanixChromeClient(CytanixWebActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// At 100 the bar is hidden and reset to 0 so the next load starts empty. Any other value
		// shows the bar at that percentage.
		if(newProgress == 100){
			activity.progressBar.setVisibility(View.GONE);
			activity.progressBar.setProgress(0);
		}else{
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.progressBar.setProgress(newProgress);
		}
		activity.model.LoadProgressChanged(view,newProgress);
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.model.onReceivedTitle(title);
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadFile) {  
		// With no accept type given, every MIME type is allowed.
		openFileChooser( uploadFile, "*/*");
	}  
	
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {  
		DebugUtil.printd("CytanixWebActivity", "openFileChooser, uploadFile:" + uploadFile + ", acceptType:" + acceptType);
		// A null callback is ignored, leaving any earlier pending callback on the activity in
		// place.
		if (null != uploadFile) {
			activity.fileCallback = uploadFile;
			activity.model.openFileChooser(activity,acceptType);
		}
		
    }
	
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
		// The capture hint is dropped; only the accept type reaches the model.
		this.openFileChooser(uploadFile,acceptType);
	}
}
