/*
 * Screen for publishing a brief or a notice for an entity. The intent's "falg" extra sets the
 * mode: 0 publishes a brief with an optional credit, while 1 and 2 publish a notice, and 2 also
 * prefills existing schedule text. onCreate reads the extras, builds views for the mode and
 * requests entity details. The back button and the entity button switch between modes 0 and 1, and
 * onActivityResult brings back the chosen entity, department or credit type from picker screens.
 * publish validates the text and the credit fields before submitting to the engine.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PublishBriefActivity extends CytanixActivity {

	/**
	 * 0 is brief mode, 1 is notice mode entered from within the screen, and 2 is notice mode
	 * opened directly.
	 */
	int mode;
	/**
	 * When 1, notice mode shows a department prompt, and tapping the entity row opens the
	 * department picker.
	 */
	int subMode;
	/**
	 * When true, the photo view stays hidden even if entities were passed.
	 */
	boolean isSpeed;
	/**
	 * Existing notice text; it is read only in mode 2 and prefills the editor.
	 */
	private String schedule;
	/**
	 * When non-empty, the first entry's code replaces any entity code taken from the intent.
	 */
	private ArrayList<TypeInfo> entities;
	ArrayList<DepartmentItem> departments;

	/**
	 * The entity that briefs and notices are published to; 0 means no entity is known.
	 */
	private long entityCode;
	/**
	 * Credit type picked in LessonSelectActivity; it is reset to 0 whenever a different entity is
	 * chosen.
	 */
	private long lessonCode;
	/**
	 * Department for notices, taken from the department picker result; it stays 0 if none was
	 * picked.
	 */
	long departCode;

	/**
	 * Character limit shown by the counter, which starts as "0/1000".
	 */
	private final int maxLength = 1000;

	private RelativeLayout entityLayout;
	Button entityButton;
	private LinearLayout subjectLayout;
	private EditText contentEdit;

	private TextView entityName;
	private TextView subjectName;

	ImageView photoView;
	private TextView titleView;
	private ImageView rightIcon;

	private TextView publishTab;
	private TextView noticeTab;

	private EditText countEdit;

	private ImageView publishIndicator;
	private ImageView noticeIndicator;

	TextView textNum;

	/**
	 * While true, publish only shows a toast and sends nothing.
	 */
	boolean overLimit;

	/**
	 * Must run after onCreate has read mode, entities, isSpeed, schedule and entityCode, because
	 * the visibility of several views depends on them.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.common_title_name_tv);
		findViewById(R.id.common_title_back_iv).setOnClickListener(this);

		EntityInfo entityI = mApplication.getEntityIssuer();
		String issuerName = entityI.briefLabel;
		titleView.setText("发布" + issuerName);

		((TextView) findViewById(R.id.tv_about)).setText("积分类型");

		publishTab = (TextView) findViewById(R.id.brief_publish_tab_tv);
		noticeTab = (TextView) findViewById(R.id.brief_notice_tab_tv);
		publishIndicator = (ImageView) findViewById(R.id.brief_publish_indicator_iv);
		noticeIndicator = (ImageView) findViewById(R.id.brief_notice_indicator_iv);
		// titleView is already found above, which showNoticeMode needs because it sets the title.
		if (mode == 2) {
			showNoticeMode();
		}

		photoView = (ImageView) findViewById(R.id.iv);
		photoView.setVisibility(View.GONE);
		// The photo appears only when entities were passed and the screen is not in speed mode.
		if (entities != null && !isSpeed) {
			photoView.setVisibility(View.VISIBLE);
		}

		rightIcon = (ImageView) findViewById(R.id.common_title_right_iv);
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(R.drawable.ic_titlebar_ok);
		rightIcon.setOnClickListener(this);

		subjectLayout = (LinearLayout) findViewById(R.id.brief_subject_llyt);
		subjectLayout.setVisibility(View.GONE);
		subjectLayout.setOnClickListener(this);
		subjectName = (TextView) findViewById(R.id.brief_subject_tv);
		subjectName.setHint("积分名称");
		countEdit = (EditText) findViewById(R.id.brief_count_et);
		// The credit-type row and its count field are shown only for mode 0 briefs.
		if (mode == 0) {
			subjectLayout.setVisibility(View.VISIBLE);
		}

		entityLayout = (RelativeLayout) findViewById(R.id.brief_entity_rlyt);
		entityLayout.setOnClickListener(this);
		entityName = (TextView) findViewById(R.id.brief_entity_tv);
		entityButton = (Button) findViewById(R.id.brief_entity_btn);
		entityButton.setOnClickListener(this);
		// 先隐藏吧
		entityLayout.setVisibility(View.GONE);
		// Shows the entity's company name only when an entity is known and the screen was not
		// opened directly as a notice.
		if (entityCode != 0 && mode != 2) {
			entityLayout.setVisibility(View.VISIBLE);
			CytanixApp.getInfoLoader().setWorkCompanyName(entityName, entityCode, 0);
		}
		// The entity button stays hidden until the back button returns mode 1 to brief mode.
		entityButton.setVisibility(View.GONE);

		contentEdit = (EditText) findViewById(R.id.brief_publish_et);
		contentEdit.setHint("请填写" + issuerName + "内容");
		// In mode 2, an empty schedule gives a notice hint; otherwise the current schedule is
		// loaded for editing.
		if (mode == 2) {
			if (TextUtils.isEmpty(schedule)) {
				contentEdit.setHint("请填写公告内容");
			} else {
				contentEdit.setText(schedule);
			}
		}

		textNum = (TextView) findViewById(R.id.brief_textnum_tv);
		textNum.setText("0/" + maxLength);
		contentEdit.addTextChangedListener(new BriefTextWatcher(this));

	}

	final void requestEntity(long accountCode) {
		new WorkRequests().submitRankEntry(4, 16, (int) accountCode, entityCode, mApplication.getAccountCode(),
				new BriefInfoCallback(this));
	}

	/**
	 * The flag is stored under the key "falg", which onCreate reads as the mode.
	 */
	public static void start(Context context, long entityCode, int flag, boolean isSpeed) {
		Intent intent = new Intent(context, PublishBriefActivity.class);
		intent.putExtra("entitycode", entityCode);
		intent.putExtra("isspeed", isSpeed);
		intent.putExtra("falg", flag);
		context.startActivity(intent);
	}

	/**
	 * Opens directly in mode 2 with the current schedule text.
	 */
	public static void start(Context context, long entityCode, String schedule) {
		Intent intent = new Intent(context, PublishBriefActivity.class);
		intent.putExtra("entitycode", entityCode);
		intent.putExtra("schedule", schedule);
		intent.putExtra("falg", 2);
		context.startActivity(intent);
	}

	/**
	 * Passes no mode, so the screen opens in mode 0 and takes its entity code from the first
	 * entry.
	 */
	public static void start(Context context, ArrayList<TypeInfo> entities) {
		Intent intent = new Intent(context, PublishBriefActivity.class);
		intent.putExtra("entitys", entities);
		context.startActivity(intent);
	}

	/**
	 * Posts a notice. CodeUtil.getType picks the work code: type 2 uses 2228274 and any other type
	 * uses 2228229. Key 739 is fixed at 4, and departCode may be 0.
	 */
	private void submitBrief(String content, boolean isNotice) {
		int code = CodeUtil.getType(entityCode) == 2 ? 2228274 : 2228229;
		CytanixMap reMap = new CytanixMap();
		reMap.put(368, entityCode);
		reMap.put(739, 4L);
		reMap.put(2577, departCode);
		reMap.put(787, content);
		submit(1, code, reMap, new PublishNoticeCallback(this));
	}

	/**
	 * Checks run in order: over-limit text shows a toast, while empty or whitespace-only text
	 * returns with no message.
	 */
	private void publish() {
		if (overLimit) {
			ToastUtil.toast("输入的字数太多");
			return;
		}
		String content = contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			return;
		}

		// An empty credit field counts as 0. A credit and a credit type must be given together or
		// not at all: credit 5 with lessonCode 0 asks for a type, and credit 0 with a chosen type
		// asks for an amount.
		if (mode == 0) {
			int credit = 0;
			String creditStr = countEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(creditStr)) {
				try {
					// Throws NumberFormatException for non-digits and for values beyond the int
					// range, such as "3000000000"; both cases show the amount toast.
					credit = Integer.valueOf(creditStr);
				} catch (NumberFormatException e) {
					ToastUtil.toast("请输入积分数量");
					return;
				}
			}

			if (credit == 0 && lessonCode != 0) {
				ToastUtil.toast("请输入积分数量");
				return;
			}
			if (credit != 0 && lessonCode == 0) {
				ToastUtil.toast("请选择积分名称");
				return;
			}

			CytanixMap reMap = new CytanixMap();
			// Keys 662 and 669 are sent only as a pair, so a brief without credit carries just the
			// entity and the content.
			if (credit != 0 && lessonCode != 0) {
				reMap.put(662, lessonCode);
				reMap.put(669, credit);
			}
			reMap.put(48, entityCode);
			reMap.put(651, content);
			submit(1, InsWork.WORK_DIARY_SUBMIT, reMap, new PublishBriefCallback(this));
		} else if (mode == 1 || mode == 2) {
			// Modes 1 and 2 share one submission path; any other mode value sends nothing.
			submitBrief(content, true);
		}
	}

	/**
	 * Called on create and again after each entity change; BriefStateCallback handles the reply.
	 */
	private void loadEntityInfo() {
		new WorkRequests().submitDetail(entityCode, new BriefStateCallback(this));
	}

	/**
	 * Notice layout: shows the publish tab for switching back, hides the notice tab, and
	 * highlights the notice indicator.
	 */
	private void showNoticeMode() {
		String issuerName = mApplication.getEntityIssuer().briefLabel;
		publishTab.setVisibility(View.VISIBLE);
		publishTab.setText("发布" + issuerName);
		noticeTab.setVisibility(View.GONE);
		titleView.setText("设置公告");

		publishIndicator.setVisibility(View.VISIBLE);
		publishIndicator.setImageResource(R.drawable.ic_indicate_nor);
		noticeIndicator.setVisibility(View.VISIBLE);
		noticeIndicator.setImageResource(R.drawable.ic_indicate_select);
	}

	final void showPublishMode() {
		String issuerName = mApplication.getEntityIssuer().briefLabel;
		publishTab.setVisibility(View.GONE);
		noticeTab.setVisibility(View.VISIBLE);
		noticeTab.setText("设置公告");
		titleView.setText("发布" + issuerName);

		publishIndicator.setVisibility(View.VISIBLE);
		publishIndicator.setImageResource(R.drawable.ic_indicate_select);
		noticeIndicator.setVisibility(View.VISIBLE);
		noticeIndicator.setImageResource(R.drawable.ic_indicate_nor);
	}

	/**
	 * Request codes: 1 is the entity picker, 2 the department picker and 3 the credit-type picker,
	 * matching the 3 passed to LessonSelectActivity.start.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 1) {// 选中实体
			long entityCode = data.getLongExtra("entitycode", 0);
			// Ignores an empty pick and a re-pick of the current entity, so the chosen credit type
			// survives in those cases.
			if (entityCode == 0 || entityCode == this.entityCode) {
				return;
			}

			// A new entity clears the credit type and its label, then shows the entity's name and
			// reloads its details.
			this.lessonCode = 0;
			subjectName.setText("");
			this.entityCode = entityCode;
			if (this.entityCode != 0) {
				entityLayout.setVisibility(View.VISIBLE);
				CytanixApp.getInfoLoader().setWorkCompanyName(entityName, this.entityCode, 0);
				loadEntityInfo();
			}

		} else if (resultCode == RESULT_OK && requestCode == 2) {// 选择部门
			// The department code is taken even without a name; an empty name shows the prompt
			// text instead.
			departCode = data.getLongExtra("departcode", 0);
			String name = data.getStringExtra("departname");
			if (!TextUtils.isEmpty(name)) {
				entityLayout.setVisibility(View.VISIBLE);
				entityName.setText(name);
			} else {
				entityLayout.setVisibility(View.VISIBLE);
				entityName.setText("请选择部门");
			}
		} else if (resultCode == RESULT_OK && requestCode == 3) {
			String name = data.getStringExtra("lessonname");
			// The code is stored even when the name is empty, but the label changes only for a
			// non-empty name.
			lessonCode = data.getLongExtra("lessoncode", 0);
			if (!TextUtils.isEmpty(name)) {
				subjectName.setText(name);
			}
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.common_title_right_iv) {
			publish();

		} else if (id == R.id.brief_subject_llyt) {
			// Request code 3 routes the result to the credit-type branch. Flag 1 makes
			// LessonSelectActivity use the lesson request, and lessonCode preselects the current
			// choice.
			LessonSelectActivity.start(PublishBriefActivity.this, entityCode, 3, lessonCode, 1);
		} else if (id == R.id.common_title_back_iv) {
			// Back closes modes 0 and 2. In mode 1 it stays on the screen and returns to brief
			// mode, restoring the title, hint, entity button and subject row.
			if (mode == 0 || mode == 2) {
				finish();
			} else if (mode == 1) {
				mode = 0;
				String issuerName = mApplication.getEntityIssuer().briefLabel;
				titleView.setText("发布" + issuerName);
				contentEdit.setHint("请填写" + issuerName + "内容");
				entityButton.setVisibility(View.VISIBLE);
				entityLayout.setVisibility(View.GONE);
				// 先隐藏吧
				if (entityCode != 0) {
					entityLayout.setVisibility(View.VISIBLE);
					CytanixApp.getInfoLoader().setWorkCompanyName(this.entityName, entityCode, 0);
				}
				subjectLayout.setVisibility(View.VISIBLE);
			}

		} else if (id == R.id.brief_entity_btn) {
			// Switches to notice mode in place, hiding the credit-type row and showing the entity
			// row.
			mode = 1;
			titleView.setText("发布公告");
			contentEdit.setHint("请填写公告内容");
			entityButton.setVisibility(View.GONE);
			entityLayout.setVisibility(View.VISIBLE);
			if (subMode == 1) {
				entityName.setText("请选择部门");
			}
			subjectLayout.setVisibility(View.GONE);
		} else if (id == R.id.brief_entity_rlyt) {
			// In mode 0, the entity picker opens only when an entity list was passed; in mode 1,
			// the department picker opens only when subMode is 1.
			if (mode == 0) {
				if (entities != null) {
					EntitySelectActivity.startWithEntities(this, entities);
				}
			} else if (mode == 1 && subMode == 1) {
				DepartmentSelectActivity.startWithDepartments(this, departments);
			}
		}
	}

	/**
	 * Extras are read before initViews and loadEntityInfo, which both use entityCode and mode.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_brief_publish);

		// Null when the screen was started without an entity list.
		entities = (ArrayList<TypeInfo>) getIntent().getSerializableExtra("entitys");
		departments = new ArrayList<DepartmentItem>();
		mode = getIntent().getIntExtra("falg", 0);
		isSpeed = getIntent().getBooleanExtra("isspeed", false);
		// The intent's entity code is read only for modes 0 and 2.
		if (mode == 2 || mode == 0) {
			entityCode = getIntent().getLongExtra("entitycode", 0);
			if (mode == 2) {
				schedule = getIntent().getStringExtra("schedule");
			}
		}
		if (entities != null && entities.size() > 0) {
			entityCode = entities.get(0).code;
		}

		initViews();
		loadEntityInfo();
	}

}
