/*
 * List kept in order by an optional comparator. add either replaces the first element the matcher
 * pairs with the new item or appends it, then re-sorts and notifies an enabled listener. find
 * scans the elements in order with the finder, so setFinder must be called first.
 */
package com.cytanix.app.circle.circlework.icon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SortedList<E> {

	private ArrayList<? super E> items = new ArrayList<Object>();
	private SortedListMatcher<E> matcher;
	private Comparator<E> comparator;
	private Filter<E> filter;
	private Finder<E> finder;
	private Callback listener;

	public int size() {
		return items == null ? 0 : items.size();
	}

	@SuppressWarnings("unchecked")
	public E get(int idx) {
		if (items != null) {
			// Only the upper bound is checked here; a negative index reaches ArrayList.get, which
			// throws IndexOutOfBoundsException.
			if (idx > items.size() - 1) {
				throw new ArrayIndexOutOfBoundsException();
			}
			return (E) items.get(idx);
		} else {
			throw new NullPointerException();
		}

	}

	/**
	 * 查找指定数据
	 * 
	 * @param data
	 * @return 找不到时返回null
	 * @see {@link #setFinder(Finder)}
	 */
	public E find(CytanixMap data) {
		E temp = null;
		// Linear scan in sorted order; the first element the finder matches wins, even when later
		// elements also match.
		for (int i = 0; i < items.size(); i++) {
			temp = get(i);
			if (finder.matches(data, temp)) {
				return temp;
			}
		}
		return null;
	}

	/**
	 * 指定匹配对象
	 * 
	 * @param matcher
	 */
	public void setMatcher(SortedListMatcher<E> matcher) {
		this.matcher = matcher;
	}

	/**
	 * 指定查找对象
	 * 
	 * @param finder
	 */
	public void setFinder(Finder<E> finder) {
		this.finder = finder;
	}

	/**
	 * 添加数据，添加之后会自动进行排序
	 * 
	 * @param item
	 */
	@SuppressWarnings("unchecked")
	public void add(E item) {
		if (filter != null && filter.accept(item)) {
			return;
		}
		int index = 0;
		boolean match = false;
		// Without a matcher the loop breaks at once with match false, so the item is always
		// appended. With a matcher it stops at the first matching index.
		for (; index < items.size(); index++) {
			if (matcher != null) {
				match = matcher.matches(item, get(index));
				if (match) {
					break;
				}
			} else {
				break;
			}
		}
		// Example: with items [a, b] and the matcher pairing the new item with b, index is 1, so b
		// is replaced and the size stays 2.
		if (match) {
			items.set(index, item);
		} else {
			items.add(item);
		}

		// Sorting runs after every add, so the replaced or appended item may end up at a different
		// index.
		if (comparator != null) {
			Collections.sort((ArrayList<E>) items, comparator);
		}
		if (listener != null && listener.isEnabled()) {
			// 2：替换已有数据，1：新增数据
			int status = match ? 2 : 1;
			CytanixMap queueData = new CytanixMap();
			queueData.put(662, status);
			listener.onPut(queueData);
		}
	}

	/**
	 * 拷贝数据
	 * 
	 * @param list
	 */
	@SuppressWarnings("unchecked")
	public void copyTo(ArrayList<E> list) {
		// Any earlier contents of list are discarded before the copy.
		list.clear();
		list.addAll((ArrayList<E>) items);
	}

	/**
	 * 清除所有数据
	 */
	public void clear() {
		if (items != null) {
			items.clear();
		}
	}
}
