/*
 * Caches a WeelSealAdapter row's views with the map it currently shows; SealItemClickListener
 * receives this holder through the click icon's tag.
 */
package com.cytanix.app.weel.seal;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class SealViewHolder{
	
	final WeelSealAdapter adapter;
	
	SealViewHolder(WeelSealAdapter adapter){
		this.adapter = adapter;
	}
	
	CytanixMap map;
	ImageView headIv;
	
	ImageView typeIv;
	TextView incomeTv;
	ImageView clickIv;
	TextView weekTv;
	
}
