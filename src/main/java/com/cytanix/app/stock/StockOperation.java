/*
 * Each method builds a new CytanixMap with numeric keys and hands it to the app-wide engine loader
 * together with a channel number and an instruction constant. The result of each call arrives only
 * through the callback passed in, and none of these methods returns a value or keeps any state.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsPaper;
import cn.cytanix.nemo.util.transmit.ins.InsStock;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;

/**
 * Thin wrappers that put numeric keys into an CytanixMap and submit them to the shared engine
 * loader; each reply arrives through the given callback.
 */
public class StockOperation {
	
	/**
	 * The map submitted here is empty, and it uses the same instruction as queryEntityDetail but
	 * on channel 2.
	 */
	public void loadStockSummary(int offset, int limit, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		CytanixApp.getEngineLoader().submit(2,
				InsTicket.PLAY_GET_PLAYERSYSTEMROLE,
				data,
				callback);
	}
	
	/**
	 * The current account code is taken from the app instance rather than from a parameter, and it
	 * is sent under key 51 next to the entity code under key 50.
	 */
	public void sendStockOrder(long entityCode, int who, int amount, int orderNo, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(50, entityCode);
		data.put(51, CytanixApp.getInstance().getAccountCode());
		data.put(696, who);
		data.put(697, amount);
		data.put(737, orderNo);
		CytanixApp.getEngineLoader().submit(1,
				InsStock.STOCK_GET_SETUP,
				data,
				callback);
	}
	
	public void updateStockLevel(long entityCode, int orderNo, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		// orderNo goes under key -30457, and the entity code goes under 50.
		data.put(-30457, orderNo);
		data.put(50, entityCode);
		CytanixApp.getEngineLoader().submit(0,
				InsStock.STOCK_PLAYERSYSTEMROLE,
				data,
				callback);
	}
	
	/**
	 * Sends a nested request: the outer map carries the target account, the amount and the
	 * constant 38L, and the inner map under key -30456 carries the entity code, title and order
	 * id.
	 */
	public void shareStock(
			long entityCode,
			long accountCode,
			long stockAmount,
			int orderId,
			String paperTitle,
			String entityDescribe,
			EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(290, accountCode);
		data.put(-30446, stockAmount);
		data.put(-30445, 38L);
		CytanixMap entity = new CytanixMap();
		entity.put(48, entityCode);
		entity.put(658, paperTitle);
		entity.put(1295, orderId);
		// The description is added only when it is not empty, so a call with "" leaves key 718 out
		// of the inner map.
		if (DataUtil.isNotEmpty(entityDescribe))  {
			entity.put(718, entityDescribe);
		}
		data.put(-30456, entity);
		CytanixApp.getEngineLoader().submit(0,
				InsMsg.MSG_SET_LETTER,
				data,
				callback);
	}
	
	public void queryHolding(long entityCode, long accountCode, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(50, entityCode);
		data.put(51, accountCode);
		CytanixApp.getEngineLoader().submit(0,
				InsWeel.WEEL_GET_ENTITY_SALTAMOUNT,
				data,
				callback);
	}
	
	public void queryEntityDetail(long entityCode, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(50, entityCode);
		CytanixApp.getEngineLoader().submit(0,
				InsTicket.PLAY_GET_PLAYERSYSTEMROLE,
				data,
				callback);
	}
	
	/**
	 * This puts 2L under key -30432, the same key that withdrawStock sets to 3L. The two entity
	 * codes go under 49 and 59.
	 */
	public void transferStock(long fromEntityCode, long toEntityCode, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(-30432, 2L);
		data.put(49, fromEntityCode);
		data.put(59, toEntityCode);
		CytanixApp.getEngineLoader().submit(0,
				InsPaper.PAPER_GET_LIST,
				data,
				callback);
	}
	
	public void collectDividend(long orderNo, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		// The order number is the only field sent.
		data.put(368, orderNo);
		
		CytanixApp.getEngineLoader().submit(0,
				InsWork.WORK_GET_ENTITYINFO,
				data,
				callback);	
	}
	
	/**
	 * 撤单
	 */
	public void withdrawStock(long orderNo, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		// The order number goes under key 5 here, not under 368 as in collectDividend.
		data.put(5, orderNo);
		data.put(-30432, 3L);
		
		CytanixApp.getEngineLoader().submit(0,
				InsInfo.INFO_SIGN,
				data,
				callback);	
	}
	
	/**
	 * checkIn, claimAward and playGame share one shape: the entity code under key 50 on channel 0,
	 * and only the instruction differs.
	 */
	public void checkIn(long entityCode, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(50, entityCode);
		CytanixApp.getEngineLoader().submit(0,
				InsStock.STOCK_SIGNIN,
				data,
				callback);
	}
	
	public void claimAward(long entityCode, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(50, entityCode);
		CytanixApp.getEngineLoader().submit(0,
				InsStock.STOCK_BONUS,
				data,
				callback);
	}
	
	public void playGame(long entityCode, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		data.put(50, entityCode);
		CytanixApp.getEngineLoader().submit(0,
				InsStock.STOCK_ANNUAL_GAS,
				data,
				callback);
	}
	public void pumpAir(long entityCode, EngineCallback callback) {
		CytanixMap data = new CytanixMap();
		// Unlike its neighbours, this method puts the entity code under key 48 and submits on
		// channel 2.
		data.put(48, entityCode);
		CytanixApp.getEngineLoader().submit(2,
				InsWork.WORK_INS_SHOW,
				data,
				callback);
	}
}
