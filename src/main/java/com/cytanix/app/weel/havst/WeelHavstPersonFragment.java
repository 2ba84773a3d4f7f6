/*
 * Shows one fish page and its harvest actions. newInstance stores the fish map as the "item"
 * argument. onCreate reads it back, or an empty map, along with the host WeelHavstPersonActivity,
 * and onCreateView inflates the layout and binds it. Binding fills the avatar, name, optional
 * player and entity rows, the weight label and the harvested state. When the fish is not
 * harvested, it also asks the activity for account value 2. harvest submits a flag for this fish's
 * key 48. harvestAll shows the animation popup, submits the whole list as a batch and arms a
 * 20-second timeout.
 */
package com.cytanix.app.weel.havst;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 采用手动收+一键收功能
 */

public class WeelHavstPersonFragment extends CytanixFragment {

    private View rootView;
    // 页号
    int position;

    private TextView levelText;
    ImageView havstIcon;
    ImageView havstAllIcon;
    TextView havstAllText;
    /**
     * Reset to 0 at the start of every harvestAll.
     */
    long lastTime;
    // 已收标记
    ImageView finishIcon;
    WeelHavstPersonActivity activity;
    CytanixMap fish;
    ScaleAnimation scaleAnim;
    // 全屏收金鱼的Popup
    HavstAnimPopup popup;

    /**
     * Created along with the fragment, so posted tasks run on the thread that constructed it.
     */
    Handler handler = new Handler();

    /**
     * Posted 20 seconds after each harvestAll call.
     */
    Runnable timeoutTask = new WeelHavstOneKeyTimeoutTask(this);

