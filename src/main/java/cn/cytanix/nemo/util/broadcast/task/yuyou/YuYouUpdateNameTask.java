package cn.cytanix.nemo.util.broadcast.task.yuyou;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.debug.DebugUtil;

public class YuYouUpdateNameTask extends AbsBroadTaskRunnable {

	public YuYouUpdateNameTask(BroadcastAction action) {
		super(action);
	}

	@Override
	public Object handleData() {
		// Five passes of 100 ms each hold the calling thread for about half a second before
		// returning the fixed string.
		for(int i = 0; i < 5; i++){
			DebugUtil.print("测试", "task1----yuyouUpdate --------" + i);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt is only printed; the loop keeps going and the interrupted status is
				// not restored.
				e.printStackTrace();
			}
		}
		return "task 1";
	}

}
