/*
 * Top-level media kinds, from 0 for unknown up to 5 for documents; this package also holds
 * separate format code sets for images, audio, video and documents.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$EMediaClass{

	final MsgConstants msgConstants;

	public MsgConstants$EMediaClass(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int MEDIA_CLASS_UNKOWN	= 0;	//未知
	public static final int MEDIA_CLASS_IMAGE	= 1;	//图片
	public static final int MEDIA_CLASS_AUDIO	= 2;	//音频
	public static final int MEDIA_CLASS_VIDEO	= 3;	//视频
	public static final int MEDIA_CLASS_ACTIVEX	= 4;	//控件
	public static final int MEDIA_CLASS_DOCUMENT= 5;	//文档
}
