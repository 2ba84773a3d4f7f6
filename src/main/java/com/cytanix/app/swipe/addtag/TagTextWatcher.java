/*
 * Keeps the pending tag in sync with the message input: empty text clears it, any other text
 * becomes its text, and inserts of three or more characters are first replaced with expression
 * spans.
 */
package com.cytanix.app.swipe.addtag;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.face.ExpressionUtil;

class TagTextWatcher implements TextWatcher {
	
	final SwipeAddTagActivity activity;
	private boolean suppressChange;
	
	@Override
	public void afterTextChanged(Editable editable) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		if(suppressChange){
			suppressChange = false;
			return;
		}else if(sequence.toString().equals("")){
			activity.tagImage.clearTag();
		}else{
			if(count>=3){
				// replace fires onTextChanged again synchronously; this flag makes that nested
				// call return at once and then resets itself.
				suppressChange = true;
				String face = sequence.subSequence(start, start + count).toString();
				CharSequence image = ExpressionUtil.getExpressionText(face, 0.8f);
				activity.messageInput.getText().replace(start, start + count, image);
			}
			
			activity.tagImage.setTagText(sequence.toString());
		}
	}

	public TagTextWatcher(SwipeAddTagActivity activity) {
		super();
		this.activity = activity;
		suppressChange = false;
	}

}
