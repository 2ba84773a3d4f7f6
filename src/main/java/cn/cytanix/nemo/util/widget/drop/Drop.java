/*
 * Plain data holder for one animated property: its name, start and stop values, a view size and a
 * position.
 */
package cn.cytanix.nemo.util.widget.drop;

public class Drop {
	/**
	 * 动画属性名称
	 */
	public String mPropertyName;
	/**
	 * 开始位置
	 */
	public float mStart;
	/**
	 * 结束位置
	 */
	public float mStop;
	/**
	 * view的宽
	 */
	public int dropViewWidth;
	/**
	 * view的高
	 */
	public int dropViewHeight;
	
	public float mDropX;
	public float mDropY;
}
