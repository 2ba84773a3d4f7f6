package com.cytanix.app.circle.circlework.icon;

/**
 * 过滤对象
 * 
 * @param <E>
 */
public interface Filter<E> {

	/**
	 * 接受此对象
	 * 
	 * @param item 需要过滤的对象
	 * @return 满足过滤条件则返回true，不满足条件返回false
	 */
	boolean accept(E item);
}
