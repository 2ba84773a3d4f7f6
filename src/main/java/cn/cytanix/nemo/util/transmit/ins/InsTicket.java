/*
 * Defines 21 int codes covering 2359297 to 2359317, each value used once. As interface fields they
 * are static final compile-time constants.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsTicket {

    int TICKET_SCAN 				= 2359297;				//扫椅子出票

    int TICKET_PRINT 				= 2359298;				//扫角色出票

    /**
     * Its comment matches TICKET_PRINT word for word, yet the value differs by one, so the two are
     * told apart only by name and code.
     */
    int TICKET_ROLEPRINT 			= 2359299;				//扫角色出票

    int TICKET_PRINTREC 			= 2359300;				//收集待筹码<test>

    int TICKET_CLEAR 				= 2359301;				//清理待筹码,椅子状态为GAME_TABLE_STATUS_OPEN_CHECK要求筹码为0后操作

    int TICKET_SALT_COMSUME_SHOP 	= 2359302;				//结算,扫描店面

    int TICKET_SALT_COMSUME 		= 2359303;				//结算,扫描店面打印

    int TICKET_EXCHANGE_RECORD 	= 2359304;				//结算/开单记录

    /**
     * Despite its PLAY_ prefix, it takes the next value in this interface's run, 2359305.
     */
    int PLAY_GET_PLAYERSYSTEMROLE 	= 2359305;			//获取玩转队列角色,确认我的四个角色标识<test>

    int TICKET_SHOP_SALT_TOKEN 	= 2359306;				//扫店面以获取筹码<test>

    int TICKET_SHOPROLE_SALT_TOKEN	= 2359307;				//扫店面出票,并且打印人,返回话吧引导页二维码

    int TICKET_PLAYER_TOKEN 		= 2359308;				//加注抢单操作(玩家开单)<test>

    int TICKET_GET_CLASS 			= 2359309;				//通过N个BYTE获得同类列表

    int TICKET_TABLE_RECORD 		= 2359310;				//单次筹码流水<test>(拆分共用,换座,单次游戏) (拆分:如需结算,或没有游戏了可以拆分取筹码)

    int TICKET_TABLE_SETUP 		= 2359311;				//设置座位内容,如 规则<test>

    int TICKET_TABLE_SCAN 			= 2359312;				//扫座位生成座位动态信息(座位状态,后期加入身份等,动态)<test> (轮询查询座位)

    int TICKET_GROUP_SCAN 			= 2359313;				//进入小组网络,并设备入网<test>  (前提,座位要朝向桌面)

    int TICKET_NEARBY_PERSON 		= 2359314;				//周边设备,人,后期弄,摇一摇等<test>

    int TICKET_ACCOST 				= 2359315;				//找人<test>

    int TICKET_INS_FOOD_ACCEPT 	= 2359316;				//查询店面食物接待,查询自己选择接待的信息<test>

    int TICKET_PLAYER_FOOD_BAILRECYCLE = 2359317;           //回收桌子押金<test>


}
