/*
 * Holds named int codes and nothing else. As interface fields they are implicitly public, static
 * and final, so they are compile-time constants that callers copy into their own compiled code. A
 * changed value only takes effect once those callers are rebuilt.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsRoutes {

    /**
     * Declaration order does not follow value order. This code is the highest, yet it comes first,
     * and the 27 codes together fill 1310721 to 1310747 with no gaps or repeats.
     */
    int ROUTES_FRIEND	= 1310747;												//好友路线
    int ROUTES_GAME_ROADS_DOWNLOAD  = 1310726;										//线上路线下载

    int ROUTES_DOWN_EARTH_GET_LAND = 1310724; 										//下载摩托车路线陆地列表

    int ROUTES_DOWN_ROAD = 1310721;												//根据path下载地图

    int ROUTES_DOWN_ROUTE_LINE = 1310722;										//下载路线路线

    int ROUTES_DOWN_LAND_GET_LOAD = 1310723;								//摩托车路线下岸的时候,获取陆地限速信息,是否需要报名

    int ROUTES_DOWN_GAME_ROADS_FORWARD = 1310733;									//游乐赛路线转发

    int ROUTES_DOWN_LAND_GET_LINK_DATA = 1310734;									//下载当前地形路线连接信息

    int ROUTES_DOWN_LAND_GET_VISITOR = 1310735;									//地形路线获取地形上的活动队伍<test>

    int ROUTES_TEAM_INFO = 1310736;											//车队获取车队信息

    int ROUTES_TEAM_SET_INFO = 1310737;										//车队更改车队信息

    int ROUTES_TEAM_SHARE = 1310738;											//车队分享

    int ROUTES_TEAM_INVEST = 1310739;											//车队投资购买成员求投资<test>

    int ROUTES_TEAM_MEMBER_OPERATOR = 1310740;								//车队成员操作<test>

    int ROUTES_TEAM_LEADER_OPERATOR = 1310741;								//车队队长操作<test>

    int ROUTES_TEAM_SET_PIC_AND_NAME = 1310742;								//更改车队图片和名字<test>

    int ROUTES_TEAM_GET_PIC_AND_NAME = 1310743;								//获取车队缩略图和名字<test>

    int ROUTES_TEAM_PK = 1310744;											//车队pk信息<test>

    int ROUTES_TEAM_APPLY_LIST = 1310745;										//车队已报名列表查询<test>

    int ROUTES_TEAM_CHECK = 1310746;											//车队信息设置检查<test>


    /**
     * The codes from here down, 1310725 to 1310732, sit numerically before the team block above. A
     * new code should take an unused value so that no two names share one.
     */
    int ROUTES_OPERATOR_ROADS = 1310725;											//摩托车路线报名

    int ROUTES_GAME_ROADS_SELECT = 1310727;										//路线挑选

    int ROUTES_GAME_ROADS_SET_MOTO = 1310728; 										//路线摩托车类型设置

    int ROUTES_GAME_ROADS_SET_PEDOMETER = 1310729;									//路线上报里程

    int ROUTES_LAND_SET_APPLY_ENTRYASK = 1310730;									//进入比赛岸的申请

    int ROUTES_LAND_SET_APPLY_ENTRYREPLY = 1310731;								//根据申请审核处理直接淘汰出局,或者强制出空岸

    int ROUTES_DOWN_LAND_SET_VERIFY = 1310732;									//摩托车重复登录,需要验证
}
