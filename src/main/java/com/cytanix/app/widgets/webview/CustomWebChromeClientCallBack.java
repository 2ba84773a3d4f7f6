/*
 * Declares three forms of the file-chooser callback, with and without accept type and capture,
 * that CytanixChromeClient implements.
 */
package com.cytanix.app.widgets.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface CustomWebChromeClientCallBack {
	
	void openFileChooser(ValueCallback<Uri> uploadFile);
	void openFileChooser( ValueCallback<Uri> uploadFile, String acceptType );  
	void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);
	
}
