/*
 * Routes an instruction to the logic object for its group and caches each object in a SparseArray
 * keyed by group. Later instructions in the same group reuse that instance until reset clears the
 * cache. Groups with no case get no object, so process reports an error status to the callback
 * instead of handling the request.
 */
package cn.cytanix.nemo.logic.transmit;

import android.util.SparseArray;

import cn.cytanix.nemo.logic.GeneralLogic;
import cn.cytanix.nemo.logic.InfoLogic;
import cn.cytanix.nemo.logic.FriendLogic;
import cn.cytanix.nemo.logic.GroupLogic;
import cn.cytanix.nemo.logic.EntityLogic;
import cn.cytanix.nemo.logic.ProductLogic;
import cn.cytanix.nemo.logic.MsgLogic;
import cn.cytanix.nemo.logic.RankLogic;
import cn.cytanix.nemo.logic.TideLogic;
import cn.cytanix.nemo.logic.WeelLogic;
import cn.cytanix.nemo.logic.PoolLogic;
import cn.cytanix.nemo.logic.NetLogic;
import cn.cytanix.nemo.logic.GiftLogic;
import cn.cytanix.nemo.logic.RoutesLogic;
import cn.cytanix.nemo.logic.TowerLogic;
import cn.cytanix.nemo.logic.MallLogic;
import cn.cytanix.nemo.logic.PoliceLogic;
import cn.cytanix.nemo.logic.SysConfigLogic;
import cn.cytanix.nemo.logic.WorkLogic;
import cn.cytanix.nemo.logic.BowlLogic;
import cn.cytanix.nemo.logic.TicketLogic;
import cn.cytanix.nemo.logic.ScaleLogic;
import cn.cytanix.nemo.logic.PaperLogic;
import cn.cytanix.nemo.logic.SwipeLogic;
import cn.cytanix.nemo.logic.Game13Logic;
import cn.cytanix.nemo.logic.StockLogic;
import cn.cytanix.nemo.logic.CupboardLogic;
import cn.cytanix.nemo.logic.GuestLogic;
import cn.cytanix.nemo.logic.BoatLogic;
import cn.cytanix.nemo.logic.WalletLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class LogicDispatcher {
	
	/**
	 * Cache of created logic objects by group value, which is the instruction with its low 16 bits
	 * cleared; it stays empty until getLogic fills it.
	 */
	private SparseArray<BaseLogic> mMap;
	
	public LogicDispatcher() {
		mMap = new SparseArray<BaseLogic>();
	}
	
	// one logic instance per instruction group (the high 16 bits of the instruction)
	private BaseLogic getLogic(int ins) {
		// For example, ins 0x30012 gives type 0x30000, which maps to FriendLogic, while ins
		// 0x1A0003 gives 0x1A0000, which has no case.
		int type = ins & ~0xFFFF;
		BaseLogic logic = mMap.get(type);
		// Only a miss builds a new object; a hit returns the cached one, so any state a logic
		// object keeps lasts across requests.
		if (logic == null) {
			switch (type) {
			case 0x10000:
				logic = new GeneralLogic();
				break;
			case 0x20000:
				logic = new InfoLogic();
				break;
			case 0x30000:
				logic = new FriendLogic();
				break;
			case 0x40000:
				logic = new GroupLogic();
				break;
			case 0x50000:
				logic = new EntityLogic();
				break;
			case 0x60000:
				logic = new ProductLogic();
				break;
			case 0x70000:
				logic = new MsgLogic();
				break;
			case 0x80000:
				logic = new RankLogic();
				break;
			case 0x90000:
				logic = new TideLogic();
				break;
			case 0x100000:
				logic = new WeelLogic();
				break;
			case 0x110000:
				logic = new PoolLogic();
				break;
			case 0x120000:
				logic = new NetLogic();
				break;
			case 0x130000:
				logic = new GiftLogic();
				break;
			case 0x140000:
				logic = new RoutesLogic();
				break;
			case 0x150000:
				logic = new TowerLogic();
				break;
			case 0x170000:
				logic = new MallLogic();
				break;
			case 0x180000:
				logic = new PoliceLogic();
				break;
			// 0x190000 also maps to RankLogic, so this group shares the 0x80000 handler, in
			// a separate cached instance.
			case 0x190000:
				logic = new RankLogic();
				break;
			case 0x200000:
				logic = new SysConfigLogic();
				break;
			case 0x220000:
				logic = new WorkLogic();
				break;
			case 0x230000:
				logic = new BowlLogic();
				break;
			case 0x240000:
				logic = new TicketLogic();
				break;
			case 0x250000:
				logic = new ScaleLogic();
				break;
			case 0x260000:
				logic = new PaperLogic();
				break;
			case 0x270000:
				logic = new SwipeLogic();
				break;
			case 0x280000:
				logic = new Game13Logic();
				break;
			case 0x290000:
				logic = new StockLogic();
				break;
			case 0x300000:
				logic = new CupboardLogic();
				break;
			case 0x310000:
				logic = new GuestLogic();
				break;
			case 0x320000:
				logic = new BoatLogic();
				break;
			case 0x330000:
				logic = new WalletLogic();
				break;
			// Unmatched groups return before the put, so they are never cached and are looked up
			// again on every call.
			default:
				return null;
			}
			mMap.put(type, logic);
		}
		return logic;
	}

	
	/**
	 * Exceptions thrown inside handle are not caught here and reach the caller.
	 */
	public void process(int ins, CytanixMap cytanixMap, LogicCallback callback) {
		BaseLogic logic = getLogic(ins);
		if (logic != null) {
			logic.handle(ins, cytanixMap, callback);
		} else {
			// Without a callback, an unknown instruction is dropped silently.
			if (callback != null) {
				callback.callbackProcess(65639, null);
			}
		}
	}
	
	/**
	 * Clearing the cache means the next request for any group builds a fresh logic object; the
	 * dispatcher stays usable after reset.
	 */
	public void reset() {
		if (mMap != null) {
			mMap.clear();
		}
	}
}
