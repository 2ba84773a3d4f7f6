/*
 * Builds and submits the settings requests: each method puts at most one value into a new map and
 * submits it through the engine loader with mode 2. The setters send the given int under a
 * method-specific key, and the queries send an empty map. Results go only to the callback the
 * caller passes in.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;

public class SetupRequests {

    /**
     * 设置验证模式请求
     */
    public static void setVerifyMode(CytanixActivity context, int mode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // The verify mode goes under key 292 and is sent with GENERAL_SET_CYCLE.
        map.put(292, mode);
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_SET_CYCLE, map, callback);
    }

    /**
     * 查询验证模式
     */
    public static void queryVerifyMode(CytanixActivity context, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // The query carries no values; the answer reaches the caller only through the callback.
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_GET_CUPBOARD, map, callback);
    }

    /**
     * 设置搜索模式请求
     */
    public static void setSearchMode(CytanixActivity context, int mode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // The search mode goes under key 2579.
        map.put(2579, mode);
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_SET_WAVE, map, callback);
    }

    /**
     * 查询搜索模式
     */
    public static void querySearchMode(CytanixActivity context, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // An empty map is sent here as well, and the result arrives through the callback.
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_GET_CALL, map, callback);
    }

    /**
     * 提醒模式请求
     */
    public static void setRemindMode(CytanixActivity context, int mode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // The remind mode goes under key -32762.
        map.put(-32762, mode);
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_SET_ISACK, map, callback);
    }

    /**
     * 设置传递消息模式
     */
    public static void setMessageTip(CytanixActivity context, int msgTip, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // The message tip value goes under key 2569.
        map.put(2569, msgTip);
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_SET_ISANSWER, map, callback);
    }

    /**
     * A 设置通过扫描可加为好友
     */
    public static void setPrivacyA(CytanixActivity context, int mode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // Privacy options A to D all place their mode under key 660 and differ only in the
        // instruction sent.
        map.put(660, mode);
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_SET_BYPHONE, map, callback);
    }

    /**
     * B 设置在世界广场中搜索到
     */
    public static void setPrivacyB(CytanixActivity context, int mode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(660, mode);
        // Same key as the other privacy setters; only GENERAL_SET_CONTACTS differs.
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_SET_CONTACTS, map, callback);
    }

    /**
     * C 设置开放基本信息
     */
    public static void setPrivacyC(CytanixActivity context, int mode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(660, mode);
        // Same key as the other privacy setters; only GENERAL_SET_CUPBOARD differs.
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_SET_CUPBOARD, map, callback);
    }

    /**
     * D 设置开放群成员信息
     */
    public static void setPrivacyD(CytanixActivity context, int mode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(660, mode);
        // Same key as the other privacy setters; only GENERAL_SET_CALL differs.
        CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_SET_CALL, map, callback);
    }
}
