package cn.cytanix.nemo.logic.transmit;

import android.util.SparseArray;

import cn.cytanix.nemo.logic.InsGroup01Logic;
import cn.cytanix.nemo.logic.InsGroup02Logic;
import cn.cytanix.nemo.logic.InsGroup03Logic;
import cn.cytanix.nemo.logic.InsGroup04Logic;
import cn.cytanix.nemo.logic.InsGroup05Logic;
import cn.cytanix.nemo.logic.InsGroup06Logic;
import cn.cytanix.nemo.logic.InsGroup07Logic;
import cn.cytanix.nemo.logic.InsGroup08Logic;
import cn.cytanix.nemo.logic.InsGroup09Logic;
import cn.cytanix.nemo.logic.InsGroup10Logic;
import cn.cytanix.nemo.logic.InsGroup11Logic;
import cn.cytanix.nemo.logic.InsGroup12Logic;
import cn.cytanix.nemo.logic.InsGroup13Logic;
import cn.cytanix.nemo.logic.InsGroup14Logic;
import cn.cytanix.nemo.logic.InsGroup15Logic;
import cn.cytanix.nemo.logic.InsGroup17Logic;
import cn.cytanix.nemo.logic.InsGroup18Logic;
import cn.cytanix.nemo.logic.InsGroup20Logic;
import cn.cytanix.nemo.logic.InsGroup22Logic;
import cn.cytanix.nemo.logic.InsGroup23Logic;
import cn.cytanix.nemo.logic.InsGroup24Logic;
import cn.cytanix.nemo.logic.InsGroup25Logic;
import cn.cytanix.nemo.logic.InsGroup26Logic;
import cn.cytanix.nemo.logic.InsGroup27Logic;
import cn.cytanix.nemo.logic.InsGroup28Logic;
import cn.cytanix.nemo.logic.InsGroup29Logic;
import cn.cytanix.nemo.logic.InsGroup30Logic;
import cn.cytanix.nemo.logic.InsGroup31Logic;
import cn.cytanix.nemo.logic.InsGroup32Logic;
import cn.cytanix.nemo.logic.InsGroup33Logic;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class LogicDispatcher {
	
	private SparseArray<BaseLogic> mMap;
	
	public LogicDispatcher() {
		mMap = new SparseArray<BaseLogic>();
	}
	
	// one logic instance per instruction group (the high 16 bits of the instruction)
	private BaseLogic getLogic(int ins) {
		int type = ins & ~0xFFFF;
		BaseLogic logic = mMap.get(type);
		if (logic == null) {
			switch (type) {
			case 0x10000:
				logic = new InsGroup01Logic();
				break;
			case 0x20000:
				logic = new InsGroup02Logic();
				break;
			case 0x30000:
				logic = new InsGroup03Logic();
				break;
			case 0x40000:
				logic = new InsGroup04Logic();
				break;
			case 0x50000:
				logic = new InsGroup05Logic();
				break;
			case 0x60000:
				logic = new InsGroup06Logic();
				break;
			case 0x70000:
				logic = new InsGroup07Logic();
				break;
			case 0x80000:
				logic = new InsGroup08Logic();
				break;
			case 0x90000:
				logic = new InsGroup09Logic();
				break;
			case 0x100000:
				logic = new InsGroup10Logic();
				break;
			case 0x110000:
				logic = new InsGroup11Logic();
				break;
			case 0x120000:
				logic = new InsGroup12Logic();
				break;
			case 0x130000:
				logic = new InsGroup13Logic();
				break;
			case 0x140000:
				logic = new InsGroup14Logic();
				break;
			case 0x150000:
				logic = new InsGroup15Logic();
				break;
			case 0x170000:
				logic = new InsGroup17Logic();
				break;
			case 0x180000:
				logic = new InsGroup18Logic();
				break;
			// 0x190000 also maps to InsGroup08Logic, so this group shares the 0x80000 handler, in
			// a separate cached instance.
			case 0x190000:
				logic = new InsGroup08Logic();
				break;
			case 0x200000:
				logic = new InsGroup20Logic();
				break;
			case 0x220000:
				logic = new InsGroup22Logic();
				break;
			case 0x230000:
				logic = new InsGroup23Logic();
				break;
			case 0x240000:
				logic = new InsGroup24Logic();
				break;
			case 0x250000:
				logic = new InsGroup25Logic();
				break;
			case 0x260000:
				logic = new InsGroup26Logic();
				break;
			case 0x270000:
				logic = new InsGroup27Logic();
				break;
			case 0x280000:
				logic = new InsGroup28Logic();
				break;
			case 0x290000:
				logic = new InsGroup29Logic();
				break;
			case 0x300000:
				logic = new InsGroup30Logic();
				break;
			case 0x310000:
				logic = new InsGroup31Logic();
				break;
			case 0x320000:
				logic = new InsGroup32Logic();
				break;
			case 0x330000:
				logic = new InsGroup33Logic();
				break;
			// An unknown group is not cached, so a later lookup retries the switch.
			default:
				return null;
			}
			mMap.put(type, logic);
		}
		return logic;
	}

	
	public void process(int ins, CytanixMap cytanixMap, LogicCallback callback) {
		BaseLogic logic = getLogic(ins);
		if (logic != null) {
			logic.handle(ins, cytanixMap, callback);
		} else {
			if (callback != null) {
				// 65639 is the status word reported when no logic exists for the instruction's
				// group.
				callback.callbackProcess(65639, null);
			}
		}
	}
	
	/**
	 * Dropping the cache makes the next process call build fresh logic instances.
	 */
	public void reset() {
		if (mMap != null) {
			mMap.clear();
		}
	}
}
