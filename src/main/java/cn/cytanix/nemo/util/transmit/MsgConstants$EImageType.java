/*
 * Numeric codes for image formats: 0 for unknown and 1 to 4 for JPG, PNG, GIF and BMP, read
 * statically from the class.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 图片类型
 *
 */
public class MsgConstants$EImageType{

	final MsgConstants msgConstants;

	public MsgConstants$EImageType(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int IMAGE_TYPE_UNKOWN	= 0;	//未知
	public static final int IMAGE_TYPE_JPG		= 1;	//JPG图片
	public static final int IMAGE_TYPE_PNG	 	= 2;	//PNG图片
	public static final int IMAGE_TYPE_GIF		= 3;	//GIF图片
	public static final int IMAGE_TYPE_BMP	 	= 4;	//BMP图片
}
