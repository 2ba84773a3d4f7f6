/*
 * Operation codes for pool actions as static int constants, each value distinct. The values are
 * not contiguous: 1 to 8, 15 to 17, 25 to 34, 40 to 49 and 60 to 61, so codes such as 9 to 14 are
 * unassigned.
 */
package cn.cytanix.nemo.util.transmit;

public class PoolOperateType {
	/**定时器下鱼*/
	public static final int OperateTypeLinePod = 1;
	
	/**定时器收鱼*/
	public static final int OperateTypePod = 2;
	
	/**追加放蚯蚓*/
	public static final int OperateTypeAddEarthworm = 3;
	
	/**追加放炸弹*/
	public static final int OperateTypeAddBomb = 4;
	
	/**修改下鱼背包顺序*/
	public static final int OperateTypeBackpack = 5;
	
	/**删除或添加定时器*/
	public static final int OperateTypeLeaveLine = 6;
	
	/**
	 * Value 7 completes the run 1 to 8; the next assigned code is 15.
	 */
	public static final int OperateTypeAppendFish = 7;
	
	/**刷新水库状态*/
	public static final int OperateTypePoolStatus = 8;
	
	/**请离水库鱼*/
	public static final int OperateTypePodPush = 15;
	
	/**
	 * Declared ahead of 16, so declaration order differs from numeric order here; reordering these
	 * lines changes no value.
	 */
	public static final int OperateTypePodPosition = 17;
	
	/**
	 * OperateTypeTakeFish is 16, between OperateTypePodPush (15) and OperateTypePodPosition (17);
	 * the delete (61) and repair (60) pool codes below are also declared out of order.
	 */
	public static final int OperateTypeTakeFish = 16;
	
	/**刷新水库中的详情*/
	public static final int OperateTypePoolInfo = 25;
	
	/**定时下鱼的状态*/
	public static final int OperateTypePoolSchedule = 26;
	
	/**水库中的鱼列表*/
	public static final int OperateTypePoolFishing = 27;
	
	/**水库中的朋友数组*/
	public static final int OperateTypeFishingFriends = 28;
	
	/**上鱼勾状态*/
	public static final int OperateTypeHook = 29;
	
	///排期状态
	public static final int OperateTypeScheduleStatus = 30;
	
	/**水库中的朋友总列表*/
	public static final int OperateTypePoolFriends = 31;
	
	/**水库中的朋友数量*/
	public static final int OperateTypePoolCount = 32;
	
	/**排期历史*/
	public static final int OperateTypePoolScheduleHistory = 33;
	
	/**定时下鱼失败后，出现的蓝牌*/
	public static final int OperateTypePoolPodFailure = 34;
	
	/**下载鱼收藏*/
	public static final int OperateTypeDownFavorite = 40;
	
	/**添加鱼收藏*/
	public static final int OperateTypeAddFavorite = 41;
	
	/**删除鱼收藏*/
	public static final int OperateTypeDeleteFavorite = 42;
	
	/**添加鱼*/
	public static final int OperateTypeAddFish = 43;
	
	/**下载塘主变量*/
	public static final int OperateTypeDownloadVaria = 44;
	
	/**鱼上勾功能*/
	public static final int OperateTypeHangFish = 45;
	
	/**水军旗帜*/
	public static final int OperateTypeArmyflag = 46;
	
	/**设置排期速度*/
	public static final int OperateTypeSetScheduleSpeed = 47;
	
	/**重提排期*/
	public static final int OperateTypeScheduleReShare = 48;
	
	/**排期跑空*/
	public static final int OperateTypeScheduleOver = 49;
	
	/**删除鱼池*/
	public static final int OperateTypeDelPod = 61;
	
	/**修复鱼池功能*/
	public static final int OperateTypeRepairPod = 60;
	
}
