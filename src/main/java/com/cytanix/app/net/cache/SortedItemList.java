/*
 * Keeps items in an ArrayList and runs every add through an optional filter, matcher, comparator
 * and change listener. The engine list callbacks feed it through add, and views read it by index
 * or copy it out.
 */
package com.cytanix.app.net.cache;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 排序有序的列表数据结构，统一列表的添加、更新和排序逻辑
 */
public class SortedItemList<E>
{
	private ArrayList<E> items;
	private Comparator<E> comparator;
	private ItemMatcher<E> matcher;
	private ItemFilter<E> filter;
	private ChangeListener listener;
	
	public SortedItemList()
	{
		items = new ArrayList<E>();
	}
	
	public int size()
	{
		return items == null ? 0 : items.size();
	}
	
	public E get(int index)
	{
		if (items == null)
			throw new NullPointerException();
		// Only the upper bound is checked here; negative indices fall through to ArrayList, which
		// also throws.
		if (index > items.size() - 1)
			throw new ArrayIndexOutOfBoundsException();
		return items.get(index);
	}
	
	/**
	 * @param matcher 用来判断两个列表项是否为同一项
	 */
	public void setMatcher(ItemMatcher<E> matcher)
	{
		this.matcher = matcher;
	}
	
	public void setFilter(ItemFilter<E> filter)
	{
		this.filter = filter;
	}
	
	/**
	 * When no matcher is set, every accepted item is appended, so duplicates are kept. The scan is
	 * linear, and the whole list is sorted again after each add.
	 */
	public void add(E item)
	{
		if (filter != null && filter.accept(item))
			return;
		
		int index = 0;
		boolean updated = false;
		while (index < items.size())
		{
			if (matcher != null && matcher.isSameItem(item, items.get(index)))
			{
				updated = true;
				break;
			}
			index++;
		}
		if (updated)
			items.set(index, item);
		else
			items.add(item);
		
		if (comparator != null)
			Collections.sort(items, comparator);
		
		if (listener != null && listener.isActive())
		{
			// Key 662 carries 2 when an existing item was replaced and 1 when the item was
			// appended.
			int changeType = updated ? 2 : 1;
			CytanixMap map = new CytanixMap();
			map.put(662, changeType);
			listener.onUpdate(map);
		}
	}
	
	/**
	 * 浅拷贝列表项
	 */
	public void copyTo(ArrayList<E> dest)
	{
		dest.clear();
		dest.addAll(items);
	}
	
	public void setComparator(Comparator<E> comparator)
	{
		this.comparator = comparator;
	}
	
	/**
	 * clear does not notify the listener.
	 */
	public void clear()
	{
		if (items != null)
			items.clear();
	}
}
