/*
 * Circle-work mall page. postData sends the "workCircle" page name, the account level and the
 * element code that MallUrls.openCircleWork stored in the bundle. openMap starts the map picker
 * for a result, and doActivityResult hands the chosen place to the page's selectMapPosition
 * script, longitude first. entityEmployeeString opens friend selection for the given entity code.
 */
package com.cytanix.app.mall.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.chat.media.map.LocatingMapActivity;
import com.cytanix.app.circle.circlework.invite.WorkInviteSelectModel;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

//处于circle时的mallwebViewModel
public class CircleWorkModel extends BaseMallModel {
    /**
     * Same context as the constructor argument. openMap and entityEmployeeString cast it to
     * Activity, so this model must be built with an Activity.
     */
    private Context mContext;

    public CircleWorkModel(Context context, Intent intent, IWebView iWebView) {
        super(context, intent, iWebView);
        this.mContext = context;
    }

    @Override
    protected void customOpenFileChoose(Activity activity, String acceptType) {
        customFileChoose(activity, acceptType);
    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent intent) {
        // Matches the request code used by openMap. Missing coordinates become 0, and a null
        // address name becomes the text "null". Backslashes are doubled before quotes are escaped,
        // so the backslashes added for quotes are not doubled again: It's becomes It\'s.
        if (requestCode == ChatRequestCode.MAP.ordinal() && resultCode == Activity.RESULT_OK) {
            String title = intent.getStringExtra("addressName");
            double lat = intent.getDoubleExtra("double_lat", 0);
            double lng = intent.getDoubleExtra("double_lng", 0);
            // 转义地址名中的引号和反斜杠，避免破坏脚本
            doJavaScript("selectMapPosition('" + lng + "','" + lat + "','"
                    + String.valueOf(title).replace("\\", "\\\\").replace("'", "\\'") + "')");
        }
    }

    public void openMap(double lng, double lat) {
        Intent intent = new Intent(mContext, LocatingMapActivity.class);
        intent.putExtra("long_lng", lng);
        // The extra names start with "long_" but the values put are doubles.
        intent.putExtra("long_lat", lat);
        ((Activity) mContext).startActivityForResult(intent, ChatRequestCode.MAP.ordinal());
    }

    @Override
    protected CytanixMap postData(CytanixWebView webView) {
        // A missing key reads as 0 for both values.
        int accountlevel = mBundle.getInt("type");
        long codeString = mBundle.getLong("elementCode");

        CytanixMap m = new CytanixMap();
        m.put(281, "workCircle");
        m.put(662, accountlevel);
        m.put(49, codeString);

        return m;
    }

    @Override
    protected void initTitleView() {
        mIWebView.updateTitleView(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
    }

    public void entityEmployeeString(String codeString) {
        try {
            // A non-numeric string only shows a toast, and friend selection starts with request
            // code 0.
            long elementCode = Long.parseLong(codeString);
            Bundle bundle = new Bundle();
            bundle.putLong("key_entity_code", elementCode);
            SelectFriendActivity.startSelectFriendActivity((Activity) mContext, WorkInviteSelectModel.class, bundle, 0);
        } catch (NumberFormatException e) {
            ToastUtil.toast("数据错误");
        }

    }
}
