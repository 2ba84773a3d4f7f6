/*
 * Shows one piece of text full screen and scrollable: start() puts it in the intent as a
 * CharSequence under "content", and onCreate reads it back, sets the bar title, converts it
 * through RankViewBuilder.toExpressionText and installs close and long-press listeners that get
 * this activity.
 */
package com.cytanix.app.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.heshan.jingwu.app.R;

public class ContentActivity extends Activity{
	
	CharSequence content;
	
	TextView contentView;
	
	/**
	 * Callers should go through start so the extra key matches the one onCreate reads; a missing
	 * extra leaves content null.
	 */
	public static void start(Context context, CharSequence content) {
		Intent intent = new Intent(context, ContentActivity.class);
		intent.putExtra("content", content);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cytanix_content);
		Intent intent = getIntent();
		content = intent.getCharSequenceExtra("content");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new CloseClickListener(this));
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText("全文");
		contentView = (TextView) findViewById(R.id.content_tv);
		// A ScrollingMovementMethod lets the TextView scroll long text by itself.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance()) ;
		RankViewBuilder rankViewBuilder = new RankViewBuilder();
		contentView.setText(rankViewBuilder.toExpressionText(content));
		contentView.setOnLongClickListener(new ContentLongClickListener(this));
	}

}
