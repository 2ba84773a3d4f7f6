/*
 * Chooses and drives a step sensor. Construction scans the device's sensor list to set
 * hasStepCounter. start() first uploads if the stored last phone time is from another day, then
 * registers a StepSensorListener or a StepAccSensorListener, and stop() unregisters it. Both
 * listener types report to the same StepListenerImpl, which stores counts through StepDataHelper.
 * The listening flag, guarded by the synchronized start and stop, stops repeated calls from
 * registering twice or unregistering an idle sensor.
 */
package com.cytanix.app.daemon.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.sensor.BaseStepSensor;
import cn.cytanix.nemo.util.sensor.StepAccSensorListener;
import cn.cytanix.nemo.util.sensor.StepSensorListener;

import com.cytanix.app.daemon.DaemonLauncher;

import java.util.Iterator;
import java.util.List;

public class StepCounter {
    Context context;

    private BaseStepSensor stepSensor;
    private final int stepThreshold = 10;
    
    private boolean listening = false;
    /**
     * Set only when a TYPE_STEP_COUNTER sensor exists.
     */
    protected boolean hasStepCounter = false;

    public StepCounter(Context context) {
        this.context = context;
        // Field initializers, including hasStepCounter = false and stepListener, run before this
        // body, so the value logSensors sets is kept and the listener exists before start() can be
        // called.
        logSensors();
    }

    /**
     * The built text is not emitted here; the loop's effective output is hasStepCounter.
     */
    private void logSensors() {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
        StringBuilder sb = new StringBuilder();
        Iterator<Sensor> itr = sensors.iterator();
        int count = 1;
        while (itr.hasNext()) {
            Sensor sensor = itr.next();
            sb.append(count++ + ".");
            sb.append(" Sensor Type - " + sensor.getType()+"\r\n");
            sb.append(" Sensor Name - " + sensor.getName()+"\r\n");
            sb.append(" Sensor Version - " + sensor.getVersion()+"\r\n");
            sb.append(" Sensor Vendor - " + sensor.getVendor()+"\r\n");
            sb.append(" Maximum Range - " + sensor.getMaximumRange()+"\r\n");
            sb.append(" Minimum Delay - " + sensor.getMinDelay()+"\r\n");
            sb.append(" Power - " + sensor.getPower()+"\r\n");
            sb.append(" Resolution - " + sensor.getResolution()+"\r\n");
            sb.append("\r\n");
            if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                hasStepCounter = true;
            }
        }
    }

    /**
     * Compares now with the phoneLastTime stored for the current account; when they fall on
     * different days, the earlier counts are uploaded with the flag true before listening resumes.
     */
    private void checkNewDay() {
        StepData data = StepDataHelper.queryStepData();
        long lasttime = data.phoneLastTime;
        if(!DateUtil.isTheSameDay(System.currentTimeMillis(), lasttime)){
            DaemonLauncher.uploadSteps(context, true);
        }
    }
    
    public synchronized void start() {
        checkNewDay();
        if(!listening){
            // The hardware counter needs both API level 19 and a TYPE_STEP_COUNTER sensor found by
            // logSensors; otherwise StepAccSensorListener is used.
            if (Build.VERSION.SDK_INT >= 19 && hasStepCounter) {
                stepSensor = new StepSensorListener(context, stepListener);
            } else {
                stepSensor = new StepAccSensorListener(context, stepListener);
            }
            stepSensor.registerSensor();
            listening = true;
           
        }
    }
    
    public synchronized void stop(){
        if(listening){
            if(stepSensor != null)
                stepSensor.unregisterSensor();
            listening = false;
            
        }
    }
    
    private BaseStepSensor.StepListener stepListener = new StepListenerImpl(this);
}
