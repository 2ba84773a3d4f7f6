package cn.cytanix.nemo.util.transmit;

public class MsgConstants$MsgTypeLetter{		//信任关联消息类型
	/**
	 * Type codes for letter messages, read together with the letter classes 0x64 and 0x65.
	 */
	final MsgConstants msgConstants;

	public MsgConstants$MsgTypeLetter(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}
	/**
	 * The act numbers in the comments are separate codes and are not equal to these type values.
	 */
	public static final int MsgTypeNormal = 0x20;           //普通文字消息		act 1c5	
	public static final int MsgTypeMap = 0x21;              //地图消息			act 1c6
	public static final int MsgTypeUrl = 0x22;              //链接消息			act 1c7
	public static final int MsgTypeFace = 0x23;             //表情消息			act 1c8
	public static final int MsgTypeRankNote = 0x24;         //便签消息
	public static final int MsgTypeRankSub = 0x25;          //来自子榜的消息
	public static final int MsgTypeNameCard = 0x26;         //名片消息
	/**
	 * This is the only code below the 0x20 base in this table.
	 */
	public static final int MsgTypeDelete = 0x02;           //磁盘消息
}
