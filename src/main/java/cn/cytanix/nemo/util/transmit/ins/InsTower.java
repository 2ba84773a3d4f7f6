package cn.cytanix.nemo.util.transmit.ins;

public interface InsTower {

    /**
     * Group 0x15. 1376257 is 0x150001, and the codes run without gaps to 0x150017.
     */
    int INS_TOWER_JOIN	=	1376257;						//加入 征塔界

    int INS_TOWER_GET		=	1376258;						//获取征塔历程

    int INS_TOWER_SET		=	1376259;						//设置征塔历程

    int INS_TOWER_INFO	=	1376260;						//查询征塔背包

    int INS_TOWER_USEITEM	=	1376261;						//使用征塔背包物品

    int INS_TOWER_UNIT	=	1376262;						//查询单个(轮廓/摘要)

    int INS_TOWER_BUILDER	=	1376263;						//查询建造详细信息

    int INS_TOWER_ITEM	=	1376264;						//查询道具

    int INS_TOWER_ENTITY	=	1376265;						//征塔基本实体信息

    int INS_TOWER_SWAP	=	1376266;						//虚拟实体与征塔实体交换

    int INS_TOWER_GETSELF	=	1376267;					//获取征塔自己排名

    int INS_TOWER_GETRANK	=	1376268;					//获取征塔排行榜

    int INS_TOWER_GETLOCALMSGCODE	=	1376269;			//地形岸获取MSG标识

    int INS_TOWER_GETLOCALDATA	=	1376270;				//获取地形对应九宫格数据信息

    int INS_TOWER_GETFLAG	=	1376271;						//全客户端通用接口

    int INS_TOWER_RANK_GETDATA	=   1376272;						//获取排行榜信息

    /**
     * INS_TOWER_TEST and INS_TOWER_SETTEST are marked as test instructions in their comments. They
     * still share the same numeric space.
     */
    int INS_TOWER_TEST	=   1376273;							//测试指令

    int INS_TOWER_TIMEOUT	=   1376274;                     //超时

    int INS_TOWER_SETROPE =	1376275;							//道具方法,爬塔方法

    int INS_TOWER_SETTEST	=	1376276;							//测试指令,设置登陆点规定

    int INS_TOWER_SETLEVEL =	1376277; 					//征塔等级

    int INS_TOWER_TIGER_RANK =	1376278; 				//古岸排行榜

    /**
     * 0x150017 is the last index used, so the next tower code would be 1376280.
     */
    int INS_TOWER_DRAGON_RANK =	1376279; 				//征塔排行榜




}
