/*
 * Turns step callbacks from either sensor listener into stored counts and uploads. A null event
 * carries only an increment, which is added on the same day or triggers an upload with the flag
 * true on a new day. A TYPE_STEP_COUNTER event carries the counter's running total, which is
 * diffed against the stored phone_total_step. Once the pending newStep reaches 10, an upload with
 * the flag false follows.
 */
package com.cytanix.app.daemon.step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.sensor.BaseStepSensor;

import com.cytanix.app.daemon.DaemonLauncher;

class StepListenerImpl implements BaseStepSensor.StepListener {
    final StepCounter owner;

    StepListenerImpl(StepCounter counter) {
        this.owner = counter;
    }

    @Override
    public void onStep(SensorEvent event, int steps) {
        if(event == null) {
            // 不知道总步数，只知道新增的步数
            boolean isTheSameDay = DateUtil.isTheSameDay(System.currentTimeMillis(), StepDataHelper.queryStepData().phoneLastTime);
            if(isTheSameDay) {
                StepData newData = StepDataHelper.addSteps(steps);
                if(newData.newStep >= 10) {
                    DaemonLauncher.uploadSteps(this.owner.context, false);
                }
            } else {
                DaemonLauncher.uploadSteps(this.owner.context, true);
            }

        } else if(event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // 计步传感器，手机里程碑到现在走的步数
            long now = System.currentTimeMillis();
            StepData oldData = StepDataHelper.queryStepData();
            // A stored total of 0 means there is no baseline yet, so the reading is only recorded
            // and no steps are counted.
            if(oldData.phoneTotalStep == 0) {
                StepData newSteps1 = new StepData();
                newSteps1.phoneTotalStep = steps;
                newSteps1.phoneLastTime = now;
                newSteps1.newStep = 0;
                StepDataHelper.saveStepData(newSteps1);
            } else {
                // Example: stored 5000 and reading 5030 give 30. On the same day as the last
                // reading, 30 is added to the stored newStep; on another day, newStep restarts at
                // 30. A reading that did not grow on a new day resets newStep to 0.
                int newSteps = steps - oldData.phoneTotalStep;

                StepData newData = new StepData();
                newData.phoneTotalStep = steps;
                newData.phoneLastTime = now;
                if(newSteps > 0) {
                    if(DateUtil.isTheSameDay(now, oldData.phoneLastTime)) {
                        newData.newStep = oldData.newStep + newSteps;
                    } else {
                        newData.newStep = newSteps;
                    }
                } else if(!DateUtil.isTheSameDay(now, oldData.phoneLastTime)) {
                    newData.newStep = 0;
                }
                StepDataHelper.saveStepData(newData);

                // 刷新一下step
                StepDataHelper.addSteps(0);
                if(newData.newStep >= 10) {
                    DaemonLauncher.uploadSteps(this.owner.context, false);
                }
            }
        }

    }
}
