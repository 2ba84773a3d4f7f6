/*
 * Builds and reads the app's QR texts: the introduction page address, then "type=" with a type
 * number, then &key=value fields. The build methods write one field layout per type.
 * handleDecodeResult runs parse on a scanned text, reads the fields of its type and opens the
 * matching screen, falling back to ResultActivity with the raw text for anything unmatched. head
 * and parse must agree on the prefix, because parse strips exactly getAppIntroduceUrl() before
 * splitting.
 */
package com.cytanix.app.zxing;

import android.content.Intent;
import android.util.Base64;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.constant.UIConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.CircleWorkEntityDetailActivity;
import com.cytanix.app.friend.detail.FriendDetailActivity;
import com.cytanix.app.group.detail.GroupDetailActivity;
import com.cytanix.app.login.LoginForWebActivity;
import com.cytanix.app.ticket.scan.TableScanResultActivity;
import com.cytanix.app.ticket.scan.UserScanResultActivity;
import com.cytanix.app.zxing.activity.DecodeResult;
import com.cytanix.app.zxing.activity.ResultActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * The app's QR content: the introduction page address followed by "type=" (UIConstant.QR_TYPE_*)
 * and the fields of that type, so a scan inside the app opens the matching screen.
 */
public class AccountQrContent {

	private static String head(int type) {
		// Nothing is put between the address and "type=", so the text after the prefix begins with
		// the type pair and parse can split it on & directly.
		return UIConstant.getAppIntroduceUrl() + "type=" + type;
	}

	/** 好友/群名片 */
	public static String build(long code) {
		// Gives address + "type=" + QR_TYPE_INFO + "&code=" + code. handleDecodeResult tells a
		// friend from a group by CodeUtil.getType of that code.
		return head(UIConstant.QR_TYPE_INFO) + "&code=" + code;
	}

	/** 工作圈邀请 */
	public static String build(long entityCode, long accountCode) {
		return head(UIConstant.QR_TYPE_CIRCLEWORK) + "&code=" + entityCode + "&account=" + accountCode;
	}

	public static String buildTicketContent(byte[] info) {
		// URL_SAFE avoids + and /, which URLDecoder in parse would otherwise alter (+ becomes a
		// space). NO_WRAP adds no line breaks. Trailing = padding survives because parse splits
		// each pair at its first =.
		return head(UIConstant.QR_TYPE_Ticket) + "&info=" + Base64.encodeToString(info, Base64.URL_SAFE | Base64.NO_WRAP);
	}

	public static String buildContent(long accountCode, long pairCode, int friendId) {
		return head(UIConstant.QR_TYPE_SALTFISH) + "&code=" + accountCode + "&pair=" + pairCode + "&friend=" + friendId;
	}

	public static String buildTableContent(long entityCode, long code, int token, String name) {
		// Only the name is URL-encoded, because it is free text that may contain & or =; the
		// numbers never do.
		return head(UIConstant.QR_TYPE_Table) + "&entity=" + entityCode + "&code=" + code + "&token=" + token
				+ "&name=" + encode(name);
	}

	private static String encode(String text) {
		try {
			// A null name becomes an empty field rather than "null". UTF-8 is always supported, so
			// the catch does not run in practice.
			return URLEncoder.encode(text == null ? "" : text, "utf-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * The fields after the address, or null when the text is not the app's own content.
	 */
	private static HashMap<String, String> parse(String text) {
		String prefix = UIConstant.getAppIntroduceUrl();
		// Any other text, such as an outside link, is left to the result screen.
		if (!text.startsWith(prefix)) {
			return null;
		}
		HashMap<String, String> fields = new HashMap<String, String>();
		for (String pair : text.substring(prefix.length()).split("&")) {
			int index = pair.indexOf('=');
			// Pairs with no = or an empty key are skipped. A repeated key keeps its last value.
			if (index > 0) {
				try {
					fields.put(pair.substring(0, index), URLDecoder.decode(pair.substring(index + 1), "utf-8"));
				} catch (Exception e) {
					// A broken % escape makes URLDecoder throw, and the whole text is then treated
					// as not the app's own.
					return null;
				}
			}
		}
		// Without a type there is nothing to dispatch on.
		return fields.containsKey("type") ? fields : null;
	}

	private static long getLong(HashMap<String, String> fields, String key) {
		try {
			// A missing key gives null and a non-number gives text that parseLong rejects. Both
			// throw NumberFormatException and read as 0.
			return Long.parseLong(fields.get(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Opens the screen for a scanned code: the app's own content opens its friend, group, work
	 * circle, ticket, web login or table screen, any other text shows on the result screen.
	 * Returns false when there is nothing to show.
	 */
	public static boolean handleDecodeResult(DecodeResult result) {
		if (result == null || DataUtil.isEmpty(result.getText())) {
			return false;
		}
		// Trimmed, so whitespace around a scanned code does not break the prefix match.
		String text = result.getText().trim();
		BaseApp app = BaseApp.getApplication();
		Intent intent = null;
		HashMap<String, String> fields = parse(text);
		if (fields != null) {
			// The type is read as a long and narrowed, so a missing or non-numeric type becomes 0.
			switch ((int) getLong(fields, "type")) {
			case UIConstant.QR_TYPE_INFO: {
				long code = getLong(fields, "code");
				if (CodeUtil.getType(code) == CodeUtil.Type_Room) {
					intent = new Intent(app, GroupDetailActivity.class);
					intent.putExtra("groupCode", code);
				} else {
					intent = new Intent(app, FriendDetailActivity.class);
					intent.putExtra("code", code);
				}
				break;
			}
			case UIConstant.QR_TYPE_CIRCLEWORK:
				intent = new Intent(app, CircleWorkEntityDetailActivity.class);
				intent.putExtra("key_entity_code", getLong(fields, "code"));
				break;
			case UIConstant.QR_TYPE_Ticket:
				// A ticket without info falls through to the result screen.
				if (fields.get("info") != null) {
					CytanixMap info = new CytanixMap();
					try {
						// The decoded bytes go into the map unchanged, reversing
						// buildTicketContent.
						info.put(651, Base64.decode(fields.get("info"), Base64.URL_SAFE | Base64.NO_WRAP));
						intent = new Intent(app, UserScanResultActivity.class);
						intent.putExtra("info", info);
					} catch (IllegalArgumentException e) {
						// Not base64: intent stays null, so the text shows on the result screen.
					}
				}
				break;
			case UIConstant.QR_TYPE_WEB_LOGIN:
				intent = new Intent(app, LoginForWebActivity.class);
				intent.putExtra("code", getLong(fields, "code"));
				break;
			case UIConstant.QR_TYPE_Table:
				intent = new Intent(app, TableScanResultActivity.class);
				intent.putExtra("entityCode", getLong(fields, "entity"));
				intent.putExtra("code", getLong(fields, "code"));
				// buildTableContent wrote token as an int, so narrowing restores it.
				intent.putExtra("token", (int) getLong(fields, "token"));
				// Already URL-decoded by parse.
				intent.putExtra("name", fields.get("name"));
				break;
			default:
				break;
			}
		}
		// Reached for text that is not the app's, for an unknown type, or for a bad ticket, so
		// every non-empty scan shows something.
		if (intent == null) {
			intent = new Intent(app, ResultActivity.class);
			intent.putExtra("result", text);
		}
		// Needed because the activity is started from the application context, not from an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		app.startActivity(intent);
		return true;
	}
}