    public static WeelHavstPersonFragment newInstance(CytanixMap item) {
        WeelHavstPersonFragment fragment = new WeelHavstPersonFragment();
        Bundle args = new Bundle();
        // putSerializable requires CytanixMap to be Serializable, and onCreate reads the map back
        // under the same key.
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews() {
        // 头像
        ImageView head = (ImageView) rootView.findViewById(R.id.weel_havst_preson_fish_iv);
        // Key 677 supplies both the fish's icon and its name.
        CytanixApp.getInfoLoader().setIcon(head, fish.getLong(677));

        TextView nameTv = (TextView) rootView.findViewById(R.id.weel_havst_person_fish_tv);
        CytanixApp.getInfoLoader().setName(nameTv, fish.getLong(677), 0.0F);
        // 有无捞鱼人、实体
        if (fish.getLong(368) != 0) {
            // The player row is filled only when key 368 is non-zero; otherwise the whole row is
            // hidden. Only in this case does the player icon get a click listener.
            ImageView player = (ImageView) rootView.findViewById(R.id.weel_havst_person_player_head_iv);
            CytanixApp.getInfoLoader().setIcon(player, fish.getLong(368));
            TextView name = (TextView) rootView.findViewById(R.id.weel_havst_perso_palyer_name_tv);
            CytanixApp.getInfoLoader().setName(name, fish.getLong(368), 0.0F);
            rootView.findViewById(R.id.weel_havst_person_player_head_iv).setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.weel_havst_person_player_rlyt).setVisibility(View.GONE);
        }

        // The entity row is made visible explicitly when key 2048 is non-zero, and hidden
        // otherwise.
        if (fish.getLong(2048) != 0) {
            rootView.findViewById(R.id.weel_havst_person_entity_rlyt).setVisibility(View.VISIBLE);
            ImageView stock = (ImageView) rootView.findViewById(R.id.weel_havst_person_entity_head_iv);
            CytanixApp.getInfoLoader().setIcon(stock, fish.getLong(2048));
            TextView stockName = (TextView) rootView.findViewById(R.id.weel_havst_perso_entity_name_tv);
            CytanixApp.getInfoLoader().setName(stockName, fish.getLong(2048), 0.0F);
        } else {
            rootView.findViewById(R.id.weel_havst_person_entity_rlyt).setVisibility(View.GONE);
        }

        levelText = (TextView) rootView.findViewById(R.id.weel_havst_person_fish_level_tv);
        havstIcon = (ImageView) rootView.findViewById(R.id.weel_havst_person_havst_iv);
        havstIcon.setOnClickListener(this);

        havstAllIcon = (ImageView) rootView.findViewById(R.id.weel_havst_person_havst_all_iv);
        havstAllText = (TextView) rootView.findViewById(R.id.weel_havst_person_havst_all_tv);

        // Scales from double size down to normal size around the view's centre over 250 ms.
        scaleAnim = new ScaleAnimation(2f, 1f, 2f, 1f,
                                          Animation.RELATIVE_TO_SELF, 0.5f,
                                          Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(250);

        finishIcon = (ImageView) rootView.findViewById(R.id.weel_havst_finish);
        // 更新状态
        updateState();

        rootView.findViewById(R.id.weel_havst_person_collect_tv).setOnClickListener(this);

        // Integer division truncates, so a key 4866 value of 2500 shows as "金鱼2g".
        levelText.setText("金鱼" + fish.getLong(4866) / 1000 + "g");
    }

    private void loadStatus() {
        activity.submitAccountValue(2, new WeelHavstPersonCallback(this));
    }

    public void updateState() {
        // A value of 1 in key 336 marks the fish as harvested: the finish mark shows and both
        // harvest buttons and the harvest-all text are hidden. Any other value shows the harvest
        // button and reloads the status.
        if (fish.getLong(336) == 1) {
            finishIcon.setVisibility(View.VISIBLE);
            havstIcon.setVisibility(View.GONE);
            havstAllIcon.setVisibility(View.GONE);
            havstAllText.setVisibility(View.INVISIBLE);
        } else {
            finishIcon.setVisibility(View.GONE);
            havstIcon.setVisibility(View.VISIBLE);
            loadStatus();
        }
    }

    public void harvest() {
        // The flag is submitted only when key 336 is 0; any other value does nothing here.
        if ((fish.getLong(336) == 0)) {
            activity.submitFlag(fish.getLong(48), new WeelHavstCollectResultCallback(this));
        }
    }

    public void harvestAll() {
        lastTime = 0L;
        // Each call makes a new popup anchored at the activity's includeView, and it is already in
        // the waiting state before the batch is sent.
        popup = new HavstAnimPopup(activity);
        popup.show(activity.includeView);
        activity.submitBatch(activity.fishList, position, new WeelHavstOneKeyCallback(this));
        handler.postDelayed(timeoutTask, 20000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weel_havst_person_player_head_iv:
                // The player click reads key 6, and CodeUtil.getType chooses the screen. Type 0
                // opens friend details, type 2 opens EntityDetailActivity with the code under
                // extra "48", and any other type does nothing.
                int type = CodeUtil.getType(fish.getLong(6));
                switch (type) {
                    case 0:
                        FriendHelper.openDetailByCode(Long.valueOf(fish.getLong(6)));
                        break;
                    case 2:
                        Intent intent = new Intent(mContext, EntityDetailActivity.class);
                        intent.putExtra("48", fish.getLong(6));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.weel_havst_person_havst_iv:
                if (fish.getLong(336) == 1) {
                    // The fish is already harvested, so a toast is shown instead of submitting.
                    ToastUtil.toast("该鱼已被收");
                } else {
                    harvest();
                }
                break;
            case R.id.weel_havst_person_havst_all_iv:
                harvestAll();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (WeelHavstPersonActivity) getActivity();
        // Uses an empty map when no "item" argument was stored.
        fish = getArguments().getSerializable("item") == null ? new CytanixMap() : (CytanixMap) getArguments().getSerializable("item");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout parameters are not applied.
        rootView = inflater.inflate(R.layout.fragment_weel_havst_person, null);
        bindViews();
        return rootView;
    }


}
