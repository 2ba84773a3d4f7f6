/*
 * Runs a timed card-arrangement dialog. showDialog builds a 15-slot drag grid from the two
 * constructor arrays, with placeholders in slots 0 and 4, and starts a PokerCountdownTask thread
 * that ticks PokerTimerHandler each second until finished is set. Grid edits reach onListChanged,
 * which keeps the special hand type only while the order matches the dealt snapshot, and tapping
 * the special label calls resetHand. The send and special buttons pack the 13 real cards plus the
 * special type into 14 bytes for the PokerHandCallback. updatePlayers fills three opponent seats,
 * and showReturnState switches the dialog to a locked, close-only view.
 */
package com.cytanix.app.chat.poker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.poker.widge.DragGridView;
import com.cytanix.app.chat.poker.widge.OnListChangedListener;
import com.cytanix.app.chat.poker.widge.PokerGridAdapter;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PokerDialog implements OnListChangedListener {

    /**
     * Package-private so that PokerCloseListener can dismiss it and clear the reference.
     */
    Dialog dialog;
    private Dialog secondDialog;
    private DragGridView dragGridView;
    private LinearLayout progressLayout;
    /**
     * Bound in showDialog and updated on every tick by PokerTimerHandler.
     */
    TextView clockText;
    ProgressBar progressBar;
    private ImageView logoImage;
    private TextView specialText;
    private Button startButton;
    private Button specialButton;
    private TextView ruleText;

    /**
     * Three opponent seats, bound in showDialog and filled by updatePlayers; these array sizes fix
     * the seat count.
     */
    private ImageView [] playerIcons = new ImageView[3];
    private TextView [] playerTexts = new TextView[3];
    /**
     * Must be an Activity, because the constructor casts it when measuring the status bar; it also
     * hosts the dialogs.
     */
    Context context;
    private final int seatCount = 1;
    private PokerHandCallback submitCallback;
    private PokerGridAdapter adapter;
    /**
     * Current grid order as 15 card maps keyed by puku_image, puku_class and puku_number;
     * showDialog rebuilds it and resetHand replaces it.
     */
    private List<HashMap<String,Object>> cards = new ArrayList<HashMap<String,Object>>();

    /**
     * The constructor replaces both arrays, and showDialog reads indices 0 to 12, so each array
     * needs at least 13 entries.
     */
    private int [] cardClasses = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0};
    private int [] cardNumbers = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12};
    /**
     * 扑克牌的序号
     */
    private int cardIndex = 0;
    
    /**
     * 状态栏高度
     */
    public static int statusBarHeight;
    
    /**
     * 特殊牌型
     */
    private int specialType;
    /**
     * The special type as dealt; onListChanged and resetHand restore specialType from it.
     */
    private int initialSpecialType;
    /**
     * Snapshot of the dealt order, taken in showDialog; onListChanged compares against it and
     * resetHand copies it back.
     */
    private List<HashMap<String,Object>> initialCards = new ArrayList<HashMap<String,Object>>();
    
    /**
     * 时间
     */
    int totalSeconds = 90;
    /**
     * remainingSeconds and elapsedSeconds are written by the countdown thread and read by the
     * handler when it applies a tick.
     */
    int remainingSeconds = 0;
    int elapsedSeconds = 0;
    /**
     * One Runnable instance is reused, and each showDialog starts a fresh thread that runs it.
     */
    private Runnable timerTask = new PokerCountdownTask(this);
    /**
     * Handler() binds to the looper of the thread that constructs this object, so construct it on
     * the UI thread so that tick updates can touch views.
     */
    Handler handler = new PokerTimerHandler(this);
    /**
     * Setting this ends the countdown loop at its next check; showDialog clears it.
     */
    boolean finished;
    /**
     * Set by showReturnState; while it is false, the last countdown tick dismisses the game.
     */
    boolean submitted = false;
    
    /**
     * Measures the status bar here and stores it in the static field shared by all instances. Both
     * arrays are kept by reference, not copied.
     */
    public PokerDialog(Context context, int[] cards1, int[] cards2, int specialType) {
        this.context = context;
        this.cardClasses = cards1;
        this.cardNumbers = cards2;
        statusBarHeight = PokerDialog.getStatusBarHeight(context);
        this.initialSpecialType = specialType;
        this.specialType = specialType;
    }
    
    /**
     * Uses the top of the decor view's visible frame. When that reads 0, it reads the
     * status_bar_height dimen from the platform's internal R$dimen by reflection. Any reflection
     * failure is printed and 0 is returned.
     */
    private static int getStatusBarHeight(Context context){
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        if (statusBarHeight==0){
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
    
    /**
     * 获取扑克图片名
     * @param pukeClass 0~3
     * @param pukeNumber 0~12
     */
    public static String getPukeImageName(int pukeClass, int pukeNumber) {
        // Classes 0 to 3 map to red, orange, black and green. Number 12 maps to one, and any other
        // number n maps to the word for n+2; for example, class 1 with number 0 gives
        // anyfishtower/poker/puke_orange_two. Outside these ranges name stays null, and
        // concatenation appends the text null.
        String name = null;
        if (pukeClass == 0 && pukeNumber == 12) {
            name = "puke_red_one";
        }else if (pukeClass == 0 && pukeNumber == 0) {
            name = "puke_red_two";
        }else if (pukeClass == 0 && pukeNumber == 1) {
            name = "puke_red_three";
        }else if (pukeClass == 0 && pukeNumber == 2) {
            name = "puke_red_fourth";
        }else if (pukeClass == 0 && pukeNumber == 3) {
            name = "puke_red_five";
        }else if (pukeClass == 0 && pukeNumber == 4) {
            name = "puke_red_six";
        }else if (pukeClass == 0 && pukeNumber == 5) {
            name = "puke_red_seven";
        }else if (pukeClass == 0 && pukeNumber == 6) {
            name = "puke_red_eight";
        }else if (pukeClass == 0 && pukeNumber == 7) {
            name = "puke_red_nine";
        }else if (pukeClass == 0 && pukeNumber == 8) {
            name = "puke_red_ten";
        }else if (pukeClass == 0 && pukeNumber == 9) {
            name = "puke_red_eleven";
        }else if (pukeClass == 0 && pukeNumber == 10) {
            name = "puke_red_twelve";
        }else if (pukeClass == 0 && pukeNumber == 11) {
            name = "puke_red_thirteen";
        }
        
        // Each suit block is a separate if chain, but at most one block can match because every
        // condition also tests pukeClass.
        if (pukeClass == 1 && pukeNumber == 12) {
            name = "puke_orange_one";
        }else if (pukeClass == 1 && pukeNumber == 0) {
            name = "puke_orange_two";
        }else if (pukeClass == 1 && pukeNumber == 1) {
            name = "puke_orange_three";
        }else if (pukeClass == 1 && pukeNumber == 2) {
            name = "puke_orange_fourth";
        }else if (pukeClass == 1 && pukeNumber == 3) {
            name = "puke_orange_five";
        }else if (pukeClass == 1 && pukeNumber == 4) {
            name = "puke_orange_six";
        }else if (pukeClass == 1 && pukeNumber == 5) {
            name = "puke_orange_seven";
        }else if (pukeClass == 1 && pukeNumber == 6) {
            name = "puke_orange_eight";
        }else if (pukeClass == 1 && pukeNumber == 7) {
            name = "puke_orange_nine";
        }else if (pukeClass == 1 && pukeNumber == 8) {
            name = "puke_orange_ten";
        }else if (pukeClass == 1 && pukeNumber == 9) {
            name = "puke_orange_eleven";
        }else if (pukeClass == 1 && pukeNumber == 10) {
            name = "puke_orange_twelve";
        }else if (pukeClass == 1 && pukeNumber == 11) {
            name = "puke_orange_thirteen";
        }
        
        if (pukeClass == 2 && pukeNumber == 12) {
            name = "puke_black_one";
        }else if (pukeClass == 2 && pukeNumber == 0) {
            name = "puke_black_two";
        }else if (pukeClass == 2 && pukeNumber == 1) {
            name = "puke_black_three";
        }else if (pukeClass == 2 && pukeNumber == 2) {
            name = "puke_black_fourth";
        }else if (pukeClass == 2 && pukeNumber == 3) {
            name = "puke_black_five";
        }else if (pukeClass == 2 && pukeNumber == 4) {
            name = "puke_black_six";
        }else if (pukeClass == 2 && pukeNumber == 5) {
            name = "puke_black_seven";
        }else if (pukeClass == 2 && pukeNumber == 6) {
            name = "puke_black_eight";
        }else if (pukeClass == 2 && pukeNumber == 7) {
            name = "puke_black_nine";
        }else if (pukeClass == 2 && pukeNumber == 8) {
            name = "puke_black_ten";
        }else if (pukeClass == 2 && pukeNumber == 9) {
            name = "puke_black_eleven";
        }else if (pukeClass == 2 && pukeNumber == 10) {
            name = "puke_black_twelve";
        }else if (pukeClass == 2 && pukeNumber == 11) {
            name = "puke_black_thirteen";
        }
        
        if (pukeClass == 3 && pukeNumber == 12) {
            name = "puke_green_one";
        }else if (pukeClass == 3 && pukeNumber == 0) {
            name = "puke_green_two";
        }else if (pukeClass == 3 && pukeNumber == 1) {
            name = "puke_green_three";
        }else if (pukeClass == 3 && pukeNumber == 2) {
            name = "puke_green_fourth";
        }else if (pukeClass == 3 && pukeNumber == 3) {
            name = "puke_green_five";
        }else if (pukeClass == 3 && pukeNumber == 4) {
            name = "puke_green_six";
        }else if (pukeClass == 3 && pukeNumber == 5) {
            name = "puke_green_seven";
        }else if (pukeClass == 3 && pukeNumber == 6) {
            name = "puke_green_eight";
        }else if (pukeClass == 3 && pukeNumber == 7) {
            name = "puke_green_nine";
        }else if (pukeClass == 3 && pukeNumber == 8) {
            name = "puke_green_ten";
        }else if (pukeClass == 3 && pukeNumber == 9) {
            name = "puke_green_eleven";
        }else if (pukeClass == 3 && pukeNumber == 10) {
            name = "puke_green_twelve";
        }else if (pukeClass == 3 && pukeNumber == 11) {
            name = "puke_green_thirteen";
        }
        
        DebugUtil.printe("sssss", "pukeclass:"+pukeClass+",pukeNumber:"+pukeNumber+",name:"+"anyfishtower/poker/"+name);
        return "anyfishtower/poker/"+name;
    }
    
    /**
     * 本地路径获取Pngpage
     * @param pukeClass
     * @param pukeNumber
     */
    public static String getPageImagePath(int pukeClass, int pukeNumber){
    	// Page follows the same rank order as the image names: number 12 is page 1 and any other n
    	// is page n+2. An unknown number leaves page 0, and an unknown class leaves an empty suit.
    	// For example, class 3 with number 0 gives anyfishtower/page/green_2.png.
    	int page = 0;
    	String pukeSuit = "";
    	switch (pukeNumber) {
    		case 12:
    			page = 1;
    			break;
    		case 0:
    			page = 2;
    			break;
    		case 1:
    			page = 3;
    			break;
    		case 2:
    			page = 4;
    			break;
    		case 3: 
    			page = 5;
    			break;
    		case 4:
    			page = 6;
    			break;
    		case 5: 
    			page = 7;
    			break;
    		case 6:
    			page = 8;
    			break;
    		case 7: 
    			page = 9;
    			break;
    		case 8:
    			page = 10;
    			break;
    		case 9:
    			page = 11;
    			break;
    		case 10:
    			page = 12;
    			break;
    		case 11: 
    			page = 13;
    			break;
    	};
        switch (pukeClass) {
        	case 0:
        		pukeSuit = "red";
        		break;
		    case 1:
		    	pukeSuit = "orange";
		    	break;
		    case 2:
		    	pukeSuit = "black";
		    	break;
		    case 3:
		    	pukeSuit = "green";
		    	break;
        };
        String name = pukeSuit+"_"+page;
        DebugUtil.printe("sssss", "pukeclass:"+pukeClass+",pukeNumber:"+pukeNumber+",name:"+"anyfishtower/poker/"+name);
        return "anyfishtower/page/"+name+".png";
    }
    
    /**
     * Needs showDialog to have created the adapter. The new list is a shallow copy, so its card
     * maps are shared with initialCards.
     */
    final void resetHand() {
        this.specialType = this.initialSpecialType;
        this.cards = new ArrayList<HashMap<String, Object>>(this.initialCards);
        adapter.replaceData(cards);
        refreshSpecialView();
    }
    
    /**
     * Serialises the current grid order. Removing index 0 and then index 3 drops the two
     * placeholders from original slots 0 and 4, which leaves 13 cards in grid order.
     */
    final void submitHand() {
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String,Object>>();
        list.addAll(cards);
        list.remove(0);
        // After the first removal, original slot 4 has shifted to index 3.
        list.remove(3);
        
        int [] pukeClass = new int[13];
        int [] pukeNumber = new int[13];
        
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> m = list.get(i);
            pukeClass[i] = (Integer) m.get("puku_class");
        }
        
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> m = list.get(i);
            pukeNumber[i] = (Integer) m.get("puku_number");
        }
        
        // Bytes 0 to 12 hold one card each, and byte 13 holds the special type.
        byte [] data = new byte[14];
        data[13] = (byte) specialType;
        for (int i = 0; i < pukeClass.length; i++) {
            int ps = pukeClass[i];
            int pn = pukeNumber[i];
            // The suit takes the low two bits and the number the bits above them. Class 2 with
            // number 5 packs as 2 | 20 = 22, and the largest value, 3 | 48 = 51, fits in a byte.
            byte onePuke = (byte) (ps | pn << 2);
            data[i] = onePuke;
        }
        // With no callback set, the packed hand is dropped.
        if (submitCallback != null) {
        submitCallback.onHandSubmit(data, this); 
        }
    }
    
    /**
     * Formats as zero-padded minutes and seconds, so 90 gives 01:30; minutes above 99 simply widen
     * the string.
     */
    public  String formatTime(int timeInSeconds) {
        int minutes = timeInSeconds / 60;
        int seconds = timeInSeconds % 60;
     
        String timeString = String.format("%02d", minutes);
        timeString += ":" + String.format("%02d", seconds);
     
        return timeString;
    }
    
    /**
     * 刷新界面，根据当前特殊牌重置所有视图
     */
    public void refreshSpecialView(){
        // Needs the views bound by showDialog. startButton stays visible and specialButton ends
        // hidden either way, so only specialText's visibility and text depend on specialType.
        startButton.setVisibility(View.VISIBLE);
        specialButton.setVisibility(View.VISIBLE);
        specialButton.setText("特殊牌型");
        if (specialType == 0) {
            startButton.setVisibility(View.VISIBLE);
            specialButton.setVisibility(View.GONE);
            specialText.setVisibility(View.GONE);
            specialText.setText(PokerSpecialNames.getSpecialName(specialType));
            specialText.setTextColor(context.getResources().getColor(R.color.white));
            specialText.setBackgroundResource(R.drawable.bg_round_poker_yellow);
        }else{
            specialButton.setVisibility(View.GONE);
            specialText.setVisibility(View.VISIBLE);
            specialText.setText(PokerSpecialNames.getSpecialName(specialType));
            specialText.setTextColor(context.getResources().getColor(R.color.white));
            specialText.setBackgroundResource(R.drawable.bg_round_poker_yellow);
        }
    }
    
    public void setCallback(PokerHandCallback callback) {
        this.submitCallback = callback;
    }
    
    /**
     * 牌组变化后设置特殊牌型并刷新视图
     */
    @Override
    public void onListChanged(List<HashMap<String, Object>> newList) {
        // Visibility follows the dealt type, not the current one, so a dealt special label stays
        // visible, grayed, after edits and can still be tapped to reset.
        if (initialSpecialType == 0) {
            specialText.setVisibility(View.GONE);
        }else{
            specialText.setVisibility(View.VISIBLE);
        }
        boolean same = true;
        int size = newList.size();
        // HashMap.equals compares keys and values, so a match means every slot holds the same card
        // as dealt; moving any card clears the special type.
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> m = newList.get(i);
            if (!m.equals(initialCards.get(i))) {
                same = false;
                break;
            }
        }
        if (same) {
            specialType = initialSpecialType;
            specialText.setTextColor(context.getResources().getColor(R.color.white));
            specialText.setBackgroundResource(R.drawable.bg_round_poker_yellow);
        }else {
            specialType = 0;
            specialText.setTextColor(context.getResources().getColor(R.color.white));
            specialText.setBackgroundResource(R.drawable.bg_round_poker_gray2);
        }
    }
    
    /**
     * 设置三方牌信息，返回自己是否已出牌
     */
    public boolean updatePlayers(long []accounts, byte [] states) {
        // Needs states to be at least as long as accounts, and needs the seat views from
        // showDialog. The player's own state of 2 or more counts as played. Other accounts fill
        // seats in order, and any beyond three are not shown.
        boolean ownFinished = false;
        long ownAccount = BaseApp.getApplication().getAccountCode();
        ArrayList<Long> accountList = new ArrayList<Long>();
        ArrayList<Byte> stateList = new ArrayList<Byte>();
        if (accounts != null) {
            for (int i = 0, accountSize = accounts.length; i < accountSize; i++) {
                //如果是自己, 记录是否已出牌, 否则加入别人的队列
                if (ownAccount == accounts[i]) {
                    ownFinished = states[i] >= 2;
                } else {
                    accountList.add(accounts[i]);
                    stateList.add(states[i]);
                }
            }
        }
        
        //非己方
        int accountSize = accountList.size();
        int stateSize = stateList.size();
        // For example, accounts {own, A, B} with states {2, 1, 0} returns true, shows A as 理牌中 and
        // B as 未拿牌, and leaves seat three as 空缺.
        for (int i = 0; i < 3; i++) {
            long account = 0;
            byte state = 0;
            if (accountSize > i) {
                account = accountList.get(i);
            }
            if (stateSize > i) {
                state = stateList.get(i);
            }
            // Account 0, whether absent from the list or passed in, marks an empty seat.
            if (account == 0) {
                playerTexts[i].setText("空缺");
                playerIcons[i].setImageResource(R.drawable.ic_chat_poker_head_gray);
            } else {
                playerTexts[i].setText(state == 0 ? "未拿牌" : (state == 1) ? "理牌中" :  "已出牌");
                CytanixApp.getInfoLoader().setIcon(playerIcons[i], account,R.drawable.ic_default);
                // Each filled seat gets a listener bound to its account.
                playerIcons[i].setOnClickListener(new PokerAccountListener(this, account));
            }
        }
        return ownFinished;
    }
    
    public void showDialog(){
        // Any dialog still showing is dismissed, which runs its dismiss listener, before the state
        // is reset for a new round.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        
        submitted = false;
        cards.clear();
        cardIndex = 0;
        totalSeconds = 90;//倒计时 秒
        remainingSeconds = 0;
        elapsedSeconds = 0;
        
        // Cleared before the new timer thread starts so that its loop can run.
        finished = false;
        dialog = new Dialog(context,R.style.GameCustomDialog);
        dialog.setContentView(R.layout.dialog_game);
        // Not cancelable, so a back press does not close it; closing goes through dismissGame or
        // PokerCloseListener.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new PokerDismissListener(this));
        dialog.show();
        
        //倒计时
        progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        clockText = (TextView) dialog.findViewById(R.id.clock_time);
        //规则
        ruleText = (TextView) dialog.findViewById(R.id.rule_tv);
        ruleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ruleText.getPaint().setAntiAlias(true);
        //special
        specialButton = (Button) dialog.findViewById(R.id.specialGame);
        
        //按钮
        startButton = (Button) dialog.findViewById(R.id.startGame);
        startButton.setBackgroundResource(R.drawable.btn_send_puke);
        specialText = (TextView) dialog.findViewById(R.id.tv_special);
        // Tapping the special label restores the dealt order and the dealt type.
        specialText.setOnClickListener(new PokerResetListener(this));
        //嵌入图片
        progressLayout = (LinearLayout) dialog.findViewById(R.id.llyt_progress);
        logoImage = (ImageView) dialog.findViewById(R.id.logo_img);
        //三方显示
        playerIcons[0] = (ImageView) dialog.findViewById(R.id.poker_player1_iv);
        playerIcons[1] = (ImageView) dialog.findViewById(R.id.poker_player2_iv);
        playerIcons[2] = (ImageView) dialog.findViewById(R.id.poker_player3_iv);
        playerTexts[0] = (TextView) dialog.findViewById(R.id.poker_player1_tv);
        playerTexts[1] = (TextView) dialog.findViewById(R.id.poker_player2_tv);
        playerTexts[2] = (TextView) dialog.findViewById(R.id.poker_player3_tv);
        //特殊牌型
        refreshSpecialView();
        //绑定Action
        startButton.setOnClickListener(new PokerSendListener(this));
        // The special button submits through submitHand and the start button through sendHand;
        // both pack the hand in the same way.
        specialButton.setOnClickListener(new PokerSubmitListener(this));
        ruleText.setOnClickListener(new PokerShopListener(this));
        // find grid
        dragGridView = (DragGridView) dialog.findViewById(R.id.dragGridView);
        //manage initial Cards
        for (int i = 0; i < 15; i++) {
            // Slots 0 and 4 get a placeholder, and decrementing cardIndex there cancels the
            // increment so that no dealt card is skipped. Traced: slots 1 to 3 read indices 0 to
            // 2, slot 4 leaves the index at 3, and slots 5 to 14 read indices 3 to 12, which uses
            // all 13 cards.
            HashMap<String,Object> map = new HashMap<String, Object>();
            if (i == 0) {
                cardIndex = cardIndex -1;
                map.put("puku_image", "anyfishtower/poker/puke_red_one");
                map.put("puku_class", 0);
                map.put("puku_number", 0);
            }else if (i == 4) {
                cardIndex = cardIndex -1;
                map.put("puku_image", "anyfishtower/poker/puke_red_one");
                map.put("puku_class", 0);
                map.put("puku_number", 0);
            }else {
                map.put("puku_image", PokerDialog.getPukeImageName(cardClasses[cardIndex], cardNumbers[cardIndex]));
                map.put("puku_class", cardClasses[cardIndex]);
                map.put("puku_number", cardNumbers[cardIndex]);
            }
            cards.add(map);
            cardIndex = cardIndex +1;
        }
        // Shallow snapshot of the dealt order, taken before the adapter can reorder the cards.
        initialCards = new ArrayList<HashMap<String,Object>>(cards);
        adapter = new PokerGridAdapter(context,cards);
        adapter.setOnListChangedListener(this);
        dragGridView.setAdapter(adapter);
        

        // init progress bar
        progressBar.setMax(totalSeconds);
        // The bar starts full, and each tick sets it to totalSeconds minus elapsedSeconds.
        progressBar.setProgress(totalSeconds);

        // start our timer thread
        Thread timer = new Thread(timerTask);
        // Started last, after every view the handler touches has been bound.
        timer.start();
        
    }
    
    /**
     * Sets finished first so that the countdown thread stops at its next loop check. The countdown
     * thread also calls this on the last tick when no hand was submitted.
     */
    public void dismissGame(){
        finished = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        
        if (secondDialog != null && secondDialog.isShowing()) {
            secondDialog.dismiss();
            secondDialog = null;
        }
    }
    
    public void sendHand(){
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String,Object>>();
        list.addAll(cards);
        list.remove(0);
        list.remove(3);
        
        int [] pukeClass = new int[13];
        int [] pukeNumber = new int[13];
        
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> m = list.get(i);
            pukeClass[i] = (Integer) m.get("puku_class");
        }
        
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> m = list.get(i);
            pukeNumber[i] = (Integer) m.get("puku_number");
        }
        
        byte [] data = new byte[14];
        data[13] = (byte) specialType;
        for (int i = 0; i < pukeClass.length; i++) {
            int ps = pukeClass[i];
            int pn = pukeNumber[i];
            byte onePuke = (byte) (ps | pn << 2);
            data[i] = onePuke;
        }
        
        if (submitCallback != null) {
            submitCallback.onHandSubmit(data, this); 
        }
    }
    
    public void showReturnState(){
        // Marks the hand as submitted so that the last tick no longer dismisses the dialog. The
        // start button then shows a back image and only closes the dialog, and the grid is locked
        // against dragging.
        submitted = true;
        startButton.setVisibility(View.VISIBLE);
        startButton.setBackgroundResource(R.drawable.btn_back_puke);
        specialButton.setVisibility(View.GONE);
        
        progressLayout.setVisibility(View.INVISIBLE);
        dragGridView.setDragLocked(true);
        startButton.setOnClickListener(new PokerCloseListener(this));
    }
    
    public void releaseViews() {
        // The null checks let this run before showDialog has created the grid.
        if (adapter != null) {
            adapter.clear();
        }
        if (dragGridView != null) {
            dragGridView.startDragDelayed();
        }
    }
}
