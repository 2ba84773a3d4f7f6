package cn.cytanix.nemo.util.data;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * @类名  arraylist 由String做唯一的key，适用面较狭隘
 */
public class SetArrayList<E extends SetArrayList.SetArrayListItem> extends ArrayList<E>
{

	private static final long serialVersionUID = 1L;

	/**
	 *  保留这个hashset，用作查询和唯一性校验
	 */
	public HashSet<String> hashSet = new HashSet<String>();

	/**
	 * Inserts only when the key is new; a duplicate is dropped silently, and the caller cannot
	 * tell because this returns nothing.
	 */
	@Override
	public void add(int location, E object)
	{
		if (registerKey(object))
		{
			super.add(location, object);
		}
	}

	@Override
	public boolean add(E object)
	{
		// The key is registered first, so a duplicate is never added and this returns false.
		return registerKey(object) && super.add(object);
	}

	public boolean addItem(int location, E object)
	{
		if (registerKey(object))
		{
			super.add(location, object);
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Goes through add(E), so items whose key is already held are skipped, as are repeats within
	 * the data itself.
	 */
	public void addSetAll(ArrayList<? extends SetArrayListItem> data)
	{
		int size = data.size();
		for ( int i = 0; i < size; i++ )
		{
			add((E) data.get(i));
		}
	}

	@Override
	public void clear()
	{
		// The key set is cleared together with the list so that keys can be used again after
		// clear.
		hashSet.clear();
		super.clear();
	}

	/**
	 * Registers the item's key; false when the key is held already. A null item has no key and
	 * always passes.
	 */
	private boolean registerKey(E object)
	{
		return object == null || hashSet.add(object.getSetArrayListKey());
	}

	/**
	 *  只查询key是否已登记，不登记key
	 */
	@Override
	public boolean contains(Object object)
	{
		if (object == null)
		{
			return false;
		}
		// Only looks the key up; the adds register it. A null object counts as not contained.
		return hashSet.contains(((SetArrayListItem) object).getSetArrayListKey());
	}

	@Override
	public boolean equals(Object object)
	{
		return super.equals(object);
	}

	@Override
	public E remove(int location)
	{
		// Removing by index leaves the key in hashSet, so that key still counts as contained.
		return super.remove(location);
	}

	@Override
	public boolean remove(Object object)
	{
		// The key is released before the list removal, so it stays released even when the object
		// is not in the list.
		hashSet.remove(((SetArrayListItem) object).getSetArrayListKey());
		return super.remove(object);
	}

	@Override
	public E set(int location, E object)
	{
		// Replacing by index skips the key check; the old key stays in hashSet and the new key is
		// not added to it.
		return super.set(location, object);
	}

	/**
	 * 专属SetArrayList
	 */
	public interface SetArrayListItem{
		
		/**
		 *  此方法 专属SetArrayList 
		 *  ，便于快速的从集合中查询 和 添加 ，保证唯一性
		 */
		String getSetArrayListKey();
		
	}
}
