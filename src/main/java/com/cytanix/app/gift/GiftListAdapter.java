/*
 * Backs a ListView of gift maps in one of two modes: 0 hides each row's delete panel, and 1 shows
 * it and adds a second name line. Each row is a HorizontalSlideScrollView whose delete panel is
 * measured on every bind. The adapter tracks the one open slide and closes it when the list
 * scrolls, new items arrive or another row opens. Rows carry their gift map in view tags, so the
 * shared listeners read the gift from the clicked view. Deletes and dialog results end in
 * refreshListener so the owner reloads. setSourceItems must receive a list before rows are drawn,
 * because getView reads its size.
 */
package com.cytanix.app.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.LongSparseArray;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class GiftListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {

    GiftBaseActivity activity;
    private ViewGroup listView;

    private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
    /**
     * List handed to the detail screen on row click; it also decides which row hides its divider.
     */
    ArrayList<CytanixMap> sourceItems;

    /**
     * Assigned only in handle, so at most one row is tracked as open at a time.
     */
    private HorizontalSlideScrollView openedSlide;// 展开的slide引用
    /**
     * Screen width by MATCH_PARENT, built once in initLayout and applied to every row's item
     * layout.
     */
    private LinearLayout.LayoutParams itemParams;

    private SharedPreferences prefs;
    private int mode;

    com.cytanix.app.gift.util.GiftDialog mineMenu;
    com.cytanix.app.gift.util.GiftDialog friendMenu;

    /**
     * Called after a successful delete and after any dialog result, so it must be set before
     * either can happen.
     */
    RefreshListener refreshListener;

    /**
     * The context must be a GiftBaseActivity and listView a ListView, because this constructor and
     * initLayout cast them.
     */
    public GiftListAdapter(Context context, ViewGroup listView, int mode) {
        this.activity = (GiftBaseActivity) context;
        this.listView = listView;
        this.mode = mode;

        this.prefs = activity.getSharedPreferences("gift", Context.MODE_PRIVATE);
        initLayout();
    }

    /**
     * Runs on every bind. UNSPECIFIED specs let the delete panel report its own natural width.
     * That width and this adapter, as OnScrollOpen, go to the slide view, and the item layout is
     * widened to the screen.
     */
    private void initSlideView(int position, View view, ViewGroup group, ItemViewHolder itemViewHolder) {
        HorizontalSlideScrollView context = (HorizontalSlideScrollView) view;
        context.setOverScrollMode(View.OVER_SCROLL_NEVER);
        int width = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        int height = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        itemViewHolder.deleteLayout.measure(width, height);
        context.setOnScrollStopListner(itemViewHolder.deleteLayout.getMeasuredWidth(), this);

        itemViewHolder.itemLayout.setLayoutParams(itemParams);
    }

    /**
     * Picks the label and action icon from the state at key 682. 0 hides the label and shows an
     * action image. 2 to 6 each show their own label and hide the image. Any other value, 1
     * included, falls through to 已养成; for example, state 4 shows 已过期.
     */
    @SuppressWarnings("ResourceAsColor")
    private void bindState(CytanixMap em, ItemViewHolder viewHolder) {
        // 鱼崽状态
        if (em.getLong(682) == 0L) {        //正常

            viewHolder.finishText.setVisibility(View.GONE);
            // The icon depends on whether key 5 matches the signed-in account code from the
            // application.
            if (em.getLong(5) == activity.mApplication.getAccountCode()) {    //是我喂养的
                viewHolder.secondImage.setVisibility(View.VISIBLE);
                viewHolder.secondImage.setImageResource(R.drawable.btn_gift_feed);
            } else {        //不是我喂养的
                viewHolder.secondImage.setVisibility(View.VISIBLE);
                viewHolder.secondImage.setImageResource(R.drawable.btn_gift_touch);
            }

        } else if (em.getLong(682) == 2L) { //死亡

            viewHolder.finishText.setVisibility(View.VISIBLE);
            viewHolder.finishText.setText("已死亡");
            viewHolder.secondImage.setVisibility(View.GONE);
        } else if (em.getLong(682) == 3L) { //下架

            viewHolder.finishText.setVisibility(View.VISIBLE);
            viewHolder.finishText.setText("已下架");
            viewHolder.secondImage.setVisibility(View.GONE);
        } else if (em.getLong(682) == 4L) {  //过期

            viewHolder.finishText.setVisibility(View.VISIBLE);
            viewHolder.finishText.setText("已过期");
            viewHolder.secondImage.setVisibility(View.GONE);
        } else if (em.getLong(682) == 5L) {    //抛弃

            viewHolder.finishText.setVisibility(View.VISIBLE);
            viewHolder.finishText.setText("已弃养");
            viewHolder.secondImage.setVisibility(View.GONE);
        } else if (em.getLong(682) == 6L) { //删除

            viewHolder.finishText.setVisibility(View.VISIBLE);
            viewHolder.finishText.setText("已删除");
            viewHolder.secondImage.setVisibility(View.GONE);
        } else {

            viewHolder.finishText.setVisibility(View.VISIBLE);
            viewHolder.finishText.setText("已养成");
            viewHolder.secondImage.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the default display's pixel width, so on a 1080-pixel-wide screen every row's item
     * layout is 1080 pixels wide; it also registers this adapter for the list's scroll events.
     */
    private void initLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w_screen = dm.widthPixels;
        this.itemParams = new LinearLayout.LayoutParams(w_screen, LinearLayout.LayoutParams.MATCH_PARENT);
        ((ListView) this.listView).setOnScrollListener(this);
    }

    /**
     * Scrolls back only when the tracked slide is actually offset; the reference itself is kept.
     */
    public void closeOpenedSlide() {
        if (openedSlide != null && openedSlide.getScrollX() != 0) {
            openedSlide.smoothScrollTo(0, 0);
        }
    }

    /**
     * A null argument resets the rows to an empty list; otherwise giftUtil.listByKeyDesc builds
     * them with key 1689. The open slide is closed before the list is notified.
     */
    public void setItems(LongSparseArray<CytanixMap> em) {
        if (em != null) {
            this.items = activity.giftUtil.listByKeyDesc(em, (short) 1689);
        } else {
            this.items = new ArrayList<CytanixMap>();
        }
        this.closeOpenedSlide();
        this.notifyDataSetChanged();
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * A null argument is ignored and the previous list stays.
     */
    public void setSourceItems(ArrayList<CytanixMap> em) {
        if (em != null) {
            this.sourceItems = em;
        }
    }

    public void clearItems() {
        if(this.items != null){
            this.items.clear();
        }
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Position lookups return nothing; rows reach their gift map through view tags instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates and wires a row only when no recycled view is given, caching its children in an
     * ItemViewHolder stored as the view's tag. Every call then re-measures the slide and rebinds
     * the tags, names, state and divider for position i.
     */
    @Override
    public View getView(int i, View v, ViewGroup vg) {
        ItemViewHolder viewHolder;
        if (v == null) {
            viewHolder = new ItemViewHolder(this);
            v = LayoutInflater.from(activity).inflate(R.layout.listitem_gift_main, null);

            viewHolder.itemLayout = (RelativeLayout) v.findViewById(R.id.item_rlyt);
            viewHolder.itemLayout.setOnClickListener(this.clickListener);

            viewHolder.headImage = (ImageView) v.findViewById(R.id.item_gift_head);
            viewHolder.nameText = (TextView) v.findViewById(R.id.item_gift_name);
            viewHolder.petText = (TextView) v.findViewById(R.id.item_gift_pet);
            viewHolder.finishText = (TextView) v.findViewById(R.id.item_gift_finish);

            viewHolder.firstImage = (ImageView) v.findViewById(R.id.item_gift_first);
            viewHolder.firstImage.setVisibility(View.GONE);
            viewHolder.headRedImage = (ImageView) v.findViewById(R.id.item_gift_head_red);
            viewHolder.secondImage = (ImageView) v.findViewById(R.id.item_gift_second);
            viewHolder.secondImage.setOnClickListener(this.clickListener);
            viewHolder.secondImage.setOnLongClickListener(this.longClickListener);

            viewHolder.topLayout = v.findViewById(R.id.top_rlyt);
            viewHolder.topLayout.setVisibility(View.GONE);
            viewHolder.deleteLayout = v.findViewById(R.id.delete_rlyt);
            viewHolder.lineView = v.findViewById(R.id.item_gift_line);

            // Mode 1 makes the delete panel visible and clickable, mode 0 hides it, and other
            // values leave the layout's default.
            if (mode == 0) {
                viewHolder.deleteLayout.setVisibility(View.GONE);
            } else if (mode == 1) {
                viewHolder.deleteLayout.setVisibility(View.VISIBLE);
                viewHolder.deleteLayout.setOnClickListener(clickListener);
            }

            v.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) v.getTag();
        }

        CytanixMap em = items.get(i);
        if (em != null) {
            initSlideView(i, v, vg, viewHolder);
            // Tags are reset on every bind because rows are recycled; a stale tag would hand the
            // shared listeners the previous occupant's gift.
            viewHolder.itemLayout.setTag(em);
            viewHolder.deleteLayout.setTag(em);
            viewHolder.secondImage.setTag(em);

            // Mode 0 uses key 10 for the head and name and hides the second line; mode 1 uses key
            // 5 for the head and name and shows key 10 in the second line.
            if (mode == 0) {
                CytanixApp.getInfoLoader().setIcon(viewHolder.headImage, em.getLong(10), R.drawable.ic_default);
                CytanixApp.getInfoLoader().setName(viewHolder.nameText, em.getLong(10), 0.0F);
                viewHolder.petText.setVisibility(View.GONE);
            } else if (mode == 1) {
                CytanixApp.getInfoLoader().setIcon(viewHolder.headImage, em.getLong(5), R.drawable.ic_default);
                CytanixApp.getInfoLoader().setName(viewHolder.nameText, em.getLong(5), 0.0F);
                CytanixApp.getInfoLoader().setName(viewHolder.petText, em.getLong(10), 0.0F);
            }

            bindState(em, viewHolder);

            // Compared against sourceItems, not the displayed items: with a five-entry
            // sourceItems, only row 4 hides its divider.
            if (i == sourceItems.size() - 1) {        //判断是不是最后一项
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
        }
        return v;
    }

    /**
     * Shared by all rows; the gift comes from the clicked view's tag and the action from its id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            CytanixMap em = (CytanixMap) view.getTag();
            switch (view.getId()) {
                case R.id.item_rlyt:
                    // Opens the detail screen with the whole sourceItems list and this gift's
                    // key-48 code.
                    GiftDetailActivity.start(activity, sourceItems, em.getLong(48));
                    break;
                case R.id.delete_rlyt:
                    deleteGift(em.getLong(48));
                    break;
                case R.id.item_gift_second:
                    // The menu is created on first use and then reused.
                    if (mineMenu == null) {
                        mineMenu = new com.cytanix.app.gift.util.GiftDialog(activity, 1, 21);
                        mineMenu.setResultListener(slideListener);
                    }
                    // While the menu is showing, a new tap does not rebind it to another gift.
                    if (!mineMenu.isShowing()) {
                        mineMenu.bindData(em);
                    }
                    break;
            }
        }
    };

    /**
     * Submits the gift code through the activity and reloads through refreshListener only on error
     * code 0; other codes are not acted on here.
     */
    private void deleteGift(long giftCode) {
        activity.submitGiftAccept(giftCode, new EngineCallback() {
            @Override
            public void callbackProcess(int errorCode, CytanixMap em) {
                if (errorCode == 0) {
                    refreshListener.refresh();
                }
            }
        });
    }

    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            CytanixMap em = (CytanixMap) view.getTag();
            switch (view.getId()) {
                case R.id.item_gift_second:
                    if (friendMenu == null) {
                        friendMenu = new com.cytanix.app.gift.util.GiftDialog(activity, 1, 22);
                        friendMenu.setResultListener(slideListener);
                    }
                    if (!friendMenu.isShowing()) {
                        friendMenu.bindData(em);
                    }
                    break;
            }
            // Returning false leaves the long press unconsumed, so Android may also deliver the
            // click on release.
            return false;
        }
    };

    com.cytanix.app.gift.util.GiftResultListener slideListener = new com.cytanix.app.gift.util.GiftResultListener() {

        @Override
        public void onResult(CytanixMap em) {
            refreshListener.refresh();
        }

    };

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Any change of scroll state, including the start of a drag or fling, closes the open slide.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        this.closeOpenedSlide();
    }

    /**
     * Keeps at most one row open. If row A is open and row B opens, A scrolls back to 0 and B
     * becomes openedSlide. A repeat call for A changes nothing.
     */
    @Override
    public void handle(HorizontalSlideScrollView slideScrollView) {
        if (openedSlide != null) {
            if (openedSlide == slideScrollView) {
                return;
            } else {
                if (openedSlide.getScrollX() != 0) {
                    openedSlide.smoothScrollTo(0, 0);
                }
            }
        }
        openedSlide = slideScrollView;
    }
}
