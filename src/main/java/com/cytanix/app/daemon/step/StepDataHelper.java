/*
 * Reads and writes the step row for the current account through the step content provider, keyed
 * by account_code from DaemonLauncher.getAccount. queryStepData loads it into a StepData, and
 * saveStepData updates the row or inserts one when none matches. addSteps adds to the pending
 * new_step count and broadcasts today's total with the update-pedometer action.
 */
package com.cytanix.app.daemon.step;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.daemon.DaemonLauncher;
import com.cytanix.app.provider.StepTables.StepTable;

public class StepDataHelper {

    /**
     * 查询总步数
     */
    public static StepData queryStepData(){
        Context context = BaseApp.getApplication();
        StepData data = new StepData();
        // The column order here fixes the cursor indexes read below, from 0 for today_step through
        // 5 for phone_total_step.
        String[] projection = { "today_step", "step_on" ,"car", "new_step", "phone_lasttime", "phone_total_step"};
        Cursor c = null;
        try{
            long account = DaemonLauncher.getAccount(context);
            c = context.getContentResolver().query(StepTable.CONTENT_URI, projection, 
                    "account_code=" + account, null, null);
            // With no matching row, or on any exception, the freshly constructed StepData is
            // returned as is, and the cursor is always closed in finally.
            if(c.moveToFirst()) {
                data = new StepData();
                data.todayStep = c.getInt(0);
                data.stepOn = c.getInt(1);
                data.car = c.getLong(2);
                data.newStep = c.getInt(3);
                data.phoneLastTime = c.getLong(4);
                data.phoneTotalStep = c.getInt(5);
                data.accountCode = account;
            }
        }catch(Exception e){
            DebugUtil.printe("DaemonStepDataHelper", "queryConfig, Exception:" + e);
        }finally{
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return data;
    }

    /**
     * 增加新步数
     * */
    public static synchronized StepData addSteps(final int newSteps) {
        // Synchronized so that two callers cannot read the same new_step and each write their own
        // sum, which would lose steps.
        StepData oldData = StepDataHelper.queryStepData();
        int oldTotalStep = oldData.todayStep;
        int newStep = oldData.newStep;
        StepData data = oldData;
        // Example: with stored today_step 1200 and new_step 8, adding 5 saves new_step 13 and
        // broadcasts 1213; adding 0 saves nothing and broadcasts 1208, which is how callers
        // refresh the display.
        if(newSteps > 0) {
            data = new StepData();
            data.newStep = newStep + newSteps;
            StepDataHelper.saveStepData(data);
        }
        Intent intent = new Intent();
        intent.putExtra("intent_today_step_count_data", oldTotalStep + data.newStep);
        BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionBaseUpdatePedometer, intent);
        return data;
    }
    
    public static void resetStepData(long accountCode){
        StepData data = new StepData();
        saveStepData(data);
    }
    
    /**
     * 更新总步数
     */
    public static void saveStepData(StepData stepData){
        Context context = BaseApp.getApplication();
        try{
            String[] columnStr = new String[]{ "today_step", "step_on" ,"car", "new_step", "phone_lasttime", "phone_total_step"};
            // Any value equal to -1 is left out of the ContentValues, so that column keeps its
            // stored value on update.
            long[] values = new long[]{ stepData.todayStep, stepData.stepOn ,stepData.car, stepData.newStep, stepData.phoneLastTime, stepData.phoneTotalStep};
            ContentValues cv = new ContentValues();  
            for(int i=0;i<columnStr.length;++i){
                if(values[i] != -1){
                    cv.put(columnStr[i], values[i]);
                }
            }
            long account = DaemonLauncher.getAccount(context);
            cv.put("account_code", account);
            // Updates by account first and inserts only when no row matched; account_code is put
            // into the values so an inserted row carries it.
            int row = context.getContentResolver().update(StepTable.CONTENT_URI, cv, 
                    "account_code=" + account, null);
            if(row == 0){
                context.getContentResolver().insert(StepTable.CONTENT_URI, cv);
            }  
        }catch(Exception e){
            DebugUtil.printe("DaemonStepDataHelper", "update, Exception:" + e);
        }
    }
    
    /**
     * 判断是否已经记步数
     */
    public static boolean isStepOn(){
        return queryStepData().stepOn == 1;
    }
}
