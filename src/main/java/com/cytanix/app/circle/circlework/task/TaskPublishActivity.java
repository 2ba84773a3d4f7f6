/*
 * Task publishing form. onCreate reads the organisation code from the intent. With a preset
 * organisation it first queries the task detail through LoadCallback; otherwise it sets up the
 * views at once. Picker screens return through onActivityResult, matched by the request codes 21
 * to 26. The title-bar OK button runs a fixed chain of checks, builds a CytanixMap, and publishes
 * through submitTaskCreate with a PublishCallback. Switch state lives as a Boolean tag on each
 * switch ImageView and is mirrored into long flags where 0 means on.
 */
package com.cytanix.app.circle.circlework.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.media.map.LocatingMapActivity;
import com.cytanix.app.circle.circlework.brief.LessonSelectActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("ResourceAsColor")
public class TaskPublishActivity extends TaskBaseActivity {

    private EditText speedEt;
    private TaskTypeDialog levelDialog;
    ConfigurableDialog exitDialog;

    TextView startTimeTv, endTimeTv, stopTimeTv, levelTv;
    /**
     * typeCode 6 turns the trace switch back on at init, shows the phone row and makes the phone
     * number required. levelCode is cast to int when publishing and reset to 0 when the
     * organisation changes.
     */
    long startPlaceCode, endPlaceCode, levelCode, typeCode;

    private EditText titleEt, contentEt, personEt, awardEt;
    private TextView entityTv, subjectTv, paperTv;
    private TextView startPlaceTv, endPlaceTv; // 起点终点
    private ImageView allowSwitch, traceSwitch;
    private EditText phoneEt;

    /**
     * Coordinates come from the map picker in degrees and default to 0 when the extra is missing.
     * They are sent scaled by 10^6 and truncated, so 31.2304 becomes 31230400.
     */
    private double startLat, startLng;
    private double endLat, endLng;
    private int maxPersons;
    /**
     * A value of 0 means nothing is chosen. entityCode and lessonCode must be non-zero to publish,
     * while paperCode is sent as it stands.
     */
    private long entityCode, lessonCode, paperCode;
    private TimePopupWindow startTimePicker, stopTimePicker, endTimePicker;
    /**
     * Comparisons against this constant are done in seconds, so millisecond values are divided by
     * 1000 first or it is multiplied by 1000.
     */
    private final long oneHourSeconds = 60 * 60;


    /**
     * Each picker is launched with its own code so that onActivityResult can tell which screen
     * returned.
     */
    private final int reqStartPlace = 21;
    private final int reqEndPlace = 22;
    private final int reqEntity = 23;
    private final int reqSpare = 24;
    private final int reqPaper = 25;
    private final int reqLesson = 26;

    /**
     * 0，开关打开；1，开关关闭。
     */
    private long allowJoin = 1;
    /**
     * 0，需上传轨迹；1，不需上传轨迹。
     */
    private long traceEnabled = 1;

