/*
 * A horizontal strip of icon items, each an ImageView tagged with the drawable resource id it
 * shows, plus a toggle image that stays the container's last child once items are added. The
 * constructor posts ScrollInitTask, so initViews picks up the container, the toggle and its size
 * before items can be added. A toggle click saves the shown tags in selectedItems and clears the
 * strip, rebuilding it on alternate clicks. An item click removes the item and reports it. After
 * every click, ScrollToEndTask scrolls to the right end.
 */
package com.cytanix.app.letter.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ARceiverSelectHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {
    LinearLayout listContainer;
    protected LinearLayout.LayoutParams itemLayoutParams;

    private ImageView toggleView;

    private ItemClickListener itemClickListener;
    private ReceiverSelectListener selectListener;

    private boolean expanded = true;
    /**
     * Tags saved across toggle clicks, in display order, so the strip can be rebuilt through
     * addItem.
     */
    private List<Object> selectedItems = new ArrayList<Object>();

    private Context context;

    private Handler handler = new Handler();

    public ARceiverSelectHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Posting defers initViews until after construction; calling addItem before it runs would
        // dereference a null listContainer.
        post(new ScrollInitTask(this));
    }

    final void initViews() {
        listContainer = (LinearLayout) getChildAt(0);
        toggleView = (ImageView) listContainer.getChildAt(0);
        toggleView.setOnClickListener(this);
        int iconWidth = toggleView.getLayoutParams().width;
        int iconHeight = toggleView.getLayoutParams().height;
        // Every added item reuses this size, so items match the toggle icon's declared width and
        // height.
        itemLayoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
    }

    private int toInt(Object obj) {
        // Unboxes the tag, so every item must be an Integer resource id; anything else throws
        // ClassCastException.
        return (int) obj;
    }

    protected void addItem(Object item) {
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(itemLayoutParams);
        iv.setImageResource(toInt(item));
        iv.setPadding(5, 0, 0, 0);
        iv.setTag(item);
        iv.setOnClickListener(this);
        // Keeps the toggle last: with only the toggle (count 1) the item goes in at 0, and with
        // toggle plus two items (count 3) it goes in at 2, just before the toggle.
        int index = listContainer.getChildCount() > 1 ? listContainer.getChildCount() - 1 : 0;
        listContainer.addView(iv, index);
    }

    protected void removeItem(Object item) {
        int count = listContainer.getChildCount();
        // Stops before the last child, the toggle, and compares tags by identity, removing only
        // the first view whose tag is the same object.
        for (int index = 0; index < count - 1; index++) {
            View iv = listContainer.getChildAt(index);
            if (iv.getTag() == item) {
                listContainer.removeViewAt(index);
                break;
            }
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectListener(ReceiverSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == toggleView) {
            // Keeps the shown items so a later expand can restore them.
            if (!expanded || listContainer.getChildCount() > 1) {
                selectedItems.clear();
                // Stops one short of the child count, so the toggle's own tag is never saved.
                for (int index = 0; index < listContainer.getChildCount() - 1; index++) {
                    selectedItems.add(listContainer.getChildAt(index).getTag());
                }
            }
            // Only the toggle survives, so in the expand branch the items come back solely from
            // selectedItems.
            listContainer.removeAllViews();
            listContainer.addView(toggleView);
            if (expanded) {
                // Callbacks are skipped while no selectListener is set.
                if (selectListener != null) {
                    selectListener.onExpand();
                }
                // If three tags were saved, each addItem call inserts before the toggle, restoring
                // the original order.
                for (int count = 0; count < selectedItems.size(); count++) {
                    addItem(selectedItems.get(count));
                }
            } else {
                // Collapsing keeps the selection, so a later expand shows the items again.
                if (selectListener != null) {
                    selectListener.onCollapse();
                }
            }
            expanded = !expanded;
        } else {
            // With no item listener set, item clicks neither remove the item nor report it.
            if (itemClickListener != null) {
                // The view is detached before the callback runs, so the listener receives a view
                // no longer in the strip.
                removeItem(v.getTag());
                itemClickListener.onItemClick(v);
            }
        }
        // Posted rather than run now, so the scroll happens after this click handler and its view
        // changes finish.
        handler.post(new ScrollToEndTask(this));
    }
    
}
