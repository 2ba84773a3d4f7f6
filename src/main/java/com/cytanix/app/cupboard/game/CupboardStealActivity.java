/*
 * Runs the timed tapping game. onCreate reads the incoming num, wires the views and starts a 3-2-1
 * countdown through PrepareCountdownTask and PrepareTextEndListener. startSteal plays the prepare
 * sprites and schedules ResetViewsRunnable after 500 ms. startGame starts the sprite loops, a
 * chain of translate animations whose listeners receive each end, and StealCountdownTask. The two
 * repeating tasks are posted on cheerButton, so removing callbacks from it cancels them. Taps
 * count only between start and finish, and back presses are swallowed until finished is set.
 */
package com.cytanix.app.cupboard.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CupboardStealActivity extends CytanixActivity {

    // 控件
    ProgressBar timePb;
    TextView timeTv;
    ImageView thiefIv;
    ImageView guardIv;
    Button cheerButton;

    // 过场动画
    ImageView guardPrepareIv;
    ImageView thiefPrepareIv;
    TextView prepareTv;
    AnimationDrawable guardPrepareAnimation;
    AnimationDrawable thiefPrepareAnimation;
    AnimationDrawable guardAnimation;
    AnimationDrawable thiefAnimation;
    private Animation wallAnimation;

    // 数据
    int progress;
    /**
     * The num extra from the launching intent, default 0; only getStealLevel reads it.
     */
    private int stealNum;
    /**
     * Taps on the cheer button during the game; the timed result reports a tenth of this.
     */
    int cheerCount;
    private boolean started;
    boolean finished;

    private int thiefWidth;
    private int guardWidth;

    // 辅助
    int countdown = 3;
    private Animation prepareTextAnimation;

    // 异步
    Runnable countdownTask = new PrepareCountdownTask(this);
    private Runnable progressTask = new StealCountdownTask(this);

    private void initViews() {
        timeTv = (TextView) findViewById(R.id.time_tv);
        timeTv.setText("倒计时：10s");

        timePb = (ProgressBar) findViewById(R.id.time_pb);
        // The bar starts full at 100 and StealCountdownTask lowers it by one per tick.
        timePb.setMax(100);
        timePb.setProgress(100);

        guardIv = (ImageView) findViewById(R.id.guard_iv);
        thiefIv = (ImageView) findViewById(R.id.thief_iv);

        // The layout drawables must be AnimationDrawable or these casts throw. They are stopped so
        // the sprites stay still until the game starts.
        guardAnimation = (AnimationDrawable) guardIv.getDrawable();
        thiefAnimation = (AnimationDrawable) thiefIv.getDrawable();
        guardAnimation.stop();
        thiefAnimation.stop();

        guardPrepareIv = (ImageView) findViewById(R.id.guard_prepare_iv);
        thiefPrepareIv = (ImageView) findViewById(R.id.thief_prepare_iv);
        guardPrepareAnimation = (AnimationDrawable) guardPrepareIv.getDrawable();
        thiefPrepareAnimation = (AnimationDrawable) thiefPrepareIv.getDrawable();
        guardPrepareAnimation.stop();
        thiefPrepareAnimation.stop();

        cheerButton = (Button) findViewById(R.id.cheer_btn);
    }

    private void startCountdown() {
        updatePrepareText();
        // The first digit shows at once; each later one follows after one second.
        cheerButton.postDelayed(countdownTask, 1000);
    }

    final void updatePrepareText() {
        if (prepareTv == null) {
            prepareTv = (TextView) findViewById(R.id.prepare_tv);
        }

        // One animation instance is loaded and reused for every digit, so the same listener sees
        // the end of each digit's animation.
        if (prepareTextAnimation == null) {
            prepareTextAnimation = AnimationUtils.loadAnimation(this, R.anim.ani_steal_prepare_text);
            prepareTextAnimation.setAnimationListener(new PrepareTextEndListener(this));
        }

        prepareTv.setText(countdown + "");
        prepareTv.startAnimation(prepareTextAnimation);
    }

    final void startSteal() {
        guardPrepareAnimation.start();
        thiefPrepareAnimation.start();
        // Posts the reset on a Handler bound to the thread calling startSteal, half a second after
        // the prepare sprites start.
        new Handler().postDelayed(new ResetViewsRunnable(this), 500);
    }

    final void startGame() {
        started = true;

        startGuardRun();
        postProgress();
    }

    private void postProgress() {
        cheerButton.postDelayed(progressTask, 100);
    }

    private void startGuardRun() {
        View eave = findViewById(R.id.eave_iv);
        wallAnimation = AnimationUtils.loadAnimation(this, R.anim.ani_steal_wall);
        eave.startAnimation(wallAnimation);

        // Widths are captured when the game starts, after layout, and every later translate
        // animation reuses them.
        thiefWidth = thiefIv.getWidth();
        guardWidth = guardIv.getWidth();
        guardAnimation.start();
        thiefAnimation.start();

        moveGuardQuarter();
    }

    private void moveGuardQuarter() {
        // Guard moves a quarter of the thief's width in 2 s, e.g. 50 px for a 200 px thief.
        // Fill-after keeps it there, and the next moves all start from that same quarter offset,
        // so the sprite does not jump.
        TranslateAnimation moveAnim = new TranslateAnimation(0, thiefWidth / 4, 0, 0);
        moveAnim.setDuration(2000);
        moveAnim.setFillAfter(true);
        moveAnim.setAnimationListener(new FishCountAnimListener(this));
        guardIv.startAnimation(moveAnim);
    }

    final void moveGuardHalf() {
        TranslateAnimation moveAnim = new TranslateAnimation(thiefWidth / 4, thiefWidth / 2, 0, 0);
        moveAnim.setDuration(1000);
        moveAnim.setFillAfter(true);
        moveAnim.setAnimationListener(new ScrollBackAnimListener(this));
        guardIv.startAnimation(moveAnim);
    }

    final void moveGuardRightFromQuarter() {
        // Target is screen width minus a third of the thief width minus the guard width, e.g. 1080
        // - 66 - 150 = 864 for a 200 px thief and a 150 px guard.
        TranslateAnimation anim = new TranslateAnimation(thiefWidth / 4, DeviceUtil.getScreenWidth() - thiefWidth / 3 - guardWidth, 0, 0);
        anim.setDuration(2000);
        anim.setFillAfter(true);
        anim.setAnimationListener(new ShakeAnimListener(this));
        guardIv.startAnimation(anim);
    }

    final void moveGuardBack() {
        TranslateAnimation anim = new TranslateAnimation(thiefWidth / 4, 0, 0, 0);
        anim.setDuration(2000);
        anim.setFillAfter(true);
        anim.setAnimationListener(new ProbeAnimListener(this));
        guardIv.startAnimation(anim);
    }

    final void moveGuardToRightEdge() {
        TranslateAnimation anim = new TranslateAnimation(0, DeviceUtil.getScreenWidth() - thiefWidth / 3 - guardWidth, 0, 0);
        anim.setDuration(2000);
        anim.setFillAfter(true);
        anim.setAnimationListener(new ResetAnimListener(this));
        guardIv.startAnimation(anim);
    }

    final void moveGuardOffLeft() {
        // Slides the guard off to the left by its own width over 6 s; no listener follows this
        // move.
        TranslateAnimation anim = new TranslateAnimation(0, -guardWidth, 0, 0);
        anim.setDuration(6000);
        anim.setFillAfter(true);
        guardIv.startAnimation(anim);
    }

    final void moveThiefToRightEdge() {
        // Stops just short of the guard's width from the right edge, e.g. 1080 - 150 - 200 = 730
        // px.
        TranslateAnimation anim = new TranslateAnimation(0, DeviceUtil.getScreenWidth() - guardWidth - thiefWidth, 0, 0);
        anim.setDuration(3000);
        anim.setFillAfter(true);
        anim.setAnimationListener(new GuardMoveEndListener(this));
        thiefIv.startAnimation(anim);
    }

    final void moveThiefBack() {
        // Starts where moveThiefToRightEdge ends and returns to half the thief's own width over 8
        // s.
        TranslateAnimation anim = new TranslateAnimation(DeviceUtil.getScreenWidth() - guardWidth - thiefWidth, thiefWidth / 2, 0, 0);
        anim.setDuration(8000);
        anim.setFillAfter(true);
        thiefIv.startAnimation(anim);
    }

    /**
     * Maps stealNum to a level: 0 gives 4, 1-5 give 1, 6-10 give 2, 11-20 give 3, 21-30 keep 4,
     * 31-40 give 5, 41-50 give 6 and 51 or more give 7. Negative values fall into the first range
     * and give 1.
     */
    final int getStealLevel() {
        int level = 4;
        if (stealNum == 0) {
            return level;
        }

        if (stealNum < 6) {
            level = 1;
        } else if (stealNum < 11) {
            level = 2;
        } else if (stealNum < 21) {
            level = 3;
        } else if (stealNum < 31) {
            // 保持默认等级
        } else if (stealNum < 41) {
            level = 5;
        } else if (stealNum < 51) {
            level = 6;
        } else {
            level = 7;
        }
        return level;
    }

    /**
     * Ends the game early. Unlike the timer's own ending, it reports num 0 whatever the tap count.
     */
    final void finishWithResult() {
        this.finished = true;

        cheerButton.removeCallbacks(progressTask);
        // Nulling the task lets onDestroy skip removing it again.
        progressTask = null;

        if (wallAnimation != null) wallAnimation.cancel();

        if (guardAnimation != null && guardAnimation.isRunning()) guardAnimation.stop();
        if (thiefAnimation != null && thiefAnimation.isRunning()) thiefAnimation.stop();

        Intent intent = new Intent();
        intent.putExtra("num", 0);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.back_iv:
            finish();
            break;
        case R.id.cheer_btn:
            // Taps before startGame or after the end are ignored.
            if (!finished && started) {
                cheerCount++;
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stealNum = getIntent().getIntExtra("num", 0);
        setContentView(R.layout.activity_cupboard_steal);
        initViews();
        startCountdown();

        findViewById(R.id.back_iv).setOnClickListener(this);
        cheerButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Only one task is removed. Once the countdown has finished and nulled countdownTask, only
        // the progress task is checked.
        if (countdownTask != null) {
            cheerButton.removeCallbacks(countdownTask);
            countdownTask = null;
        } else if (progressTask != null) {
            cheerButton.removeCallbacks(progressTask);
            progressTask = null;
        }

        // Stops any translate animation still running on the two sprites.
        guardIv.clearAnimation();
        thiefIv.clearAnimation();

        if (wallAnimation != null) wallAnimation.cancel();

        if (guardAnimation != null) {
            guardAnimation.stop();
            guardAnimation = null;
        }
        if (thiefAnimation != null) {
            thiefAnimation.stop();
            thiefAnimation = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed for the whole game, countdown included, until finished is set.
        if (keyCode == KeyEvent.KEYCODE_BACK && !finished) return false;
        return super.onKeyDown(keyCode, event);
    }

}
