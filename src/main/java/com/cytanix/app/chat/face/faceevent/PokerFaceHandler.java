/*
 * Handles the thirteen-water game icon from the face panel. handleIcon queries the account's game
 * state for this chat, and PokerStateCallback then calls showGameDialog on result code 0 or
 * handleGameState when code 527 comes with a map. handleGameState either offers, through
 * joinDialog, to end a game running in another chat, or sets up gameDialog with the round count
 * and the continue and end actions chosen from the state. Both dialogs are built once and reused,
 * and the listener classes reach them through these package-private fields.
 */
package com.cytanix.app.chat.face.faceevent;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 游戏按钮的处理
 *
 */
public class PokerFaceHandler extends ChatHolder {
	
	/**
	 * Stays null until a state map for this chat arrives; after that, the game listeners dismiss
	 * and reuse it.
	 */
	ChatActionDialog gameDialog;
	/**
	 * Built only for the case where the game runs in another chat; GameEndListener dismisses it.
	 */
	ConfigurableDialog joinDialog;
	
	boolean inProgress = false;
	
	public PokerFaceHandler(ChatContext chat) {
		super(chat);
	}
	
	/*** 显示开始游戏的对话框 */
	final void showGameDialog() {
		// A new dialog is built on every call and is not stored, so only the listeners attached
		// here can close it.
		final ChatActionDialog dialog = new ChatActionDialog(getChatController().getActivity(), 5);
		
		// 查看水路规则
		TextView title = dialog.getTitleTv();
		if (title != null) {
			title.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
			title.getPaint().setAntiAlias(true); // 抗锯齿
			title.setOnClickListener(new MallOpenListener(this));
		}
		// INVISIBLE hides the round hint but keeps its space in the layout.
		dialog.getHintTwoTv().setVisibility(View.INVISIBLE);
		
		dialog.setCancelListener(new DialogDismissListener(this, dialog));
		dialog.setOkText("开始");
		dialog.setOkListener(new PokerConfirmListener(this, dialog));
	}
	
	/*** 查询状态 */
	void handleGameState(CytanixMap m) {
		// Chat code of the running game, compared below with this chat's msgId.
		long code = m.getLong(2048);
		// If the game runs in another chat, ask whether to end it and start here; the dialog shows
		// itself when first built, and later calls show it again if it is hidden.
		if (code != getChatController().getChatParam().msgId) {
			if (joinDialog == null) {
				joinDialog = new ConfigurableDialog(getChatController().getActivity(), 1);
				// Concatenating with an empty string turns a null name into the text null instead
				// of throwing.
				String name = "" + CytanixApp.getInfoLoader().getName(code);
				SpannableString spanString = new SpannableString("您在" + name + "已发起牌局，点击“继续”将在本群发起新的牌局，并结束原有牌局");
				int color = BaseApp.getApplication().getResources().getColor(R.color.common_blue_color);
				ForegroundColorSpan span = new ForegroundColorSpan(color); 
				// The span covers only the name, starting after the two-character prefix; for
				// example, a four-character name is colored from index 2 to index 6.
				spanString.setSpan(span, "您在".length(), "您在".length() + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				joinDialog.getHintView().setText(spanString);
				joinDialog.setOkText("继续");
				joinDialog.setOkClickListener(new GameEndListener(this));
			} else if (!joinDialog.isShowing()) {
				joinDialog.show();
			}
			return;
		}
		
		long innerCode = m.getLong(656);
		m.getLong(704);
		long gameState = m.getLong(752);
		long round = m.getLong(706);
		long subtype = m.getLong(682);
		
		// Maps the state to a dialog mode: gameState 1 with subtype 0 gives 2, gameState 1 with
		// subtype 1 gives 3, and gameState 0 gives 4; every other combination leaves 0.
		int flag = 0;
		if (gameState == 1) {
			if (subtype == 0) {
				flag = 2;
			} else if (subtype == 1) {
				flag = 3;
			}
		} else if (gameState == 0) {
			flag = 4;
		}
		
		// The game dialog is built once and reused; it shows itself when first built, and later
		// calls show it again if it is hidden.
		if (gameDialog == null) {
			gameDialog = new ChatActionDialog(getChatController().getActivity(), 5);
			
			// 查看水路规则
			TextView title = gameDialog.getTitleTv();
			if (title != null) {
				title.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
				title.getPaint().setAntiAlias(true); // 抗锯齿
				title.setOnClickListener(new ShopOpenListener(this));
			}
		} else if (!gameDialog.isShowing()) {
			gameDialog.show();
		}
		
		// This runs for mode 0 too, so the round text updates (round 3 shows the label followed by
		// 3) while listeners set by an earlier call stay in place.
		TextView hinttwo = gameDialog.getHintTwoTv();
		hinttwo.setText("当前局数" + round);
		// Mode 2 passes innerCode to PokerSendClickListener, mode 3 only closes the dialog, and
		// mode 4 joins round innerCode through PokerJoinListener; each mode has its own end
		// listener.
		if (2 == flag) {
			hinttwo.setVisibility(View.VISIBLE);
			gameDialog.setCancelListener(new PokerExitListener(this));
			gameDialog.setCancelText("结束");
			gameDialog.setOkText("继续");
			gameDialog.setOkListener(new PokerSendClickListener(this, innerCode));
		} else if (3 == flag) {
			hinttwo.setVisibility(View.VISIBLE);
			gameDialog.setCancelListener(new PokerResetClickListener(this));
			gameDialog.setCancelText("结束");
			gameDialog.setOkText("继续");
			gameDialog.setOkListener(new GameDismissListener(this));
		} else if (4 == flag) {
			hinttwo.setVisibility(View.VISIBLE);
			gameDialog.setCancelListener(new PokerResetListener(this));
			gameDialog.setCancelText("结束");
			gameDialog.setOkText("继续");
			gameDialog.setOkListener(new PokerJoinListener(this, innerCode));
		}
	}

	public void handleIcon(PageIcon icon) {
		// Only the icon named [十三水] starts the query; any other game icon is ignored.
		if (icon.faceName.equals("[十三水]")) {
			getChatController().getActivity();
			// 查询状态
			new PokerRequester().queryGameState(BaseApp.getApplication().getAccountCode(), getChatController().getChatParam().msgId, new PokerStateCallback(this));
		}
	}
}
