/*
 * General account and settings command codes, each Ins.INS_GENERAL (1 << 16 = 65536) plus an
 * offset. Declarations are grouped by topic rather than by number, so offsets jump around: LOGIN
 * is 65541, while LOGIN_ACCOUNTLIST, declared later, is 65543. The 50 constants use offsets 1 to
 * 61 with no repeats, and none of them holds 8, 20 or 22 to 30. Check a new offset against the
 * whole list, not just the last line.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsGeneral {
	
	/**
	 * The registration steps use offsets 1 to 3 in declaration order; offset 4 belongs to
	 * SEARCH_CODE further down.
	 */
	int REGISTER_GET = Ins.INS_GENERAL + 1;		 			// 注册获取验证码
	int REGISTER_CHECK = Ins.INS_GENERAL + 2;		 		// 注册验证验证码
	int REGISTER = Ins.INS_GENERAL + 3;						// 注册
	int LOGIN = Ins.INS_GENERAL + 5;						// 登录
	int LOGOUT = Ins.INS_GENERAL + 6;						// 登出
	int VISITOR_LOGIN = Ins.INS_GENERAL + 9;				// 游客登录
	int QUERY_UUID = Ins.INS_GENERAL + 11;					// 通过登录编号获取登录用户信息
	
	int SEARCH_CODE = Ins.INS_GENERAL + 4;                  // 搜索数字code的归属
	int LOGIN_ACCOUNTLIST = Ins.INS_GENERAL + 7;            // 获取账号列表
	int ACCOUNT_ENTRY = Ins.INS_GENERAL + 10;               // 账号入口
	
	/**
	 * The GPS on/off codes take offsets 53 and 54, that is 65589 and 65590, even though they are
	 * declared near the top.
	 */
	int GENERAL_GPS_SET = Ins.INS_GENERAL + 53;				// 设置GPS开关
	int GENERAL_GPS_GET = Ins.INS_GENERAL + 54;				// 获取GPS开关
	
	/**
	 * The location lists are declared out of numeric order: nation is 14, province 15 and city 16.
	 */
	int GENERAL_IS_TOURIST = Ins.INS_GENERAL + 13;			// 默认是游客
	int GENERAL_CITYLIST = Ins.INS_GENERAL + 16;					// 城市列表
	int GENERAL_NATIONLIST = Ins.INS_GENERAL + 14;				// 国家列表
	int GENERAL_PROVINCELIST = Ins.INS_GENERAL + 15;			// 省份列表
	
	int GENERAL_MESSAGE_REMIND_GET = Ins.INS_GENERAL + 17;	// 获取消息提醒
	int GENERAL_MESSAGE_REMIND_SET = Ins.INS_GENERAL + 18;	// 设置消息提醒
	int GENERAL_PASSWORD_CHANGE = Ins.INS_GENERAL + 19; 	// 修改密码
	int GETPWD_GET = Ins.INS_GENERAL + 21; 					// 得到重置密码的验证码
	int GENERAL_SET_CYCLE = Ins.INS_GENERAL + 31; 			// 设置出海周期
	int GENERAL_SET_WAVE = Ins.INS_GENERAL + 32; 			// 设置出海状态
	int GENERAL_SET_ISACK = Ins.INS_GENERAL + 33; 			// 设置是否响应通知
	int GENERAL_SET_ISANSWER = Ins.INS_GENERAL + 34; 		// 设置是否响应聊天
	int GENERAL_SET_BYPHONE = Ins.INS_GENERAL + 35; 		// 按手机号设置
	int GENERAL_SET_CONTACTS = Ins.INS_GENERAL + 36; 		// 设置通讯录
	int GENERAL_ACCOUNT_WORKING = Ins.INS_GENERAL + 38;		// 员工或者船长离职
	int GENERAL_ACCOUNT_SWITCH = Ins.INS_GENERAL + 39;		// 切换账号
	int GENERAL_SET_VEST = Ins.INS_GENERAL + 37;			// 设置当前潜水服	 （001 => 默认不出现）
	int GENERAL_VEST_INFO_REMIND = Ins.INS_GENERAL + 40;	// 设置消息提醒
	int GENERAL_PHONE_SET = Ins.INS_GENERAL + 41;			// 设置手机
	int GENERAL_PHONE_GET = Ins.INS_GENERAL + 42;			// 获取手机
	int GENERAL_PHONE_SEARCH = Ins.INS_GENERAL + 43;		// 手机查找
	int GENERAL_MODIFY_PASSWD = Ins.INS_GENERAL + 44;		// 手机修改密码
	int GENERAL_ACK_FIRE = Ins.INS_GENERAL + 45;			// 启动请求
	int GENERAL_PASTE_INFO = Ins.INS_GENERAL + 46;			// 复粘
	int GETPWD_CHECK_CODE = Ins.INS_GENERAL + 47; 			// 校验验证码
	int GENERAL_LAND_GET_RECOMMEND = Ins.INS_GENERAL + 49;	// 获取推荐陆地
	int GENERAL_SYMBOL_INFO = Ins.INS_GENERAL + 48;			// 根据粘贴板获取信息
	int ACCOUNT_PROTECT_GET = Ins.INS_GENERAL + 50;			// 获取保护
	int OPERATOR_GETVERSION = Ins.INS_GENERAL + 51;			// 获取版本
	int OPERATOR_GETURL = Ins.INS_GENERAL + 52;				// 获取updateUrl地址

	int ACCOUNT_DELETE = Ins.INS_GENERAL + 12;               // 账号删除

	int Operator_Ins_Scan = Ins.INS_GENERAL + 55;			// 扫描
	int PHONE_GET_NAME = Ins.INS_GENERAL + 56;				// 查找手机标记的姓名
	int Operator_Ins_OtherLogout = Ins.INS_GENERAL + 57;	// 主账号解绑定子账号
	/**
	 * Setter and getter pairs here are not on adjacent offsets: SET_CALL is 58 and GET_CALL is 60,
	 * while the cupboard pair uses 59 and 61.
	 */
	int GENERAL_SET_CALL = Ins.INS_GENERAL + 58;	        // 设置打电话
	int GENERAL_GET_CALL = Ins.INS_GENERAL + 60;	        // 获取打电话开关
	int GENERAL_SET_CUPBOARD = Ins.INS_GENERAL + 59;	        // 设置饼干打电话
	int GENERAL_GET_CUPBOARD = Ins.INS_GENERAL + 61;	        // 获取饼干打电话开关

}
