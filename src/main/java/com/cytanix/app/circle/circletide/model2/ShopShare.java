/*
 * Builds a shop share from the list under key 651 of the top-level map. Each entry becomes a
 * ShopItem made from its key 10 long and its key 669 value. text2 is always set to a fixed text,
 * and any text in the map is ignored.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShopShareItem;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;
import com.cytanix.app.circle.circletide.layout.ShopShareLayout;
import com.cytanix.app.circle.circletide.model.ShopItem;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = 872548760036946035L;
	
	
	public ArrayList<ShopItem> shopItems;
	
	
	public ShopShare() {
		shopItems = new ArrayList<ShopItem>();
	}
	
	@Override
	public void parse(CytanixMap contentMap) {
		// text2 is set before the list is read, so it holds this fixed text even when the list is
		// null.
		text2 = "小伙伴们，我在道具商城消费，忍不住炫一下！";
		
		ArrayList<CytanixMap> targetList = contentMap.getList_CytanixMap(651);
		if (targetList != null) {
			for (CytanixMap item : targetList) {
				// The key 669 long is narrowed with an (int) cast. shopItems is created in the
				// constructor and never cleared, so a second parse appends duplicate items.
				ShopItem shopItem = new ShopItem(item.getLong(10), (int) item.getLong(669));
				shopItems.add(shopItem);
			}
		}
	}
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new ShopShareItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new ShopShareLayout(context, callback);
	}

}
