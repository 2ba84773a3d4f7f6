/*
 * Status codes for a message, kept as static int flags. Each non-zero value is a single distinct
 * bit, so several can be joined with | and tested with & without clashing. The constants are
 * reachable without building an instance.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$AFEMsgStatus{
	
	final MsgConstants msgConstants;
	
	public MsgConstants$AFEMsgStatus(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int msgStatusNone 			= 0x0000;
	public static final int msgStatusNew 			= 0x0001;	//新的消息，还没有确认
	public static final int msgStatusBasic 			= 0x0010;	//客户端收消息时需回确认
	public static final int msgStatusRecvError		= 0x0008;	//无效接收消息

	public static final int msgStatusSendBasic      = 0x0400;	//客户端是否需要发送初级消息1
	public static final int msgStatusSendMedia      = 0x0800;	//客户端是否需要发送媒体2
	public static final int msgStatusSendComplete 	= 0x1000;	//客户端是否需要发送完成3
	public static final int msgStatusSendError 		= 0x2000;	//客户端接收到sender消息时发送类似60033消息
	public static final int msgStatusSendDataError	= 0x4000;	//客户端接收到本地消息的异常处理。保存一条记录到本地，并显示红色的错误信息标记
	/**
	 * msgStatusSendNew is its own bit, 0x0100, not the sum of the three send flags;
	 * 0x0400|0x0800|0x1000 gives 0x1C00.
	 */
	public static final int msgStatusSendNew 		= 0x0100;	//初始消息，表示0x0400,0x0800和0x1000都为真
	public static final int msgStatusSendOld 		= 0x0200;	//媒体消息，表示媒体是否发送完成，只用于0x0800为真的情况 
	
}
