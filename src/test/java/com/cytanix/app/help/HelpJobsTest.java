/*
 * Opens BaseHelpActivity with an intent naming a title string and a text string, and checks that
 * the bar title and the content view show those strings. It also checks that the bar's left icon
 * finishes the page.
 */
package com.cytanix.app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

	@Test
	public void helpPageShowsTheTextItIsGivenAndGoesBack() {
		// No screen of the app opens this page; its Intent names the title and text resources.
		Intent intent = new Intent(CytanixApp.getInstance(), BaseHelpActivity.class);
		// The extras carry resource ids, not text; the page looks the strings up itself.
		intent.putExtra("base_help_title_id", R.string.setup_gift_show_title);
		intent.putExtra("base_help_content_id", R.string.setup_gift_show_content);
		BaseHelpActivity help = AppTests.open(BaseHelpActivity.class, intent);
		assertEquals(help.getString(R.string.setup_gift_show_title),
				((TextView) help.findViewById(R.id.app_common_bar_title_tv)).getText().toString());
		assertEquals(help.getString(R.string.setup_gift_show_content),
				((TextView) help.findViewById(R.id.base_help_content_tv)).getText().toString());
		help.findViewById(R.id.app_common_bar_left_iv).performClick();
		assertTrue(help.isFinishing());
	}
}
