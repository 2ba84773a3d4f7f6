/*
 * Holds build switches, fixed numeric codes, guide colours and display strings, plus the
 * external-storage root that FilePath builds on. Every field except ROOT_PATH is a compile-time
 * constant, which javac copies into the classes that use it, so changing one requires those
 * classes to be recompiled. ROOT_PATH is computed once, from Android's Environment, when this
 * class first initialises.
 */
package cn.cytanix.nemo.util.constant;

import android.os.Environment;

import java.io.File;

/**
 * 变量相关常量
 *
 */
public class VariableConstant {

    /**
     * DEBUGMODE and CLEARMODE hold 0 and 1.
     */
    public static final int DEBUGMODE = 0;
    public static final int CLEARMODE = 1;
    /**
     * Most switches are 1, CONFIG_CIRCLEWORK_CREAT and CONFIG_STOCK are 0, and CONFIG_MIDDLE is 2,
     * so these values are not all two-valued.
     */
    public static final int CONFIG_HOOK = 1;
    public static final int CONFIG_OTHER = 1;
    public static final int CONFIG_CHAT_SCENCE = 1;
    public static final int CONFIG_CHAT_GAME = 1;
    public static final int CONFIG_LIVE = 1;
    public static final int CONFIG_DRAGONBOAT = 1;
    public static final int CONFIG_PAPER = 1;
    public static final int CONFIG_SHOP = 1;
    public static final int CONFIG_GAME = 1;
    public static final int CONFIG_FAMILY = 1;
    public static final int CONFIG_BURSE = 1;
    public static final int CONFIG_POOL = 1;
    public static final int CONFIG_NET = 1;
    public static final int CONFIG_GIFT = 1;
    public static final int CONFIG_ENTERTAINMENT = 1;
    public static final int CONFIG_CIRCLEWORK_CREAT = 0;
    public static final int CONFIG_BOWL = 1;        //  碗
    public static final int CONFIG_MIDDLE = 2;        //  中转站
    public static final int CONFIG_FISH = 1;        //  鱼种
    public static final int CONFIG_PASTE = 1;        //  粘贴
    public static final int CONFIG_TASK = 1;        //  任务
    public static final int CONFIG_TASTE = 1;       //  口味
    public static final int CONFIG_STOCK = 0;
    public static final int CONFIG_SYMBOL = 1;       //  符号
    public static final int CONFIG_SENDFISH = 1;
    public static final int CONFIG_TRACE = 1;       //  查询

    public static final int PRINTDEBUGINFO = 0;

    public static final long ENTITYCODE = 141321603908275L;
    public static final long DEBUGCODE = 141321603972179L;


    /**
     * These are Android ARGB colour ints whose alpha byte FF makes every guide colour fully
     * opaque.
     */
    public static final int GUIDECOLOR1 = 0xFF0E203E;
    public static final int GUIDECOLOR2 = 0xFF31BACF;
    public static final int GUIDECOLOR3 = 0xFFEA6371;
    public static final int GUIDECOLOR4 = 0xFFEFA556;
    public static final int GUIDECOLOR5 = 0xFFCAE8F6;

    /**
     * These are user-visible display strings; they are inlined wherever they are used.
     */
    public final static String STRING_ACCOUNT = "帐号";
    public final static String STRING_APPNAME = "平安厝边";
    public final static String STRING_SMS = "百年修得同船渡，厝边穿梭平安鱼。平安厝边软件下载：http://www.vendor.example/app";
    public final static String STRING_DOWNLOADURL = "http://www.vendor.example/app";
    public final static String STRING_SERVICEPHONE = "400-0000-000";
    public final static String STRING_LAWURL = "http://reg.vendor.example/resources/page/appProtocal.html";
    public final static String STRING_URL = "";
    public final static String STRING_LETTER = "鱼信";
    public final static String STRING_OCEAN = "海洋";
    public final static String STRING_CIRCLE = "朋友圈";
    public final static String STRING_CIRCLEWORK = "工作";
    public final static String STRING_CIRCLEWORK2 = "工作圈";
    public final static String STRING_CIRCLEWORK_MANAGER = "管理";
    public final static String STRING_CIRCLEWORK_ORGANIZATION = "组织";
    public final static String STRING_CIRCLEWORK_BRIEF = "战报";
    public final static String STRING_CIRCLEWORK_DIRAY = "名册";
    public final static String STRING_CIRCLEWORK_SEARCH = "查询";
    public final static String STRING_CIRCLEWORK_LOCATION = "定位";
    public final static String STRING_CIRCLEWORK_SIGN = "打卡";
    public final static String WEIXIN_ID = "YOUR_WEIXIN_APP_ID";    //微信分享的ID

    /**
     * This is evaluated only once, at class initialisation, and ends with a separator; a later
     * change in the storage location is not picked up until the process restarts.
     */
    public final static String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "heshanjingwu" + File.separator;

    public static final String APP_PACKAGE_MAIN = "com.cytanix.heshan.jingwu.app";

}
