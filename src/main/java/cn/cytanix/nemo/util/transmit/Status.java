/*
 * Defines integer status codes as public static final fields and nothing else: no methods, no
 * instance state, and no order of use. The EGNSTATUS_ codes all lie at or above 0x10000, and every
 * SW_ code (plus FISH_ENOUGH) lies between 0 and 0xFFFF, so the two groups share only the value 0,
 * used by both EGNSTATUS_OK and SW_OK. All fields are compile-time constants, so Java copies their
 * values into the classes that read them, and a changed number reaches those classes only after
 * they are recompiled.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * No constructor is declared, so Java adds a public no-argument one, but an instance adds nothing
 * because every member is static.
 */
public class Status {

    /**
     * 状态码 0 默认值 正确返回
     */
    public static final int EGNSTATUS_OK = 0x00;
    /**
     * 0x100FF is 0x10000 + 0xFF (65791), which is a different value from SW_UNDEF_ERR (0xFFFF), so
     * a test against one never matches the other.
     */
    public static final int EGNSTATUS_UNDEF = 0x100FF;
    /**
     * 状态码 通信层错误
     */
    public static final int EGNSTATUS_DOING = 0x10065; // 进行中
    public static final int EGNSTATUS_ERR = 0x10066; // 一般错误
    public static final int EGNSTATUS_CATE_ERR = 0x10067; // tcp/udp错误
    public static final int EGNSTATUS_CMD_ERR = 0x10068; // 命令码错误
    public static final int EGNSTATUS_CMD_SERVERERR = 0x10069; // 服务器不接受接口请求（接口未开启/没登陆/机器号没设置）
    /**
     * EGNSTATUS_DOING_S is 0x10000 (65536) and EGNSTATUS_DOING_E is 0x10064 (65636), exactly 100
     * apart, and EGNSTATUS_DOING follows at 0x10065; the three are separate values and none of
     * them equals EGNSTATUS_OK.
     */
    public static final int EGNSTATUS_DOING_S = 0x10000; // 进行中——不签名
    public static final int EGNSTATUS_DOING_E = 0x10064; // 进行中——签名
    /**
     * These values are hexadecimal, so the step from 0x10069 to 0x10070 skips 0x1006A through
     * 0x1006F, and no field here uses those six values.
     */
    public static final int EGNSTATUS_LOOPER_ERR = 0x10070; // 接口回调错误
    public static final int EGNSTATUS_NET_SHUT = 0x10071; // 网络未开启
    public static final int EGNSTATUS_ERR_RET_SIGN = 0x10072; // 接口返回签名错误
    public static final int EGNSTATUS_ERR_RET_LEN = 0x10073; // 接口返回数据长度错误
    public static final int EGNSTATUS_BUSY = 0x10074; // 上一条命令在执行中


    /**
     * 状态码 数据层错误
     */
    public static final int EGNSTATUS_NO_DATA = 0x10100; // 数据未成功初始化
    public static final int EGNSTATUS_DATA_ERROR = 0x10101; // 数据错误
    public static final int EGNSTATUS_NO_TAG = 0x10102; // tag没找到
    public static final int EGNSTATUS_NO_FILE = 0x10103; // file没找到
    /**
     * 0x10105 is declared before 0x10104. Declaration order has no effect, and the three values
     * 0x10104 to 0x10106 form an unbroken run.
     */
    public static final int EGNSTATUS_TAGDATA_ERR = 0x10105; // tag 的 data存储错误
    public static final int EGNSTATUS_TASK_BUSY = 0x10104; // 任务繁忙
    public static final int EGNSTATUS_FAIL_MEMORY = 0x10106; // 无法获取内存


    /**
     * 0x10800 and 0x10900 sit far above the data-layer block, so a value test based on the 0x101xx
     * codes does not cover these.
     */
    public static final int EGNSTATUS_NO_INPARAM = 0x10800; // 无输入参数
    public static final int EGNSTATUS_NO_UPDATE = 0x10801; // 数据已是最新
    public static final int EGNSTATUS_NO_APPENDTYPEFAIL = 0x10900; // 输入参数出错


