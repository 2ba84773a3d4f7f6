package cn.cytanix.nemo.util.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.cytanix.nemo.util.base.BaseApp;

/**
 * Device-wide settings in the single file "setting", shared by every account; use the account
 * store for per-user values.
 */
public class SettingSPUtil {

	// key - 是否为安装后第一次允许
	public static final String PACKAGE_TIME = "packageTime";

	// key - 硬件 - mac地址
	public static final String MAC_ADDRESS = "macAddress";

	public static final String IS_RUNNINGBACK = "isRunningBack";
	
	// key - 显示隐私模式资产
	public static final String IS_SHOWVISITOR = "isShowVisitor";

	// key - 壕 - 钱包手势密码
	public static final String WALLET_GESTURE_PWD = "Gesture";
	
	// key - 壕 - 网关购买
	public static final String IS_GO2YUXIN = "isGo2Yuxin";
	
	// key - 圈子设置 - 下载高级设置显示状态
	public static final String DOWNLOAD_UNSHOW = "download_unshow";

	// key - 圈子设置 - 下载高级设置是否为最大化状态
	public static final String DOWNLOAD_ISEND = "download_isend";

	// key - 圈子简介 - 取消工作-设置
	public static final String CIRCLEBRIEF_CANCLECHECK = "circleBrief_cancleCheck";

	// key - 圈子简介 - 取消审批-评论
	public static final String CIRCLEBRIEF_CANCLECOMMENT = "circleBrief_cancleComment";

	// key - 圈子简介 - 取消审批-发起
	public static final String CIRCLEBRIEF_CANCLERAISE = "circleBrief_cancleRaise";

	// key - 圈子排名 - 取消动态-评论
	public static final String CIRCLERANK_CANCLECOMMENT = "circleRank_cancleComment";

	// key - 圈子排名 - 取消动态-行为
	public static final String CIRCLERANK_CANCLEACTION = "circleRank_cancleAction";

	// key - 圈子工作 - 第一次进入
	public static final String CIRCLEWORK_FIRSTSHOW = "circleWork_firstShow";
	
	// key - 圈子礼物 - 礼物背包 - 审批通过提示
	public static final String GUEST_GET_CHECK = "guest_get_check";

	// key - 圈子礼物 - 礼物浮层（奖池） - 奖池短信内容
	public static final String POOL_TYPE = "poolType";

	// key - 圈子礼物 - 礼物浮层（奖池） - 奖池行为code
	public static final String POOL_ACTIONID = "poolActionId";

	// key - 圈子作业-查作业-设置-查看图例
	public static final String GUIDE_PICTURE = "PictureGuide";
	
	// key - 圈子排名-排名明细-设置-查看图例
	public static final String GUIDE_RANKFIVE = "RankFiveDetailGuid";

	// key - 是否已登录
	public static final String HAS_LOGIN = "hasLogin";
	
	// key - 清理聊天记录
	public static final String CLEAR_TYPE = "clearType";

	// key - 清理聊天Toast
	public static final String CLEAR_TYPE_TOAST = "clearTypeToast";
	
	// key - 二维码口令
	public static final String QR_TYPE = "qrType";
	
	// key - heatMap地图位置
	public static final String HOTSPOT_LOCATION = "hotspot_location";
	
	// key - heatMap地图位置(补充)
	public static final String HOTSPOT_LOCATION_FULL = "hotspot_location_full";
	
	// key - Omen第一次使用时间
	public static final String OMEN_DATATIME = "omenDataTime";

	/**
	 * The file is fetched on each call rather than cached, and the keys above all share this one
	 * namespace, so two constants with the same string would overwrite each other.
	 */
	private static SharedPreferences getSp() {
		return BaseApp.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public static void putBoolean(String key, boolean value) {
		Editor editor = getSp().edit();
		// commit() is synchronous, so callers on the main thread wait for disk I/O.
		editor.putBoolean(key, value).commit();
	}

	public static boolean getBoolean(String key) {
		// Unset boolean keys read as false, so flags here must be named for the state they start
		// out without.
		return getSp().getBoolean(key, false);
	}

	public static void putLong(String key, long value) {
		Editor editor = getSp().edit();
		editor.putLong(key, value).commit();
	}

	public static long getLong(String key) {
		// Unset longs read as 0, which callers storing times must treat as "never".
		return getSp().getLong(key, 0);
	}

	public static void putString(String key, String value) {
		Editor editor = getSp().edit();
		editor.putString(key, value).commit();
	}

	public static String getString(String key) {
		// Unset strings read as "" rather than null.
		return getSp().getString(key, "");
	}

	public static void putInt(String key, int value) {
		Editor editor = getSp().edit();
		editor.putInt(key, value).commit();
	}

	public static int getInt(String key) {
		// Unset ints read as 0, so a stored 0 cannot be told apart from a missing key.
		return getSp().getInt(key, 0);
	}
}
