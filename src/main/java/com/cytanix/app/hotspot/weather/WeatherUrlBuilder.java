/*
 * Returns a signed request URL or null, where null comes from a missing base address or from any
 * failure while signing.
 */
package com.cytanix.app.hotspot.weather;

import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the weather service request: area, data type, time and app id, signed with the private
 * key (HMAC-SHA1). The service address is a setting (system property "weather.url"); without it
 * no request is built.
 */
public class WeatherUrlBuilder {

	public static final String SETTING = "weather.url";

	public static String build(String areaId, String type, String date, String appId, String privateKey) {
		String base = System.getProperty(SETTING);
		if (base == null || base.trim().length() == 0) {
			return null;
		}
		String url = base + "?areaid=" + areaId + "&type=" + type + "&date=" + date + "&appid=" + appId;
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(privateKey.getBytes("utf-8"), "HmacSHA1"));
			// The signature covers the whole unsigned URL, base included, and NO_WRAP keeps line
			// breaks out of the Base64 text.
			String key = Base64.encodeToString(mac.doFinal(url.getBytes("utf-8")), Base64.NO_WRAP);
			// Base64 text may contain +, / and =, so the key is URL-encoded before it is appended.
			return url + "&key=" + URLEncoder.encode(key, "utf-8");
		} catch (Exception e) {
			return null;
		}
	}
}
