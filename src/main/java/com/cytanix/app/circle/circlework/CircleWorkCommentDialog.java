/*
 * A dialog for writing a reply under a rank entry, with a text field, a send button and a
 * switchable face panel. The constructor finds the views, sets the reply hint and raises the
 * keyboard. The face icon toggles between keyboard and panel. Send publishes through CycleRequest
 * and then closes everything via hideInput. CancelTouchListener and FaceLayoutHideListener call
 * back into hideInput and faceLayout.
 */
package com.cytanix.app.circle.circlework;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

public class CircleWorkCommentDialog extends CytanixDialog implements View.OnClickListener, FaceListener{

	private CytanixActivity activity;
	private ImageView faceSwitchView;
	private EditText commentEdit;
	private Button sendButton;
	private LinearLayout bottomCommentLayout;
	/**
	 * Package-private so FaceLayoutHideListener can hide the panel when the text field is tapped.
	 */
	LinearLayout faceLayout;
	private FacePanel faceWidget;
	/**
	 * The entry being answered. When it is null, send publishes nothing and only closes the
	 * dialog.
	 */
	private RankEntry replyTarget;
	/**
	 * Zero means no one is being replied to, so no hint is set.
	 */
	private long replyId;
	private String replyName;

	public CircleWorkCommentDialog(CytanixActivity activity, RankEntry replyTarget, long replyId, String replyName) {
		super(activity, R.style.NetDialogStyle);
		
		// Set before the content view so the keyboard opens with the dialog and the window resizes
		// above it instead of being covered.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_circlework_comment);
		this.activity = activity;
		this.replyTarget = replyTarget;
		this.replyId = replyId;
		this.replyName = replyName;
		// The views must be found first, because the focus, hint and showInput calls below use
		// them.
		initViews();
		commentEdit.requestFocus();
		if (this.replyId != 0) {
			if (TextUtils.isEmpty(replyName)) {
				// Without a name, the hint falls back to the numeric id; for example, id 42 gives
				// the hint 回复42:.
				commentEdit.setHint("回复" + this.replyId + ":");
			} else {
				String text = "回复" + replyName + ":";
				commentEdit.setHint(new RankViewBuilder().toExpressionText(text));
			}
		}
		showInput();
	}
	
	/**
	 * Closes the dialog itself, not just the keyboard. Both layouts are hidden, the activity drops
	 * the soft input, and then dismiss runs.
	 */
	public void hideInput() {
		faceLayout.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		activity.showHiddenSoftInput(false);
		dismiss();
	}
	
	public void showInput() {
		bottomCommentLayout.setVisibility(View.VISIBLE);
		commentEdit.requestFocus();
		activity.showHiddenSoftInput(true);
	}
	
	private void initViews() {
		bottomCommentLayout = (LinearLayout) findViewById(R.id.cycle_bottomcomment_llyt);
		faceLayout = (LinearLayout) findViewById(R.id.cycle_face_llyt);
		faceSwitchView = (ImageView) findViewById(R.id.cycle_faceswitch_iv);
		commentEdit = (EditText) findViewById(R.id.cycle_comment_et);
		commentEdit.setOnClickListener(new FaceLayoutHideListener(this));
		sendButton = (Button) findViewById(R.id.cycle_commentsend_btn);
		sendButton.setOnClickListener(this);
		
		// Both panels start hidden; showInput at the end of the constructor reveals only the
		// bottom bar.
		bottomCommentLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
		
		faceSwitchView.setOnClickListener(this);
		findViewById(R.id.cancel_v).setOnTouchListener(new CancelTouchListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_v:
			dismiss();
			break;
		case R.id.cycle_commentsend_btn:
			// The text is taken as typed, with no trimming.
			String comment = commentEdit.getText().toString();
			if (replyTarget != null) {
				new CycleRequest().publishRankText(comment, replyTarget.rawTime, replyTarget.referenceCode, replyId, 2);
				commentEdit.setText("");
			}
			// Runs whether or not anything was published, so send always closes the dialog.
			hideInput();
			break;
		case R.id.cycle_faceswitch_iv:
			// isShown is true only when the panel and all its parents are visible.
			if (faceLayout.isShown()) {
				faceLayout.setVisibility(View.GONE);
				showInput();
			} else {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is closed by window token before the panel appears, so the two
				// never stack.
				imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
				showFace("face_cycle");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * The FacePanel is created once, on first use, and bound to faceLayout. Later calls only
	 * switch it to the given label.
	 */
	private void showFace(String faceId) {
		if (faceWidget == null) {
			faceLayout.setVisibility(View.VISIBLE);
			faceWidget = new FacePanel(this);
			faceWidget.setContext(activity);
			faceWidget.setContainer(faceLayout);
		}
		faceWidget.selectLabel(faceId);
	}

	@Override
	public void onLabelClick(View v, String faceId) {
	}

	@Override
	public void onLabelLongClick(View v, String faceId) {
	}

	@Override
	public boolean onIconPressed(PageIcon icon, int[] droidFaceIds) {
		return false;
	}

	/**
	 * The only face callback with an effect: the picked icon is appended into the comment field,
	 * while the others do nothing or return false.
	 */
	@Override
	public void onBeanSelected(LableBean bean, List<PageIcon> droidIcons, PageIcon selected) {
		FacePanel.appendFace(selected, commentEdit);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
