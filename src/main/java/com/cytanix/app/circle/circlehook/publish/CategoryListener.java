/*
 * Callbacks a publish page fires when its category selector is tapped.
 */
package com.cytanix.app.circle.circlehook.publish;

public interface CategoryListener {
	void onCategoryPicked(int requestCode);
	void onCategoryClick();
}
