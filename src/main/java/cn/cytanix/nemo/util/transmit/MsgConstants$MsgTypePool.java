/*
 * Type codes for pool events such as waking fish, battle results, hooks, positions and bait,
 * numbered without gaps from 0x20 to 0x2C.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypePool{

	public static final int MsgTypePoolAddFish = 0x20;		//触发或充值唤醒水库鱼消息		g9
	public static final int MsgTypePoolLinePod = 0x21;		//归并次方与次次方的消息，通用气球消息

	public static final int MsgTypePoolVSWin = 0x22;		//对战胜消息
	public static final int MsgTypePoolVSLose = 0x23;		//对战负消息
	public static final int MsgTypePoolVSFlat = 0x24;		//对战平消息
	public static final int MsgTypePoolSqueeze = 0x25;		//水晶柱压缩快消息

	public static final int MsgTypePoolHook = 0x26;			//池中捞金币娃娃
	public static final int MsgTypepoolGameOver = 0x27;		//池中游戏结束通用消息
	
	/**
	 * These are listed out of order: MsgTypePoolPod takes 0x29 and the following
	 * MsgTypePoolPodPush takes 0x28, and the sequence still has no gap.
	 */
	public static final int MsgTypePoolPod = 0x29;		    //池次次方提到自己的通用消息		pool 41 95 + 96 + 99
	public static final int MsgTypePoolPodPush = 0x28;		//池次次方提到水库鱼关联通用消息
	public static final int MsgTypePoolPodPosition = 0x2A;	//水滴的水下位置变化跟渔网之间的关系消息
	public static final int MsgTypePoolAddEarthworm = 0x2B; //放蚯蚓钓鱼成功的消息
	public static final int MsgTypePoolAppendFish = 0x2C;   //在配置或者别的鱼往自己客户端添加鱼.

}
