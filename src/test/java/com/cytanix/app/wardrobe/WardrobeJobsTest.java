/*
 * Checks the wardrobe screen under Robolectric: its first shelf lays out six items, the first
 * drawn from the first wardrobe drawable, and tapping an item opens the sorted list screen with
 * six grid entries.
 */
package com.cytanix.app.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.cytanix.app.AppTests;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WardrobeJobsTest {

	@Test
	public void wardrobeShelvesOpenTheSortedList() {
		// No screen of the app opens the wardrobe; it is opened by its own Intent.
		WardrobeActivity wardrobe = AppTests.open(WardrobeActivity.class);
		ViewGroup shelf = (ViewGroup) wardrobe.findViewById(R.id.show_lv_1);
		assertEquals(6, shelf.getChildCount());
		// shadowOf on the Drawable exposes the resource id it was created from, so the image is
		// checked by its source rather than its pixels.
		Drawable first = ((ImageView) shelf.getChildAt(0).findViewById(R.id.show_iv)).getDrawable();
		assertEquals(R.drawable.ic_wardrobe_item_1, shadowOf(first).getCreatedFromResId());

		shelf.getChildAt(2).performClick();
		WardrobeSortListActivity sorted = (WardrobeSortListActivity) AppTests.follow(wardrobe);
		assertEquals(6, ((GridView) sorted.findViewById(R.id.list_gv)).getAdapter().getCount());
	}
}
