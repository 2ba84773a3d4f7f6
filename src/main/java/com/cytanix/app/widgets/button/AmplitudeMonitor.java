/*
 * Background thread that, every 200 ms while a recording runs, reads the peak amplitude of the
 * owning RecorderButton's recorder and posts a volume level from 1 to 4 to the button's handler,
 * which changes the level image on the UI thread. It ends when the recorder is null, when
 * stopMonitoring was called, or when reading the amplitude throws.
 */
package com.cytanix.app.widgets.button;

import cn.cytanix.nemo.util.debug.DebugUtil;

class AmplitudeMonitor extends Thread {
	final RecorderButton button;
	private volatile boolean running = true;
	
	AmplitudeMonitor(RecorderButton button) {
		this.button = button;
	}
	
	public void stopMonitoring(){
		running = false;
	}
	
	@Override
	public void run() {
		while(true) {
			try{
				Thread.sleep(200);
			}catch(InterruptedException e){
				DebugUtil.printe("Exception", "Exception:"+e);
			}
			
			if (button.recorder != null) {
				if (!running) {
					return;
				}
				
				int maxAmplitude;
				try {
					maxAmplitude = button.recorder.getMaxAmplitude();
				} catch (RuntimeException e) {
					// The recorder was stopped or released meanwhile.
					return;
				}
				if (maxAmplitude != 0) {
					// The level is 10·log10(amplitude). An amplitude of 300 gives 24 and level 1,
					// 1000 gives 30 and level 2, 5000 gives 36 and level 3, and 10000 gives 40 and
					// level 4. A zero reading posts nothing.
					int spl = (int) (10 * Math.log(maxAmplitude) / Math.log(10));
					// 消息值为音量等级图片的下标
					if (spl < 26) {
						button.handler.sendEmptyMessage(1);
					} else if (spl < 32) {
						button.handler.sendEmptyMessage(2);
					} else if (spl < 38) {
						button.handler.sendEmptyMessage(3);
					} else {
						button.handler.sendEmptyMessage(4);
					}
				}
			} else {
				return;
			}
		}
	}
}
