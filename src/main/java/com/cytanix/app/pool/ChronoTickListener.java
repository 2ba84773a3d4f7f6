/*
 * Shows a running counter on a chronometer. Each tick adds one to a count that starts at zero,
 * adds the fixed offset, and writes the formatted result as the chronometer's text.
 * PoolActionCallback creates a new instance each time it restarts the timer, so the count starts
 * again from zero.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.widget.MyChronometer;

import com.cytanix.app.pool.callback.PoolDisplayUtils;

class ChronoTickListener implements MyChronometer.OnChronometerTickListener {
    final PoolActionCallback outer;
    final int offset;
    int ticks;
    ChronoTickListener(PoolActionCallback outer, int offset) {
        this.outer = outer;
        this.offset = offset;
        this.ticks = 0;
    }
    @Override
    public void onChronometerTick(MyChronometer chronometer) {
        // The first tick shows offset + 1. With an offset of 60, the ticks show 61, 62, and so on.
        ticks++;
        chronometer.setText(PoolDisplayUtils.formatDuration(ticks + offset));
    }
}
