/*
 * Binds RankEntry work items to a ListView, choosing one layout class per entry type.
 * getLayoutClass maps the type to a class, and getItemViewType reports that class's index in
 * viewTypes. getView creates one instance per class by reflection and caches it in layoutCache;
 * every row of that type shares it. The instance supplies the holder and view for fresh rows and
 * fills content on each bind, after which bindViewHolder sets the common header and tags. Reply
 * data goes through onDataResult to CircleWorkLoader, and clearItems empties and releases
 * everything.
 */
package com.cytanix.app.circle.circlework;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankFlags;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.circlerank.layout.ItemLayout;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.circle.circlework.item.CircleWorkBaseLayout;
import com.cytanix.app.circle.circlework.item.WorkDiaryRankLayout;
import com.cytanix.app.circle.circlework.item.WorkDirayLayout;
import com.cytanix.app.circle.circlework.item.WorkFourImageLayout;
import com.cytanix.app.circle.circlework.item.WorkLocationLayout;
import com.cytanix.app.circle.circlework.item.WorkNineImageLayout;
import com.cytanix.app.circle.circlework.item.WorkNoticeLayout;
import com.cytanix.app.circle.circlework.item.WorkPaperLayout;
import com.cytanix.app.circle.circlework.item.WorkPaperRankLayout;
import com.cytanix.app.circle.circlework.item.WorkScoresRankLayout;
import com.cytanix.app.circle.circlework.item.WorkSignLayout;
import com.cytanix.app.circle.circlework.item.WorkStudyLayout;
import com.cytanix.app.circle.circlework.item.WorkTaskLayout;
import com.cytanix.app.circle.circlework.item.WorkUrlLinkLayout;
import com.cytanix.app.circle.circlework.load.CircleWorkLoader;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.app.widgets.dialog.ActionMenuItem;
import com.cytanix.app.widgets.dialog.HorizontalListDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkListAdapter extends BaseAdapter {
    
    ArrayList<RankEntry> items;
    
    CircleWorkFragment fragment;
    CytanixActivity activity;

    /**
     * One instance of each listener serves every row. bindViewHolder stores the creator code or
     * the entry as view tags on each bind.
     */
    private View.OnClickListener onAvatarClick;
    private View.OnClickListener onNameClick;
    private View.OnClickListener onMoreClick;

    private CircleWorkLoader mDataLoader;

    private DisplayMetrics dm;
    /**
     * One ItemLayout per class, shared by all rows of that type. Per-row state therefore has to
     * live in the ViewHolder, not in the layout object.
     */
    private HashMap<Class<?>, ItemLayout> layoutCache;
    
    /**
     * The order defines the view type ids. Every class getLayoutClass can return must be listed
     * here, or indexOf yields -1, which ListView does not accept as a view type.
     */
    private ArrayList<Class<?>> viewTypes;
    
    /**
     * Built by showItemMenu. clearItems dismisses it if it is showing.
     */
    private HorizontalListDialog actionMenu; // 朋友圈点击"更多"的菜单
    
    public WorkListAdapter(CircleWorkFragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.activity;
        onAvatarClick = new AvatarClickListener(this);
        onNameClick = new NameClickListener(this);
        onMoreClick = new RankClickListener(this);
        items = new ArrayList<RankEntry>();
        
        mDataLoader = new CircleWorkLoader(activity, new WorkListener(this));
        
        dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        viewTypes = new ArrayList<Class<?>>();
        registerViewTypes(viewTypes);
        
        layoutCache = new HashMap<Class<?>, ItemLayout>();
    }
    
    // 按卡片类型选择对应的布局类
    private Class<?> getLayoutClass(RankEntry cycle) {
        // Types 1 and 21 share WorkUrlLinkLayout. An unlisted type such as 16 falls back to
        // WorkNineImageLayout, which is type index 0.
        Class<?> cycleLayoutClass;
        switch (cycle.type) {
            case 0:
                cycleLayoutClass = WorkNineImageLayout.class;
                break;
            case 1:
            case 21:
                cycleLayoutClass = WorkUrlLinkLayout.class;
                break;
            case 15:
                cycleLayoutClass = WorkFourImageLayout.class;
                break;
            case 17:
                cycleLayoutClass = WorkSignLayout.class;
                break;
            case 18:
                cycleLayoutClass = WorkDirayLayout.class;
                break;
            case 19:
                cycleLayoutClass = WorkScoresRankLayout.class;
                break;
            case 20:
                cycleLayoutClass = WorkLocationLayout.class;
                break;
            case 22:
                cycleLayoutClass = WorkNoticeLayout.class;
                break;
            case 23:
                cycleLayoutClass = WorkPaperLayout.class;
                break;
            case 24:
                cycleLayoutClass = WorkPaperRankLayout.class;
                break;
            case 25:
                cycleLayoutClass = WorkStudyLayout.class;
                break;
            case 26:
                cycleLayoutClass = WorkTaskLayout.class;
                break;
            case 27:
                cycleLayoutClass = WorkDiaryRankLayout.class;
                break;
            default:
                cycleLayoutClass = WorkNineImageLayout.class;
                break;
        }
        return cycleLayoutClass;
    }
        
    /**
     * Runs only for newly created rows. Views a layout does not contain come back null from
     * findViewById, which is why several holder fields are null-checked here and in later binds.
     */
    private void initViewHolder(int position, View convertView, ViewGroup parent, ViewHolder holder) {
    	holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.cycle_comment_llyt);
    	holder.leftContainer = (RelativeLayout) convertView.findViewById(R.id.cycle_praise_rlyt);
		holder.moreTextView = (MoreTextClickTextView) convertView.findViewById(R.id.cycle_praise_name_icon);
		holder.rightContainer = (RelativeLayout) convertView.findViewById(R.id.cycle_comment_rlyt);
		holder.playView = (ImageView) convertView.findViewById(R.id.cycle_expand_iv);
    	holder.playView.setTag(true);
    	
    	holder.footerContainer = (RelativeLayout) convertView.findViewById(R.id.cycle_expand_rlyt);
    	holder.likeView = (TextView) convertView.findViewById(R.id.cycle_praise_tv);
    	holder.commentView = (TextView) convertView.findViewById(R.id.cycle_comment_tv);
    	holder.shareView = (TextView) convertView.findViewById(R.id.cycle_action_tv);
    	
		holder.headView = (ImageView) convertView.findViewById(R.id.cycle_usericon_iv);
		holder.headView.setOnClickListener(onAvatarClick);
		holder.nameView = (TextView) convertView.findViewById(R.id.cycle_username_tv);
		holder.nameView.setOnClickListener(onNameClick);
		holder.imageView = (ImageView) convertView.findViewById(R.id.cycle_more_iv);
		holder.moreView = (ImageView) convertView.findViewById(R.id.entity_type_iv);
		if (holder.imageView != null) {
			holder.imageView.setOnClickListener(onMoreClick);
		}
		
		holder.dateView = (TextView) convertView.findViewById(R.id.cycle_location_tv);
		holder.countView = (TextView) convertView.findViewById(R.id.cycle_date_tv);
		holder.avatarView = (ImageView) convertView.findViewById(R.id.cycle_showmore_iv);
    }
    
    /**
     * When kindCode is 0 the icon is requested with code 4 and the entry's cycleValue, and
     * OrgTypeCallback gets the adapter, the entry and the view. Otherwise the icon is set at once
     * from TypeInfo.
     */
    private void loadTypeIcon(final ImageView moreView, RankEntry rank) {
        if (rank.kindCode == 0) {
            new WorkRequests().submitCollect(4, rank.cycleValue, new OrgTypeCallback(this, rank, moreView));
        } else {
            moreView.setImageResource(TypeInfo.getTypeIcon(rank.kindCode));
        }
    }
    
    /**
     * Runs on every bind before handleContentView, so these views stay gone unless the layout
     * shows them again.
     */
    private void hideOptionalViews(ViewHolder holder) {
        // 隐藏不需要显示的部分
        if (holder.imageView != null) {
            holder.imageView.setVisibility(View.GONE);
        }
        if (holder.likeView != null) {
            holder.likeView.setVisibility(View.GONE);
        }
        if (holder.commentView != null) {
            holder.commentView.setVisibility(View.GONE);
        }
        if (holder.shareView != null) {
            holder.shareView.setVisibility(View.GONE);
        }
        if (holder.leftContainer != null) {
            holder.leftContainer.setVisibility(View.GONE);
        }
        if (holder.rightContainer != null) {
            holder.rightContainer.setVisibility(View.GONE);
        }
        if (holder.footerContainer != null) {
            holder.footerContainer.setVisibility(View.GONE);
        }
    }
    
    private void bindViewHolder(ViewHolder holder, RankEntry rank, int position) {
        // The creator code on the head and name views is what the shared listeners get from the
        // clicked view.
        holder.headView.setTag(rank.createCode);
        holder.nameView.setTag(rank.createCode);
        if (holder.imageView != null) {
            holder.imageView.setTag(rank);
        }
        if (holder.avatarView != null) {
            holder.avatarView.setTag(rank);
            // Only status 4096 or 16 enables the button with ic_cycle_more. For example, status 0
            // disables it and shows ic_cycle_more_enable.
            if (rank.status != 4096 && rank.status != 16) {
                holder.avatarView.setEnabled(false);
                holder.avatarView.setImageResource(R.drawable.ic_cycle_more_enable);
            } else {
                holder.avatarView.setEnabled(true);
                holder.avatarView.setImageResource(R.drawable.ic_cycle_more);
            }
        }
        CytanixApp.getInfoLoader().setIcon(holder.headView, rank.createCode, R.drawable.ic_default);
        loadTypeIcon(holder.moreView, rank);
        if (holder.countView != null) {
            holder.countView.setText(DateUtil.getChatDate(rank.score));
        }
    }
    
    /**
     * Registers 13 classes, matching the 13 distinct classes getLayoutClass can return, so
     * getViewTypeCount reports 13.
     */
    private void registerViewTypes(ArrayList<Class<?>> types) {
        types.add(WorkNineImageLayout.class);
        types.add(WorkFourImageLayout.class);
        types.add(WorkUrlLinkLayout.class);
        types.add(WorkSignLayout.class);
        types.add(WorkDirayLayout.class);
        types.add(WorkScoresRankLayout.class);
        types.add(WorkLocationLayout.class);
        types.add(WorkNoticeLayout.class);
        types.add(WorkPaperLayout.class);
        types.add(WorkPaperRankLayout.class);
        types.add(WorkStudyLayout.class);
        types.add(WorkTaskLayout.class);
        types.add(WorkDiaryRankLayout.class);
    }
    
    /** 创建朋友圈条目的操作对话框 */
    final void showItemMenu(RankEntry item) {
        // For types 0, 1 and 15, the "送鱼" entry (code 0) is added only when the entry's creator is
        // the current account and the issuer role is 1. Every type gets "删除" (code 1).
        // MenuListener receives the item.
        List<ActionMenuItem> menuItems = new ArrayList<ActionMenuItem>();
        switch (item.type) {
        case 0:
        case 1:
        case 15:
            if (item.createCode == CytanixApp.getInstance().getAccountCode()
                    && CytanixApp.getInstance().getEntityIssuer().role == 1) {
                menuItems.add(new ActionMenuItem("送鱼", R.drawable.ic_cycle_songyu_normal, 0));
            }
            menuItems.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 1));
            break;
        case 17:
        case 18:
        case 20:
            menuItems.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 1));
            break;
        case 19:
            menuItems.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 1));
            break;
        default:
            menuItems.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, 1));
            break;
        }
        actionMenu = new HorizontalListDialog(activity, menuItems, new MenuListener(this, item), false);
    }
    
    @SuppressWarnings("rawtypes")
    public void clearItems() {
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i ++) {
                ArrayList<RankSummary> thumbUrls = items.get(i).items;
                if (thumbUrls != null) {
                    thumbUrls.clear();
                }
                ArrayList records = items.get(i).replies;
                if (records != null) {
                    records.clear();
                }
                ArrayList<RankFlags> flags = items.get(i).flagItems;
                if (flags != null) {
                    flags.clear();
                }
            }
            items.clear();
        }
        if (mDataLoader != null) {
            mDataLoader.release();
        }
        viewTypes.clear();
        if (layoutCache != null) {
            layoutCache.clear();
        }
        if(actionMenu != null && actionMenu.isShowing()){
            actionMenu.dismiss();
            actionMenu = null;
        }
    }
    
    protected void onDataResult(int engineCode, CytanixMap resp) {
        // Replies are handed to CircleWorkLoader, which was built with a WorkListener wrapping
        // this adapter.
        mDataLoader.handleType(engineCode, resp);
    }
    
    protected long getFirstItemId() {
        // Gives the first entry's seqNo, or 0 when the list is empty. getLastItemId does the same
        // for the last entry.
        return items.size() > 0 ? items.get(0).seqNo : 0;
    }
    
    protected long getLastItemId() {
        return items.size() > 0 ? items.get(items.size() - 1).seqNo : 0;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Example: type 15 maps to WorkFourImageLayout, index 1. Type 0 or an unknown type maps to
        // WorkNineImageLayout, index 0.
        return viewTypes.indexOf(getLayoutClass(items.get(position)));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankEntry item = items.get(position);
        Class<?> layoutClass = getLayoutClass(item);
        ItemLayout container = layoutCache.get(layoutClass);
        if (container == null) {
            // The layout class needs a public constructor taking a Context. If creation or the
            // CircleWorkBaseLayout cast fails, the given convertView is returned as it is and
            // nothing is cached.
            try {
                Constructor constructor = layoutClass.getConstructor(Context.class);
                Object object = constructor.newInstance(activity);
                container = (ItemLayout) object;
                ((CircleWorkBaseLayout) container).setFragment(fragment);
                layoutCache.put(layoutClass, container);
            } catch (Exception e) {
                return convertView;
            }
        }
        
        // Set on every bind because one cached layout can serve several types, for example 1 and
        // 21.
        container.setType(item.type);
        
        ViewHolder holder;
        // ListView recycles a view only into a row of the same view type, so the tagged holder
        // always belongs to this layout class.
        if (convertView == null) {
            holder = container.getViewHolder();
            convertView = container.getItemView();
            initViewHolder(position, convertView, parent, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The order matters: hide the optional views, let the layout fill its content, then set
        // the shared header fields and tags.
        hideOptionalViews(holder);
        container.handleContentView(holder, position, item);
        bindViewHolder(holder, item, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay fixed while the adapter is attached. With the 13 registered classes this
        // returns 13.
        return viewTypes.size();
    }
    
}
