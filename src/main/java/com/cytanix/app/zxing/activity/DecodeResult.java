/*
 * Pairs a decoded barcode's text with its ZXing format; only the text has a getter.
 */
package com.cytanix.app.zxing.activity;

import com.google.zxing.BarcodeFormat;

public class DecodeResult {

	private String text;
	private BarcodeFormat format;
	
	public DecodeResult(String text, BarcodeFormat format){
		this.text = text;
		this.format = format;
	}
	
	public String getText() {
		return text;
	}

}