    /* 服务器错误码*/
    // SW_OK=0成功 SW_ERROR=2失败
    public static final int SW_INS_NOT_EXIST = 1;		// 没找到实例
    public static final int SW_ERROR = 2;				// 其他错误
    public static final int SW_INS_EXPIRED = 3;			// 实例过期
    public static final int SW_SERVER_BUSY = 4;			// 后台繁忙
    public static final int SW_SERVER_PAUSE = 5;		// 后台暂停
    public static final int SW_MEMORY_ERR = 6;			// 内存分配失败
    /**
     * SW_BUSY (7) and SW_SERVER_BUSY (4) have the same inline description but are distinct
     * numbers, so a comparison with one does not match the other.
     */
    public static final int SW_BUSY = 7;				// 后台繁忙
    public static final int SW_TIMEOUT = 8;
    public static final int SW_CMD_OVERLEN = 9;			// 命令超过最大长度
    public static final int SW_RSP_OVERLEN = 11;		// 响应包超过最大长度
    public static final int SW_SERIAL_ERR = 12;			// 关键词错误
    public static final int SW_SERVER_ERROR = 14;		// 后台初始错误
    public static final int SW_SERVER_CHANGE = 15;		// 后台改变
    public static final int SW_FAMILYCODE_CHANGE = 16;	// 家族码变化，请重新登入
    /**
     * SW_ERROR_SERIAL (17) and SW_SERIAL_ERR (12) are different codes despite the similar names.
     */
    public static final int SW_ERROR_SERIAL = 17;
    public static final int SW_CACHE_LOCK = 18;			// 缓存加锁错误
    public static final int SW_MODULE_NOT_EXIST = 19;	// 模块不存在
    public static final int SW_MODULE_START_FAIL = 20;
    public static final int SW_IP_REFUSED = 21;
    public static final int SW_ADD_SERVER__FAILD = 23;
    public static final int SW_SEARCH_KEYTYPE_ERR = 24;
    public static final int SW_SEARCH_NO_SERVER = 25;
    public static final int SW_LOCK_FAILED = 26;		// 加锁失败
    public static final int SW_TRANSMIT_ERROR = 27;
    public static final int SW_SYS_ERROR = 28;			// 系统错误
    public static final int SW_CLIENT_MUST_UPDATE = 30;	// 客户端必须升级
    public static final int SW_CMD_CHANNEL_ERROR = 31;	// 命令通道错误
    /**
     * SW_SYSTEM_ERROR (32) and SW_SYS_ERROR (28) are separate values, so each needs its own check.
     */
    public static final int SW_SYSTEM_ERROR = 32;
    public static final int SW_WANT_TCP = 33;
    public static final int SW_CLIENT_NOT_SURPORT = 34;
    /**
     * 386 is declared between 388's neighbours out of order; together with 385 and 387 it forms
     * the run 385 to 388 that ends at SW_NO_MESSAGE.
     */
    public static final int SW_PROC_EXEC_FAILED = 386;	// 访问数据库执行失败
    public static final int SW_SP_EXEC_FAILD = 385;
    public static final int SW_SP_EXEC_FAILD2 = 387;
    public static final int SW_CELL_ERROR = 337;
    public static final int SW_CELL_FAIL = 338;
    public static final int SW_CELL_NOEXIST = 339;		// 实例不存在
    public static final int SW_NO_MESSAGE= 388;
    /*core业务相关*/
    public static final int SW_CORE_DATA_ERROR = 256;
    public static final int SW_CORE_DATA_ERROR2 = 258;
    public static final int SW_CORE_DATA_ERROR3 = 259;
    public static final int SW_CORE_DATA_ERROR4 = 260;
    /**
     * 272 is 0x110, so this run covers 0x110 to 0x112.
     */
    public static final int SW_SERVER_CORE_FAILED = 272;	// 服务器异常
    public static final int SW_SERVER_CORE_FAILED2 = 273;	// 服务器异常
    public static final int SW_SERVER_CORE_FAILED3 = 274;	// 服务器异常
    /**
     * 512 is 0x200. Each name with suffixes 2 to 5 takes the next integers, so SW_TAG_NO_EXIST to
     * SW_TAG_NO_EXIST5 cover 512 to 516 and the sequence continues without gaps through
     * SW_DATA_ERROR5 at 521.
     */
    public static final int SW_TAG_NO_EXIST = 512;		// 资料数据不存在
    public static final int SW_TAG_NO_EXIST2 = 513;
    public static final int SW_TAG_NO_EXIST3 = 514;
    public static final int SW_TAG_NO_EXIST4 = 515;
    public static final int SW_TAG_NO_EXIST5 = 516;
    public static final int SW_DATA_ERROR = 517;		// 数据错误
    public static final int SW_DATA_ERROR2 = 518;
    public static final int SW_DATA_ERROR3 = 519;
    public static final int SW_DATA_ERROR4 = 520;
    public static final int SW_DATA_ERROR5 = 521;
    // common
    public static final int SW_NOEXIST = 522;
    public static final int SW_NOEXIST2 = 523;
    public static final int SW_NOEXIST3 = 524;
    public static final int SW_NOEXIST4 = 525;
    public static final int SW_NOEXIST5 = 526;
    public static final int SW_EXIST = 527;
    public static final int SW_EXIST2 = 528;
    public static final int SW_EXIST3 = 529;
    public static final int SW_EXIST4 = 530;
    public static final int SW_EXIST5 = 531;
    public static final int SW_CONDITION_ERROR = 532;	// 前置条件不满足
    public static final int SW_CONDITION_ERROR2 = 533;
    public static final int SW_CONDITION_ERROR3 = 534;
    public static final int SW_CONDITION_ERROR4 = 535;
    public static final int SW_CONDITION_ERROR5 = 536;
    public static final int SW_ILLEGAL_VALUE = 537;		// 非法值
    public static final int SW_ILLEGAL_VALUE2 = 538;
    public static final int SW_ILLEGAL_VALUE3 = 539;
    public static final int SW_ILLEGAL_VALUE4 = 540;
    public static final int SW_ILLEGAL_VALUE5 = 541;
    public static final int SW_FISH_NOT_ENOUGH = 542;
    public static final int SW_FISH_NOT_ENOUGH2 = 543;
    public static final int SW_FISH_NOT_ENOUGH3 = 544;
    public static final int SW_CMD_VERSION_ERROR = 545;
    public static final int SW_PHONE_INVALID = 546;
    public static final int SW_NO_AUTH = 547;
    public static final int SW_EXCEPTION = 548;			// 异常
    public static final int SW_NO_ACCOUNT_TYPE = 549;
    public static final int SW_PARAM_ERROR = 550;
    public static final int SW_CMD_NO_RECEIVER = 551;
    /**
     * 552 is skipped here in decimal but is assigned later as SW_NO_SPACE = 0x228, and 556 is
     * assigned later as SW_AUTH_FAIL = 0x22C.
     */
    public static final int SW_EDIT_FAILED = 553;
    public static final int SW_NO_TIME = 554;
    public static final int SW_OVER = 555;
    public static final int SW_FINISH = 557;
    public static final int SW_NO_START = 559;
    /**
     * 558 is declared between 557 and 559; the values run in order even though the declarations do
     * not.
     */
    public static final int SW_COUNT_OVERFLOW = 558;	// 次数超过上限
    public static final int SW_CHECK_ERROR = 560;
    public static final int SW_ACCOUNT_SHUT = 561;
    public static final int SW_BLACK_ACCOUNT = 562;
    public static final int SW_NAME_KEYWORD = 563;
    public static final int SW_TIMEOVER = 564;
    public static final int SW_POINT_NULL = 565;
    public static final int SW_DATA_OVERFLOW = 566;
    public static final int SW_DATA_OVERFLOW2 = 567;
    /**
     * 1693 is 0x69D, which places it inside the 0x6xx hexadecimal block declared in the fish-pond
     * section.
     */
    public static final int SW_NOT_FORMAL_USER = 1693;	// 尚未成为正式用户
    public static final int SW_NOT_FINISH = 568;
    public static final int SW_SWITCH_FAILED = 569;
    public static final int SW_INSERT_FAILED = 570;
    public static final int SW_NOT_ENOUGH = 571;
    public static final int SW_BROKEN = 572;
    public static final int SW_START = 573;
    public static final int SW_STOP = 574;
    public static final int SW_REPORT = 575;
    public static final int SW_TOO_FAST = 576;
    public static final int SW_RAW_TOOBIG = 577;		// 大小超过最大限制
    public static final int SW_MEDIA_TOOBIG = 578;		// 大小超过最大限制
    public static final int SW_THUMB_TOOBIG = 579;		// 大小超过最大限制
    public static final int SW_ACTION_COUNT = 580;
    public static final int SW_VOTE_REPEAT = 581;		// 重复投票
    public static final int SW_VOTE_FULL = 582;
    public static final int SW_VOTE_EMPTY = 583;
    public static final int SW_VOTE_INVALID_BRANCH = 584;
    public static final int SW_VOTE_INVALID_POWER = 585;
    /**
     * 592 and 602 break the run that ends at 585, and 603 is taken by SW_DIARY_SUBMIT_FAIL at the
     * end of the class.
     */
    public static final int SW_VOTE_INVALID_HATE = 592;
    public static final int SW_VOTE_INVALID_MERIT = 602;
    /**
     * 94 lies numerically inside the login block that follows, which uses 80 to 102, even though
     * it is declared here.
     */
    public static final int SW_APPEAR_COUNT = 94;
    /*惟一登录相关*/
    public static final int SW_ACCOUNT_EXCEPTION = 84;	// 账号异常
    public static final int SW_LOGIN_ERROR = 82;
    public static final int SW_LOGIN_LOCKED = 83;
    public static final int SW_NO_LOGIN = 81;
    public static final int SW_NO_ACCOUNT = 80;
    public static final int SW_TIME_EXPIRED = 87;
    public static final int SW_SIGN_ERROR = 86;
    public static final int SW_MAC_ERROR = 85;
    public static final int SW_MAC_ERROREX = 99;
    public static final int SW_NO_ACCOUNTEX = 97;
    public static final int SW_NO_LOGINEX = 98;
    public static final int SW_SYS_FUNC_MAINTAIN = 100;
    public static final int SW_SYS_LOAD_BLOCK_ERR = 101;
    public static final int SW_SETTLE_CALLERROR = 102;
    public static final int SW_ROLE_DELIVERYERROP = 96;
    public static final int SW_INS_SEND_ERROR = 95;
    public static final int SW_ROAM_MAC_ERROR = 88;
    public static final int SW_ROLE_MACERROR = 89;
    public static final int SW_VEST_NOLOGIN = 90;
    public static final int SW_VEST_NOSET = 91;
    public static final int SW_POLICE_LOCK = 92;
    public static final int SW_REPORT_COUNT = 93;
    /*注册相关*/
    public static final int SW_REG_PHONE_REGISTED = 1024;
    public static final int SW_REG_ID_REGISTED = 1025;
    public static final int SW_REG_NO_SERVER = 1026;
    public static final int SW_REG_NO_ACCOUNT = 1027;
    public static final int SW_REG_NO_REQUEST = 1028;
    public static final int SW_REG_CHECK_ERROR = 1029;
    public static final int SW_REG_NAME_REGISTED = 1030;
    public static final int SW_REG_INVITECODE_ERROR = 1031;
    public static final int SW_REG_ID_BOUND = 1032;
    public static final int SW_REG_ID_ERROR = 1033;
    public static final int SW_REG_NO_REGISTED = 1034;
    /*消息相关*/
    public static final int SW_MSG_SEND_LIMIT = 1152;
    public static final int SW_MSG_DATA_ERROR = 1153;
    public static final int SW_MSG_NOT_PERMIT = 1154;
    public static final int SW_MSG_NO_SPACE = 1155;
    public static final int SW_MSG_HALF = 1156;
    public static final int SW_MSG_ACCESS_ERROR = 1157;
    public static final int SW_SPOT_BOSS_INVALID = 1158;
    public static final int SW_SPOT_CUST_INVALID = 1159;
    public static final int SW_SPOT_MSG_INVALID = 1160;
    public static final int SW_MSG_SAVE_INVALID = 1161;
    /*房间相关*/
    public static final int SW_NO_ROOM = 1408;
    public static final int SW_ROOM_CREATE_MAX = 1409;
    public static final int SW_ROOM_NOT_PERMIT = 1410;
    public static final int SW_ROOM_NO_SPACE = 1411;
    public static final int SW_ROOM_NOT_MEMBER = 1412;
    public static final int SW_ROOM_CREATE_ERROR = 1413;
    public static final int SW_ROOM_FIND_ERROR = 1414;
    public static final int SW_ROOM_Type_ERROR = 1415;
    public static final int SW_ROOM_ERROR = 1416;
    public static final int SW_ROOM_MEMBERNOEXIST = 1417;
    public static final int SW_ROOM_Is_Member = 1424;
    public static final int SW_ROOM_Member_Over = 1425;
    public static final int SW_ROOM_None_Member = 1426;
    /*红包相关*/
    public static final int SW_OK = 0;
    /**
     * 1697 is 0x6A1, 1694 is 0x69E and 1696 is 0x6A0, so these decimal codes fall among the
     * hexadecimal 0x69x to 0x6Ax values below.
     */
    public static final int SW_NO_SELF = 1697;			// 不能给自己发红包
    public static final int SW_SAME = 1694;
    public static final int SW_NO_SOURCE = 1696;		// 红包来源没找到
    /*服务器迁移或重启相关*/
    public static final int SW_UNDEF_ERR = 0xFFFF;		// 服务器端未返回
    /*鱼池挖虫相关*/
    public static final int SW_FRIEND_NOT_REGISTER = 0x602;
    public static final int SW_Symbol_NO_ENOUGH = 0x605;
    public static final int SW_SEAL_NO_ENOUGH = 0x601;
    public static final int SW_ADD_EARTHWORM = 0x6A3;
    public static final int SW_NO_Temp_FRIEND = 0x606;
    public static final int SW_EMPTY = 0x69F;
    public static final int SW_NOT_FRIEND = 0x603;
    public static final int SW_NO_FRIEND = 0x600;
    public static final int SW_NO_FRIEND_LINK = 0x604;
    public static final int SW_NO_REPAIR = 0x6A6;
    public static final int SW_POD_EXIST_FRIEND = 0x690;
    public static final int SW_POD_REPAIR = 0x691;
    public static final int SW_POD_STATUS_IS_PUSH = 0x68F;
    public static final int SW_POD_SEAT = 0x68E;
    public static final int SW_POD_NO_FISH = 0x68D;
    public static final int SW_POD_VALID = 0x68C;
    public static final int SW_POD_INVALID = 0x68A;
    public static final int SW_NO_POD = 0x68B;
    public static final int SW_GAINED_FISH = 0x688;
    public static final int SW_CATCHED_FISH = 0x689;
    public static final int SW_POD_MAX = 0x694;
    /**
     * FISH_ENOUGH lacks the SW_ prefix but lies in the same range, 0x695 being 1685.
     */
    public static final int FISH_ENOUGH = 0x695;
    public static final int SW_POD_NO_WATER = 0x696;
    public static final int SW_POD_ROM_BOMB = 0x693;
    public static final int SW_POD_BIG = 0x692;
    public static final int SW_SHARED = 0x699;
    public static final int SW_WIND_NOT_ENOUGH = 0x69A;
    public static final int SW_ALREADY_OPEN = 0x69B;
    public static final int SW_CLUB_CLOSE = 0x69C;
    public static final int SW_PEOPLE_FULL = 0x6A4;
    public static final int SW_POD_HOOK = 0x6A5;
    public static final int SW_Fish_MAX = 0x706;
    public static final int SW_TOO_LARGE = 0x705;
    public static final int SW_NOT_VALID = 0x704;
    public static final int SW_NOT_PERMIT = 0x703;
    public static final int SW_TOO_SOON = 0x702;
    public static final int SW_NO_POKER = 0x700;
    public static final int SW_WATER_INSUFFICIENT = 0x701;
    public static final int SW_NOT_OPEN = 0x697;
    public static final int SW_NOT_SIGN = 0x698;
    public static final int SW_POD_NOUSE = 0x6A2;
    /**
     * 0x228 is 552, which fills the gap between SW_PARAM_ERROR (551) and SW_EDIT_FAILED (553) in
     * the common block.
     */
    public static final int SW_NO_SPACE = 0x228;
    public static final int SW_NOTED_FISH = 0x685;
    public static final int SW_CYCLED_FISH = 0x684;
    public static final int SW_NOT_VIP = 0x687;
    public static final int SW_BOMBED_FISH = 0x686;
    public static final int SW_CHAT_HOT_NOTENOUGH = 0x683;
    public static final int SW_CHATED_FISH = 0x682;
    public static final int SW_PICKED_FISH = 0x681;
    public static final int SW_VISITED_FISH = 0x680;
    /**
     * 0x22C is 556, between SW_OVER (555) and SW_FINISH (557).
     */
    public static final int SW_AUTH_FAIL = 0x22C;
    /**
     * 0x16 is 22, which fills the gap between SW_IP_REFUSED (21) and SW_ADD_SERVER__FAILD (23).
     */
    public static final int SW_NO_THIS_SERVER = 0x16;
    /**
     * 0x800 is 2048 and 0x801 is 2049.
     */
    public static final int SW_FREEZE = 0x800;
    public static final int SW_DELETE = 0x801;
    public static final int SW_BANK_NO_RECORD = 0x980;  //银行无此可用业务
    public static final int SW_BANK_VALUE_ERROR =0x981 ;  //银行 数值错误
    /**
     * 0xC00 to 0xC06 are 3072 to 3078. 0xC01 is not assigned.
     */
    public static final int SW_PAY_ACCOUNT_NOTSURRPORT = 0xC03;//不支持的支付渠道
    public static final int SW_PAY_ACCESS_ERROR = 0xC00;
    public static final int SW_PAY_ACCOUNT_ERROR = 0xC04;
    public static final int SW_PAY_ORDER_NOTFOUND = 0xC06;
    public static final int SW_PAY_REALNAME_NOTREADY = 0xC05;
    public static final int SW_PAY_PASSWD_SET = 0xC02;
    /**
     * 0x500 is 1280. SW_GFIT_OK is nonzero, unlike SW_OK, so the two success codes cannot be used
     * in place of each other.
     */
    public static final int SW_GFIT_OK = 0x500;
    public static final int SW_GFIT_FAIL = 0x501;
    public static final int SW_GFIT_SOLDOUT = 0x502;
    public static final int SW_GFIT_OVERDUE = 0x503;
    /**
     * 1162 is 0x48A and follows SW_MSG_SAVE_INVALID (1161) in the message run.
     */
    public static final int SW_SAVEMESSAGE_ERROR =1162 ;
    /**
     * 0x900 is 2304; the codes run from 0x900 to 0x905.
     */
    public static final int SW_CLUB_WORKER_FULL = 0x900;
    public static final int SW_CLUB_NOWORKER = 0x901;
    public static final int SW_CLUB_TICKETTYPE_ERROR = 0x902;
    public static final int SW_CLUB_TICKETRMB_ERROR = 0x903;
    public static final int SW_CLUB_NOMEMBER = 0x904;
    public static final int SW_CLUB_NOFREE = 0x905;
    /**
     * 0xA80 is 2688; SW_ROLE_TIME_EXPIRED further down takes the next value, 0xA81.
     */
    public static final int SW_ROLE_ERR = 0xA80;
    public static final int SW_PAPER_CREATE_ERROR=0x880;

