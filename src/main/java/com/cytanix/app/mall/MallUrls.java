/*
 * Builds mall page addresses by appending fixed paths to the web base URL from UIConstant, and
 * offers launch helpers that open CytanixMallActivity with a page model class, a start URL and an
 * optional Bundle. The Bundle keys written here are the ones the models read back, for example
 * "type" and "elementCode" in CircleWorkModel.postData and the GiftModel key constants. The order,
 * payment and paid-notify arrays exist for substring matching through containsAny, which
 * MallModel.doClickBack uses to choose where a back press goes.
 */
package com.cytanix.app.mall;

import android.content.Context;
import android.os.Bundle;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.constant.UIConstant;

import com.cytanix.app.mall.model.CircleWorkModel;
import com.cytanix.app.mall.model.FishPavilionModel;
import com.cytanix.app.mall.model.GiftModel;
import com.cytanix.app.mall.model.LicenseModel;
import com.cytanix.app.mall.model.PaperModel;
import com.cytanix.app.mall.model.StudioModel;
import com.cytanix.app.widgets.webview.model.BaseWebModel;

public class MallUrls {
	
	/**
	 * These paper keys are public static but not final, so any reassignment changes the keys that
	 * openPaper and openPaperOfType write.
	 */
	public static String paperCodeKey = "papercode";
	public static String elementCodeKey = "elementcode";
	public static String paperClassKey = "paperclass";
	public static String typeKey = "type";
	
	public static String getStoreListUrl() {
		return UIConstant.getWebUrl() + "m/store/mListGoods";
	}
	
	public static String getShoppingCartUrl() {
		return UIConstant.getWebUrl() + "m/store/mShoppingCart";
	}
	
	public static String getOrderListUrl() {
		return UIConstant.getWebUrl() + "m/order/mOrderList";
	}
	
	/**
	 * Order pages that MallModel.doClickBack sends back to the order list, keeping a "type=1" or
	 * "type=2" filter when the URL carries one.
	 */
	public static String[] getOrderUrls() {
		String baseUrl = UIConstant.getWebUrl();
		return new String[]{baseUrl + "m/order/shoppingOrder", baseUrl + "m/order/viewOrderDetail"};
	}

	public static String[] getPaymentUrls() {
		String baseUrl = UIConstant.getWebUrl();
		// The last entry is a bare host with no base URL, so it matches on any URL containing that
		// host.
		return new String[]{baseUrl + "m/payment/accessGateWay", 
							baseUrl + "ebank/99bill/order/accessGateWay",
							baseUrl + "ebank/99bill/notify/mobilePageSync",
							"wappaygw.alipay.com"};
	}
	
	public static String[] getPaidNotifyUrls() {
		String baseUrl = UIConstant.getWebUrl();
		return new String[]{baseUrl + "m/storeNotify/paidFailure", 
							baseUrl + "m/storeNotify/executeSync"};
	}
	
	/**
	 * Plain substring test that stops at the first hit, so a URL like base +
	 * "m/order/viewOrderDetail?id=3" matches the second order entry and returns true. An empty
	 * array gives false, and a null url throws NullPointerException once an entry is tested.
	 */
	public static boolean containsAny(String url, String[] urlArray) {
		boolean isContains = false;
		for (int i = 0; i < urlArray.length; i++) {
			if (url.contains(urlArray[i])) {
				isContains = true;
				break;
			}
		}
		return isContains;
	}
	
	public static void openFishPavilion(Context context) {
		// This page loads the store list URL directly and has no extra arguments, so the bundle is
		// null.
		CytanixMallActivity.launch(context, CytanixMallActivity.class, FishPavilionModel.class, getStoreListUrl(), null);
	}

	public static void openLicense(Context context, int clazz) {
		Bundle bundle = new Bundle();
		bundle.putInt("clazz", clazz);
		// Post-style pages start from the shared post URL, and the model's postData decides what
		// is sent there.
		CytanixMallActivity.launch(context, CytanixMallActivity.class, LicenseModel.class, UIConstant.getWebPostUrl(), bundle);
	}

