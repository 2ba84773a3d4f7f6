/*
 * Dialog where the user enters how many matches to add to a boat record, with a label showing the
 * reward as count times the record's total step score. MatchNumWatcher watches typing and re-runs
 * updateAward. Both buttons go to AddMatchClickListener, which reads the input, boat and listener
 * fields of this dialog directly.
 */
package com.cytanix.app.dragonboat.dialog;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.dragonboat.model.DetailedRecord;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 增加比赛场次弹窗
 */
public class AddMatchDialog extends CytanixDialog {
    
	/**
	 * Package-visible so the click listener and the watcher can read the record and the callback.
	 */
	DetailedRecord boat;
	OnMatchAddListener listener;
	
	EditText matchNumInput;
	private TextView awardCountView;
	private Button cancelButton;
	private Button okButton;
	
    public AddMatchDialog(Context context, DetailedRecord boat, OnMatchAddListener listener) {
        super(context, R.style.BaseDialogStyle);
        // The keyboard starts hidden, and the window resizes when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.dialog_boat_add_match);
        this.boat = boat;
        this.listener = listener;
        initViews();
        bindListeners();
        // Must run after bindListeners: setting the default text fires the watcher, so the award
        // for one match shows at once.
        setDefaultText();
    }
    
    private void initViews() {
        matchNumInput = (EditText) findViewById(R.id.dialog_add_match_num_et);
        awardCountView = (TextView) findViewById(R.id.ddialog_add_match_award_count_tv);
        cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
        okButton = (Button) findViewById(R.id.dialog_ok_btn);
	}

    private void bindListeners() {
    	AddMatchClickListener addListener = new AddMatchClickListener(this);
    	cancelButton.setOnClickListener(addListener);
    	okButton.setOnClickListener(addListener);
    	matchNumInput.addTextChangedListener(new MatchNumWatcher(this));
	}

    private void setDefaultText() {
		matchNumInput.setText("1");
	}

	/**
	 * Blank or unparseable input counts as 0 matches, so the label reads 0g. For example, 3
	 * matches with a total score of 20 shows 60g.
	 */
	final void updateAward() {
		String rankStr = matchNumInput.getText().toString();
		int num = 0;
		if (!DataUtil.isEmpty(rankStr)) {
			try {
				num = Integer.parseInt(rankStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		int total = ScoreCalculator.totalScore(boat.steps);
		int award = num * total;
		awardCountView.setText(award + "g");
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) matchNumInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(matchNumInput.getWindowToken(), 0);
	}

}
