/*
 * Holds the fixed integer and short codes that other code compares against, along with three small
 * lookup helpers. The codes cover system roles, operator roles, picture bits, paste types,
 * producer identities, room types, group ranks and red-dot ids. The helpers are stateless static
 * functions. getFoodCookie offsets an index, getSymbolSpecies maps a symbol and a count from 1 to
 * 10 to a species number, and getWorkEmplyeeName maps an organisation type and rank to a display
 * title. No field here is mutable.
 */
package cn.cytanix.nemo.util.constant;

public class EngineConstant {
	
	
    /**
     * Four distinct response-mode codes, 1 to 4; numerically, RESP_LOCALANDNET equals RESP_LOCAL |
     * RESP_NET.
     */
    public static final int RESP_LOCAL = 1;
    public static final int RESP_NET = 2;
    public static final int RESP_LOCALANDNET = 3;
    public static final int RESP_DEFAULT = 4;
    
    
    /**
     * Together the system role ids fill the contiguous range -32767 to -32749, just above
     * Short.MIN_VALUE, with each value used exactly once, so a new role needs a value outside that
     * run.
     */
    public static final short System_Role_Square = -32759; // '责任档'
    public static final short System_Role_Paper = -32757; // '通知单';
    public static final short System_Role_Cash = -32764; // '代金档'
    public static final short System_Role_Police = -32758; 	//报警灯
    public static final short System_Role_Safer = -32763; 	//保险箱
    public static final short System_Role_Financial = -32761; 	//财务鱼
    public static final short System_Role_Element = -32760; 	//元素珠
    public static final short System_Role_License = -32766; 	//许可证
    public static final short System_Role_Update = -32753; 	 	//升级鱼    默认安装此鱼
    public static final short System_Role_Report = -32765; 	//报告鱼
    public static final short System_Role_Gift = -32756; 	//贺卡鱼
    public static final short System_Role_Fish = -32767; 	//脓血鱼/
    public static final short System_Role_Server = -32762; 	//服务鱼
    public static final short System_Role_Service = -32755; 	//服务协议
    public static final short System_Role_GiftDelivery = -32750; //贺卡投放鱼
    public static final short System_Role_SetPlayer = -32751; 	//设置玩家鱼
    public static final short System_Role_Family = -32752; 	//族规鱼
    public static final short System_Role_ServiceDirector = -32754; 	//服务总监鱼
    public static final short System_Role_Issuer = -32749; 		// 首发者鱼种
    
    public static final long FAMILY_CODE = 140737488373938L;
    
    
    public static final long FAMILY_TESTCODE = 140737488376608L;
    //OperatorRole与indexOf
    public static final int Operator_Role_Owner = 1;        //是斑竹 or 是创建者
    public static final int Operator_Role_SetInfo = 2;    //是内容管理员
    public static final int Operator_Role_HR = 3;            //是考勤管理员
    public static final int Operator_Role_Paper = 4;        //是通知管理员
    public static final int Operator_Role_Cash = 5;        //是现金管理员
    public static final int Operator_Role_Sale = 6;        //是置业管理员
    public static final int Operator_Role_Game = 7;        //是讨论
    public static final int Operator_Role_Ticket = 8;    //是票证管理员
	
	//公告type
	public static final int PICTURE_CLOUD = 0x01;
    public static final int PICTURE_LINE = 0x02;
    public static final int PICTURE_TREE = 0x10;
    public static final int PICTURE_STAR = 0x8;
    public static final int PICTURE_ANIMALS = 0x4;
    public static final int PICTURE_SURNAME = 0x2<<4;
    public static final int PICTURE_WISH = 0x1<<6;
    public static final int PICTURE_HARVEST = 0x1<<7;
    public static final int PICTURE_BLESS = 0x1<<8;
    public static final int PICTURE_TASTE = 0x1<<12;
    public static final int PICTURE_ENGLISH = 0x1<<14;
    public static final int PICTURE_WORK = 0x1<<14;
    public static final int PICTURE_GOLF = 0x1<<14;
    public static final int PICTURE_SCORE = 0x1<<14;
    public static final int PICTURE_ETERNITY = 0x1<<14;
    public static final int PICTURE_ROAD = 0x1<<13;
    public static final int PICTURE_BRIDGE = 0x1<<15;
    public static final int PICTURE_ENCYCLOPEDIA = 0x1 << 16;
    
