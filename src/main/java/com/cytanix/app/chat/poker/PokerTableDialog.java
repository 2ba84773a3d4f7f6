/*
 * Card table dialog. The constructor inflates one of two layouts by style, binds whichever views
 * that layout has, and shows itself at once. refreshSeats then fills up to four seat views from
 * parallel account and state arrays. It also sets the OK button text according to whether the
 * current user is seated, and returns a code for the caller to act on. Listeners and count text go
 * through setters that skip views the chosen layout lacks.
 */
package com.cytanix.app.chat.poker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Dialog for a four-seat card table; the style argument picks which layout is inflated and which
 * views get bound.
 */
public class PokerTableDialog extends CytanixDialog {
	
	public PokerTableDialog(Context context, int style) {
		super(context, style);
		// Style 1 has no seats, so refreshSeats must not be called on it; any other style binds
		// nothing and the setters become no-ops.
		switch (style) {
		case 1:
			setContentView(R.layout.dialog_game13_start);
			
			countView = (TextView) findViewById(R.id.tv_count);
			
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
			break;
		case 2:
			setContentView(R.layout.dialog_game13_show);
			// Tapping the outer layout dismisses the dialog, while a null listener on the inner
			// layout still leaves it clickable, so taps there do not reach the outer one.
			findViewById(R.id.llyt_all).setOnClickListener(new DismissClickListener(this));
			findViewById(R.id.llyt_show).setOnClickListener(null);
			
			countView = (TextView) findViewById(R.id.tv_count);
			seats[0] = findViewById(R.id.include01);
			seats[1] = findViewById(R.id.include02);
			seats[2] = findViewById(R.id.include03);
			seats[3] = findViewById(R.id.include04);
			okLayout = (LinearLayout) findViewById(R.id.llyt_ok);
			dividerView = (TextView) findViewById(R.id.tv_div);
			okButton = (Button) findViewById(R.id.dialog_ok_btn);
			break;
		default:
			break;
		}
		// The dialog shows itself as soon as it is built, so callers do not call show().
		show();
	}
	
	/**
	 * Expects accounts and states of equal length, at most four, with 0 marking an empty seat.
	 * Returns 0 when the current user is seated, 3 when the table is full without them, and 4 when
	 * a seat is open.
	 */
	public int refreshSeats(long roomId,long[] accounts,byte[] states) {
		// contains flags the user as seated, length counts occupied seats, and myState holds the
		// user's own state. With accounts {5, 0, 9, 0}, length ends at 2.
		int contains = 0, length = 0, myState = 0;
		for (int i = 0, iLen = accounts.length; i < iLen; i++) {
			long account = accounts[i];
			if (account == BaseApp.getApplication().getAccountCode()) {
				contains = 1;
				myState = states[i];
			}
			if (account != 0) {
				length++;
				seats[i].setVisibility(View.VISIBLE);
				ImageView headImage = (ImageView) seats[i].findViewById(R.id.iv_head);
				TextView nameText = (TextView) seats[i].findViewById(R.id.tv_name);
				TextView stateText = (TextView) seats[i].findViewById(R.id.tv_state);
				// The name is resolved as a member of roomId, while the icon lookup uses the
				// account alone.
				CytanixApp.getInfoLoader().setMemberName(nameText, roomId, account, 1f);
				CytanixApp.getInfoLoader().setIcon(headImage, account, R.drawable.ic_default);
				// State 0, 1 and anything else map to three labels; any value above 1 counts as
				// played.
				stateText.setText(states[i] == 0 ? "未拿牌" : (states[i] == 1 ? "理牌中" : "已出牌"));
			} else {
				// Empty seats become INVISIBLE rather than GONE, so the four seat views keep their
				// positions.
				seats[i].setVisibility(View.INVISIBLE);
			}
		}
		int result;
		if (contains != 0) {
			// Both branches return 0, so the caller tells the user's states apart only by the
			// button text.
			if (myState == 2) {
				okButton.setText("查看");
				result = 0;
			} else {
				okButton.setText(myState == 1 ? "出牌" : "拿牌");
				result = 0;
			}
		} else if (length == 4) {
			okButton.setText("关闭");
			result = 3;
		} else {
			okButton.setText("抢位");
			result = 4;
		}
		return result;
	}
	
	private Button cancelButton;
	private Button okButton;
	
	public void setOkClickListener(View.OnClickListener listener) {
		if (okButton != null) {
			okButton.setOnClickListener(listener);
		}
	}
	
	private TextView countView;
	
	public void setCountText(CharSequence seq) {
		if (countView != null) {
			countView.setText(seq);
		}
	}
	
	private LinearLayout okLayout;
	private TextView dividerView;
	
	/**
	 * Filled only for style 2; for any other style all four slots stay null.
	 */
	public View[] seats = new View[4];
}
