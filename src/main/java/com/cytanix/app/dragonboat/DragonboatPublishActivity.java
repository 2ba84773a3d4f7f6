/*
 * Collects the fields of a new dragon boat competition and sends them through a chain of requests.
 * The user types a name and a race count, and picks a day count from a 1 to 7 popup and one of
 * three levels. The user also picks a company, which comes back from ElementRoleListActivity under
 * request 251, and an ad image from the cropped album (250) or the preview screen (252). Level,
 * day and count feed refreshAwardTexts, which prices each rank and the total through
 * ScoreCalculator. Submitting validates the form and sends a boat-list request whose callback gets
 * the name, day and count; uploadPublish and saveCompetition take the same three values.
 */
package com.cytanix.app.dragonboat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.PublishPreviewModel;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.picker.PickerView;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DragonboatPublishActivity extends CytanixActivity{

    private ImageView barLeftIcon;
    private TextView titleText;

    private EditText nameEdit;
    private View dayRow;
    TextView dayText;
    EditText countEdit;
    private TextView lowLevelText;
    private TextView midLevelText;
    private TextView highLevelText;
    private TextView awardRank1Text;
    private TextView awardRank2Text;
    private TextView awardRank3Text;
    private TextView awardRank4Text;
    private TextView awardRank5Text;
    private TextView awardRank6Text;
    private TextView awardRank7Text;
    private TextView awardRank8Text;
    private TextView extAwardText;
    private TextView awardCountText;
    private View companyLayout;
    private TextView companyText;
    private ImageView companyIcon;
    private ImageView adIcon;
    private View adAddLayout;
    private ImageView adAddIcon;
    private TextView adAddHintText;
    private Button submitButton;

    /**
     * Rebuilt by every showDayPicker call; dayPicker always points into the newest popup's view.
     */
    PopupWindow dayPopup;
    PickerView dayPicker;

    private DisplayImageOptions imageOptions;

    /**
     * The ad image picked by the user; null shows the add layout and blocks submitting unless
     * useCompanyAdImage is set.
     */
    AlbumLabels photo;
    FishNetApi netRequester;
    /**
     * When true, the ad slot shows the chosen company's stored ad instead of photo, and submitting
     * no longer needs a photo.
     */
    boolean useCompanyAdImage;
    /**
     * 0 means no company is chosen: submitting refuses it and onCompanyChosen closes the screen on
     * it.
     */
    long companyCode = 0x00;
    /**
     * Role returned with the company; uploadPublish compares it with 7 to pick the value stored
     * under key 739.
     */
    long companyRole = 0x00;
    /**
     * Selected level, 0 to 2, matching the low, mid and high labels; it prices the awards and is
     * sent by saveCompetition.
     */
    int level = 0;

    /**
     * Builds the add request from companyCode, level and the given name, day and total, reading no
     * view; nothing in this class calls it.
     */
    final void saveCompetition(String name, int day, int total) {
        CytanixMap param = new CytanixMap();
        param.put(50, companyCode);
        param.put(739, 2L);
        param.put(696, total);
        param.put(697, 8L);
        param.put(737, level);
        // The same level goes under both key 737 and key 738.
        param.put(738, level);
        param.put(788, 0L);
        param.put(131, day);
        param.put(256, name);
        submit(0, InsBoat.BOAT_ENTITY_BOAT_ADD, param, new PublishResultCallback(this));
    }

    /**
     * Runs after a company comes back from the role list. It drops any picked photo and the
     * company-ad mode, so refreshAdImage shows the add placeholder, then asks for publish
     * permission for the new code.
     */
    final void onCompanyChosen() {
        useCompanyAdImage = false;
        photo = null;
        refreshAdImage();
        loadPublishPermission();

        // A zero code, the default when the result carries no code, ends the screen with a
        // no-permission toast; otherwise the company's name is written into companyText.
        if (companyCode != 0x00) {
            CytanixApp.getInfoLoader().setName(companyText, companyCode, 1.0F);
        } else {
            ToastUtil.toast("暂无发布权限");
            this.finish();
        }
    }

    /**
     * Sends command 2314 for the current account with the map serialized once, so the same array
     * and its length are passed together; the reply goes to PublishLogicCallback.
     */
    private void loadPublishPermission() {
        CytanixMap paramMap = new CytanixMap();
        paramMap.put(5, companyCode);
        paramMap.put(-30432, 4L);
        paramMap.put(-30457, 13568L);
        paramMap.put(-32761, 1L);
        byte[] buff = paramMap.toByteArray();
        CytanixApp.getInstance().getTransmiter().engineCmd(new PublishLogicCallback(this), 2314, CytanixApp.getInstance().getAccountCode(), 0L, 0, buff, buff.length);
    }


    /**
     * Runs from initData on creation; the reply to the fetch with argument 2 goes to
     * RoomListCallback.
     */
    private void initNetRequester() {
        netRequester = new FishNetApi();
        netRequester.fetchNetInfo(2, new RoomListCallback(this));
    }

    private void initViews() {
        barLeftIcon = (ImageView)findViewById(R.id.app_common_bar_left_iv);
        titleText = (TextView)findViewById(R.id.app_common_bar_title_tv);
        nameEdit = (EditText)findViewById(R.id.dragon_boat_publish_name_et);
        dayRow = findViewById(R.id.dragon_boat_publish_day_rly);
        dayText = (TextView)findViewById(R.id.dragon_boat_publish_day_tv);
        countEdit = (EditText)findViewById(R.id.dragon_boat_publish_count_et);
        lowLevelText = (TextView)findViewById(R.id.dragon_boat_publish_lv_low_tv);
        midLevelText = (TextView)findViewById(R.id.dragon_boat_publish_lv_mid_tv);
        highLevelText = (TextView)findViewById(R.id.dragon_boat_publish_lv_high_tv);
        awardRank1Text = (TextView)findViewById(R.id.dragon_boat_publish_award_rank_1_tv);
        awardRank2Text = (TextView)findViewById(R.id.dragon_boat_publish_award_rank_2_tv);
        awardRank3Text = (TextView)findViewById(R.id.dragon_boat_publish_award_rank_3_tv);
        awardRank4Text = (TextView)findViewById(R.id.dragon_boat_publish_award_rank_4_tv);
        awardRank5Text = (TextView)findViewById(R.id.dragon_boat_publish_award_rank_5_tv);
        awardRank6Text = (TextView)findViewById(R.id.dragon_boat_publish_award_rank_6_tv);
        awardRank7Text = (TextView)findViewById(R.id.dragon_boat_publish_award_rank_7_tv);
        awardRank8Text = (TextView)findViewById(R.id.dragon_boat_publish_award_rank_8_tv);
        extAwardText = (TextView)findViewById(R.id.dragon_boat_publish_ext_award_tv);
        awardCountText = (TextView)findViewById(R.id.dragon_boat_publish_award_count_tv);
        companyLayout = findViewById(R.id.dragon_boat_publish_company_lly);
        companyText = (TextView)findViewById(R.id.dragon_boat_publish_company_tv);
        companyIcon = (ImageView)findViewById(R.id.dragon_boat_publish_company_iv);
        adIcon = (ImageView)findViewById(R.id.dragon_boat_publish_ad_iv);
        adAddLayout = findViewById(R.id.dragon_boat_publish_ad_add_lly);
        adAddIcon = (ImageView)findViewById(R.id.dragon_boat_publish_ad_add_iv);
        adAddHintText = (TextView)findViewById(R.id.dragon_boat_publish_ad_add_hint_tv);

        // Gives the ad image a 400:167 shape, the same ratio as the 800×334 crop; a
        // 1080-pixel-wide screen gives 167*1080/400 = 450 after integer division. The add layout
        // gets the same height, so swapping the two keeps the page from shifting.
        ViewGroup.LayoutParams params = adIcon.getLayoutParams();
        params.height = 167 * DeviceUtil.getScreenWidth() / 400;
        adIcon.setLayoutParams(params);
        ViewGroup.LayoutParams rlp = adAddLayout.getLayoutParams();
        rlp.height = params.height;
        adAddLayout.setLayoutParams(rlp);

        submitButton = (Button)findViewById(R.id.dragon_boat_publish_btn);

        titleText.setText("比赛发布");
    }

    private void bindListeners() {
        // Every view here routes clicks to this activity's onClick, which branches on the view id.
        barLeftIcon.setOnClickListener(this);
        dayRow.setOnClickListener(this);
        lowLevelText.setOnClickListener(this);
        midLevelText.setOnClickListener(this);
        highLevelText.setOnClickListener(this);

        companyLayout.setOnClickListener(this);
        adIcon.setOnClickListener(this);
        adAddIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        adIcon.setOnLongClickListener(new PublishLongClickListener(this));
        countEdit.setOnEditorActionListener(new EditorActionListener(this));

        if (!nameEdit.hasFocus()) {
            nameEdit.requestFocus();
        }

        // Added here, and bindListeners runs before initData, so the setText calls in initData
        // already reach this watcher.
        countEdit.addTextChangedListener(new CountTextWatcher(this));
    }

    private void initData() {
        // Ad images are cached in memory and decoded in full-colour ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        initNetRequester();
        // Both fields start at 1 so refreshAwardTexts has numbers to parse; setLevel at the end of
        // this method then renders the level labels and award texts from them.
        dayText.setText("1");
        countEdit.setText("1");
        
        String hint = "上传广告图片（建议上传尺寸为宽800*高334）";
        SpannableString hintStr = new SpannableString(hint);
        // Index 6 is where the first six characters, the upload label, end; the grey, smaller
        // style covers the rest, which is the bracketed size suggestion.
        hintStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dialog_hint_content)), 6, "上传广告图片（建议上传尺寸为宽800*高334）".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        hintStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.common_text_size_12)), 6, "上传广告图片（建议上传尺寸为宽800*高334）".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        adAddHintText.setText(hintStr);
        
        setLevel(level);
    }

    /**
     * Created on first use and reused afterwards.
     */
    private ConfigurableDialog discardDialog;

    private void showDiscardDialog() {
        if (discardDialog == null) {
            discardDialog = new ConfigurableDialog(this, 1);
        }
        discardDialog.setHint("是否放弃本次比赛发布？");
        discardDialog.setOkClickListener(new FinishClickListener(this));
        // The hint and listener are reset on every call, but an already visible dialog is not
        // shown a second time.
        if (!discardDialog.isShowing()) {
            discardDialog.show();
        }
    }

    /**
     * The dialog is built and given a listener here; its constructor shows it.
     */
    final void showDeleteMenu() {
        String[] items = new String[] {"删除"};
        ItemSelectorDialog dialog = new ItemSelectorDialog(this, items, null);
        // The selector is handed to its own listener together with the activity.
        dialog.setOnItemClickListener(new ResetItemClickListener(this, dialog));
    }

    /**
     * Only the values 0, 1 and 2 highlight a label; the award texts are refreshed for any value.
     */
    private void setLevel(int level) {
        this.level = level;
        setLevelStyle(lowLevelText, level == 0);
        setLevelStyle(midLevelText, level == 1);
        setLevelStyle(highLevelText, level == 2);

        refreshAwardTexts(level);
    }

    /**
     * Chooses between three states: the company's stored ad when useCompanyAdImage is true, the
     * picked photo, or, with no photo, a hidden image and a visible add layout.
     */
    final void refreshAdImage() {
        if (!useCompanyAdImage) {
            if (photo == null) {
                adIcon.setVisibility(View.GONE);
                adAddLayout.setVisibility(View.VISIBLE);
            } else {
                adIcon.setVisibility(View.VISIBLE);
                adAddLayout.setVisibility(View.GONE);
                // photo.path is an absolute file path; the prefix turns it into a URI the
                // image loader accepts.
                ImageLoader.getInstance().displayImage("file:///" + photo.path, adIcon, imageOptions);
            }
        } else {
            adIcon.setVisibility(View.VISIBLE);
            adAddLayout.setVisibility(View.GONE);
            // The URI is built from companyCode, so this branch depends on a company having been
            // chosen.
            ImageLoader.getInstance().displayImage(ThumbUris.elementAdUri(companyCode, 1), adIcon, imageOptions, new SimpleImageLoadingListener());
        }
    }

    private void showDayPicker() {
        // Offers the strings "1" to "7"; a new popup and picker are built on each call.
        ArrayList<String> days = new ArrayList<String>();
        for (int i = 0; i < 7; i++) {
            days.add((i + 1) + "");
        }

        View popView = View.inflate(this, R.layout.popwin_dragon_boat_publish_choose_day, null);
        dayPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the focusable popup can be dismissed by touching outside
        // it or by pressing back.
        dayPopup.setBackgroundDrawable(new BitmapDrawable());
        dayPopup.setAnimationStyle(R.anim.pop_fadein);
        dayPicker = (PickerView)popView.findViewById(R.id.dragon_boat_publish_set_day_pv);
        dayPicker.setShowDivider(true);
        dayPicker.setDividerColor(getResources().getColor(R.color.common_divide_color));
        dayPicker.setTextColor(Color.BLACK);
        dayPicker.setLoop(false);

        View okText = popView.findViewById(R.id.dragon_boat_publish_set_day_pv_ok);
        // The OK listener gets the same list that the picker shows.
        okText.setOnClickListener(new OptionClickListener(this, days));

        View cancelText = popView.findViewById(R.id.dragon_boat_publish_set_day_pv_cancel);
        cancelText.setOnClickListener(new DismissDialogClickListener(this));

        dayPicker.setData(days);
        // Preselects the current day, so reopening the picker starts at the last choice.
        dayPicker.setSelectedItem(dayText.getText().toString());

        dayPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills nine per-person award labels: ranks at indexes 0 to 7, plus the extra award at index
     * 8. It then shows the total, day × totalScore(level) × count; with day 3, count 2 and a
     * totalScore of 50, the label reads 300g.
     */
    void refreshAwardTexts(int level) {
        awardRank1Text.setText(ScoreCalculator.scoreFor(level, 0) + "g/人");
        awardRank2Text.setText(ScoreCalculator.scoreFor(level, 1) + "g/人");
        awardRank3Text.setText(ScoreCalculator.scoreFor(level, 2) + "g/人");
        awardRank4Text.setText(ScoreCalculator.scoreFor(level, 3) + "g/人");
        awardRank5Text.setText(ScoreCalculator.scoreFor(level, 4) + "g/人");
        awardRank6Text.setText(ScoreCalculator.scoreFor(level, 5) + "g/人");
        awardRank7Text.setText(ScoreCalculator.scoreFor(level, 6) + "g/人");
        awardRank8Text.setText(ScoreCalculator.scoreFor(level, 7) + "g/人");
        extAwardText.setText(ScoreCalculator.scoreFor(level, 8) + "g/人");

        // An empty day text falls back to 1.
        int day = 1;
        String dStr = dayText.getText().toString();
        if (!DataUtil.isEmpty(dStr)) {
            day = Integer.parseInt(dStr);
        }
        // A count that fails to parse leaves c at 0, so the total shows 0g instead of throwing.
        int c = 0;
        String countStr = countEdit.getText().toString();
        if (!DataUtil.isEmpty(countStr)) {
            try {
                c = Integer.parseInt(countStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        awardCountText.setText(day * ScoreCalculator.totalScore(level) * c + "g");
    }

    /**
     * Selected labels get the blue round background and white text, the others the grey
     * background.
     */
    private void setLevelStyle(TextView view, boolean select) {
        if (select) {
            view.setBackgroundResource(R.drawable.bg_cycle_color_blue);
            view.setTextColor(getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.bg_cycle_color_gray);
            view.setTextColor(getResources().getColor(R.color.common_item_text_value_color));
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DragonboatPublishActivity.class);
        context.startActivity(intent);
    }

    /**
     * First step of submitting. It requests the company's boat list with 16 under key 739 and
     * carries the name, day and count inside RecordCheckCallback.
     */
    private void submitPublish(String name, int day, int total) {
        CytanixMap param = new CytanixMap();
        param.put(50, companyCode);
        param.put(739, 16L);
        submit(0, InsBoat.BOAT_ENTITY_BOAT_LIST, param, new RecordCheckCallback(this, name, day, total));
    }

    /**
     * Needs photo to be non-null, since its thumbnail and full file are both read into bytes here.
     * Role 7 stores 64 under key 739, any other role stores 1; the upload callback carries the
     * name, day and count.
     */
    final void uploadPublish(String name, int day, int total) {
        CytanixMap param = new CytanixMap();
        param.put(5, companyCode);
        param.put(662, 1L);
        param.put(-30457, 13568L);
        if (companyRole == 7L) {
            param.put(739, 64L);
        } else {
            param.put(739, 1L);
        }
        param.put(264, FileUtil.getBytes(photo.thumbPath));
        param.put(-32761, FileUtil.getBytes(photo.path));

        submit(0, InsInfo.INFO_ELEMENT_AD_SET, param, new ImageUploadCallback(this, name, day, total));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the first item is kept only when its thumbnail path and full path are both
        // non-empty and point at existing files; otherwise a failure toast shows and photo is
        // cleared. An empty list also leaves photo null.
        if (requestCode == 250 && resultCode == RESULT_OK) {
            photo = null;
            useCompanyAdImage = false;
            Bundle extras = data.getExtras();
            @SuppressWarnings("unchecked")
            ArrayList<AlbumLabels> paths = (ArrayList<AlbumLabels>)extras.get("photo_album_choose_result");
            if (paths.size() > 0) {
                photo = paths.get(0);
                if (!(photo.thumbPath.equals("")) && new File(photo.thumbPath).exists()) {
                    if (photo.path.equals("") || !new File(photo.path).exists()) {
                        ToastUtil.toast("添加图片失败!");
                        photo = null;
                    }
                } else {
                    ToastUtil.toast("添加图片失败!");
                    photo = null;
                }
            }
            refreshAdImage();
        } else if (requestCode == 252 && resultCode == RESULT_OK) {
            photo = null;
            useCompanyAdImage = false;
            ArrayList<AlbumLabels> photos = (ArrayList<AlbumLabels>)data.getSerializableExtra("intent_publish_preview_path_list");
            if (photos.size() > 0) {
                photo = photos.get(0);
            }
            refreshAdImage();
        } else if (requestCode == 251 && resultCode == RESULT_OK) {
            companyCode = data.getLongExtra("result_intent_element_code", 0L);
            companyRole = data.getLongExtra("result_intent_element_role", 0L);
            useCompanyAdImage = false;
            onCompanyChosen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before listeners are bound, and both before initData writes the
        // initial values.
        setContentView(R.layout.activity_dragon_boat_publish);
        initViews();
        bindListeners();
        initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Hides the soft keyboard before handling any click.
        showHiddenSoftInput(false);

        switch (v.getId()) {
            case R.id.app_common_bar_left_iv:
                // Leaving asks for confirmation only when a name has been typed.
                if (!DataUtil.isEmpty(nameEdit.getText().toString())) {
                    showDiscardDialog();
                } else {
                    finish();
                }
                break;
            case R.id.dragon_boat_publish_day_rly:
                showDayPicker();
                break;
            case R.id.dragon_boat_publish_lv_low_tv:
                setLevel(0);
                break;
            case R.id.dragon_boat_publish_lv_mid_tv:
                setLevel(1);
                break;
            case R.id.dragon_boat_publish_lv_high_tv:
                setLevel(2);
                break;
            case R.id.dragon_boat_publish_company_lly:
                // Opens the role list for result 251, which onActivityResult handles.
                ElementRoleListActivity.start(this, 251);
                break;
            case R.id.dragon_boat_publish_ad_iv:
                // A picked photo opens the preview for result 252; with neither a photo nor the
                // company ad, a toast shows and the slot is reset to the add layout.
                if (!useCompanyAdImage && photo != null) {
                    Bundle bundle = new Bundle();
                    ArrayList<AlbumLabels> prevPhotos = new ArrayList<AlbumLabels>();
                    prevPhotos.add(photo);
                    bundle.putSerializable("intent_publish_preview_path_list", prevPhotos);
                    PicturePreviewActivity.start(this, 252, 0, PublishPreviewModel.class, bundle);
                } else if (!useCompanyAdImage) {
                    ToastUtil.toast("图片获取失败");
                    refreshAdImage();
                }
                break;
            case R.id.dragon_boat_publish_ad_add_iv:
                // Opens the album with an 800 by 334 crop for result 250.
                MediaNavigator.openPhotoAlbumCropped(this, 250, false, 800, 334);
                break;
            case R.id.dragon_boat_publish_btn:
                // Checks run in order and stop at the first failure: name, company, image unless
                // the company ad is used, then a count that is present, numeric, non-zero and at
                // most 500.
                String name = nameEdit.getText().toString();
                if (DataUtil.isEmpty(name)) {
                    ToastUtil.toast("请输入比赛名称");
                    return;
                }
                if (companyCode == 0x00) {
                    ToastUtil.toast("请选择商户");
                    return;
                }
                if (!useCompanyAdImage && photo == null) {
                    ToastUtil.toast("请选择广告图片");
                    return;
                }
                String countStr = countEdit.getText().toString();
                if (DataUtil.isEmpty(countStr)) {
                    ToastUtil.toast("请输入场次");
                    return;
                }
                int count;
                try {
                    count = Integer.parseInt(countStr);
                } catch (Exception e) {
                    ToastUtil.toast("请输入正常的场次");
                    return;
                }
                if (count == 0) {
                    ToastUtil.toast("请输入正常的场次");
                    return;
                }
                if (count > 500) {
                    ToastUtil.toast("每天最多发布500场比赛");
                    return;
                }
                String dayStr = dayText.getText().toString();
                // Day falls back to 1 when the day text is empty.
                int day = !DataUtil.isEmpty(dayStr) ? Integer.parseInt(dayStr) : 1;
                // The loading indicator is shown before the first request goes out.
                showLoading(1);
                submitPublish(name, day, count);
                break;
            default:
                break;
        }
    }

}
