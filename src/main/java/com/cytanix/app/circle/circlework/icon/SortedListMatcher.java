package com.cytanix.app.circle.circlework.icon;

/**
 * 
 * 匹配两个对象是否相同
 * 
 * @param <E>
 */
public interface SortedListMatcher<E> {

	/**
	 * 比较给出的两个对象是否相同
	 * 
	 * @param one 第一个对象
	 * @param another 第二个对象
	 * @return 两个对象相同返回true
	 */
	boolean matches(E one, E another);
}
