/*
 * Hosts a web page driven by a web model chosen at launch. The static launchers put the model
 * class name, URL and bundle in the intent. onCreate builds the views, creates the model by
 * reflection and hands it the WebView. From then on the model drives the screen through the
 * IWebView methods. The chrome client and the listener classes read the package-private webView,
 * progressBar, model and fileCallback fields directly. onActivityResult answers pending uploads
 * and passes other results to the model.
 */
package com.cytanix.app.widgets.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.webview.model.AbsWebModel;
import com.cytanix.app.widgets.webview.model.BaseWebModel;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用WebView显示的Activity,该Activity是所有模板的装载容器,本身不做逻辑的处理,
 * 
 * 做的事情是  创建浏览器 创建模板 销毁
 */
public class CytanixWebActivity extends CytanixActivity implements IWebView{

	private final String TAG = "CytanixWebActivity";
	
	private RelativeLayout mainView;
	
	private LinearLayout titleLayout;
	private TextView titleText;
	private ImageView backView;
	private ImageView rightView;
	
	CytanixWebView webView;
	
	ProgressBar progressBar;
	
	private View errorView;
	private Button reloadButton;
	
	AbsWebModel model;
	
	/**
	 * Pending upload callback set by CytanixChromeClient. onActivityResult answers it once for
	 * request codes 10 and 11, then clears it so the page is never answered twice.
	 */
	ValueCallback<Uri> fileCallback;
	
	private void initViews() {
		mainView = (RelativeLayout) findViewById(R.id.mainView);
		titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		titleText = (TextView) findViewById(R.id.common_title_name_tv);
		backView = (ImageView) findViewById(R.id.common_title_back_iv);
		rightView = (ImageView) findViewById(R.id.common_title_right_iv);
		webView = (CytanixWebView) findViewById(R.id.cytanix_web_webview);
		errorView = findViewById(R.id.cytanix_web_load_error_view);
		reloadButton = (Button) findViewById(R.id.web_load_error_reload_btn);
		progressBar = (ProgressBar) findViewById(R.id.cytanix_webview_loadprogress);
		
		// The back icon shows a close glyph because ToolbarClickListener finishes the activity on
		// it rather than stepping back through page history.
		backView.setImageResource(R.drawable.ic_titlebar_close);
		rightView.setVisibility(View.GONE);
	}

	public CytanixWebActivity() {
		super();
	}
	
	/**
	 * cls is the activity class to start, and a null clazz falls back to BaseWebModel. The model
	 * is passed by class name because initWebView loads it with Class.forName.
	 */
	public static <T extends AbsWebModel> void launch(Context context,Class<?> cls,Class<T> clazz,String url,Bundle bundle){
    	Intent intent = new Intent(context, cls);
    	if (null == clazz) {
    		intent.putExtra("intent_model_class_name",BaseWebModel.class.getName());
		}else {
			intent.putExtra("intent_model_class_name",clazz.getName());
		}
    	intent.putExtra("inent_web_view_url_key", url);
    	intent.putExtra("inent_web_view_bundel_key", bundle);
    	// NEW_TASK lets callers pass a non-activity Context, and the screen is also kept out of
    	// the recent-apps list.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    	context.startActivity(intent);
    }
	
	public static <T extends AbsWebModel> void launchWithModel(Context context,Class<T> clazz,String url,Bundle bundle){
    	launch(context, CytanixWebActivity.class, clazz, url, bundle);
	}

	// The other names the screens start it by.

	public static <T extends AbsWebModel> void launch(Context context, Class<T> clazz, String url, Bundle bundle) {
		launchWithModel(context, clazz, url, bundle);
	}

	public static <T extends AbsWebModel> void start(Context context, Class<T> clazz, String url, Bundle bundle) {
		launchWithModel(context, clazz, url, bundle);
	}

	public static <T extends AbsWebModel> void start(Context context, Class<?> cls, Class<T> clazz, String url, Bundle bundle) {
		launch(context, cls, clazz, url, bundle);
	}

	public static <T extends AbsWebModel> void open(Context context, Class<T> clazz, String url, Bundle bundle) {
		launchWithModel(context, clazz, url, bundle);
	}

	
	/**
	 * 显示保存图片的对话框
	 * 
	 * @param url  图片的网址
	 */
	final void showSaveDialog(final String url){
		final ArrayList<String> list = new ArrayList<String>();
		list.add("保存图片");
		list.add("取消");
		final ChatStringListDialog dialog = new ChatStringListDialog(this, 1, list,null, false, true);
		
		// The listener saves only when index 0 is picked, so the save entry must stay first in
		// this list.
		dialog.setItemClickListener(new SaveImageClickListener(this, dialog, url));
		dialog.show();
	}
	
	/**
	 * The model class needs a public constructor taking (Context, Intent, IWebView). Otherwise
	 * getConstructor throws NoSuchMethodException, which onCreate catches and turns into a toast
	 * and finish.
	 */
	private <T extends AbsWebModel> void initWebView() throws ClassNotFoundException, IllegalAccessException, InstantiationException, 
	NoSuchMethodException, InvocationTargetException{
		
		ToolbarClickListener clickListener = new ToolbarClickListener(this);
		backView.setOnClickListener(clickListener);
		rightView.setOnClickListener(clickListener);
		reloadButton.setOnClickListener(clickListener);
		
		@SuppressWarnings("unchecked")
		Class<T> clazz = (Class<T>) Class.forName(getIntent().getStringExtra("intent_model_class_name"));
		//使用反射构建出模板的对像
		Constructor<T> constructor = clazz.getConstructor(Context.class,Intent.class,IWebView.class);
		// The activity is passed twice: once as the Context and once as the IWebView the model
		// calls back into. The launching intent carries the URL and bundle.
		model = constructor.newInstance(this,getIntent(),this);
		
		// model is assigned before the chrome client is attached, because CytanixChromeClient
		// dereferences activity.model in every callback.
		CytanixChromeClient mWebChromeClient = new CytanixChromeClient(this);
		webView.setWebChromeClient(mWebChromeClient);
		
		model.initWebViewListener(webView);
		model.initWebSet(webView);
		webView.setOnLongClickListener(new ImageLongClickListener(this));
	}

