/*
 * Drives the web view for a single paper. The constructor reads the element, paper, class, type
 * and main codes from the intent's bundle. initTitleView either queries the element's profile to
 * title the page or uses a fixed title, and postData builds a request map whose fields depend on
 * the paper class and type. getTransportUrl and postData derive the entity code from the current
 * paper code in the same way, and webSetPaperCode can replace that code afterwards.
 */
package com.cytanix.app.mall.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.constant.UIConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class PaperModel extends BaseMallModel {

	/** 空间编码 */
	long mElementCode;
	/** 新闻编码 */
	private long mPaperCode;
	/** 新闻分类 */
	private long mPaperType; 
	/**
	 * Chooses the postData branch when the class is not 7: 1, 7 or any other value.
	 */
	private int mType; // 7 表示历史资讯
	/**
	 * Only read when mPaperType is 7, where a non-zero value switches postData to the study
	 * request.
	 */
	private long mMainCode;

	public PaperModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);

		// The bundle must be present under this key, or the calls below throw. Each missing value
		// defaults to 0, and a 0 main code later selects the audit branch of postData.
		Bundle bundle = intent.getBundleExtra("inent_web_view_bundel_key");
		mElementCode = bundle.getLong(MallUrls.elementCodeKey, 0);
		mPaperCode = bundle.getLong(MallUrls.paperCodeKey, 0);
		mPaperType = bundle.getLong(MallUrls.paperClassKey, 0);
		mType = bundle.getInt(MallUrls.typeKey, 0);
		mMainCode = bundle.getLong("mainCode", 0);
	}

	@Override
	protected void customOpenFileChoose(Activity activity, String values) {
		customFileChoose(activity, values);
	}

	@Override
	protected String getTransportUrl() {
		// The paper code is reset, given type 2, then turned into an entity code. postData repeats
		// this conversion for key 49 in both class-7 branches.
		long code = CodeUtil.setType(CodeUtil.resetSubNumber(mPaperCode),
				2);
		return UIConstant.getWebUrl()+"portal/paper/getPublicAuditPaper?paperCode="+mPaperCode+"&elementCode=" + CodeUtil.getEntityCodeFromRoomCode(code);
	}

	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.GONE, View.GONE, 0, 0);
		// Only element codes of type 2 get an asynchronous profile lookup, whose callback sets the
		// title later. All other element codes get the fixed title at once.
		if (CodeUtil.getType(mElementCode) == 2) {
			// The cached string object goes to the callback, which writes the looked-up type,
			// avatar and name into it.
			CytanixString boatTag = CytanixApp.getInfoLoader().getCytanixString(mElementCode);
			CytanixMap param = new CytanixMap();
			param.put(48, mElementCode);
			param.put(-30432, 4L);
			CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, param, new PaperInfoCallback(this, boatTag));
		}else{
			mIWebView.updateTitleTv("资讯");
		}
	}

	@Override
	protected CytanixMap postData(CytanixWebView cytanixWebView) {
		CytanixMap map = new CytanixMap();
        // Class 7 with a main code builds a study request, and class 7 without one builds an audit
        // request. Any other class lets mType choose between the three paper variants.
        if(mPaperType == 7L){
        	if(mMainCode != 0L){
        		map.put(281, "studyPaper");
            	map.put(691, mMainCode);
            	map.put(59, mPaperCode);
            	map.put(49, CodeUtil.getEntityCodeFromRoomCode(CodeUtil.setType(CodeUtil.resetSubNumber(mPaperCode), 2)));
            	map.put(368, mElementCode);
        	}else{
            	map.put(281, "auditPaper");
            	map.put(662, 7L);
            	map.put(59, mPaperCode);
            	map.put(49, CodeUtil.getEntityCodeFromRoomCode(CodeUtil.setType(CodeUtil.resetSubNumber(mPaperCode), 2)));
        	}
        }else{
        	if(mType == 1){
            	map.put(281, "paper");
            	map.put(662, 1L);
            	map.put(682, 2L);
            	map.put(49, mElementCode);
        	}else if(mType == 7){ // 历史资讯
        		map.put(281, "historyPaper");
        		map.put(49, mElementCode);
        	}else{
            	map.put(281, "paper");
            	map.put(662, 0L);
            	map.put(704, 1L);
            	map.put(682, 2L);
            	// This branch keys the request to the application's account code rather than to
            	// the element code.
            	map.put(49, ((CytanixApp) mContext.getApplicationContext()).getAccountCode());
        	}
        }
		return map;
	}
	
    /**
     * An unparsable or null string prints the stack trace and keeps the previous paper code.
     */
    public void webSetPaperCode(String code){
    	try {
    		mPaperCode = Long.parseLong(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

}
