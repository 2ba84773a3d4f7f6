/*
 * Recognizes bracketed emoticon tokens such as "[name]" in text and hands their rendering to the
 * app-wide info loader, which also resolves each token to an image path; the class also holds
 * shared regex strings for URLs, blanks, digits and account names.
 */
package cn.cytanix.nemo.util.face;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil {

	/**
	 * 将字符串转换成新字符串
	 * 
	 * @param str
	 * @param textSize
	 * @return CharSequence
	 */
	public static CharSequence getExpressionText(String str, float textSize) {
		// All conversion is done by BaseApp's info loader, and textSize is passed through
		// unchanged.
		return BaseApp.getInfoLoader().getExpressionText(str, textSize);
	}

	/**
	 * 是否含有可识别的表情字符串
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isExpressionText(String str) {
		boolean result = false;
		if (!DataUtil.isEmpty(str)) {
			// The pattern is compiled on every call; it matches one or more ASCII letters, digits
			// or CJK ideographs inside square brackets, so "[]" never matches and each key keeps
			// its brackets.
			Matcher emyMatcher = Pattern.compile(EXPRESSION_MATCH, Pattern.CASE_INSENSITIVE).matcher(str);
			int start = 0;
			while (emyMatcher.find(start)) {
				start = emyMatcher.end();
				String key = emyMatcher.group();
				result = !DataUtil.isEmpty(BaseApp.getInfoLoader().getExpressionPath(key));
				// Stops at the first token with a known path: for "hi [smile] [x]", a resolvable
				// "[smile]" returns true without looking up "[x]".
				if (result) {
					break;
				}
			}
		}
		return result;
	}

	/**
	 * URL 匹配正则表达式
	 */
	public static final String EXPRESSION_URL = "(http://|ftp://|https://|www\\.){0,1}(([a-zA-Z0-9]{1,}[^\u4e00-\u9fa5\\s]{1,}?(\\.(com|net|cn|me|tw|fr|us|hk)){1,2})|((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?))(:|[0-9]){0,}(/[^\u4e00-\u9fa5\\s]*){0,}";

	/**
	 * URL开头匹配
	 */
	public static final String EXPRESSION_URL_HEAD = "(http://|ftp://|https://|www\\.){1}[^\u4e00-\u9fa5\\s]*";

	/**
	 * 表情匹配正则表达式
	 */
	public static final String EXPRESSION_MATCH = "\\[[0-9a-zA-Z\\u4e00-\\u9fa5]+\\]";

	/**
	 * 非空匹配正则表达式
	 */
	public static final String EXPRESSION_BLANK = "[^\\s]";

	/**
	 * 数字匹配正则表达式
	 */
	public static final String EXPRESSION_DIGITAL = "[0-9]*";

	/**
	 * 账号匹配正则表达式：字母开头，共4至20位
	 */
	public static final String XPRESSIONE_CYTANIX = "^[a-zA-Z][a-zA-Z0-9_-]{3,19}$";

}
