/*
 * Receives the head-image load result. With code 0 or 65637 and a map, it decodes the byte array
 * under key -32761 and shows it; otherwise it shows the default icon.
 */
package com.cytanix.app.setup.dialog;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class HeadLoadCallback extends EngineCallback {
	
	final PersonHeadDialog dialog;

	HeadLoadCallback(PersonHeadDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int what, CytanixMap map) {
		if(what != 0 && what != 65637){
			dialog.headView.setImageResource(R.drawable.ic_default);
			return;
		}
		if(map != null){
			byte[] data = map.getByteArray(-32761);
			// Keeps the bitmap on the dialog so recycleBitmap can free it later.
			dialog.bitmap = BitmapUtil.getBitmap(data);
			dialog.headView.setImageBitmap(dialog.bitmap);
		}else{
			dialog.headView.setImageResource(R.drawable.ic_default);
		}
	}

}
