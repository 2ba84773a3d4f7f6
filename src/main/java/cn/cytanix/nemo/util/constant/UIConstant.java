/*
 * Collects UI-level codes, namely activity request codes, QR payload types, key strings, message
 * channels and action names, together with getters that build server addresses. Most address
 * getters start from getWebUrl, which picks the test or the production base on every call from
 * BaseApp's isTestServer flag, so changing that flag redirects them all at once.
 * getAppIntroduceUrl and getAppHelperUrlByRegister instead read from the application's entity
 * issuer, and getAppDownUrl returns a fixed value.
 */
package cn.cytanix.nemo.util.constant;

import cn.cytanix.nemo.util.base.BaseApp;

public class UIConstant {

    /**
     * The pool request codes 1, 2 and 3 are distinct from one another.
     */
    public final static int MINE_WEEL_REQUESTCODE = 1;
    public final static int POOL_ADDSALT_REQUEST = 3;
    public static final int POOL_REFRESH_REQUEST = 2;
    public static final int POOL_GROUP_REQUEST = 1;


    /**
     * QR payload types run from 1 to 6 and are all distinct, so a scanned type can be branched on
     * directly.
     */
    public final static int QR_TYPE_INFO = 1;    //好友二维码
    public final static int QR_TYPE_CIRCLEWORK = 2;    //工作圈二维码
    public final static int QR_TYPE_Ticket = 3; //分享一串二维码
    public final static int QR_TYPE_SALTFISH = 4;         //防伪二维码
    public final static int QR_TYPE_WEB_LOGIN = 5;         //网页登入二维码
    public final static int QR_TYPE_Table = 6;         //共享单二维码


    //    cookie
    public final static String NAME = "name";        //名字
    public final static String ANIMAL = "animal";        //头像
    public final static String CIRCLEWORK_DATA = "circlework_data";        //工作圈偏好设置
    public final static String GROUPCODE = "groupCode";        //取群的CODE
    public final static String ENTITYCODE = "entityCode";    //取实体的CODE
    public final static String CODE = "code";    //code
    public final static String INFO = "info";        //密码
    public final static String KEY = "key";
    public final static String CONTENT = "content";    //content
    public final static String STATUS = "status";    //status
    public final static String NAMETHUMB = "nameThumb";        //名字缩略图
    public final static String TOKEN = "token";        //Token
    public final static String MALE = "male";        //男
    public final static String FEMALE = "female";        //女
    public final static String END = "end";                //END
    public final static String ELEMENT = "element";                //元素
    public final static String AVERAGE = "average";                //均值
    public final static String STAR = "star";                //星星
    public final static String START = "start";        //起始值
    public final static String TODAY = "today";        //今日
    public final static String SEALARRAY = "sealArray";        //勋章组
    public final static String POOL_TAG_DATA = "item";        //item

    public final static String TAG_DATA = "data";        //data
    public final static String COUNT = "count";
    public final static String MAX = "max";
    public final static String NUM = "num";
    public final static String TYPE = "type";
    public final static String POSITION = "position";
    public final static String POOL_REFRESH = "fresh";
    public final static String TIME = "time";


    /**
     * Message channels are numbered from 0 to 2.
     */
    public static final int MSG_CHANNEL_PHONE = 0;
    public static final int MSG_CHANNEL_WEBSITE = 1;
    public static final int MSG_CHANNEL_PC = 2;

    /**
     * These action names are matched as exact strings, so renaming one breaks any code that
     * compares against the old value.
     */
    public static final String ACTION_INFOHELPER = "com.cytanix.app.CytanixString";
    public static final String ACTION_BASEACTIVITY = "com.cytanix.app.genralReceiveAction";
    public static final String ACTION_CYCLE_MESSAGECOUNT = "com.cytanix.app.cycle_messageCount";
    public static final String ACTION_HOOK_MESSAGECOUNT = "com.cytanix.app.hook_messageCount";
    public static final String ACTION_HOOK_UPDATE_SIGLE_RAW = "com.cytanix.app.hook_update_sigle_raw";
    public static final String ACTION_TIDE_MESSAGECOUNT = "com.cytanix.app.tide_messageCount";

    /**
     * Returns a bare host with no scheme, unlike the getWebUrl-based getters.
     */
    public static String getAppDownUrl() {
        return "reg-cn.vendor.example";
    }

    /**
     * This reads the issuer from the running application on each call, so it is not fixed at load
     * time.
     */
    public static String getAppIntroduceUrl() {
        return BaseApp.getApplication().getEntityIssuer().D + "?";
    }

    public static String getAppHelperUrlByRegister() {
        return BaseApp.getApplication().getEntityIssuer().G;
    }

    /**
     * Because the base ends with a slash, every suffix here and below starts without one.
     */
    public static String getWebPostUrl() {
    	return getWebUrl() + "portal/public/m";
    }
    
    public static String getPublickUrl() {
    	return getWebUrl() + "portal/public/open";
    }
    
    /**
     * The path is appended verbatim, with no encoding, so "page/a.png" becomes the base followed
     * by "resources/page/a.png".
     */
    public static String getDownPictureUrl(String path) {
    	return getWebUrl() + "resources/" + path;
    }
    
    public static String getFamilyHelpProblem(){
    	return getWebUrl() + "family/help/m/menu/1";
    }
    
    public static String getFamilyHelpFunction(){
    	return getWebUrl() + "family/help/m/menu/2";
    }
    
    /**
     * The check runs on every call, so results built from this method follow the test-server flag
     * at the moment they are built.
     */
    public static String getWebUrl(){
    	if (BaseApp.getApplication().isTestServer()) {
			return "http://203.0.113.10:51010/";
		} else {
			return "http://reg.vendor.example/";
		}
    }
    
    /**
     * 百变扑克十三水
     */
    public static String getPoker13WaterRule() {
    	return getWebUrl() + "resources/page/rule_introduction.html";
    }
    
    public static String getCupboardHelp() {
    	return getWebUrl() + "resources/page/lsyHelp.html";
    }
    
}
