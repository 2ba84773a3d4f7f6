/*
 * Caches one seal-record row's child views so SealShowAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package com.cytanix.app.weel.seal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SealShowViewHolder{
	
	final SealShowAdapter adapter;
	
	SealShowViewHolder(SealShowAdapter adapter){
		this.adapter = adapter;
	}

	TextView nameTv;
	TextView coverTv;
	TextView noticeTv;
	ImageView itemIv;
	ImageView sealIv;
	View diverView;
}
