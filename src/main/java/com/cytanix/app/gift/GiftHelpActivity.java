/*
 * Opens the shared help screen, first putting the gift title and text resource ids into its
 * intent.
 */
package com.cytanix.app.gift;

import android.os.Bundle;

import com.cytanix.app.help.BaseHelpActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼崽帮助: the base help page with the gift title and text.
 */
public class GiftHelpActivity extends BaseHelpActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base page reads both texts from the intent.
		getIntent().putExtra("base_help_title_id", R.string.gift_help_title);
		getIntent().putExtra("base_help_content_id", R.string.gift_help_content);
		// The extras must be set before this call, because the base onCreate is where they are
		// read.
		super.onCreate(savedInstanceState);
	}

}
