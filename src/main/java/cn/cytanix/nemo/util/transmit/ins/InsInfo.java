/*
 * Player information command codes. There is no INS_INFO base: every constant is Ins.INS_PLAYER (2
 * << 16 = 131072) plus an offset, so the INFO_* and PLAYER_* names share one range and must not
 * reuse an offset. The 60 constants take offsets 2 to 69 with no repeats, and none of them holds
 * 1, 19, 28 or 33 to 38. Declarations follow topic, not number, so the highest offset, 69, is not
 * on the last line.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsInfo {

	/**
	 * The lookups start at offset 11, so INFO_SEARCHCODE is 131083, and the next four names follow
	 * at 12 to 15.
	 */
	int INFO_SEARCHCODE = Ins.INS_PLAYER + 11; 			// 搜索编号
	int INFO_NAME = Ins.INS_PLAYER + 12; 					// 名称
	int INFO_ICON = Ins.INS_PLAYER + 13; 					// 图标
	int INFO_ICONRAW = Ins.INS_PLAYER + 14; 				// 二进制图标
	int INFO_SURNAMECODE = Ins.INS_PLAYER + 15; 			// 户口主code

	/**
	 * INFO_ALL_NAME takes offset 65, although it sits among the low offsets next to INFO_OMEN at
	 * 16.
	 */
	int INFO_ALL_NAME = Ins.INS_PLAYER + 65; 			    // 名称、名字与备注
	int INFO_OMEN = Ins.INS_PLAYER + 16; 				    // 获取吉凶总值

	int INFO_ANYFISHCODE_CHECK = Ins.INS_PLAYER + 17; 		// 检验余量码
	int INFO_ANYFISHCODE_SET = Ins.INS_PLAYER + 18; 		// 设置余量码
	/**
	 * INFO_ANYFISHCODE is 22, not 19, so the three codes in this group are 17, 18 and 22.
	 */
	int INFO_ANYFISHCODE = Ins.INS_PLAYER + 22; 			// 通过余量码获取编号
	int INFO_MYPHONE = Ins.INS_PLAYER + 23; 		        // 我的手机号
	
	/**
	 * These location lists are separate codes from GENERAL_NATIONLIST and its neighbours in
	 * InsGeneral: the nation list is 131096 here and 65550 there.
	 */
	int INFO_NATIONLIST = Ins.INS_PLAYER + 24; 			// 国家列表
	int INFO_PROVINCELIST = Ins.INS_PLAYER + 25; 			// 省份列表
	int INFO_CITYLIST = Ins.INS_PLAYER + 26; 			    // 城市列表

	int INFO_LOCAL = Ins.INS_PLAYER + 27; 				// 所在地
	
	int INFO_FRIENDNAME_ONLY = Ins.INS_PLAYER + 29; 		// 只有
	int INFO_FRIENDNAME = Ins.INS_PLAYER + 32; 			// 朋友优先
	int INFO_MEMBERNAME_ONLY = Ins.INS_PLAYER + 30; 		// 只有
	int INFO_MEMBERNAME = Ins.INS_PLAYER + 31; 			// 群组优先
	
	
	/**
	 * INFO_SURNAME_GETCODE (21) is declared before INFO_SURNAME (20).
	 */
	int INFO_SURNAME_GETCODE = Ins.INS_PLAYER + 21; 		// 通过户口本获取码
	int INFO_SURNAME = Ins.INS_PLAYER + 20; 				// 户口本对应的匹名
	
	int PLAYER_SET_SIGN = Ins.INS_PLAYER + 4; 			// 设置签名
	int PLAYER_SET_SEX = Ins.INS_PLAYER + 5; 			// 性别
	int PLAYER_SET_LOCAL = Ins.INS_PLAYER + 6; 			// 所在
	int PLAYER_SET_BIRTH = Ins.INS_PLAYER + 7; 			// 出生
	int PLAYER_SET_ANIMAL = Ins.INS_PLAYER + 8; 			// 生肖
	int PLAYER_SET_HOROSCOPE = Ins.INS_PLAYER + 9; 		// 星座
	int PLAYER_SET_SURNAME = Ins.INS_PLAYER + 10; 		// 姓氏
	
	/**
	 * GET_PLAYERINFO is offset 68, one of the highest, though it is declared mid-file.
	 */
	int GET_PLAYERINFO = Ins.INS_PLAYER + 68; 			// 获取个人信息
	
	int INFO_ELEMENT = Ins.INS_PLAYER + 40; 		        // 存入元素属性
	int INFO_ELEMENT_DELETE = Ins.INS_PLAYER + 41; 		// 删除元素属性
	int INFO_PLAYERSIGN = Ins.INS_PLAYER + 39; 		    // 设置签名,⑨筷子
	int INFO_TRAIL_GROUP = Ins.INS_PLAYER + 42; 		    // 足迹组   只创建不是家人的足迹
	int INFO_TRAIL_GROUP_DELETE = Ins.INS_PLAYER + 43; 	// 删除足迹组
	
	int INFO_DOWN_KNOWLEDGE = Ins.INS_PLAYER + 44; 	// 下载知识库
	int INFO_GET_BUSINESSLIST = Ins.INS_PLAYER + 45; 	// 获取商户榜单
	int INFO_GET_OMENRANK = Ins.INS_PLAYER + 46; 		// 获取全球吉凶数值排行榜
	int INFO_GET_OMENUP = Ins.INS_PLAYER + 47; 		// 获取我的吉凶值和排名,以及上一名吉凶值
	int INFO_GET_FIVERANK = Ins.INS_PLAYER + 48; 		// 获取五味子榜单 (鱼鉴)
	
	int INFO_FISHCANON_ANI_ICONRAW = Ins.INS_PLAYER + 49; 	// 鱼鉴动画页

	int INFO_GET_FIVERANK_UP = Ins.INS_PLAYER + 50; 	// 获取排名且更新最新榜单
	
	int INFO_WORKINFONAME = Ins.INS_PLAYER + 51; 		// 获取工作鱼信息
	int INFO_WORKINFOICON = Ins.INS_PLAYER + 52; 		// 获取员工icon
	int INFO_WORKPAPER = Ins.INS_PLAYER + 53; 		// 获取工资价格详情
	int INFO_WORKPAPER_SET = Ins.INS_PLAYER + 54; 	// 设置工资详情
	int INFO_REDPOINT_CANCEL = Ins.INS_PLAYER + 55; 	// 取消录入资料的红点

	int INFO_SIGN = Ins.INS_PLAYER + 56; 	// 获取商户签名
	int INFO_SET_PHOTO_SIGNATURE_NAME = Ins.INS_PLAYER + 57; 	// 设置录入个人相册的名片
	
	int INFO_GET_PLAYER_PHOTO_WALL = Ins.INS_PLAYER + 58; 	//获取个人相册
	int INFO_SET_PLAYER_PHOTO_WALL = Ins.INS_PLAYER + 59; 	//设置个人相册
	int INFO_DEL_PLAYER_PHOTO_WALL = Ins.INS_PLAYER + 60; 	//删除个人相册

	int INFO_MSG_CLEAR = Ins.INS_PLAYER + 61; 	// 清除消息
	int INFO_PLAYER_LICENSELIST = Ins.INS_PLAYER + 62; 	// 个人成就列表
	int INFO_MSG_MEDIA_CLEAR = Ins.INS_PLAYER + 63; 	// 清除相关媒体
	int INFO_GET_SYSTEMTIME = Ins.INS_PLAYER + 64; 	// 获取系统时间
	int INFO_ICONMEDIA = Ins.INS_PLAYER + 66; 	// 获取媒体
	int INFO_GET_SYSTEMROLE = Ins.INS_PLAYER + 67; 		    // 获取系统角色
	int INFO_ELEMENT_AD_SET = Ins.INS_PLAYER + 69; 	// 同步玩家某粘贴板信息至系统的广告同步到系统消息

	/**
	 * The last two constants use the lowest offsets, 3 and 2, so INFO_PLAYERNAME_SET is 131074.
	 */
	int INFO_PLAYERICON_SET = Ins.INS_PLAYER + 3; 				// 修改头像
	int INFO_PLAYERNAME_SET = Ins.INS_PLAYER + 2; 				// 修改名字
}
