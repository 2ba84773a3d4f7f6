/*
 * Wraps one Transmiter.dispatch call as a Runnable so it can run on whatever thread receives it,
 * with any exception dropped.
 */
package cn.cytanix.nemo.logic.transmit;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class DispatchTask implements Runnable {

	final Transmiter transmiter;
	final int ins;
	final int flag;
	final CytanixMap map;

	DispatchTask(Transmiter transmiter, int ins, int flag, CytanixMap map) {
		this.transmiter = transmiter;
		this.ins = ins;
		this.flag = flag;
		this.map = map;
	}

	@Override
	public void run() {
		try {
			transmiter.dispatch(ins, flag, map);
		} catch (Exception e) {
			// failures while dispatching are ignored
		}
	}

}