	public static void openStudio(Context context) {
		CytanixMallActivity.launch(context, CytanixMallActivity.class, StudioModel.class, UIConstant.getWebPostUrl(), new Bundle());
	}
	
	public static void openCircleWork(Context context, int accountLevel, long elementCode) {
		Bundle bundle = new Bundle();
		// Written under the same literal keys that CircleWorkModel.postData reads back.
		bundle.putInt("type", accountLevel);
		bundle.putLong("elementCode", elementCode);
		CytanixMallActivity.launch(context, CytanixMallActivity.class, CircleWorkModel.class, UIConstant.getWebPostUrl(), bundle);
	}
	
	public static void openPaper(Context context, long entityElementCode, long paperElementCode) {
		Bundle bundle = new Bundle();
		long papperClass = CodeUtil.getType(paperElementCode);
		
		// The paper keys are added only when the type taken from the paper code equals 7. For any
		// other type the bundle goes out empty.
		if (papperClass == 7L) {
			bundle.putLong(paperClassKey, papperClass);
			bundle.putLong(paperCodeKey, paperElementCode);
			bundle.putLong(elementCodeKey, entityElementCode);
		}
		CytanixMallActivity.launch(context, CytanixMallActivity.class, PaperModel.class, UIConstant.getWebPostUrl(), bundle);
	}
	
	/**
	 * 打开纸张,指定纸张展示类型,及不同类型的默认展示
	 * @param entityElementCode 主体代码 - 当展示类型为1 和7的时候需要
	 * @param paperElementCode 纸张代码
	 * @param paperShowType 纸张展示类型
	 */
	public static void openPaperOfType(Context context, long entityElementCode, long paperElementCode, int paperShowType) {
		Bundle bundle = new Bundle();
		bundle.putInt(typeKey, paperShowType);
		// Show types 1 and 7 carry the entity code. A class-7 paper writes the same key again with
		// the same value below, so a show type of 3 with a class-7 paper still gets the entity
		// code.
		if (paperShowType == 1 || paperShowType == 7) {
			bundle.putLong(elementCodeKey, entityElementCode);
		}
		
		long papperClass = CodeUtil.getType(paperElementCode);
		
		if (papperClass == 7L) {
			bundle.putLong(paperClassKey, papperClass);
			bundle.putLong(paperCodeKey, paperElementCode);
			bundle.putLong(elementCodeKey, entityElementCode);
		}
		CytanixMallActivity.launch(context, CytanixMallActivity.class, PaperModel.class, UIConstant.getWebPostUrl(), bundle);
	}
	
	/**
	 * 礼物详情
	 * @param model 页面类型
	 * @param code 代码
	 */
	public static void openGift(Context context, String model, long code) {
		Bundle bundle = new Bundle();
		// GiftModel reads these two keys in its constructor, and its postData fails if the model
		// string is missing.
		bundle.putString(GiftModel.GIFT_KEY_MODEL, model);
		bundle.putLong(GiftModel.GIFT_KEY_CODE, code);
		CytanixMallActivity.launch(context, CytanixMallActivity.class, GiftModel.class, UIConstant.getWebPostUrl(), bundle);
	}
	
	public static void openAppHelp(Context context) {
		// Plain help pages use BaseWebModel with their own URL, so no post data or bundle is
		// needed.
		CytanixMallActivity.launch(context, CytanixMallActivity.class, BaseWebModel.class, UIConstant.getAppHelperUrlByRegister(), null);
	}
	
	public static void openPoker13WaterRule(Context context) {
		CytanixMallActivity.launch(context, CytanixMallActivity.class, BaseWebModel.class, UIConstant.getPoker13WaterRule(), null);
	}
	
	public static void openCupboardHelp(Context context) {
		CytanixMallActivity.launch(context, CytanixMallActivity.class, BaseWebModel.class, UIConstant.getCupboardHelp(), null);
	}
	
	
}