    /**
     * Returns epoch milliseconds, or 0 when parsing fails, since the exception is only printed. A
     * failed deadline parse therefore gives 0 and is rejected as earlier than now.
     */
    private long parseTime(String format, String date) {
        if (format.equals("HH:mm")) {
            Calendar calendar = Calendar.getInstance();
            // A bare "HH:mm" value is tied to today by prefixing the current year, 1-based month
            // (Calendar.MONTH starts at 0) and day. For example, "08:30" becomes Y.M.D.08:30. The
            // unpadded month and day still parse because the fields are separated by dots.
            date = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH) + "." + date;
            format = "yyyy.MM.dd.HH:mm";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long dateLong = 0l;
        try {
            Date d = simpleDateFormat.parse(date);
            dateLong = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLong;

    }

    /**
     * Both title-bar buttons send their clicks to this activity's onClick. The left one opens the
     * exit dialog and the right one validates and publishes.
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("发布");
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        ImageView app_common_bar_right_iv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
        app_common_bar_right_iv.setImageResource(R.drawable.ic_titlebar_ok);
        app_common_bar_right_iv.setVisibility(View.VISIBLE);
        app_common_bar_right_iv.setOnClickListener(this);
    }

    private void publishTask(final long entity, final long deadline, CytanixMap cytanixMap, final String title, final int award, final long lesson, final int lower, final int allow, final long paper, final int trace, final int level) {
        // lower carries maxPersons, allow carries allowJoin and trace carries traceEnabled. The
        // PublishCallback is given the organisation code the task was published under.
        submitTaskCreate(entity, deadline, cytanixMap, title, award, lesson, lower, allow, paper, trace, level, new PublishCallback(this, entity));
    }

    /**
     * @param entityCode 0 创建后需要选择组织
     *                   非0 在该组织下创建
     */
    public static void start(Context context, long entityCode) {
        // The context must be an Activity, or the cast below throws ClassCastException. Request
        // code 52 lets the caller receive this screen's result.
        Intent intent = new Intent(context, TaskPublishActivity.class);
        intent.putExtra("entity", entityCode);
        ((Activity) context).startActivityForResult(intent, 52);
    }

    private void toggleSwitch(ImageView view) {
        // The tag must already hold a Boolean, as initViews sets it, or unboxing throws
        // NullPointerException. The tag is the current state and is flipped here.
        boolean enableSwitch = !(boolean) (view.getTag());

        if (enableSwitch) { // 此时打开
            view.setImageResource(R.drawable.ic_setup_open);
        } else {
            view.setImageResource(R.drawable.ic_setup_close);
        }

        // Inverted encoding: switched on stores 0, switched off stores 1, matching the field docs.
        switch (view.getId()) {
            case R.id.task_publish_trace: // 是否上传轨迹
                traceEnabled = enableSwitch ? 0 : 1;
                break;
            case R.id.task_publish_allow: // 是否允许管理员分配
                allowJoin = enableSwitch ? 0 : 1;
                break;
        }

        // The tag is written last, so the flag update above uses the new state while the tag still
        // holds the old one.
        view.setTag(enableSwitch);
    }

    final void initViews() {
        entityTv = (TextView) findViewById(R.id.task_publish_entity_tv);
        titleEt = (EditText) findViewById(R.id.task_publish_title_et);
        contentEt = (EditText) findViewById(R.id.task_publish_content_et);
        endTimeTv = (TextView) findViewById(R.id.task_publish_time_end_tv);
        personEt = (EditText) findViewById(R.id.task_publish_person_et);
        subjectTv = (TextView) findViewById(R.id.task_publish_subject_tv);
        awardEt = (EditText) findViewById(R.id.task_publish_award_et);

        startPlaceTv = (TextView) findViewById(R.id.task_publish_place_start_tv);
        endPlaceTv = (TextView) findViewById(R.id.task_publish_place_end_tv);
        startTimeTv = (TextView) findViewById(R.id.task_publish_time_start_tv);
        stopTimeTv = (TextView) findViewById(R.id.task_publish_time_stop_tv);
        levelTv = (TextView) findViewById(R.id.task_publish_level_tv);
        paperTv = (TextView) findViewById(R.id.task_publish_paper_tv);
        allowSwitch = (ImageView) findViewById(R.id.task_publish_allow);
        // With tag false and no toggle, the allow switch starts off while its icon keeps the
        // layout default. allowJoin keeps its initial 1.
        allowSwitch.setTag(false);
        traceSwitch = (ImageView) findViewById(R.id.task_publish_trace);
        // With tag true followed by a toggle, the trace switch starts off and traceEnabled is set
        // to 1.
        traceSwitch.setTag(true);
        toggleSwitch(traceSwitch);
        phoneEt = (EditText) findViewById(R.id.task_publish_phone_et);
        speedEt = (EditText) findViewById(R.id.task_publish_speed_et);

        // For type 6 a second toggle turns tracing on (tag true, traceEnabled 0) and reveals the
        // phone row.
        if (typeCode == 6) {
            toggleSwitch(traceSwitch);
            findViewById(R.id.task_publish_phone_v).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_phone).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.task_publish_phone_v).setVisibility(View.GONE);
            findViewById(R.id.task_publish_phone).setVisibility(View.GONE);
        }

        // This runs after the type-based toggle so the route rows match the switch's final state.
        refreshVisibility(traceSwitch);

        // The company name is only filled in when an organisation was passed in; otherwise the
        // text view waits for the entity picker.
        if (entityCode != 0) {
            CytanixApp.getInfoLoader().setWorkCompanyName(entityTv, entityCode, 1f);
        }