    /**
     * 0x780 to 0x784 are split across several declarations out of order, but each value in that
     * range is assigned once.
     */
    public static final int SW_ENTITY_SHUT = 0x780;
    public static final int SW_NO_ENTITY = 0x781;
    public static final int SW_MACHINE_WORKEREX = 0x784;

    public static final int SW_NO_RELATED_MERCHANT = 0x782;

    public static final int SW_ENTITY_NOEXIST = 0x783;
    /**
     * 0xa02 in lower case is the same literal as 0xA02, so the three pool codes are 0xA00 to
     * 0xA02, that is 2560 to 2562.
     */
    public static final int SW_POOL_COUNT_NO = 0xA00;
    public static final int SW_POOL_SELL_ERROR = 0xA01;
    public static final int SW_POOL_TRANF_ERROR = 0xa02;

    /**
     * SW_NO_RELATED_FACTORY and SW_PRODUCT_SHUT both equal 0xB00 (2816), so a received 2816
     * matches both names, and Java rejects the two as case labels in the same switch as
     * duplicates.
     */
    public static final int SW_NO_RELATED_FACTORY = 0xB00; /*没有下游工厂*/
    public static final int SW_PRODUCT_SHUT = 0xB00;  /*下线商品不允许购买*/
    public static final int SW_ROLE_TIME_EXPIRED = 0xA81; /*云端角色过期*/

    /*日记相关*/
    public static final int SW_DIARY_SUBMIT_FAIL = 603;
}
