package com.cytanix.app.circlework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.CircleWorkEntityDetailActivity;
import com.cytanix.app.circle.circlework.brief.BriefActivity;
import com.cytanix.app.circle.circlework.brief.BriefInfo;
import com.cytanix.app.circle.circlework.brief.DepartmentSelectActivity;
import com.cytanix.app.circle.circlework.brief.LessonRewardActivity;
import com.cytanix.app.circle.circlework.brief.LessonSelectActivity;
import com.cytanix.app.circle.circlework.brief.PublishBriefActivity;
import com.cytanix.app.circle.circlework.commonweal.CircleWorkCommonwealApplyActivity;
import com.cytanix.app.circle.circlework.contacts.CircleWorkContactsActivity;
import com.cytanix.app.circle.circlework.contacts.CircleWorkVolunteerSettingActivity;
import com.cytanix.app.circle.circlework.diary.CircleWorkDiaryDetailActivity;
import com.cytanix.app.circle.circlework.entityselect.WorkUrlShareActivity;
import com.cytanix.app.circle.circlework.icon.AttendanceInfo;
import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.circle.circlework.invite.CircleWorkApplyDetailActivity;
import com.cytanix.app.circle.circlework.invite.CircleWorkApplyDisposeActivity;
import com.cytanix.app.circle.circlework.invite.CircleWorkApplyEditActivity;
import com.cytanix.app.circle.circlework.publish.CircleWorkPublishActivity;
import com.cytanix.app.circle.circlework.query.CircleWorkSearchRankResultActivity;
import com.cytanix.app.circle.circlework.query.CircleWorkSearchSignResultActivity;
import com.cytanix.app.circle.circlework.sign.CircleWorkSignDetailActivity;
import com.cytanix.app.circle.circlework.sign.CircleWorkSignMapActivity;
import com.cytanix.app.circle.circlework.task.TaskApplyActivity;
import com.cytanix.app.circle.circlework.task.TaskAskerActivity;
import com.cytanix.app.circle.circlework.task.TaskDetailActivity;
import com.cytanix.app.circle.circlework.task.TaskPublishActivity;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.dialog.OnListItemSelectListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Work circle jobs. Engine commands: WORK_HAVEDCOMPANIES 4874, RANK_LOAD_MSG 2072,
 * WORK_ACTION 4865, WORK_LOCATION 4884, RANK_POST_MSG 2050, WORK_DIARY_SUBMIT 4894, Work_Ins_Lesson 4921,
 * Work_Diary_Reward 4930, WORK_TASK_SUBMIT 4904, WORK_GET_AUTHORITY 4875, ENTITY_WORK_SENDMSG 4879,
 * WORK_GETBRANCH_WORKER 4885, ENTITY_WORK_PLAYERDOWNLOAD 4868, WORK_SETFLAG 4889, WORK_VOTE_RANK 4911, WORK_GETVOLUNTEER 4893,
 * ENTITY_WORK_MERIT 4870.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleWorkJobsTest {

	private static final String PLACE = "23.129,113.264,中国,广东省,广州市,天河区,体育西路,天河城";

	@After
	public void clearLocation() {
		System.clearProperty("amap.location");
	}

	/** Logs in and opens the main screen, whose tab 1 is the work circle. */
	private static MainSimpleActivity workTab() {
		AppTests.login();
		return AppTests.open(MainSimpleActivity.class);
	}

	/** Opens the work circle menu and taps one entry; returns the dialog shown last. */
	private static Dialog menu(MainSimpleActivity main, int entry) {
		main.getCircleWorkFragment().getView().findViewById(R.id.menu_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(entry).performClick();
		AppTests.idle();
		return ShadowDialog.getLatestDialog();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** A finger drag across a view, slow enough that it does not fling. */
	private static void drag(View view, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
		AppTests.idle();
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Intent intent(Class<? extends Activity> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** Opens the clock-in map from the sign dialog, drags the map by dx pixels and confirms. */
	private static CircleWorkSignMapActivity fineTune(MainSimpleActivity main, Dialog sign, float dx) {
		sign.findViewById(R.id.fine_tv).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		CircleWorkSignMapActivity map = AppTests.open(CircleWorkSignMapActivity.class, asked.intent);
		drag(map.findViewById(R.id.amapView), dx, 0);
		map.findViewById(R.id.app_common_bar_right_iv).performClick();
		if (map.isFinishing()) {
			shadowOf(main).receiveResult(asked.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		}
		return map;
	}

	// Fish sent from a work post's menu are tied to the post's record code, not to its author.
	@Test
	public void fishFromTheWorkPostMenuGoToThePost() throws Exception {
		MainSimpleActivity main = workTab();
		CytanixMap post = workPost(101, 0, 0, new CytanixMap());
		post.put(290, 555L);
		ListView feed = workFeed(main, post);
		RankEntry entry = (RankEntry) feed.getAdapter().getItem(1);
		entry.visitedCodes.add(777L);
		Object adapter = ((HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter();
		((OnListItemSelectListener) AppTests.newInstance("com.cytanix.app.circle.circlework.MenuListener", adapter, entry)).onSelect(0);
		Dialog fish = ShadowDialog.getLatestDialog();
		ListView people = (ListView) fish.findViewById(R.id.dialog_present_fish_person_lv);
		people.getAdapter().getView(0, null, people).findViewById(R.id.cycle_present_fish_person_chb).performClick();
		fish.findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		assertEquals(555L, AppTests.lastSent(4100).getLong(290));
	}

	// A tap on a company's briefs title picks a department, whose briefs then load under its name.
	@Test
	public void briefTitlePicksADepartment() {
		MainSimpleActivity main = workTab();
		BriefActivity.start(main, 88L, 7L, "一部", 12345L, 0L, "");
		Activity briefs = AppTests.follow(main);
		briefs.findViewById(R.id.app_common_bar_title_tv).performClick();
		IntentForResult pick = shadowOf(briefs).getNextStartedActivityForResult();
		assertEquals(DepartmentSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(88L, pick.intent.getLongExtra("entitycode", 0));
		shadowOf(briefs).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("departcode", 9L).putExtra("departname", "二部"));
		AppTests.idle();
		assertEquals(9L, AppTests.lastSent(4896).getLong(667));
		assertEquals("二部", ((TextView) briefs.findViewById(R.id.app_common_bar_title_tv)).getText().toString());
	}

	// Editing a company's schedule opens the publish screen as a notice with the schedule in it,
	// and sends it; a brief publish screen of a company shows its notice tab.
	@Test
	public void scheduleOpensTheNoticeScreen() throws Exception {
		MainSimpleActivity main = workTab();
		PublishBriefActivity.start(main, 88L, "明日巡逻");
		Activity notice = AppTests.follow(main);
		assertEquals("设置公告", ((TextView) notice.findViewById(R.id.common_title_name_tv)).getText().toString());
		assertEquals("明日巡逻", ((TextView) notice.findViewById(R.id.brief_publish_et)).getText().toString());
		notice.findViewById(R.id.common_title_right_iv).performClick();
		AppTests.idle();
		assertEquals("明日巡逻", AppTests.lastSent(1025).getString(787));

		PublishBriefActivity.start(main, 88L, 0, false);
		Activity publish = AppTests.follow(main);
		CytanixMap company = map(809, 0L);
		company.put(714, 1L);
		AppTests.answer("com.cytanix.app.circle.circlework.brief.BriefStateCallback", 0, company, publish);
		assertEquals("设置公告", ((TextView) publish.findViewById(R.id.brief_notice_tab_tv)).getText().toString());
	}

	// The work circle tab asks for the user's companies and the work feed; with no company the
	// publish button refuses.
	@Test
	public void workCircleHome() {
		MainSimpleActivity main = workTab();
		assertEquals(3L, AppTests.lastSent(4874).getLong(-30432));
		assertEquals(2L, AppTests.lastSent(2072).getLong(292));
		assertEquals("获取组织列表为空", ShadowToast.getTextOfLatestToast());
		shadowOf(main).clearNextStartedActivities();
		main.getCircleWorkFragment().getView().findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("创建或加入组织后，才能发布", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	// Clock in at a point fine-tuned within 500 m of the fix sends WORK_ACTION with that point.
	@Test
	public void signInWithin500m() {
		System.setProperty("amap.location", PLACE);
		MainSimpleActivity main = workTab();
		Dialog sign = menu(main, R.id.sign_tv);
		CircleWorkSignMapActivity map = fineTune(main, sign, 100);
		assertTrue(map.isFinishing());
		double lat = shadowOf(map).getResultIntent().getDoubleExtra("lagtitude", 0);
		double lng = shadowOf(map).getResultIntent().getDoubleExtra("longitude", 0);
		float metres = AMapUtils.calculateLineDistance(new LatLng(23.129, 113.264), new LatLng(lat, lng));
		assertTrue(metres > 100 && metres < 500);
		sign.findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(4865);
		assertEquals((long) (lng * 1000000), sent.getLong(177));
		assertEquals((long) (lat * 1000000), sent.getLong(178));
		assertEquals(1L, sent.getLong(2580));
	}

	// A point more than 500 m away is refused on the map; without a described fix the clock-in
	// is refused and nothing is sent.
	@Test
	public void signInRefused() {
		System.setProperty("amap.location", PLACE);
		MainSimpleActivity main = workTab();
		CircleWorkSignMapActivity map = fineTune(main, menu(main, R.id.sign_tv), 400);
		assertEquals("超过限定范围", ShadowToast.getTextOfLatestToast());
		assertFalse(map.isFinishing());

		System.setProperty("amap.location", "23.129,113.264");
		Dialog sign = menu(main, R.id.sign_tv);
		sign.findViewById(R.id.dialog_ok_btn).performClick();
		AppTests.idle();
		AppTests.idle();
		assertEquals("定位失败，不能打卡", ShadowToast.getTextOfLatestToast());
		assertTrue(AppTests.sent(4865).isEmpty());
	}

	// The location report sends the located point and the remark.
	@Test
	public void locationReport() {
		System.setProperty("amap.location", PLACE);
		MainSimpleActivity main = workTab();
		menu(main, R.id.location_tv);
		Activity report = AppTests.follow(main);
		type(report, R.id.edittext, "巡逻到此");
		report.findViewById(R.id.app_common_bar_right_iv).performClick();
		CytanixMap sent = AppTests.lastSent(4884);
		assertEquals(113264000L, sent.getLong(177));
		assertEquals(23129000L, sent.getLong(178));
		assertEquals("巡逻到此", sent.getString(-32764));
	}

	// A work post goes out with its text and company; an empty one is refused.
	@Test
	public void publishWorkPost() {
		AppTests.login();
		Activity publish = AppTests.open(CircleWorkPublishActivity.class,
				intent(CircleWorkPublishActivity.class).putExtra("key_entity_code", 88L));
		pause(850); // the send button drops taps within 800 ms (wall clock) of the last one
		publish.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("不能发送空的消息", ShadowToast.getTextOfLatestToast());
		type(publish, R.id.cycle_publish_et, "今天巡逻完毕");
		pause(850);
		publish.findViewById(R.id.app_common_bar_right_iv).performClick();
		CytanixMap post = AppTests.lastSent(2050);
		assertEquals(88L, post.getLong(290));
		assertEquals("今天巡逻完毕", post.getCytanixMap(-30456).getString(-32764));
	}

	// The menu's brief entry writes a diary.
	@Test
	public void writeBrief() {
		MainSimpleActivity main = workTab();
		menu(main, R.id.summary_tv);
		Activity brief = AppTests.follow(main);
		type(brief, R.id.brief_publish_et, "今日工作日志");
		brief.findViewById(R.id.common_title_right_iv).performClick();
		AppTests.idle();
		assertEquals("今日工作日志", AppTests.lastSent(4894).getString(651));
		assertEquals("提交简报成功", ShadowToast.getTextOfLatestToast());
	}

	// Points for a brief's author need a subject from the lesson list, then go out with the count.
	@Test
	public void rewardPoints() {
		AppTests.login();
		BriefInfo brief = new BriefInfo();
		brief.accountCode = 88L;
		brief.seqNo = 4321L;
		Activity reward = AppTests.open(LessonRewardActivity.class, intent(LessonRewardActivity.class).putExtra("brief", brief));
		type(reward, R.id.brief_count_et, "3");
		reward.findViewById(R.id.common_title_right_iv).performClick();
		assertEquals("请选择积分", ShadowToast.getTextOfLatestToast());
		reward.findViewById(R.id.brief_subject_llyt).performClick();
		Intent pick = shadowOf(reward).getNextStartedActivityForResult().intent;
		AppTests.open(LessonSelectActivity.class, pick);
		assertEquals(88L, AppTests.lastSent(4931).getLong(48));
		shadowOf(reward).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("lessonname", "劳动").putExtra("lessoncode", 9L));
		reward.findViewById(R.id.common_title_right_iv).performClick();
		AppTests.idle();
		CytanixMap sent = AppTests.lastSent(4930);
		assertEquals(9L, sent.getLong(48));
		assertEquals(3L, sent.getLong(669));
		assertEquals(4321L, sent.getLong(661));
	}

	// A task is published with its title and number of people, after the picked deadline,
	// company and points subject; a task without a title is refused.
	@Test
	public void publishTask() {
		MainSimpleActivity main = workTab();
		menu(main, R.id.task_tv);
		Activity tasks = AppTests.follow(main);
		tasks.findViewById(R.id.app_common_bar_right_two_iv).performClick();
		TaskPublishActivity publish = AppTests.open(TaskPublishActivity.class, shadowOf(tasks).getNextStartedActivityForResult().intent);
		publish.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("必须填写标题", ShadowToast.getTextOfLatestToast());
		type(publish, R.id.task_publish_title_et, "清扫街道");
		type(publish, R.id.task_publish_content_et, "清扫体育西路");
		type(publish, R.id.task_publish_award_et, "5");
		type(publish, R.id.task_publish_person_et, "3");
		publish.findViewById(R.id.task_publish_time_end).performClick();
		PopupWindow deadline = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		float row = 40 * publish.getResources().getDisplayMetrics().scaledDensity;
		drag(deadline.getContentView().findViewById(R.id.year_pv), 0, row); // next year
		deadline.getContentView().findViewById(R.id.popwin_bottom_roll_ok).performClick();
		publish.findViewById(R.id.task_publish_entity_tv).performClick();
		Intent company = shadowOf(publish).getNextStartedActivityForResult().intent;
		shadowOf(publish).receiveResult(company, Activity.RESULT_OK, new Intent().putExtra("name", "环卫所").putExtra("code", 88L));
		AppTests.idle();
		assertEquals(publish.getResources().getColor(R.color.common_text_unable_color),
				((android.widget.TextView) publish.findViewById(R.id.task_publish_level_tv)).getCurrentTextColor());
		publish.findViewById(R.id.task_publish_subject).performClick();
		Intent lesson = shadowOf(publish).getNextStartedActivityForResult().intent;
		shadowOf(publish).receiveResult(lesson, Activity.RESULT_OK, new Intent().putExtra("lessonname", "劳动").putExtra("lessoncode", 9L));
		publish.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap task = AppTests.lastSent(4904);
		assertEquals("清扫街道", task.getString(256));
		assertEquals(3L, task.getLong(738));
		assertEquals(88L, task.getLong(50));
		assertEquals("任务发布成功", ShadowToast.getTextOfLatestToast());
	}

	// An invitation asks whether the user already belongs; the apply form sends name and phone,
	// and refuses a phone number of the wrong length.
	@Test
	public void applyToCompany() {
		AppTests.login();
		FriendHelper.openCircleWorkApply(88L, 555L);
		Activity detail = AppTests.open(CircleWorkApplyDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(88L, AppTests.lastSent(4875).getLong(368));
		detail.findViewById(R.id.apply_btn).performClick();
		assertEquals("您已是该公司成员", ShadowToast.getTextOfLatestToast());
		Activity form = AppTests.open(CircleWorkApplyEditActivity.class,
				new Intent(detail, CircleWorkApplyEditActivity.class).putExtra("owner", 555L).putExtra("company", 88L));
		type(form, R.id.apply_edit_name_et, "张三");
		type(form, R.id.apply_edit_phone_et, "1380000111");
		form.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("输入的手机号码位数不正确", ShadowToast.getTextOfLatestToast());
		type(form, R.id.apply_edit_phone_et, "138****1111");
		form.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("输入的手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		type(form, R.id.apply_edit_phone_et, "138 0000 1111");
		form.findViewById(R.id.app_common_bar_right_iv).performClick();
		CytanixMap apply = AppTests.lastSent(4879);
		assertEquals("张三", apply.getString(256));
		assertEquals(13800001111L, apply.getLong(4));
		assertEquals(88L, apply.getLong(792));
	}

	// The contacts of a company load its departments and its people.
	@Test
	public void workContacts() {
		MainSimpleActivity main = workTab();
		menu(main, R.id.addressbook_tv);
		Activity select = AppTests.follow(main);
		AppTests.open(CircleWorkContactsActivity.class, new Intent(select, CircleWorkContactsActivity.class)
				.putExtra("key_entity_code", 88L).putExtra("entityType", 1));
		assertEquals(88L, AppTests.lastSent(4885).getLong(368));
		assertEquals(88L, AppTests.lastSent(4868).getLong(368));
	}

	// The volunteer switch shows the loaded setting, and a tap sends the other one.
	@Test
	public void volunteerSwitch() throws Exception {
		AppTests.login();
		Activity setting = AppTests.open(CircleWorkVolunteerSettingActivity.class,
				intent(CircleWorkVolunteerSettingActivity.class).putExtra("key_entity_code", 88L));
		CytanixMap closed = new CytanixMap();
		closed.put(696, 1L);
		CytanixMap answer = new CytanixMap();
		answer.put(661, closed);
		AppTests.answer("com.cytanix.app.circle.circlework.contacts.VolunteerSettingCallback", 4868, answer, setting);
		setting.findViewById(R.id.switch_iv).performClick();
		assertEquals(1L, AppTests.lastSent(4889).getLong(660));
	}

	// The rank query asks for the chosen department and this month.
	@Test
	public void rankQuery() {
		MainSimpleActivity main = workTab();
		menu(main, R.id.search_tv);
		Activity select = AppTests.follow(main);
		select.findViewById(R.id.rank_tv).performClick();
		Activity rank = AppTests.follow(select);
		rank.findViewById(R.id.item2_rly).performClick();
		Intent departments = shadowOf(rank).getNextStartedActivityForResult().intent;
		DetailInfo department = new DetailInfo();
		department.code = 7;
		department.name = "一部";
		shadowOf(rank).receiveResult(departments, Activity.RESULT_OK, new Intent().putExtra("key_department", department));
		rank.findViewById(R.id.search_tv).performClick();
		AppTests.open(CircleWorkSearchRankResultActivity.class, shadowOf(rank).getNextStartedActivityForResult().intent);
		CytanixMap query = AppTests.lastSent(4911);
		assertEquals(7L, query.getLong(667));
		assertEquals((long) java.util.Calendar.getInstance().get(java.util.Calendar.MONTH), query.getLong(656));
	}

	// The volunteer list asks for organisations near the located point.
	@Test
	public void volunteers() {
		System.setProperty("amap.location", PLACE);
		MainSimpleActivity main = workTab();
		menu(main, R.id.commonweal_iv);
		AppTests.follow(main);
		CytanixMap nearby = AppTests.lastSent(4893);
		assertEquals(113264000L, nearby.getLong(177));
		assertEquals(23129000L, nearby.getLong(178));
	}

	// A link shared from a web page needs a company, then goes into the work circle.
	@Test
	public void shareArticle() {
		AppTests.login();
		Bundle info = new Bundle();
		info.putLong(MallUrls.paperCodeKey, 3001L);
		info.putString("urlTitle", "学习文章");
		info.putByteArray("urlThumb", new byte[] { 1, 2, 3 });
		Activity share = AppTests.open(WorkUrlShareActivity.class, intent(WorkUrlShareActivity.class)
				.putExtra("content", "http://example.org/a.html").putExtra("type", 2).putExtra("info", info));
		share.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("请先选择一个组织", ShadowToast.getTextOfLatestToast());
		share.findViewById(R.id.company_llyt).performClick();
		Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
		TypeInfo company = new TypeInfo();
		company.code = 88L;
		shadowOf(share).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("info", company));
		type(share, R.id.share_input_et, "好文");
		share.findViewById(R.id.app_common_bar_right_iv).performClick();
		CytanixMap post = AppTests.lastSent(2050).getCytanixMap(-30456);
		assertEquals("http://example.org/a.html", post.getString(266));
		assertEquals("好文", post.getString(-32764));
		assertEquals(88L, post.getLong(-31731));
	}

	// A diary's detail asks for its position and its summaries; before they arrive, pinning
	// is refused.
	@Test
	public void diaryDetail() {
		AppTests.login();
		DiaryInfo diary = new DiaryInfo();
		diary.serial = 6001L;
		diary.sourceCode = 88L;
		Activity detail = AppTests.open(CircleWorkDiaryDetailActivity.class, intent(CircleWorkDiaryDetailActivity.class).putExtra("key_diray", diary));
		assertEquals(6001L, AppTests.lastSent(4875).getLong(368));
		assertEquals(6001L, AppTests.lastSent(4870).getLong(368));
		detail.findViewById(R.id.top_iv).performClick();
		assertEquals("正在获取日记详情，请稍后..", ShadowToast.getTextOfLatestToast());
	}
	private static CytanixMap map(int key, long value) {
		CytanixMap map = new CytanixMap();
		map.put(key, value);
		return map;
	}

	private static CytanixMap list(int key, CytanixMap... items) {
		CytanixMap map = new CytanixMap();
		map.putList_CytanixMap(key, new ArrayList<CytanixMap>(Arrays.asList(items)));
		return map;
	}

	/** A work post of company 88 by user 12345, of the kind that the app number and message type give. */
	private static CytanixMap workPost(long rawTime, int app, int type, CytanixMap extend) {
		CytanixMap post = map(-32750, rawTime);
		post.put(-32758, 12345L);
		post.put(-30453, 1L);
		post.put(-30460, 4096L);
		post.put(-30446, app);
		post.put(-30445, type);
		post.put(292, 2L);
		extend.put(-31731, 88L);
		post.put(650, extend);
		return post;
	}

	/** Opens the work tab with two companies, pushes these posts as the engine does and returns the feed. */
	private static ListView workFeed(MainSimpleActivity main, CytanixMap... posts) throws Exception {
		AppTests.answer("com.cytanix.app.circle.circlework.GroupListRefreshCallback", 0, list(651, map(368, 88L), map(368, 99L)),
				main.getCircleWorkFragment());
		final ListView feed = (ListView) main.getCircleWorkFragment().getView().findViewById(R.id.lv_cycle);
		CytanixMap batch = list(651, posts);
		batch.put(660, 0L);
		batch.put(292, 2L);
		CytanixMap push = map(692, 54L);
		push.put(651, batch);
		byte[] data = push.toByteArray();
		CytanixApp.getInstance().getTransmiter().engineCallBack(0, 0, 0, 0, data, data.length);
		for (int i = 0; i < 500 && feed.getAdapter().getCount() < 1 + posts.length; i++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				shadowOf(looper).idle();
			}
			pause(10);
		}
		assertEquals(1 + posts.length, feed.getAdapter().getCount());
		return feed;
	}

	/** The row of the feed whose post is of this kind. */
	private static View row(ListView feed, int kind) {
		for (int i = 1; i < feed.getAdapter().getCount(); i++) {
			if (((RankEntry) feed.getAdapter().getItem(i)).type == kind) {
				return feed.getAdapter().getView(i, null, feed);
			}
		}
		throw new AssertionError("no post of kind " + kind);
	}

	// With two companies' head lines in the header, a post of each kind shows its author in its
	// own row.
	@Test
	public void workFeedShowsEveryKindOfPost() throws Exception {
		MainSimpleActivity main = workTab();
		CytanixMap link = new CytanixMap();
		link.put(266, "http://example.org/a.html");
		ListView feed = workFeed(main, workPost(101, 0, 0, new CytanixMap()), workPost(102, 0, 0, link),
				workPost(103, 18, 31, new CytanixMap()), workPost(104, 18, 33, new CytanixMap()),
				workPost(105, 18, 35, new CytanixMap()), workPost(106, 18, 36, new CytanixMap()),
				workPost(107, 18, 37, new CytanixMap()), workPost(108, 18, 38, new CytanixMap()),
				workPost(109, 18, 41, new CytanixMap()), workPost(110, 18, 43, new CytanixMap()));
		for (int kind : new int[] { 0, 1, 17, 18, 19, 20, 22, 23, 25, 26 }) {
			assertEquals(12345L, row(feed, kind).findViewById(R.id.cycle_usericon_iv).getTag());
		}
	}

	// The people a notice lists as absent, and the records of a clock-in post, each show a row.
	@Test
	public void signListsShowTheirRows() throws Exception {
		Activity login = AppTests.login();
		CircleWorkSearchSignResultActivity.start(login, new AttendanceInfo(), new ArrayList<Long>(Arrays.asList(777L)));
		ListView absent = (ListView) AppTests.follow(login).findViewById(R.id.listview);
		assertEquals(777L, absent.getAdapter().getItem(1));
		absent.getAdapter().getView(1, null, absent);

		ClockInfo clock = new ClockInfo();
		clock.code = 777L;
		Activity records = AppTests.open(CircleWorkSignDetailActivity.class, intent(CircleWorkSignDetailActivity.class)
				.putExtra("key_employee_list", new ArrayList<ClockInfo>(Arrays.asList(clock))));
		CytanixMap lucky = new CytanixMap();
		lucky.putList_Long(48, new ArrayList<Long>(Arrays.asList(1L)));
		AppTests.answer("com.cytanix.app.circle.circlework.sign.SignListCallback", 0, lucky, records);
		ListView list = (ListView) records.findViewById(R.id.listview);
		assertEquals(1, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list);
	}

	// The rows that slide open to show their buttons: a task's takers, a company's
	// people, and another's company in the manager's list.
	@Test
	public void slidingRowsShowInTheWorkLists() throws Exception {
		MainSimpleActivity main = workTab();
		TaskAskerActivity.start(main, 88L, 5L, false, 0L, false, 0, "", 0L);
		Activity askers = AppTests.follow(main);
		AppTests.answer("com.cytanix.app.circle.circlework.task.AskerLoadCallback", 0, list(697, map(661, 777L)), askers);
		ListView takers = (ListView) askers.findViewById(R.id.task_asker_lv);
		takers.getAdapter().getView(0, null, takers);
		((TaskAskerActivity) askers).onItemSelected(0);
		FragmentActivity award = (FragmentActivity) AppTests.follow(askers);
		assertNotNull(award.getSupportFragmentManager().findFragmentById(R.id.fragment_rlyt));

		Activity contacts = AppTests.open(CircleWorkContactsActivity.class, intent(CircleWorkContactsActivity.class)
				.putExtra("key_entity_code", 88L).putExtra("entityType", 1));
		Object people = null;
		for (Object f : ((FragmentActivity) contacts).getSupportFragmentManager().getFragments()) {
			people = f.getClass().getSimpleName().equals("CircleWorkEmployeeFragment") ? f : people;
		}
		AppTests.answer("com.cytanix.app.circle.circlework.contacts.EmployeeListCallback", 0, list(661, map(48, 777L)), people);
		ListView staff = (ListView) ((Fragment) people).getView().findViewById(R.id.listview);
		staff.getAdapter().getView(0, null, staff);

		menu(main, R.id.manager_tv);
		Activity companies = AppTests.follow(main);
		AppTests.answer("com.cytanix.app.circle.circlework.entityselect.EntityListCallback", 0, list(651, map(368, 88L)), companies);
		ListView list = (ListView) companies.findViewById(R.id.listview);
		list.getAdapter().getView(0, null, list);
	}

	// An organisation's detail shows its sign once the detail is in.
	@Test
	public void organisationDetailShowsItsSign() {
		AppTests.login();
		Activity detail = AppTests.open(CircleWorkEntityDetailActivity.class,
				intent(CircleWorkEntityDetailActivity.class).putExtra("key_entity_code", 88L));
		AppTests.idleAll();
		assertEquals("暂无设置", ((TextView) detail.findViewById(R.id.sign_tv)).getText().toString());
	}

	// A brief whose points count is too large for a number asks for the count again and sends
	// nothing.
	@Test
	public void briefWithTooLargeAPointsCountAsksAgain() {
		MainSimpleActivity main = workTab();
		menu(main, R.id.summary_tv);
		Activity brief = AppTests.follow(main);
		int before = AppTests.sent(4894).size();
		type(brief, R.id.brief_publish_et, "今日工作日志");
		type(brief, R.id.brief_count_et, "99999999999");
		brief.findViewById(R.id.common_title_right_iv).performClick();
		AppTests.idle();
		assertEquals("请输入积分数量", ShadowToast.getTextOfLatestToast());
		assertEquals(before, AppTests.sent(4894).size());
	}

	// A points count too large for a number counts as none, so the reward asks for the count.
	@Test
	public void rewardWithTooLargeAPointsCountAsksAgain() {
		AppTests.login();
		BriefInfo brief = new BriefInfo();
		brief.accountCode = 88L;
		Activity reward = AppTests.open(LessonRewardActivity.class, intent(LessonRewardActivity.class).putExtra("brief", brief));
		reward.findViewById(R.id.brief_subject_llyt).performClick();
		Intent pick = shadowOf(reward).getNextStartedActivityForResult().intent;
		shadowOf(reward).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("lessonname", "劳动").putExtra("lessoncode", 9L));
		int before = AppTests.sent(4930).size();
		type(reward, R.id.brief_count_et, "99999999999");
		reward.findViewById(R.id.common_title_right_iv).performClick();
		AppTests.idle();
		assertEquals("请输入积分数量", ShadowToast.getTextOfLatestToast());
		assertEquals(before, AppTests.sent(4930).size());
	}

	// The public-welfare apply form refuses a phone number with a star in it, as the company
	// apply form does.
	@Test
	public void commonwealApplyRefusesAStarInThePhone() {
		AppTests.login();
		Activity form = AppTests.open(CircleWorkCommonwealApplyActivity.class,
				intent(CircleWorkCommonwealApplyActivity.class).putExtra("entity", 88L));
		type(form, R.id.apply_et, "我想加入");
		type(form, R.id.apply_edit_name_et, "张三");
		type(form, R.id.apply_edit_phone_et, "138****1111");
		form.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("输入的手机号码格式不正确", ShadowToast.getTextOfLatestToast());
	}

	// A paper post's first member shows in the first avatar slot.
	@Test
	public void paperPostShowsItsFirstMember() throws Exception {
		MainSimpleActivity main = workTab();
		ListView feed = workFeed(main, workPost(108, 18, 38, map(661, 777L)));
		View row = row(feed, 23);
		assertEquals(CytanixApp.getInfoLoader().getBitmapKey(777L), String.valueOf(row.findViewById(R.id.head1_iv).getContentDescription()));
	}

	// A reply that brings no organisation still ends a pull-down on the organisation list.
	@Test
	public void organisationListEndsItsPullOnAnEmptyReply() throws Exception {
		MainSimpleActivity main = workTab();
		menu(main, R.id.manager_tv);
		Activity companies = AppTests.follow(main);
		((PullToRefreshBase) companies.findViewById(R.id.pushview)).doPullRefreshing(false, 0);
		AppTests.idle();
		TextView hint = (TextView) companies.findViewById(R.id.pull_to_refresh_header_hint_textview);
		assertEquals(companies.getString(R.string.pull_to_refresh_header_down_loading), hint.getText().toString());
		AppTests.answer("com.cytanix.app.circle.circlework.entityselect.EntityListCallback", 0, new CytanixMap(), companies);
		assertEquals(companies.getString(R.string.pull_to_refresh_header_down_complete), hint.getText().toString());
	}

	// Once the approver has taken the applicant in at a position, the application is marked
	// with its own type, not with the position.
	@Test
	public void acceptedApplicationIsMarkedWithItsType() {
		AppTests.login();
		Activity dispose = AppTests.open(CircleWorkApplyDisposeActivity.class, intent(CircleWorkApplyDisposeActivity.class)
				.putExtra("apply", 777L).putExtra("from", 555L).putExtra("company", 88L).putExtra("name", "张三")
				.putExtra("phone", 13800001111L).putExtra("type", 2));
		dispose.findViewById(R.id.dispose_apply_position_tv).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.setup_personal_info_pv_ok).performClick();
		dispose.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idleAll();
		CytanixMap disposed = AppTests.lastSent(4879);
		assertEquals(777L, disposed.getLong(51));
		assertEquals(2L, disposed.getLong(662));
	}

	// A paper rank row shows its author's name and its members' heads, and its more button
	// opens the diary.
	@SuppressWarnings("unchecked")
	@Test
	public void paperRankRowShowsItsEntry() throws Exception {
		MainSimpleActivity main = workTab();
		ListView feed = workFeed(main, workPost(103, 18, 33, map(661, 777L)));
		RankEntry entry = (RankEntry) feed.getAdapter().getItem(1);
		entry.type = 24;
		DiaryInfo member = new DiaryInfo();
		member.publisherCode = 888L;
		((ArrayList<DiaryInfo>) entry.extraB).add(member);
		View row = row(feed, 24);
		assertNotNull(((TextView) row.findViewById(R.id.cycle_username_tv)).getContentDescription());
		ArrayList<String> heads = new ArrayList<String>();
		for (int id : new int[] { R.id.head1_iv, R.id.head2_iv, R.id.head3_iv, R.id.head4_iv, R.id.head5_iv, R.id.head6_iv }) {
			heads.add(String.valueOf(row.findViewById(id).getContentDescription()));
		}
		assertTrue(heads.contains(CytanixApp.getInfoLoader().getBitmapKey(888L)));
		shadowOf(main).clearNextStartedActivities();
		row.findViewById(R.id.more_iv).performClick();
		Intent diary = shadowOf(main).getNextStartedActivity();
		assertEquals(CircleWorkDiaryDetailActivity.class.getName(), diary.getComponent().getClassName());
		assertEquals(777L, ((DiaryInfo) diary.getSerializableExtra("key_diray")).publisherCode);
	}

	/** Opens the task apply form of company 88 and fills it in as an applicant does. */
	private static Activity taskApplyForm() {
		AppTests.login();
		Activity apply = AppTests.open(TaskApplyActivity.class, intent(TaskApplyActivity.class).putExtra("entity", 88L));
		type(apply, R.id.task_apply_name, "张三");
		type(apply, R.id.task_apply_sex, "男");
		type(apply, R.id.task_apply_phone, "13800001111");
		type(apply, R.id.task_apply_age, "30");
		type(apply, R.id.task_apply_id, "44010619900101123X");
		type(apply, R.id.task_apply_addr, "体育西路1号");
		type(apply, R.id.task_apply_employer, "环卫所");
		return apply;
	}

	// A task application sends the reason the applicant gave.
	@Test
	public void taskApplicationSendsItsReason() {
		Activity apply = taskApplyForm();
		type(apply, R.id.task_apply_reason, "想参加志愿服务");
		apply.findViewById(R.id.app_common_bar_right_iv).performClick();
		CytanixMap sent = AppTests.lastSent(4879);
		assertEquals(115L, sent.getLong(-32751));
		assertEquals("想参加志愿服务", sent.getString(718));
	}

	// An age or a phone number that is not all digits is asked for again, and nothing is sent.
	@Test
	public void taskApplicationAsksAgainForAnAgeOrPhoneNotInDigits() {
		Activity apply = taskApplyForm();
		int before = AppTests.sent(4879).size();
		type(apply, R.id.task_apply_age, "30岁");
		apply.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("请正确填写年龄", ShadowToast.getTextOfLatestToast());
		type(apply, R.id.task_apply_age, "30");
		type(apply, R.id.task_apply_phone, "138 0000 1111");
		apply.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
		assertEquals(before, AppTests.sent(4879).size());
	}

	// A task detail that arrives before the screen's first layout pass is still shown in full,
	// down to its head count.
	@Test
	public void taskDetailArrivingBeforeTheFirstLayoutIsShownInFull() throws Exception {
		AppTests.login();
		CytanixMap task = map(50, 321L);
		task.put(48, 12345L);
		ActivityController<TaskDetailActivity> opening = Robolectric.buildActivity(TaskDetailActivity.class,
				intent(TaskDetailActivity.class).putExtra("Map", task)).create();
		CytanixMap text = map(48, 12345L);
		text.put(256, "清扫公园");
		text.put(658, "周六上午清扫天河公园");
		CytanixMap reply = map(660, 0L);
		reply.put(718, text);
		reply.put(738, new byte[64]);
		AppTests.answer("com.cytanix.app.circle.circlework.task.TaskDetailLoadCallback", 4904, reply, opening.get(), 321L);
		TaskDetailActivity detail = opening.start().resume().visible().get();
		AppTests.idle();
		assertEquals("人数限定：不限", ((TextView) detail.findViewById(R.id.task_detail_person_tv)).getText().toString());
	}
}
