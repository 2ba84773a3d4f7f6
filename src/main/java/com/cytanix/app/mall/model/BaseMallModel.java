/*
 * Shared base for the mall page models. On load it asks the subclass for post data through
 * postData, adds the issuer's entity code, and submits the map to the engine loader, where
 * LoadInitCallback carries on. The page talks back through the "web" JavaScript bridge. It reports
 * a finished load with webLoadSuccess, sets the menu behaviour with showACustomTitle, and receives
 * copy and QR requests. mIsLoadOver is cleared on each URL title update and decides whether back
 * is handled by the page's script or by the default handling. The right title image must be set
 * through setView or setTitleRightIv before the menu popup can anchor to it.
 */
package com.cytanix.app.mall.model;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.constant.UIConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMall;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatPopupMenu;
import com.cytanix.app.chat.MenuActionListener;
import com.cytanix.app.circle.circlework.invite.CircleWorkQRCodeActivity;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;
import com.cytanix.app.widgets.webview.model.FullNoCacheWebModel;

import org.json.JSONObject;

/**
 * 商城公用webModel
 */
public abstract class BaseMallModel extends FullNoCacheWebModel implements MenuActionListener {

	private static final String TAG = "BaseMallModel";
	/**
	 * Bridge name registered in the constructor, under which the page calls this model's public
	 * methods.
	 */
	protected final String JS_TO_JAVA_NAME = "web";
	protected PopupWindow mPopupWindow;

	/**
	 * title type
	 * 0: 点击右上角按钮弹出菜单
	 * 其他: 点击右上角按钮刷新页面
	 */
	protected int titleType;
	/**
	 * Set only by webLoadSuccess and cleared in updateTitleTvByUrl, so each new URL starts as not
	 * loaded.
	 */
	protected boolean mIsLoadOver = false;

	protected ImageView rightView;
	protected View mainView;

	public BaseMallModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);
		this.setJsToJava(JS_TO_JAVA_NAME);
	}

	public void closeWebView() {
		mIWebView.doFinish();
	}

	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE);
	}

    protected final String getURL() {
        return UIConstant.getWebPostUrl();
    }

	protected boolean loadStaticURL(CytanixWebView webView) {
		return false;
	}

	@Override
	public boolean doClickBack(CytanixWebView webView) {
		// Once loaded, back is passed to the page's backWebPage() and false is returned. If
		// running the script throws, it falls back to the default handling.
		if (mIsLoadOver) {
			try {
				doJavaScript("backWebPage()");
			} catch (Exception e) {
				e.printStackTrace();
				return super.doClickBack(webView);
			}

			return false;
		} else {
			return super.doClickBack(webView);
		}
	}

	@Override
	public void doClickMenu() {
		// titleType starts at 0, so the menu shows the popup until the page sets another value.
		if (titleType != 0) {
			webRefresh();
		} else {
			// The popup is built once, with the transport URL and bundle at that moment, and is
			// reused afterwards. Each tap then toggles it between shown and dismissed.
			if (mPopupWindow == null) {
				ChatPopupMenu popupMenu = new ChatPopupMenu(mContext, getTransportUrl(), mBundle);
				popupMenu.setRefreshListener(this);
				mPopupWindow = popupMenu.getPopupWindow();
			}
			
			if (mPopupWindow != null) {
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				} else {
					// Anchors on rightView, which stays null until setView or setTitleRightIv has
					// run.
					mPopupWindow.showAtLocation(rightView, Gravity.BOTTOM, 0, 0);
				}
			}
		}
	}

	@Override
	public void doPageFinished(WebView view, String url) {
		super.doPageFinished(view, url);
	}
	
	@Override
	public void doReloadUrl(final CytanixWebView webView) {
		// A reload repeats the whole post-data submit rather than reloading the current URL.
		loadInitView(webView);
	}

	@Override
	public void loadInitView(final CytanixWebView webView) {
        webView.setContentDescription("application/octet-stream");
		CytanixMap map = postData(webView);
		
		// A null map from the subclass is replaced so the entity code below can still be added.
		if (map == null) {
			map = new CytanixMap();
		}
		// Key 815 is written last, so it overwrites any value a subclass put under the same key.
		map.put(815, CytanixApp.getInstance().getEntityIssuer().code);
		CytanixApp.getEngineLoader().submit(0, InsMall.POST_DATA_CRYPTO, map, new LoadInitCallback(this, webView));
	}

	protected String getTransportUrl() {
		return getInitUrl();
	}

	@Override
	public boolean getIsCanLongClick() {
		return false;
	}

	public void copyString(String content) {
		ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(content, content));
	}

	public void codeString(String codeString) {
		try {
			// A missing or non-numeric "elementCode", or text that is not JSON, throws. The
			// exception is caught and logged, and no activity starts.
			JSONObject jo = new JSONObject(codeString);
			if (jo != null) {
				Intent intent = new Intent(mContext, CircleWorkQRCodeActivity.class);
				intent.putExtra("key_entity_code", jo.getLong("elementCode"));
				mContext.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//处理title
	public void showACustomTitle(final String title, String tip) {
		try {
			// "0" selects the popup menu. Any non-numeric tip, such as "abc", or a null tip makes
			// parseInt throw, which sets 2 and so refreshes on tap. The title change is then
			// posted to the UI thread, which needs mContext to be an Activity.
			titleType = Integer.parseInt(tip);
		} catch (Exception e) {
			titleType = 2;
			e.printStackTrace();
		}

		((Activity)mContext).runOnUiThread(new TitleUpdater(this, title));
	}

	/**
	 * set titleIvRight < 右上角图片 >
	 */
	@Override
	public void setTitleRightIv(ImageView titleIv) {
		this.rightView = titleIv;
	}
	
	/**
	 * setView title右侧图片，主view
	 */
	public void setView(ImageView v, View v2) {
		this.rightView = v;
		this.mainView = v2;
	}

	//重写webRefresh
	@Override
	public void webRefresh() {
		refreshWebView();
	}

	protected abstract CytanixMap postData(CytanixWebView webView);

	@Override
	public void updateTitleTvByUrl(String url) {
		super.updateTitleTvByUrl(url);
		// A new URL means the page has not yet reported a finished load, so back goes to default
		// handling until webLoadSuccess runs again.
		mIsLoadOver = false;
		
		// Payment gateway pages get the "订单支付" title. The listed mall hosts hide the first title
		// element, and all other pages show it.
		if (url.contains("mclient.alipay.com") || url.contains("99bill.com/mobilegateway")) {
			mIWebView.updateTitleView(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE);
			mIWebView.updateTitleTv("订单支付");
		} else if (url.contains("www.mall.example") || url.contains("reg.mall.example")
				|| url.contains("203.0.113.10:51010")) {
			mIWebView.updateTitleView(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
		} else {
			mIWebView.updateTitleView(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE);
		}
	}

	public void webLoadSuccess() {
		mIsLoadOver = true;
	}
}