        entityTv.setOnClickListener(this);
        allowSwitch.setOnClickListener(this);
        traceSwitch.setOnClickListener(this);
        findViewById(R.id.task_publish_time_end).setOnClickListener(this);
        findViewById(R.id.task_publish_subject).setOnClickListener(this);
        findViewById(R.id.task_publish_level).setOnClickListener(this);
        findViewById(R.id.task_publish_place_start).setOnClickListener(this);
        findViewById(R.id.task_publish_place_end).setOnClickListener(this);
        findViewById(R.id.task_publish_time_start).setOnClickListener(this);
        findViewById(R.id.task_publish_time_stop).setOnClickListener(this);
        findViewById(R.id.task_publish_paper).setOnClickListener(this);
    }

    private void loadTask(long entityCode) {
        queryTaskDetail(entityCode, new LoadCallback(this));
    }

    /**
     * Visibility follows the switch's tag, not traceEnabled. Each of the five route rows and its
     * matching _v view are shown or hidden together.
     */
    private void refreshVisibility(ImageView view) {
        if ((boolean) view.getTag()) {
            findViewById(R.id.task_publish_place_start_v).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_place_end_v).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_time_start_v).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_time_stop_v).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_speed_v).setVisibility(View.VISIBLE);

            findViewById(R.id.task_publish_place_start).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_place_end).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_time_start).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_time_stop).setVisibility(View.VISIBLE);
            findViewById(R.id.task_publish_speed).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.task_publish_place_start_v).setVisibility(View.GONE);
            findViewById(R.id.task_publish_place_end_v).setVisibility(View.GONE);
            findViewById(R.id.task_publish_time_start_v).setVisibility(View.GONE);
            findViewById(R.id.task_publish_time_stop_v).setVisibility(View.GONE);
            findViewById(R.id.task_publish_speed_v).setVisibility(View.GONE);

            findViewById(R.id.task_publish_place_start).setVisibility(View.GONE);
            findViewById(R.id.task_publish_place_end).setVisibility(View.GONE);
            findViewById(R.id.task_publish_time_start).setVisibility(View.GONE);
            findViewById(R.id.task_publish_time_stop).setVisibility(View.GONE);
            findViewById(R.id.task_publish_speed).setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also needs RESULT_OK, so a cancelled picker leaves the earlier choice in
        // place.
        if (requestCode == reqStartPlace && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("addressName");
            startLat = data.getDoubleExtra("double_lat", 0);
            startLng = data.getDoubleExtra("double_lng", 0);
            startPlaceTv.setText(name);
        } else if (requestCode == reqEndPlace && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("addressName");
            endLat = data.getDoubleExtra("double_lat", 0);
            endLng = data.getDoubleExtra("double_lng", 0);
            endPlaceTv.setText(name);
        } else if (requestCode == reqEntity && resultCode == Activity.RESULT_OK) {
            // Paper, lesson and level were chosen for the previous organisation, and the paper and
            // lesson pickers take entityCode. All three are therefore cleared before the task data
            // for the new code is loaded.
            if (data != null) {
                entityTv.setText(data.getStringExtra("name"));
                entityCode = data.getLongExtra("code", 0);
                paperTv.setText("");
                paperCode = 0;
                subjectTv.setText("请选择");
                lessonCode = 0;
                levelTv.setText("请选择");
                levelTv.setTextColor(getResources().getColor(R.color.common_text_unable_color));
                levelCode = 0;
                loadTask(data.getLongExtra("code", 0));

                // The phone row follows typeCode as it stands when this result arrives.
                if (typeCode == 6) {
                    findViewById(R.id.task_publish_phone_v).setVisibility(View.VISIBLE);
                    findViewById(R.id.task_publish_phone).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.task_publish_phone_v).setVisibility(View.GONE);
                    findViewById(R.id.task_publish_phone).setVisibility(View.GONE);
                }
            }
        } else if (requestCode == reqPaper && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                paperTv.setText(data.getStringExtra("paperName"));
                paperCode = data.getLongExtra("paperCode", 0);
            }
        } else if (requestCode == reqLesson && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                subjectTv.setText(data.getStringExtra("lessonname"));
                lessonCode = data.getLongExtra("lessoncode", 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The superclass handles the click first, then the switch below handles this screen's
        // views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.task_publish_entity_tv:
                TaskEntityActivity.start(this, 12, reqEntity);
                break;
            case R.id.task_publish_time_end:
                // Each time picker is created once and reused, but gets a fresh listener every
                // time it is shown.
                if (endTimePicker == null) {
                    endTimePicker = new TimePopupWindow(this, true);
                }
                endTimePicker.setListener(new StartAddressListener(this));
                endTimePicker.showPicker();
                break;
            case R.id.task_publish_subject:
                // The lesson and paper pickers both need an organisation code, so they are blocked
                // until one is chosen.
                if (entityCode == 0) {
                    toast("请先选择组织");
                } else {
                    LessonSelectActivity.start(this, entityCode, reqLesson, 0l, 3);
                }
                break;
            case R.id.task_publish_level:
                // The level dialog is built once with the typeCode current at first open and
                // reused afterwards.
                if (levelDialog == null) {
                    levelDialog = new TaskTypeDialog(this, 0, (int) typeCode);
                    levelDialog.setListener(new TypeSelectListener(this));
                }
                levelDialog.show();
                break;
            case R.id.task_publish_trace: // 是否上传轨迹
                // The route rows are refreshed right after the toggle so they follow the new tag.
                toggleSwitch(traceSwitch);
                refreshVisibility(traceSwitch);
                break;
            case R.id.task_publish_place_start:
                Intent intent1 = new Intent(this, LocatingMapActivity.class);
                startActivityForResult(intent1, reqStartPlace);
                break;
            case R.id.task_publish_place_end:
                Intent intent2 = new Intent(this, LocatingMapActivity.class);
                startActivityForResult(intent2, reqEndPlace);
                break;
            case R.id.task_publish_time_start:
                if (startTimePicker == null) {
                    startTimePicker = new TimePopupWindow(this, false);
                }
                startTimePicker.setListener(new StartTimeListener(this));
                startTimePicker.showPicker();
                break;
            case R.id.task_publish_time_stop:
                if (stopTimePicker == null) {
                    stopTimePicker = new TimePopupWindow(this, false);
                }
                stopTimePicker.setListener(new EndTimeListener(this));
                stopTimePicker.showPicker();
                break;
            case R.id.task_publish_allow: // 是否允许管理员分配
                toggleSwitch(allowSwitch);
                break;
            case R.id.task_publish_paper:
                if (entityCode == 0) {
                    toast("请先选择组织");
                } else {
                    TaskPaperActivity.start(this, entityCode, reqPaper);
                }
                break;
            case R.id.app_common_bar_left_iv:
                // The exit dialog is shared with onKeyDown. Whichever path creates it first fixes
                // its OK listener, either CancelClickListener here or DismissClickListener there.
                if (exitDialog == null) {
                    exitDialog = new ConfigurableDialog(this, 1);
                    exitDialog.setHint("是否确定退出编辑界面?");
                    exitDialog.setOkClickListener(new CancelClickListener(this));
                }
                if (!(exitDialog.isShowing())) {
                    exitDialog.show();
                }
                break;
            case R.id.app_common_bar_right_iv:
                // The checks run in a fixed order and stop at the first failure. The order is
                // title, content, award range, deadline, organisation, lesson, award present,
                // person limit, route fields when tracing, and phone for type 6.
                if (titleEt.getText().toString().equals("")) {
                    toast("必须填写标题");
                    break;
                }
                if (contentEt.getText().toString().equals("")) {
                    toast("必须填写内容");
                    break;
                }
                // 空值留给后面的检查提示
                if (!awardEt.getText().toString().equals("")
                        && Integer.valueOf(awardEt.getText().toString()) < 1) {
                    toast("奖励积分不可少于1分/人");
                    break;
                }
                if (!awardEt.getText().toString().equals("")
                        && Integer.valueOf(awardEt.getText().toString()) > 10) {
                    toast("奖励积分不可超过10分/人");
                    break;
                }
                if (endTimeTv.getText().toString().equals("")) {
                    toast("必须填写截止时间");
                    break;
                }
                // The deadline is kept in seconds, as submitted, and multiplied back to
                // milliseconds only for the comparisons.
                long deadline = parseTime("yyyy.MM.dd.HH:mm", endTimeTv.getText().toString()) / 1000;
                if (deadline * 1000 < Calendar.getInstance().getTimeInMillis()) {
                    toast("领取截止时间不得早于当前时间");
                    break;
                }
                // This check also covers the one before it. A deadline 30 minutes ahead passes the
                // first check but fails here, because it must be at least 3600 seconds in the
                // future.
                if ((deadline - oneHourSeconds) * 1000 < Calendar.getInstance().getTimeInMillis()) {
                    toast("领取截止时间不得早于当前时间1小时");
                    break;
                }
                if (entityCode == 0) {
                    toast("必须选择组织");
                    break;
                }
                if (lessonCode == 0) {
                    toast("必须选择奖励积分");
                    break;
                }
                if (awardEt.getText().toString().equals("")) {
                    toast("必须填写奖励分数");
                    break;
                }
                // An empty field leaves maxPersons at its previous value, which is 0 unless a
                // number was entered before.
                if (!personEt.getText().toString().equals("")) {
                    maxPersons = Integer.valueOf(personEt.getText().toString());
                }
                if (maxPersons > 1000) {
                    toast("最大限定人数为1000");
                    break;
                }
                if (traceEnabled == 0) { // 上传轨迹 检查空
                    if (startPlaceTv.getText().toString().equals("")) {
                        toast("必须填写起点");
                        break;
                    }
                    if (endPlaceTv.getText().toString().equals("")) {
                        toast("必须填写终点");
                        break;
                    }
                    if (startTimeTv.getText().toString().equals("")) {
                        toast("必须填写开始时间");
                        break;
                    }
                    if (stopTimeTv.getText().toString().equals("")) {
                        toast("必须填写结束时间");
                        break;
                    }
                    // Both times are placed on today's date. Stop minus start must be at least
                    // 3600 seconds. For example, 08:00 to 08:59 gives 3540 and is rejected, and a
                    // stop earlier than the start is negative and also rejected.
                    long startTime = parseTime("HH:mm", startTimeTv.getText().toString()) / 1000;
                    long stopTime = parseTime("HH:mm", stopTimeTv.getText().toString()) / 1000;
                    if (stopTime - startTime < oneHourSeconds) {
                        toast("结束时间必须大于开始时间1小时");
                        break;
                    }

                    // Only an empty string or exactly "0" is rejected here, so text such as "00"
                    // gets through.
                    if (speedEt.getText().toString().equals("") || speedEt.getText().toString().equals("0")) {
                        toast("必须填写速度");
                        break;
                    }
                }
                if (typeCode == 6) {
                    if (phoneEt.getText().toString().equals("")){
                        toast("必须填写报警电话");
                        break;
                    }
                }
                // Title and content are always sent. The phone is added only for type 6 and the
                // route data only when tracing is on.
                CytanixMap cytanixMap = new CytanixMap();
                cytanixMap.put(256, titleEt.getText().toString());
                cytanixMap.put(658,
                        contentEt.getText().toString());
                if (typeCode == 6){
                    cytanixMap.put(4, phoneEt.getText()
                            .toString());
                }

                if (traceEnabled == 0) {
                    cytanixMap.put(700, startPlaceTv.getText()
                            .toString());
                    cytanixMap.put(680, endPlaceTv.getText()
                            .toString());
                    cytanixMap.put(696,
                            (long) (startLat * Math.pow(10, 6)));
                    cytanixMap.put(697,
                            (long) (startLng * Math.pow(10, 6)));
                    cytanixMap.put(737,
                            (long) (endLat * Math.pow(10, 6)));
                    cytanixMap.put(738,
                            (long) (endLng * Math.pow(10, 6)));
                    cytanixMap.put(656, startPlaceCode);
                    cytanixMap.put(816, endPlaceCode);
                    // The speed is stored as an int, parsed again from the text that passed the
                    // check above.
                    cytanixMap.put(804, Integer.valueOf(speedEt.getText().toString()).intValue());
                }

                // The award is parsed again here and is known to be non-empty because of the
                // earlier check.
                publishTask(entityCode, deadline, cytanixMap,
                        titleEt.getText().toString(),
                        Integer.valueOf(awardEt.getText().toString()),
                        lessonCode, maxPersons, (int) allowJoin, paperCode,
                        (int) traceEnabled, (int) levelCode);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_publish);

        // A missing extra gives 0, meaning the organisation must be picked on this screen.
        entityCode = getIntent().getLongExtra("entity", 0);
        initTitleBar();
        // With a preset organisation, its task data is queried through LoadCallback instead of
        // calling initViews here.
        if (entityCode != 0) {
            loadTask(entityCode);
        } else {
            initViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the exit dialog and is consumed; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the exit dialog does not exist yet, it is built here with DismissClickListener;
            // otherwise the instance created by the title-bar button is reused.
            if (exitDialog == null) {
                exitDialog = new ConfigurableDialog(this, 1);
                exitDialog.setHint("是否确定退出编辑界面?");
                exitDialog.setOkClickListener(new DismissClickListener(this));
            }
            if (!(exitDialog.isShowing())) {
                exitDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
