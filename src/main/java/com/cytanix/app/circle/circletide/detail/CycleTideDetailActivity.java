/*
 * Shows one tide entry as a detail list with a reply bar and a face panel. It opens either with a
 * ready TideItem or with a main code and a creator code. With codes only, it waits for a broadcast
 * tagged 13. parseDetailMessage turns that broadcast's map into a TideContent holding gifts,
 * comments, praise rows, feed items and related account codes, and returns it as a Message whose
 * what value of 11 is the case broadcastCallback answers with showTide. showTide creates the
 * MessageHandler presenter and the adapter; after that, broadcastHandleMethod routes the other
 * tags to the presenter, and broadcastCallback rebuilds rows on what 4 or closes the screen on
 * what 9. Replies picked in the list through onReplySelected are sent from the bottom bar with
 * TideOperation.
 */
package com.cytanix.app.circle.circletide.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.NestedCard;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model.FeedItem;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CycleTideDetailActivity extends CytanixActivity implements View.OnTouchListener, IBroadcastCallback, IBroadcastMethod, TideReplyCallback, FaceListener {

    private TextView titleView;
    private ImageView backButton;
    private ListView detailList;
    private LinearLayout bottomCommentLayout;
    private ImageView faceSwitchButton;
    private EditText commentEdit;
    private Button sendButton;
    private LinearLayout faceLayout;
    private FacePanel facePanel;

    private CycleTideDetailAdapter adapter;

    /**
     * The comment the next send replies to. It is set in onReplySelected and kept after sending,
     * so later sends reuse it until another row is picked.
     */
    private TideComment replyTarget;

    /**
     * Null until showTide runs; broadcastHandleMethod checks it to choose between the first-load
     * tag 13 and the presenter tags.
     */
    private MessageHandler presenter;

    /**
     * Set only when the screen is launched by codes; parseDetailMessage drops any reply whose main
     * code or account code differs from these, and both are 0 when the extras are absent.
     */
    private long mainCode, createCode;

    /**
     * 动态之外进详情
     */
    private Object parseDetailMessage(CytanixMap amRoot) {
        // Stays null, and null is returned, unless the list under 651 holds exactly one entry; the
        // checks below also return null early for an unbound card, a missing 697 payload, an item
        // that does not parse, or codes that differ from this screen's.
        Message msg = null;

        ArrayList<CytanixMap> amList = amRoot.getList_CytanixMap(651);

        if (amList != null && amList.size() == 1) {
            CytanixMap amSub = amList.get(0);
            NestedCard card = new NestedCard();
            card.setData(amSub.getByteArray(696));

            if (card.card.isBound != 1) {
                return null;
            }

            byte[] b = amSub.getByteArray(697);

            if (b == null) {
                return null;
            }

            // Field 697 must be registered as a struct map before getCytanixMap can read it as a
            // nested map.
            amSub.addStructMap(697, MessageDetailReply.class);

            CytanixMap amBase = amSub.getCytanixMap(697);
            TideContent tideContent = TideItem.parseItem(amBase);

            if (tideContent == null) {
                return null;
            }

            tideContent.mainCode = amBase.getLong(-32750);
            tideContent.accountCode = amBase.getLong(-32758);

            if (tideContent.mainCode != mainCode || tideContent.accountCode != createCode) {
                return null;
            }

            // The low 32 bits of cardId are scaled by one million and the 20 bits above them are
            // added; for example, low word 5 and upper bits 7 give 5,000,007. The comment times
            // below use the same formula on subCode.
            tideContent.sortTime = (card.cardId & 0xFFFFFFFFL) * 1000 * 1000 + ((card.cardId >> 32) & 0xFFFFF);

            tideContent.source = 1;
            tideContent.time = card.timeI;
            tideContent.cardType = card.card.isBound;
            tideContent.blockType = (int) amBase.getLong(-30460);
            tideContent.uniqueCode = amBase.getLong(-30462);
            tideContent.parse(amBase);

            CytanixMap amcomment = amSub.getCytanixMap(737);
            if (amcomment != null) {
                amcomment.addStructMap(651, MessageDetailReply.class);
                ArrayList<CytanixMap> amList1 = amcomment.getList_CytanixMap(651);
                // Entries with echoType 2 become gifts and entries with echoType 3 become comments
                // or praise rows; any other echo type is skipped.
                for (int k = 0; k < amList1.size(); k++) {
                    CytanixMap amSub1 = amList1.get(k);
                    int echoType = (int) amSub1.getLong(-30453);
                    if (echoType == 2) {
                        TideComment feedItem = new TideComment();
                        feedItem.content = amSub1.getString(-32764);

                        feedItem.mainCode = amSub1.getLong(691);
                        feedItem.subCode = amSub1.getLong(-32750);
                        feedItem.time = (feedItem.subCode & 0xFFFFFFFFL) * 1000 * 1000 + ((feedItem.subCode >> 32) & 0xFFFFF);
                        feedItem.uniqueCode = amSub1.getLong(-30462);
                        feedItem.extra = amSub1.getLong(290);
                        CytanixMap extra = amSub1.getCytanixMap(650);
                        int stampH = (int) amSub1.getLong(-30446);
                        int stampL = (int) amSub1.getLong(-30445);
                        // The stamp pair picks the gift kind: 29/32 is type 9, with the sender
                        // read from the entry itself and fixed text chosen by whether the 643
                        // value is 0. 6/44 is type 8, with the 698 amount appended. Anything else
                        // is type 7, and for types 8 and 7 the sender comes from the 650 submap.
                        if (stampH == 29 && stampL == 32) {
                            feedItem.senderCode = amSub1.getLong(-32758);
                            feedItem.type = 9;

                            long pingResult = extra.getLong(643);
                            if (pingResult == 0) {
                                feedItem.content = "呐喊助威";
                            } else {
                                feedItem.content = "，提供了0.1米距离";
                            }
                        } else if (stampH == 6 && stampL == 44) {
                            feedItem.senderCode = extra.getLong(5);
                            feedItem.type = 8;
                            feedItem.content = "给鱼塘加鱼" + (int) extra.getLong(698) + "g";
                        } else {
                            feedItem.senderCode = extra.getLong(51);
                            feedItem.type = 7;
                        }
                        tideContent.gifts.add(feedItem);
                        // Sorted after each insert and again after the loop, using TideComment's
                        // own ordering.
                        Collections.sort(tideContent.gifts);
                        // accountCodes gathers each other participant once, and the signed-in
                        // user's code is never added.
                        if (!tideContent.accountCodes.contains(feedItem.senderCode)
                                && feedItem.senderCode != CytanixApp.getInstance().getAccountCode()) {
                            tideContent.accountCodes.add(feedItem.senderCode);
                        }
                    } else if (echoType == 3) {
                        TideComment tideComment = new TideComment();

                        tideComment.content = amSub1.getString(-32764);

                        tideComment.mainCode = amSub1.getLong(691);
                        tideComment.subCode = amSub1.getLong(-32750);
                        tideComment.time = (tideComment.subCode & 0xFFFFFFFFL) * 1000 * 1000 + ((tideComment.subCode >> 32) & 0xFFFFF);
                        tideComment.senderCode = amSub1.getLong(-32758);
                        tideComment.senderText = "" + tideComment.senderCode;
                        tideComment.replyCode = amSub1.getLong(124);
                        tideComment.replyText = "" + tideComment.replyCode;
                        tideComment.uniqueCode = amSub1.getLong(-30462);
                        tideComment.extra = amSub1.getLong(290);
                        // Type starts at 1 and becomes 2 when a reply target is present; a 16/32
                        // stamp pair then sets it to 4, overriding 2.
                        tideComment.type = 1;
                        if (tideComment.replyCode != 0)  // 有对方的也许是个回复
                        {
                            tideComment.type = 2;
                        }
                        long stampH = amSub1.getLong(-30446);
                        long stampL = amSub1.getLong(-30445);

                        if (stampH == 16 && stampL == 32) {
                            tideComment.type = 4;
                            CytanixMap extra = amSub1.getCytanixMap(650);
                            if (extra != null) {
                                CytanixMap am_fish = extra.getCytanixMap(772);

                                if (am_fish != null) {
                                    tideComment.fishName = am_fish.getString(256);
                                    tideComment.fishValue = am_fish.getLong(710);
                                    tideComment.fishCode = CodeUtil.getRealFishCode(am_fish.getLong(706));
                                }
                            }
                        }

                        // Type 4 rows go to comments, except on tides with subType 7 or 8, where
                        // they are dropped; types 1 and 2 go to praiseRows.
                        if (tideComment.type == 4) {
                            if (tideContent.subType != 7 && tideContent.subType != 8) {
                                tideContent.comments.add(tideComment);
                            }
                        } else {
                            tideContent.praiseRows.add(tideComment);
                        }
                        if (!tideContent.accountCodes.contains(tideComment.senderCode)
                                && tideComment.senderCode != CytanixApp.getInstance().getAccountCode()) {
                            tideContent.accountCodes.add(tideComment.senderCode);
                        }
                    }
                }

                Collections.sort(tideContent.gifts);
                Collections.sort(tideContent.comments);
                Collections.sort(tideContent.praiseRows);
            }

            // Feed entries under 738 are merged into praises for degree 0 or into likes for degree
            // 1; entries with other degrees are only recorded in accountCodes.
            CytanixMap amFeed = amSub.getCytanixMap(738);

            if (amFeed != null) {
                amFeed.addStructMap(651, MessageReply.class);
                ArrayList<CytanixMap> amList2 = amFeed.getList_CytanixMap(651);

                for (CytanixMap map2 : amList2) {
                    FeedItem tideFeed = new FeedItem();
                    tideFeed.targetCode = map2.getLong(-32757);
                    tideFeed.accountCode = map2.getLong(-32758);
                    tideFeed.degree = (int) map2.getLong(662);
                    tideFeed.count = (int) map2.getLong(669);
                    tideFeed.name = map2.getString(256);

                    int style = (int) map2.getLong(682);
                    // classicsStyle stays 0 for styles 1024, 16 and 4096 and becomes 1 for any
                    // other value; for example, style 8 gives 1.
                    int classicsStyle = 0;
                    if (style != 1024 && style != 16
                            && style != 1024 && style != 4096) {
                        classicsStyle = 1;
                    }

                    if (tideFeed.degree == 0) {
                        tideContent.mergeFeedItem(tideContent.praises, tideFeed, classicsStyle);
                    } else if (tideFeed.degree == 1) {
                        tideContent.mergeFeedItem(tideContent.likes, tideFeed, classicsStyle);
                    }
                    if (!tideContent.accountCodes.contains(tideFeed.accountCode) && tideFeed.accountCode != CytanixApp.getInstance().getAccountCode()) {
                        tideContent.accountCodes.add(tideFeed.accountCode);
                    }
                }
            }

            // A what value of 11 is the case broadcastCallback answers by calling showTide with
            // obj.
            msg = new Message();
            msg.what = 11;
            msg.obj = tideContent;
        }

        return msg;
    }

    /**
     * Launch without data: loadData reads these codes and sends a CycleRequest, and the list stays
     * empty until a tag-13 reply passes parseDetailMessage.
     */
    public static void start(Context context, long mainCode, long createCode) {
        Intent intent = new Intent(context, CycleTideDetailActivity.class);
        intent.putExtra("intent_cycle_tide_main_code", mainCode);
        intent.putExtra("intent_cycle_tide_create_code", createCode);
        context.startActivity(intent);
    }

    /**
     * Launch with a TideItem passed as a Serializable extra, which loadData shows at once without
     * sending a request.
     */
    public static void startWithData(Context context, TideItem tide) {
        Intent intent = new Intent(context, CycleTideDetailActivity.class);
        intent.putExtra("intent_cycle_tide_detail_data", tide);
        context.startActivity(intent);
    }

    private void showTide(TideItem tide) {
        // The presenter must be built first, since the adapter takes its rows from
        // presenter.getTide(); once it is set, broadcastHandleMethod stops accepting tag 13.
        presenter = new MessageHandler(tide);
        adapter = new CycleTideDetailAdapter(this, presenter.getTide(), this);
        detailList.setAdapter(adapter);
        presenter.refreshRank();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
        backButton = (ImageView) findViewById(R.id.app_common_bar_left_iv);
        detailList = (ListView) findViewById(R.id.cycle_tide_detail_lv);
        detailList.setScrollingCacheEnabled(false);

        bottomCommentLayout = (LinearLayout) findViewById(R.id.cycle_bottomcomment_llyt);
        faceLayout = (LinearLayout) findViewById(R.id.cycle_face_llyt);
        faceSwitchButton = (ImageView) findViewById(R.id.cycle_faceswitch_iv);
        commentEdit = (EditText) findViewById(R.id.cycle_comment_et);
        sendButton = (Button) findViewById(R.id.cycle_commentsend_btn);

        // Both input panels start hidden, and the comment bar is shown only from onReplySelected.
        bottomCommentLayout.setVisibility(View.GONE);
        faceLayout.setVisibility(View.GONE);
        // ADJUST_RESIZE shrinks the window above the soft keyboard so the bottom bar stays in
        // view, and ALWAYS_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        titleView.setText(R.string.detail);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        faceSwitchButton.setOnClickListener(this);
        // Touching the input only closes the face panel, so the keyboard and the face panel are
        // not shown together; touching the list closes everything through onTouch.
        commentEdit.setOnTouchListener(new CycleTideHideTouchListener(this));
        detailList.setOnTouchListener(this);
    }

    private void loadData() {
        // Registered before the request in the else branch is sent, and unregistered under the
        // same unique id in onDestroy.
        CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this).registerBroad(BroadCastConstants.gActionYuChaoUpdateMsg, DefaultMethodBundleTask.class, true, 1);
        TideItem tide = (TideItem) getIntent().getSerializableExtra("intent_cycle_tide_detail_data");
        if (tide != null) {

            showTide(tide);
        } else {
            // Missing extras give 0 for both codes.
            mainCode = getIntent().getLongExtra("intent_cycle_tide_main_code", 0L);
            createCode = getIntent().getLongExtra("intent_cycle_tide_create_code", 0L);
            new CycleRequest().cancelRank(mainCode, 1, 0, createCode);

        }
    }

    /**
     * Called from CycleTideHideTouchListener when the comment field is touched.
     */
    public void hideFacePanel() {
        faceLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the face panel, the comment bar and the soft keyboard together; it runs after a send
     * and on every list touch.
     */
    public void hideInputPanels() {
        faceLayout.setVisibility(View.GONE);
        bottomCommentLayout.setVisibility(View.GONE);
        showHiddenSoftInput(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.app_common_bar_left_iv:
                finish();
                break;
            case R.id.cycle_faceswitch_iv:
                // The keyboard is hidden before the face panel opens, so only the panel is shown.
                showHiddenSoftInput(false);
                showFacePanel("face_cycle");
                break;
            case R.id.cycle_commentsend_btn:
                String content = commentEdit.getText().toString();
                // Nothing is sent without a reply target; in that case the typed text is left in
                // place, but the panels still close.
                if (replyTarget != null) {
                    // The reply is addressed with the target's mainCode, senderCode and replyCode.
                    new TideOperation().publishRankText(content, replyTarget.mainCode, replyTarget.senderCode, replyTarget.replyCode, 1);
                    commentEdit.setText("");
                }
                hideInputPanels();
                break;
        }
    }

    @Override
    public void onLabelClick(View v, String label) {
    }

    @Override
    public void onLabelLongClick(View v, String label) {
    }

    @Override
    public boolean onIconPressed(PageIcon entity, int[] imageids) {
        return false;
    }

    @Override
    public void onBeanSelected(LableBean lable, List<PageIcon> selected, PageIcon entity) {
        // Inserts the chosen face into the comment field at its current text.
        FacePanel.appendFace(entity, commentEdit);
    }

    @Override
    public void onReplySelected(TideComment anchorItem) {
        replyTarget = anchorItem;
        commentEdit.requestFocus();
        // Clears any draft typed for the previous target.
        commentEdit.setText("");
        commentEdit.setHint("");
        // With no target the hint stays empty. When the target name is empty, the hint falls back
        // to the target's code.
        if (anchorItem.replyCode != 0) {
            String name = CytanixApp.getInfoLoader().getName(anchorItem.replyCode).toString();
            if (TextUtils.isEmpty(name)) {
                commentEdit.setHint("回复" + anchorItem.replyCode + ":");
            } else {
                String hint = "回复" + name + ":";
                // A named hint goes through RankViewBuilder.toExpressionText rather than being set
                // as plain text.
                commentEdit.setHint(new RankViewBuilder().toExpressionText((CharSequence) hint));
            }

        } else {
            commentEdit.setText("");

        }

        showCommentBar();
    }

    public void showCommentBar() {
        bottomCommentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycle_tide_detail);
        initViews();
        bindListeners();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The face panel exists only if showFacePanel has run at least once.
        if (facePanel != null) {
            facePanel.release();
        }
        CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
    }

    @Override
    public void broadcastCallback(BroadcastAction broadcastAction, Object o) {
        if (BroadCastConstants.gActionYuChaoUpdateMsg.isCurrentAction(broadcastAction) && o instanceof Message) {
            Message call = (Message) o;
            // Case 4 relies on showTide having run, since the adapter and the presenter are
            // created there; it rebuilds every row from the presenter's tide.
            switch (call.what) {
                case 11:
                    TideItem model = (TideItem) call.obj;
                    showTide(model);
                    break;
                case 4:
                    adapter.setDetail(presenter.getTide());
                    break;
                case 9:
                    // On what 9 the user is told the tide was deleted and the screen closes.
                    ToastUtil.toast("已删除");
                    finish();
                    break;
            }
        }
    }

    @Override
    public Object broadcastHandleMethod(BroadcastAction broadcastAction, Object o) {
        if (BroadCastConstants.gActionYuChaoUpdateMsg.isCurrentAction(broadcastAction)) {
            if (!(o instanceof Bundle)) {
                return null;
            }

            Bundle b = (Bundle) o;
            // getInt gives 0 when the tag is missing, and 0 matches no branch below, so null is
            // returned.
            int msg_tag = ((Bundle) o).getInt("rank_broadcast");
            CytanixMap amRoot = (CytanixMap) b.getSerializable("rank_msg");

            if (amRoot == null) {
                return null;
            }

            // Before showTide only tag 13 is handled, and after it only tags 15, 14, 16, 10, 17
            // and 1; for example, a tag-13 reply arriving after the tide is shown returns null.
            if (presenter != null) {
                if (msg_tag == 15) {
                    return presenter.handleRankMessage(amRoot);
                } else if (msg_tag == 14) {
                    return presenter.handleLike(amRoot);
                } else if (msg_tag == 16) {
                    return presenter.handleWave(amRoot);
                } else if (msg_tag == 10) {
                    return presenter.handleRemove(amRoot);
                } else if (msg_tag == 17) {
                    return presenter.handleGrab(amRoot);
                } else if (msg_tag == 1) {
                    return presenter.handleMessage(amRoot);
                }
            } else {
                if (msg_tag == 13) {  // 动态之外进入
                    return parseDetailMessage(amRoot);
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.cycle_tide_detail_lv:
                hideInputPanels();
                break;
        }
        // Returning false leaves the event to the list, so scrolling still works.
        return false;
    }

    /**
     * face panel
     */
    private void showFacePanel(String facelabel) {
        // The panel is created on first use and then reused; only this first call sets the layout
        // visible, and later calls just select the label.
        if (facePanel == null) {
            faceLayout.setVisibility(View.VISIBLE);
            facePanel = new FacePanel(this);
            facePanel.setContext(this);
            facePanel.setContainer(faceLayout);
        }
        facePanel.selectLabel(facelabel);
    }
}
