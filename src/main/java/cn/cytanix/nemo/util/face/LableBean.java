/*
 * Serializable holder of public, mutable label and layout settings with no behavior of its own;
 * picType and fromType use the same codes as PageIcon's PicType and FromType ordinals.
 */
package cn.cytanix.nemo.util.face;

import java.io.Serializable;

public class LableBean implements Serializable {

	private static final long serialVersionUID = -6959837785497377484L;
	public String level;
	public String name;
	public String desc;
	public int colum;
	public int postion;
	public int pageLine;
	public int status;
	public int max;
	public int progress;
	public int shopAndSetting;
	public boolean isShowName;
	public int picType;// 0 静止 1动画
	public int fromType;// 0 assert 1Drawable 2sd卡
	public boolean isFavorite;
	public boolean isShowBtnVisiable;
}
