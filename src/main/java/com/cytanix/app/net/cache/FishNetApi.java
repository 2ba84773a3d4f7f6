/*
 * Builds one CytanixMap per call and submits it to the app's engine loader with a command id. List
 * requests wrap the caller's SortedItemList and ResultParser in one of three callbacks; the rest
 * pass the caller's EngineCallback through unchanged. The numeric keys are opaque here and must be
 * kept exactly as they are.
 */
package com.cytanix.app.net.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsNet;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.harvest.StatusListener;

/**
 * Thin wrappers that pack arguments into CytanixMap keys and submit them to the engine loader; the
 * numeric keys and command ids must match what the engine expects.
 */
public class FishNetApi
{
	/**
	 * TypedListCallback gets the same type value sent under key 739. It reads the reply list from
	 * a key chosen by that type, so only types it knows yield items.
	 */
	public void queryPushList(int id, int type, long entity, SortedItemList<NetHarvestInfo> items, ResultParser<NetHarvestInfo> parser)
	{
		CytanixMap map = new CytanixMap();
		map.put(-30432, id);
		map.put(50, entity);
		map.put(739, type);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_ENTITY_LOADREC, map, new TypedListCallback(this, parser, type, items));
	}

	/**
	 * Shares the NET_GAME_NET_SET command with updatePushTarget; the two requests differ only in
	 * which keys sit beside key 739.
	 */
	public void updatePushStatus(int entity, int status, EngineCallback callback)
	{
		CytanixMap map = new CytanixMap();
		map.put(739, entity);
		map.put(289, status);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_GAME_NET_SET, map, callback);
	}

	public void updatePushTarget(int entity, long target, int visitor, EngineCallback callback)
	{
		CytanixMap map = new CytanixMap();
		map.put(739, entity);
		map.put(48, target);
		map.put(133, visitor);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_GAME_NET_SET, map, callback);
	}

	public void updatePushEntity(int type, long entity, EngineCallback callback)
	{
		CytanixMap map = new CytanixMap();
		map.put(50, entity);
		map.put(739, type);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_ENTITY_INFO, map, callback);
	}

	/**
	 * 获取某网详细信息
	 */
	public void fetchNetInfo(int code, EngineCallback callback)
	{
		CytanixMap map = new CytanixMap();
		map.put(-30432, code);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_BUSINESS_LIST, map, callback);
	}

	/**
	 * 获取渔网列表
	 */
	public void fetchNetList(int id, SortedItemList<NetOrderInfo> items, ResultParser<NetOrderInfo> parser) 
	{
		CytanixMap map = new CytanixMap();
		map.put(-30432, id);
		map.put(687, 1L);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_LIST, map, new PushListCallback(this, parser, items));
	}
	
	/**
	 * 添加网获取点
	 */
	public void submitHarvestRequest(long code, long mine, EngineCallback callback)
	{
		CytanixMap map = new CytanixMap();
		map.put(-30432, 3L);
		map.put(49, code);
		map.put(59, mine);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_ACCT_PAPER_INS_GETLIST, map, callback);
	}
	
	/**
	 * 鱼网收网
	 */
	public void fetchHarvestResult(long code, final StatusListener listener)
	{
		CytanixMap map = new CytanixMap();
		map.put(-30432, 2L);
		map.put(48, code);
		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_NAME, map, new HarvestResultCallback(this, listener));
	}
	
	public void fetchMyNets(EngineCallback callback)
	{
		// Sends no parameter map at all; the command id alone selects the request.
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_INFO, null, callback);
	}

	public void saveNetInfo(NetOrderInfo info, EngineCallback callback)
	{
		CytanixMap sub = new CytanixMap();
		sub.put(48, info.orderId);
		sub.put(178, info.landCode);
		sub.put(177, info.entityCode);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_START, sub, callback);
	}
	
	public void saveNetDetail(FishNetPushInfo info, EngineCallback callback)
	{
		CytanixMap sub = new CytanixMap();
		sub.put(338, info.landCode);
		sub.put(48, info.netCode);
		sub.put(290, info.entityCode);
		sub.put(710, info.fishWeight);
		sub.put(669, info.fishCount);
		sub.put(268, info.rate);
		sub.put(177, info.longitude);
		sub.put(178, info.latitude);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_PUSH, sub, callback);
	}

	public void cancelNet(int id, EngineCallback callback) 
	{
		CytanixMap map = new CytanixMap();
		map.put(-30432, id);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_BUSINESS_SUPER_LIST, map, callback);
	}
	
	public void fetchVisitors(int type, SortedItemList<NetHarvestInfo> items, ResultParser<NetHarvestInfo> parser) 
	{
		CytanixMap map = new CytanixMap();
		map.put(739, type);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_LOADREC, map, new VisitorListCallback(this, parser, items));
	}

	public void deleteNetInfo(NetOrderInfo info, EngineCallback callback) 
	{
		CytanixMap sub = new CytanixMap();
		sub.put(48, info.orderId);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_FINAL, sub, callback);
	}

	/**
	 * Keys 338, 290, 739, 177, 178 and 706 are always sent. pushType 1 adds the net code under 48
	 * together with owner, location, weight and count. pushType 2 adds owner, weight and count,
	 * and sends the net code under 747 instead, plus the target under 805. Any other pushType
	 * sends only the always-sent keys.
	 */
	public void updateNetDetail(FishNetPushInfo info, EngineCallback callback) 
	{
		CytanixMap sub = new CytanixMap();
		sub.put(338, info.landCode);
		sub.put(290, info.entityCode);
		sub.put(739, info.pushType);
		sub.put(177, info.longitude);
		sub.put(178, info.latitude);
		sub.put(706, info.serial);
		if (info.pushType == 1)
		{
			sub.put(48, info.netCode);
			sub.put(660, info.ownerCode);
			sub.put(705, info.location);
			sub.put(710, info.fishWeight);
			sub.put(669, info.fishCount);
		}
		else if (info.pushType == 2)
		{
			sub.put(660, info.ownerCode);
			sub.put(710, info.fishWeight);
			sub.put(669, info.fishCount);
			sub.put(747, info.netCode);
			sub.put(805, info.targetCode);
		}
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_ENTITY_PUSH, sub, callback);
	}
	
	public void harvestNet(NetOrderInfo info, EngineCallback callback)
	{
		CytanixMap sub = new CytanixMap();
		sub.put(48, info.orderId);
		sub.put(338, info.landCode);
		// Sends 0 under key 706, the key updateNetDetail fills from info.serial.
		sub.put(706, 0L);
		CytanixApp.getEngineLoader().submit(1, InsNet.NET_DELETE, sub, callback);
	}
}
