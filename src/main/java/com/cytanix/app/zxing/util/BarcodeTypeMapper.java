/*
 * Maps the decoder's type number to its BarcodeFormat by ordinal, so 0 gives the first constant; a
 * negative number, meaning nothing was decoded, gives null.
 */
package com.cytanix.app.zxing.util;

import com.google.zxing.BarcodeFormat;

/**
 * Turns the decoder's type number (the BarcodeFormat ordinal, -1 when nothing was decoded) into
 * the format.
 */
public class BarcodeTypeMapper {

	public static BarcodeFormat toBarcodeFormat(int type) {
		return type >= 0 ? BarcodeFormat.values()[type] : null;
	}
}
