/*
 * Collects franchise entity maps, fills in missing coordinates and addresses, and keeps a
 * code-keyed cache from which a flat list can be rebuilt for listener. submitEntities hands a
 * non-empty list to the worker thread. cacheEntities stores each map by code and copies location
 * data from the info loader's cached record, falling back to an entity-info request when that
 * record lacks it. Each answer comes back through LocationCallback to applyLocation. applyLocation
 * fills only the fields still empty and schedules an update on DelayedNotifyHandler.
 */
package com.cytanix.app.cupboard;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

/**
 * 加盟商家定位事务处理
 * 
 */
public class EntityLocationLoader {
	
	ArrayList<CytanixMap> entities;
	
	ListCallback listener;
	
	/** 对租项地址进行异步处理 */
	private EasyQueueThread workerThread;
	
	/** 更新加盟商家列表 */
	private Handler updateHandler;
	
	int pendingCount;
	
	/**
	 * 租项Code映射表，所有加载过的租项都作为缓存
	 * @see #cacheEntities(ArrayList)
	 * @see #rebuildEntityList()
	 */
	private LongSparseArray<CytanixMap> entityMaps;

	/**
	 * 构造方法
	 * @param listener 提交列表时，可使用此回调更新列表 
	 */
	public EntityLocationLoader(ListCallback listener) {
		this.listener = listener;
		entityMaps = new LongSparseArray<CytanixMap>();
		initWorker();
	}
	
	private void initWorker() {
		workerThread = new SyncWorkThread(this);
	}
	
	private void requestAddress(long code, CytanixString cytanixString) {
		CytanixMap map = new CytanixMap();
		map.put(368, code);
		CytanixApp.getEngineLoader().submit(0, InsWork.WORK_GET_ENTITYINFO, map, new LocationCallback(this, cytanixString));
	}
	
	void applyLocation(CytanixString cytanixString) {
		// The map is looked up by the code the request was made for; a code without a cached map
		// is ignored.
		CytanixMap map = entityMaps.get(cytanixString.getCode());
		if (map != null) {
			long latitude = map.getLong(178);
	    	long longitude = map.getLong(177);
	    	String address = map.getString(278);
			if (latitude == 0 && longitude == 0) {
				map.put(177, cytanixString.longitude);
				map.put(178, cytanixString.latitude);
			}
	    	if (DataUtil.isEmpty(address)) {
				map.put(278, cytanixString.address);
			}
	    	
	    	if (updateHandler == null) {
	    		updateHandler = new DelayedNotifyHandler(this, Looper.getMainLooper());
	    	}
	    	updateHandler.removeMessages(0);
	    	
	    	// Each result cancels the pending message first. Counting from 0, the first two
	    	// results post a message delayed by 1.5 s, and the third posts one at once. Any later
	    	// result posts a delayed one again, since only the value 3 matches.
	    	pendingCount += 1;
	    	
	    	if (pendingCount == 3) {
	    		updateHandler.sendEmptyMessage(0);
	    	} else {
	    		updateHandler.sendEmptyMessageDelayed(0, 1500);
	    	}
		}
	}
	
	/**
	 * 重建EntityList
	 */
	final void rebuildEntityList() {
		// Values are copied in ascending code order, because LongSparseArray keeps its keys
		// sorted. An empty cache clears entities, but leaves it null if it was never built.
		int mapSize = entityMaps.size();
		if (mapSize < 1) {
			if (entities != null) {
				entities.clear();
			}
		} else {
			if (entities == null) {
				entities = new ArrayList<CytanixMap>();
			} else {
				entities.clear();
			}
			for (int i = 0; i < mapSize; i++) {
				entities.add(entityMaps.valueAt(i));
			}
		}
	}
	
	final void cacheEntities(ArrayList<CytanixMap> maps) {
		CytanixMap map;
		for (int i = 0; i < maps.size(); i++) {
			map = maps.get(i);
			if (map != null) {
				long code = map.getLong(50);
				// Maps with code 0 are skipped; a repeated code replaces the earlier map.
				if (code != 0) {
					entityMaps.put(code, map);
					
					long latitude = map.getLong(178);
		    		long longitude = map.getLong(177);
		    		String address = map.getString(278);
		    		if (latitude == 0 && longitude == 0) {
		    			CytanixString cytanixString = CytanixApp.getInfoLoader().getCytanixString(code);
		    			// Neither the map nor the cached record has coordinates, so the entity
		    			// info is requested.
		    			if (cytanixString.latitude == 0 && cytanixString.longitude == 0) {
		    				requestAddress(code, cytanixString);
		    			} else {
		    				map.put(178, cytanixString.latitude);
		    				map.put(177, cytanixString.longitude);
		    				if (DataUtil.isEmpty(address)) {
		    					if (DataUtil.isEmpty(cytanixString.address)) {
		    						requestAddress(code, cytanixString);
		    					} else {
		    						map.put(278, cytanixString.address);
		    					}
		    				}
		    			}
		    		} else {
		    			CytanixString cytanixString = CytanixApp.getInfoLoader().getCytanixString(code);
		    			if (DataUtil.isEmpty(address)) {
		    				if (DataUtil.isEmpty(cytanixString.address)) {
	    						requestAddress(code, cytanixString);
	    					} else {
	    						map.put(278, cytanixString.address);
	    					}
		    			}
		    		}
				}
			}
		}
	}
	
	public void submitEntities(ArrayList<CytanixMap> maps) {
		if (maps == null || maps.size() < 1) {
			return;
		}
		workerThread.sendWorkMsg(0, 0, 0, maps, null); // 请求异步加载
	}

}