    //pasteType
    public static final int PASTE_NULL = 0;                //无
    public static final int PASTE_CONCH = 1;                    //螺号
    public static final int PASTE_SHELL = 2;                //贝壳
    public static final int PASTE_STARFISH = 3;            //海星
    public static final int PASTE_MONTH = 4;                    //月亮
    public static final int PASTE_SUN = 5;            	//太阳
    public static final int PASTE_STAR = 6;            	//星球
    public static final int PASTE_GALAXY = 7;            	//星云
    public static final int PASTE_YUDI = 8;            	//天地
    
    
    /**
     * 出品身份
     */

    public static final int COMPANYTYPE_PERSON = 1;//个人
    public static final int COMPANYTYPE_COMPANY = 2;//公司
    public static final int COMPANYTYPE_VOLUNTEER = 3;//志愿者
    public static final int COMPANYTYPE_COMMUNIST_YOUTH = 4;//青年团
    public static final int COMPANYTYPE_UNION = 5;//工会
    public static final int COMPANYTYPE_POLICE = 6;//公安机关
    public static final int COMPANYTYPE_PARTY = 7;//党支部
    
    
    //工作圈Qrcode
    
    public static final int ROOM_TYPE_PLAYER = 1;//个人
    public static final int ROOM_TYPE_WORK = 2;
    public static final int ROOM_TYPE_SPOT = 3;
    public static final int ROOM_TYPE_FOOD = 4;
    public static final int ROOM_TYPE_GOLF = 5;
    public static final int ROOM_TYPE_SCHOLL = 6;
    public static final int ROOM_TYPE_TASK = 7;
    public static final int ROOM_TYPE_TABLE = 8;
    
    
    //工作圈关系鱼身份
    public static final int GROUP_AUTHORITY_MEMBER = 0;			//成员
    public static final int GROUP_AUTHORITY_ADMINI = 1;			//管理员
    public static final int GROUP_AUTHORITY_BOSS = 2;			//老板
    
    //工作圈动态提醒红点
    public static final int RedDot_Work = 8216;
    public static final int RedDot_Barb = 8217;
    public static final int RedDot_Sea_Rank = 8218;
    public static final int RedDot_Sea_Rank_New = 8219;
    public static final int RedDot_Sea_Tide = 8220;
    public static final int RedDot_Sea_Game = 8221;
    public static final int RedDot_Sea_Game_Pool = 8222;
    public static final int RedDot_Sea_Game_Net = 8223;
    public static final int RedDot_Sea_More = 8224;
    public static final int RedDot_Sea_More_Gift = 8225;
    public static final int RedDot_Sea_More_Paper = 8226;
    public static final int RedDot_Sea_More_Shop = 8227;
    public static final int RedDot_Sea_More_Ticket = 8228;
    public static final int RedDot_Friend = 8229;
    public static final int RedDot_Friend_New = 8230;
    public static final int RedDot_Setup = 8231;
    public static final int RedDot_Setup_Abbout = 8232;
    public static final int RedDot_Setup_Abbout_Update = 8233;
    public static final int RedDot_Rank_RelatedSelf = 8241;
    public static final int Eng_UserSetting_RedDot_Fish_Change = 8242;
    public static final int Eng_UserSetting_RedDot_Seal_Change = 8243;
    
    /**
     * Group roles use a 0 to 3 scale in which 0 is the visitor, unlike the 0 to 2 authority scale
     * above.
     */
    public static final int GROUP_ROLE_VISITOR = 0;			//访客		不用设理由
    public static final int GROUP_ROLE_MBMBER = 1;			//队员		姓名-部门-官职
    public static final int GROUP_ROLE_MANAGER = 2;			//班长		姓名-部门-官职
    public static final int GROUP_ROLE_MASTER = 3;			//管理员	姓名-部门-官职
    
	/**
	 * Adds a fixed offset with no range check, so index 0 gives 50018 and index 2 gives 50020; an
	 * index near Integer.MAX_VALUE wraps around to a negative result.
	 */
	public static int getFoodCookie(int index) {
		return index+50018;
	}
	
