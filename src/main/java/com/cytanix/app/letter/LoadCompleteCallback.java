/*
 * On a successful engine load, moves the fragment's loaded state from 1 to 2 and calls
 * clearLetters(null). Any other state, or an error, does nothing, so the clear runs at most once
 * per entry into state 1.
 */
package com.cytanix.app.letter;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadCompleteCallback extends EngineCallback {

	final LetterMainFragment fragment;
	
	LoadCompleteCallback(LetterMainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode == 0) {
			if (fragment.loaded != 1)
				return;
			
			fragment.loaded = 2;
			fragment.clearLetters(null);
		}
	}

}
