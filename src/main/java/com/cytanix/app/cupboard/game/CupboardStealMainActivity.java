/*
 * Hosts the steal screen. It reads entity, token, code and association ids from the intent,
 * requests steal info and the food list, and shows a grid of foods. Picking a food, allowed once,
 * stores its cookie and launches CupboardStealActivity with request code 0. The game's returned
 * num is then sent with the same ids in a second CUPBOARD_STEAL request. The callbacks open the
 * success or confirmation popups, and either popup marks the result as changed, so leaving hands
 * the original list position back to the caller.
 */
package com.cytanix.app.cupboard.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.constant.EngineConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;
import cn.cytanix.nemo.util.transmit.ins.InsMall;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CupboardStealMainActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

    private long entityCode;
    private long token;
    private long fishCode;
    private long associationId;

    // 数据
    private int foodCookie;
    /**
     * Not assigned in this class; it is passed to the game as its num extra and stays 0 until set.
     */
    int stealNum;
    /**
     * Blocks a second game on the same screen once a food has been picked.
     */
    private boolean played;
    /**
     * Set when either popup is shown; only then does leaving return a result.
     */
    private boolean resultChanged;

    // 弹窗
    StealSuccessPopup resultDialog;
    StealFailPopup confirmDialog;

    final void submitFoodCookie(int cookie) {
        CytanixMap map = new CytanixMap();
        map.put(820, cookie);
        submit(2, InsCupboard.CUPBOARD_SHARE, map, new ShareResultCallback(this));
    }

    /**
     * needFee is not sent to the server; it is only handed to ShareHelpCallback.
     */
    final void submitSteal(long code, long fKey, int cookie, boolean needFee) {
        CytanixMap map = new CytanixMap();
        map.put(281, "vegetealBail");
        map.put(50, code);
        map.put(48, fKey);
        map.put(713, cookie);
        submit(0, InsMall.POST_DATA_CRYPTO, map, new ShareHelpCallback(this, needFee));
    }

    /**
     * Uses the same ids as loadStealInfo but with 0L instead of 1L under key 739, plus the chosen
     * food cookie and the game's num.
     */
    private void submitStealResult(View v, int num) {
        CytanixMap map = new CytanixMap();
        map.put(739, 0L);
        map.put(339, associationId);
        map.put(713, token);
        map.put(48, fishCode);
        map.put(50, entityCode);
        map.put(820, foodCookie);
        map.put(804, num);
        submit(2, InsCupboard.CUPBOARD_STEAL, map, new StealResultCallback(this, v));
    }

    /**
     * The popup and its click listener are built once, so the listener keeps the fKey of the first
     * call. The key is converted with CodeUtil before the name lookup.
     */
    final void showSuccessDialog(View v, int fKey, int bagsNum) {
        this.resultChanged = true;
        if (resultDialog == null) {
            ItemDialogClickListener clickListener = new ItemDialogClickListener(this, fKey);
            resultDialog = new StealSuccessPopup(this, clickListener);
        }

        long code = CodeUtil.getRealFishCode(fKey);
        CytanixString name = CytanixApp.getInfoLoader().getName(code);
        resultDialog.setResultText("恭喜您，偷菜成功!\n获得了一道" + bagsNum + "g的\n“" + name.toString() + "”!");
        resultDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Like the success popup, the listeners keep the arguments of the first call. A popup that is
     * already showing is not shown again.
     */
    final void showConfirmDialog(View v, long code, long ff, int sj) {
        resultChanged = true;
        if (confirmDialog == null) {
            confirmDialog = new StealFailPopup(this, new StealClickListener(this, code, ff, sj), new StealForceClickListener(this, code, ff,
                    sj));
            confirmDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
        } else if (!confirmDialog.isShowing()) {
            confirmDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    private void initGrid() {
        GridView grid = (GridView) findViewById(R.id.food_gv);
        grid.setAdapter(new FoodGridAdapter(this));
        grid.setOnItemClickListener(this);
    }

    private void loadStealInfo() {
        CytanixMap map = new CytanixMap();
        map.put(739, 1L);
        map.put(339, associationId);
        map.put(713, token);
        map.put(48, fishCode);
        map.put(50, entityCode);
        submit(2, InsCupboard.CUPBOARD_STEAL, map, new ExpiredErrorCallback(this));
    }

    private void loadFoodList() {
        CytanixMap map = new CytanixMap();
        map.put(739, 1L);
        map.put(-30442, 1L);
        map.put(-30432, 3L);
        submit(0, InsCupboard.CUPBOARD_COOKIE_ALL, map, new FoodCountCallback(this));
    }

    /**
     * Echoes the position extra the screen was opened with, 0 if absent.
     */
    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        this.setResult(Activity.RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the game launched in onItemClick. A cancelled game or missing
        // data still submits a result, with num 0.
        if (requestCode == 0) {
            int num = 0;
            if (resultCode == Activity.RESULT_OK && data != null) {
                num = data.getIntExtra("num", 0);
            }
            submitStealResult(getCurrentFocus(), num);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.back_btn:
            if (resultChanged) returnResult();
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        entityCode = intent.getLongExtra("Entity", 0);
        token = intent.getLongExtra("Token", 0);
        fishCode = intent.getLongExtra("Code", 0);
        associationId = intent.getLongExtra("Association", 0);

        // Sent before the layout is set, so the request goes out as early as possible.
        loadStealInfo();

        setContentView(R.layout.activity_cupboard_steal_main);
        initGrid();
        loadFoodList();
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (played) {
            toast("您已玩过游戏了");
            return;
        }

        // The food's position in the grid picks its cookie value, which is kept for the later
        // result request.
        foodCookie = EngineConstant.getFoodCookie(position);
        played = true;

        Intent intent = new Intent(this, CupboardStealActivity.class);
        intent.putExtra("num", stealNum);
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the back button, returning the position only if a popup was shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resultChanged) returnResult();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
