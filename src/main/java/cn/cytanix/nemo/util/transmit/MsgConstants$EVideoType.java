/*
 * Numeric codes for video formats, with 0 for unknown and 1 to 6 for known kinds; the numbers
 * differ from the audio codes, where OGG is also 1 but WEBM is 5, not 4.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 视频类型
 *
 */
public class MsgConstants$EVideoType{

	final MsgConstants msgConstants;

	public MsgConstants$EVideoType(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int VIDEO_TYPE_UNKOWN	= 0;	//未知
	public static final int VIDEO_TYPE_OGG	 	= 1;	//OGG
	public static final int VIDEO_TYPE_H264	 	= 2;	//H264
	public static final int VIDEO_TYPE_MPEG4	= 3;	//MPEG4
	public static final int VIDEO_TYPE_WEBM		= 4;	//WEBM
	public static final int VIDEO_TYPE_MOV		= 5;	//MOV
	public static final int VIDEO_TYPE_WMF		= 6;	//WMF
}
