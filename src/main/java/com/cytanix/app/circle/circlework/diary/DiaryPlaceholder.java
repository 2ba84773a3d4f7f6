/*
 * Holds no state or behaviour; it has only a package-private empty constructor.
 */
package com.cytanix.app.circle.circlework.diary;

class DiaryPlaceholder {
	
	DiaryPlaceholder() {
		
	}

}
