/*
 * Keeps an ordered list in which a new element replaces the first element the matcher deems equal,
 * instead of being appended.
 */
package com.cytanix.app.circle.circlehook.publish;

import java.util.ArrayList;

/**
 * 类似于集合，但是加入的时候需要判重
 */
public class UniqueList<E>{
	
	private ArrayList<? super E> items;
	private UniqueListMatcher<E> matcher;
	
	public UniqueList(){
		items = new ArrayList<Object>();
	}

	public E get(int location){
		if(items != null){
			// A negative location passes this check and fails inside ArrayList.get instead.
			if(location <= items.size() - 1){
				return (E)items.get(location);
			}else{
				throw new ArrayIndexOutOfBoundsException();
			}
		}else{
			throw new NullPointerException();
		}
	}
	
	public void clear(){
		if(null != items){
			items.clear();
		}
	}
	
	public void setMatcher(UniqueListMatcher<E> matcher){
		this.matcher = matcher;
	}
	
	public void addOrReplace(E t){
		boolean replace = false;
		int index;
		// Without a matcher nothing ever matches, so every element is appended and duplicates
		// stay. Example: with IdMatcher, adding 5 to [5, 7] leaves [5, 7] with its position kept.
		for(index = 0;index < items.size();index++){
			if(matcher != null && matcher.matches(t,(E)items.get(index))){
				replace = true;
				break;
			}
		}
		if(replace){
			items.set(index, t);
		}else{
			items.add(t);
		}
	}
	
	/**
	 * 将内容拷贝到传入的集合
	 * @param array
	 */
	public void copyTo(ArrayList<E> array){
		//这里要清空传递进来的集合；避免数据的混合；
		array.clear();
		array.addAll((ArrayList<E>)items);
	}
	
	public int size(){
		return items == null ? 0:items.size();
	}

	/**
	 * Compares with equals, as LongEqualityChecker. Only the first hit is removed.
	 */
	public void remove(E t) {
		// Uses equals rather than the set matcher, so elements the matcher treats as the same may
		// not be found here.
		for(int index = 0;index < items.size();index++){
			if(t == null ? get(index) == null : t.equals(get(index))){
				items.remove(index);
				break;
			}
		}
	}
}
