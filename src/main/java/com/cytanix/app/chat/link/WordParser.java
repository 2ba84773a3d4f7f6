/*
 * Recognizes, renders and normalizes link text for chat messages. hasEmoji reports whether a whole
 * trimmed string is a URL or IPv4 address; applyText renders text with expressions at a given
 * size; convertText gives a bare link an explicit lowercase scheme.
 */
package com.cytanix.app.chat.link;

import android.widget.TextView;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.face.ExpressionUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.TextFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordParser extends ChatHolder implements TextFilter {

	public WordParser(ChatContext chatBody) {
		super(chatBody);
	}

	@Override
	public boolean hasEmoji(String trim) {
		String expression = "(http://|ftp://|https://|www\\.){0,1}(([a-zA-Z0-9]{1,}[^\u4E00-\u9FA5\\s]{1,}?(\\.(com|net|cn|me|tw|fr|us|hk)){1,2})|((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?))(:|[0-9]){0,}(/[^\u4E00-\u9FA5\\s]*){0,}";
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(trim.trim());
		Boolean isUrl = matcher.matches();
		if (isUrl) {
			String prefix = "(http://|ftp://|https://|www\\.){1}[^\u4E00-\u9FA5\\s]*";
			Pattern pattern1 = Pattern.compile(prefix, Pattern.CASE_INSENSITIVE);
			Matcher matcher1 = pattern1.matcher(trim.trim().toLowerCase());
			int start = 0;
			if (matcher1.find()) {
				start = matcher1.start();
			}
			isUrl = isUrl && start == 0;
		}
		return isUrl;
	}

	@Override
	public void applyText(TextView tvText, CharSequence text, float textSize) {
		// A null view is only logged and a null text clears the view, so neither case throws.
		if (tvText == null) {
			DebugUtil.printe("WordParseUtil", "textview == null");
		} else if (text == null) {
			tvText.setText("");
		} else {
			CharSequence expressionText = ExpressionUtil.getExpressionText(text.toString(), textSize);
			tvText.setText(expressionText);
		}
	}

	@Override
	public String convertText(String input) {
		String output = input.trim();
		String inputTemp = input.trim().toLowerCase();
		if (!inputTemp.startsWith("http")) {
			if (!inputTemp.startsWith("www.")) {
				output = "http://www." + input.trim();
			} else {
				output = "http://" + input.trim();
			}
		} else {
			// Only the scheme letters are lowercased by replacing the first 5 or 4 characters, and
			// the rest keeps its case.
			if (inputTemp.startsWith("https")) {
				output = "https" + output.substring(5);
			} else if (inputTemp.startsWith("http")) {
				output = "http" + output.substring(4);
			}
		}
		return output;
	}
	

}
