/*
 * A text span drawn in common_blue_color with no underline. Tapping it opens the gift detail page
 * for the stored id through MallUrls.openGift. The span keeps the Context it was given for both
 * the click and the color lookup.
 */
package com.cytanix.app.circle.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

public class GiftClickSpan extends ClickableSpan {

	private long giftId;
	private Context context;

	public GiftClickSpan(Context context, long giftId) {
		this.context = context;
		this.giftId = giftId;
	}

	@Override
	public void onClick(View widget) {
		MallUrls.openGift(context, "giftDetail", giftId);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(context.getResources().getColor(R.color.common_blue_color));
		ds.setUnderlineText(false);
	}
}
