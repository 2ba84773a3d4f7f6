/*
 * Sorts LetterMessage objects in descending order of sortTime, breaking ties by descending time
 * and then by descending msgCode.
 */
package com.cytanix.app.letter.loader;

import com.cytanix.app.letter.data.LetterMessage;

import java.util.Comparator;

/** 显示数据排序 */
class LetterDataComparator implements Comparator {
	
	public int compareLetters(LetterMessage message1, LetterMessage message2) {
		// Starts at -1, so message1 goes first when it has the larger value. For example, sortTime
		// 5 vs 3 gives -1, 3 vs 5 gives 1, and all fields equal gives 0.
		int flag = -1;
		if (message1.sortTime <= message2.sortTime) {
			if (message1.sortTime < message2.sortTime) {
				flag = 1;
			} else {
				if (message1.time <= message2.time) {
					if (message1.time < message2.time) {
						flag = 1;
					} else {
						if (message1.msgCode <= message2.msgCode) {
							if (message1.msgCode < message2.msgCode) {
								flag = 1;
							} else {
								flag = 0;
							}
						}
					}
				}
			}
		}
		return flag;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareLetters((LetterMessage) lhs, (LetterMessage) rhs);
	}

}
