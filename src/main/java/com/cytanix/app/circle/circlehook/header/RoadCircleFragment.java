/*
 * Fragment showing the rank circle and the selected category's title, rank, level and maximum.
 * onCreateView inflates the layout and binds the views, registering this fragment as listener for
 * the cycle view and two entry rows. It then builds five empty QiAttribute items and shows the
 * first. A tap on a slot calls showItem for that type. loadRankList and requestRank send engine
 * requests whose replies go to RankRefreshCallback and RankCallback. The rank entry opens
 * RankFiveActivity with request code 100.
 */
package com.cytanix.app.circle.circlehook.header;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.GridUpdateListener;
import com.cytanix.app.category.RankFiveActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class RoadCircleFragment extends CytanixFragment implements RankTypeListener {
    private View rootView;

    private TextView typeView;//标题
    private TextView selfRankView;//排名
    private TextView selfCountView;
    private TextView maxView;

    public CategoryRankCycleView rankCycleView;
    /**
     * Index into rankItems of the category currently shown; set only by showItem.
     */
    int selectedIndex = 0;
    /**
     * One QiAttribute per slot, indexed by type 0 to 4. The same list object is given to the cycle
     * view, so changes to its items appear there once the view redraws.
     */
    List<QiAttribute> rankItems = new ArrayList<>();

    /**
     * @param left 正常的值
     * @param type 对应的类型
     * @return 组合后的SpannableString
     */
    private SpannableString buildLabel(String left, String type) {
        // A null or empty suffix gives plain text with no size span. Otherwise the last
        // type.length() characters get the common_text_size_13 dimension; for example, left "12"
        // with type "名" styles only the final character.
        if (type == null) {
            type = "";
        }
        String content = left + (type.equals("") ? "" : type);
        SpannableString spanLabel = new SpannableString(content);
        if (!type.equals("")) {
            AbsoluteSizeSpan typeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.common_text_size_13));
            spanLabel.setSpan(typeSpan, spanLabel.length() - type.length(), spanLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanLabel;
    }

    /**
     * Maps slot index to rank type: 0 to 3, 1 to 1, 3 to 2 and 4 to 4. Index 2 and any other value
     * keep the default 0.
     */
    final int toRankType(int selectedIndex) {
        int rankType = 0;
        switch (selectedIndex) {
            case 0:
                rankType = 3;
                break;
            case 1:
                rankType = 1;
                break;

            case 3:
                rankType = 2;
                break;
            case 4:
                rankType = 4;
                break;
            default:
                break;
        }
        return rankType;
    }

    private void bindViews() {
        rankCycleView = (CategoryRankCycleView) rootView.findViewById(R.id.category_rank_cycle_view);

        typeView = (TextView) rootView.findViewById(R.id.category_rank_current_type_tv);
        selfRankView = (TextView) rootView.findViewById(R.id.category_rank_self_rank_tv);
        selfCountView = (TextView) rootView.findViewById(R.id.category_rank_self_count_tv);
        maxView = (TextView) rootView.findViewById(R.id.category_rank_max_tv);

        // The cycle view reports taps back to onTypeSelected.
        rankCycleView.setOnItemClickListener(this);

        rootView.findViewById(R.id.category_picture_llyt).setOnClickListener(this);
        rootView.findViewById(R.id.category_rank_llyt).setOnClickListener(this);

    }

    final void loadRankList() {
        CytanixMap data = new CytanixMap();
        // Builds a request map with two fixed Long values and sends it as request 131120;
        // RankRefreshCallback bound to this fragment handles the reply.
        data.put(-30432, 0L);
        data.put(706, 1L);

        request(0, 131120, data, new RankRefreshCallback(RoadCircleFragment.this));

    }

    /**
     * @param pos 要显示的项
     */
    final void showItem(int pos) {

        // rankItems.get throws for a pos outside the list, so pos must be a type from 0 to 4.
        selectedIndex = pos;

        // 读取pos和对应的值
        QiAttribute item = rankItems.get(pos);
        typeView.setTextColor(activity.getResources().getColor(item.getCycleColor()));
        typeView.setText(item.getTitle());

        // The rank gets a "名" suffix in the smaller size, and the level gets the item's symbol as
        // its suffix.
        selfRankView.setText(buildLabel("" + item.rank, "名"));
        selfCountView.setText(buildLabel("" + item.level, item.getSymbol()));
        maxView.setText("最高值：" + item.count + item.getSymbol());

    }

    public void initItems() {
        // Uses rankCycleView and the text views, so bindViews must run first; onCreateView calls
        // them in that order.
        rankItems.clear();

        // Five placeholders, types 0 to 4, matching the cycle view's five 72-degree slots.
        for (int i = 0; i < 5; i++) {

            QiAttribute item = new QiAttribute();
            item.type = i;
            rankItems.add(item);
        }
        rankCycleView.setItems(rankItems);
        // 读取下第一项的值
        showItem(0);
    }

    // 根据选中的类型刷新界面上的排名和数字 进行切换
    @Override
    public void onTypeSelected(int pos) {
        showItem(pos);
    }

    public void requestRank(int pos, final GridUpdateListener listener) {

        CytanixMap data = new CytanixMap();
        // Sends the slot position and the current account code as request 131118; RankCallback
        // receives the reply along with the GridUpdateListener.
        data.put(-30432, pos);
        data.put(51, app.getAccountCode());

        request(0, 131118, data, new RankCallback(RoadCircleFragment.this, listener));

    }

    @Override
    public void onClick(View v) {

        //各种类别的入口
        switch (v.getId()) {
            case R.id.category_rank_llyt:

                // Request code 100 lets the host activity recognise the result that comes back
                // from RankFiveActivity.
                activity.startActivityForResult(new Intent(activity, RankFiveActivity.class), 100);

                break;
            case R.id.category_picture_llyt:

                ToastUtil.toast("功能正在建设中");

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_picture_roadcircle, container, false);

        bindViews();
        initItems();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
