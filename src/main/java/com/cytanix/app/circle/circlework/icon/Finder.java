package com.cytanix.app.circle.circlework.icon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 
 * 查找对象
 * 
 * @param <E>
 */
public interface Finder<E> {

	/**
	 * 与给出的数据进行比较，查找等于给出数据的对象
	 * 
	 * @param item 需要查找的对象数据
	 * @param attr 给出参考的数据
	 * @return 当组成对象的数据满足给出的数据时返回true
	 */
	boolean matches(CytanixMap item, E attr);
}