	/**
	 * Maps symbols 38 to 41 with num 1 to 10 to species numbers, and any other pair falls through
	 * to 0. Each inner default breaks out to the final return, not to the next case.
	 */
	public static int getSymbolSpecies(int symbol,int num) {
		switch (symbol) {
		// Symbol 38 is linear: num 1 to 10 gives 848 to 857, so num 3 gives 850.
		case 38://十字旗
			switch (num) {
			case 1:
				return 847+num;
			case 2:
				return 847+num;
			case 3:
				return 847+num;
			case 4:
				return 847+num;
			case 5:
				return 847+num;
			case 6:
				return 847+num;
			case 7:
				return 847+num;
			case 8:
				return 847+num;
			case 9:
				return 847+num;
			case 10:
				return 847+num;
			default:
				break;
			}
			break;
		// Symbol 39 uses an explicit table that covers each of 864 to 873 once but not in order;
		// for example, num 1 gives 873 and num 2 gives 864.
		case 39:
			switch (num) {
			case 1:
				return 873;
			case 2:
				return 864;
			case 3:
				return 865;
			case 4:
				return 872;
			case 5:
				return 871;
			case 6:
				return 870;
			case 7:
				return 869;
			case 8:
				return 868;
			case 9:
				return 867;
			case 10:
				return 866;
			default:
				break;
			}
			break;
		// Symbol 40 is linear: num 1 to 10 gives 880 to 889, so num 1 gives 880.
		case 40:
			switch (num) {
			case 1:
				return 879+num;
			case 2:
				return 879+num;
			case 3:
				return 879+num;
			case 4:
				return 879+num;
			case 5:
				return 879+num;
			case 6:
				return 879+num;
			case 7:
				return 879+num;
			case 8:
				return 879+num;
			case 9:
				return 879+num;
			case 10:
				return 879+num;
			default:
				break;
			}
			break;
		// Symbol 41 gives 896 for num 1, and an explicit table for num 2 to 10 covers the rest of
		// 897 to 905 once each; for example, num 2 gives 901.
		case 41:
			switch (num) {
			case 1:
				return 895+num;
			case 2:
				return 901;
			case 3:
				return 897;
			case 4:
				return 902;
			case 5:
				return 899;
			case 6:
				return 898;
			case 7:
				return 903;
			case 8:
				return 900;
			case 9:
				return 905;
			case 10:
				return 904;
			default:
				break;
			}
			break;
		default:
			break;
		}
		// A result of 0 means there is no mapping, for example symbol 38 with num 11, or symbol 42
		// with any num.
		return 0;
	}

	/**
	 * 工作圈身份
	 */
	public static String getWorkEmplyeeName(int mType, int iden){
		// The result stays empty whenever no branch assigns a title, including any iden outside 1
		// to 6.
		String identity = "";
		// Type 0 always yields an empty title, whatever iden is.
		if(mType == 0){
			identity = "";
		}else if(mType == 6){
			switch (iden) {
			case 1:
				identity = "警员";
				break;
			case 2:
				identity = "副队长";
				break;
			case 3:
				identity = "队长";
				break;
			case 4:
				identity = "教导员";
				break;
			case 5:
				identity = "所长";
				break;
			case 6:
				identity = "指导员";
				break;
			default:
				break;
			}
		}else if (mType == 7){
			switch (iden) {
			case 1:
				identity = "党员";
				break;
			case 2:
				identity = "党支部书记";
				break;
			case 3:
				identity = "党总支书记";
				break;
			case 4:
				identity = "党委书记";
				break;
			case 5:
				identity = "党工委书记";
				break;
			case 6:
				identity = "组织委员";
				break;
			default:
				break;
			}
		}else {
			switch (iden) {
			case 1:
				identity = "职员";
				break;
			case 2:
				identity = "小领导";
				break;
			case 3:
				identity = "中领导";
				break;
			case 4:
				identity = "大领导";
				break;
			case 5:
				identity = "CEO";
				break;
			case 6:
				identity = "HR";
				break;
			default:
				break;
			}
		}
		return identity;
	}
}