	private void initData() {
		// The model starts the first load. createInstance must run before getInstance, which fails
		// without it.
		model.loadInitView(webView);
		CookieSyncManager.createInstance(this);  
		CookieSyncManager.getInstance().sync(); 
	}

	private void handleBack() {
		// The model decides here. True finishes the activity; false keeps it open, and the back
		// press is still consumed by onKeyDown.
		if(model.doClickBack(webView))
			finish();
	}
	
	///////////////////////////////////////////override////////////////////////////////////////////////
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Code 10 is the plain chooser. A missing intent answers null; otherwise the intent's
		// data, possibly null, is passed on without checking resultCode.
		if(requestCode == 10 && fileCallback != null){
			if (null == intent) {
				fileCallback.onReceiveValue(null);
				fileCallback = null;
				return;
			}
			Uri result = intent.getData();
			fileCallback.onReceiveValue(result);
			fileCallback = null;
		}else if(requestCode == 11 && fileCallback != null){
			if(intent == null || resultCode != RESULT_OK){
				fileCallback.onReceiveValue(null);
				fileCallback = null;
				return;
			}
			@SuppressWarnings("unchecked")
			List<AlbumLabels> photos = (List<AlbumLabels>) intent.getSerializableExtra("photo_album_choose_result");
			String picPath = photos.get(0).path;
			File file = new File(picPath);
			if (file.exists()) {
				Uri result = Uri.fromFile(file);
				fileCallback.onReceiveValue(result);
			}else {
				CytanixWebActivity.this.toast("获取图片失败");
				fileCallback.onReceiveValue(null);
			}
			fileCallback = null;
		}else {
			// Any other code goes to the model, and so do codes 10 and 11 when no callback is
			// pending.
			model.doActivityResult(requestCode, resultCode, intent);
		}
	}

	@SuppressLint("NewApi") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (null == intent) {
			DebugUtil.printe(TAG, "onCreate, intent:" + intent);
			CytanixWebActivity.this.toast("数据错误");
			CytanixWebActivity.this.finish();
			return;
		}
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The SDK version is parsed from a string. If that throws, the error is printed and setup
        // continues without the flag.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {    
                getWindow().setFlags(0x01000000, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);    
            }    
        } catch (Exception e) {    
          e.printStackTrace();
        }
        setContentView(R.layout.activity_cytanix_web);
        initViews();
        // One try covers both steps. If model creation or setup throws, initData is skipped and
        // the screen shows a toast and finishes.
        try {
			initWebView();
			initData();
		} catch (Exception e) {
			DebugUtil.printe(TAG, "onCreate, Exception:" + e);
			CytanixWebActivity.this.toast("数据错误");
			CytanixWebActivity.this.finish();
		}
        
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != webView) {
            webView.clearCache(true);//这里不需要清除cookie
            webView.clearHistory();
            webView.clearFormData();
            webView.clearSslPreferences();//清除加密信息
            webView.clearMatches();
            webView.clearView();
	    }
		//webview很容易泄露,在这里释放
		if (null != mainView) {
			mainView.removeAllViews();
			if (null != webView){
				webView.destroy();
			}
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handle = false;
		// Back is always reported as handled, even when the model keeps the screen open, so the
		// system never closes the activity by itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			handle = true;
		} else{
			handle = super.onKeyDown(keyCode, event);
		}
		return handle;
	}
	
	///////////////////////////////////////实现接口的方法///////////////////////////////////////////
	@Override
	public void doFinish() {
		finish();
	}
	
	@Override
	public void doJavaScript(String script) {
		// The scheme prefix makes loadUrl run the script in the current page; for example "init()"
		// becomes "javascript: init()".
		script = "javascript: " + script;
		webView.loadUrl(script);
	}
	
	@Override
	public void doLoadError() {
		// The error view and WebView swap visibility here. doStartLoad only hides the error view,
		// and the WebView becomes visible again only in doLoadOver.
		errorView.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
	}

	@Override
	public void doLoadOver() {
		webView.setVisibility(View.VISIBLE);
	}

	@Override
	public void doStartLoad() {
		errorView.setVisibility(View.GONE);
	}

	@Override
	public String getCurrentUrl() {
		return webView.getUrl();
	}

	@Override
	public View getMainView() {
		return mainView;
	}

	@Override
	public ImageView getRightImageView() {
		return rightView;
	}

	@Override
	public CytanixWebView getWebView() {
		return webView;
	}

	@Override
	public void refreshWebView() {
		webView.reload();
	}

	@Override
	public void updateTitleTv(String title) {
		titleText.setText(title);
	}

	@Override
	public void updateTitleView(int visiable,int rightVisible, int titleResId, int rightResId) {
		// Visibilities take View constants such as View.GONE. A resource id of 0 leaves the
		// current title text or right icon unchanged.
		titleLayout.setVisibility(visiable);
		rightView.setVisibility(rightVisible);
		if (0 != titleResId) {
			titleText.setText(titleResId);
		}
		if (0 != rightResId) {
			rightView.setImageResource(rightResId);
		}
	}
}
