/*
 * Pool command codes: Ins.INS_POOL (17 << 16 = 1114112) plus offsets 1 to 8. Ins does not list
 * InsPool among the interfaces it implements, so these names are reached as InsPool.POOL_PUBLIC
 * and the like, not through Ins.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsPool {

    int POOL_PUBLIC = Ins.INS_POOL + 1; 					    // 获取大众池鱼列表
    int POOL_PLAYER = Ins.INS_POOL + 2; 				        // 获取个人池鱼列表
    int POOL_MASTERPOOL = Ins.INS_POOL + 3; 		            // 捞池底的鱼
    int POOL_FAVORITE = Ins.INS_POOL + 4; 			            // 收藏池底的鱼
    int POOL_MASTER = Ins.INS_POOL + 5; 			            // 服务器给和尚
    int POOL_MASTER_FISHING = Ins.INS_POOL + 6; 	            // 购买和尚
    int POOL_SET_POD = Ins.INS_POOL + 7; 		                // 订单
    int POOL_FISH_SALTEX = Ins.INS_POOL + 8; 		            // 盐田鱼
}
