/*
 * Collapses or expands the detail parts of a diary item when the toggle is clicked. The clicked
 * view's plain tag holds the current Boolean state, and its R.id.summary tag holds the item's
 * Options. The inverted state and the matching icon go onto the holder's playView. Collapsing
 * hides the summary container and the replies, category and score views. Expanding always shows
 * the summary container, but shows each of the other views only if it has data: replies non-empty,
 * options.maxValue non-zero, options.step non-zero.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.icon.Options;
import com.cytanix.heshan.jingwu.app.R;

class ExpandToggleListener implements OnClickListener {

    final WorkDirayLayout layout;

    final DiaryViewHolder holder;

    final RankEntry rank;

    ExpandToggleListener(WorkDirayLayout layout, DiaryViewHolder holder, RankEntry rank) {
        this.layout = layout;
        this.holder = holder;
        this.rank = rank;
    }

    @Override
    public void onClick(View v) {
        // Options is read before the branch but used only when expanding, so a null options is
        // never touched on collapse.
        Options options = (Options) v.getTag(R.id.summary);
        boolean isExpand = (Boolean) v.getTag();

        holder.playView.setTag(!isExpand);

        if (isExpand) {
            holder.playView.setImageResource(R.drawable.ic_cycle_expand_close);
            // Hides the parent of summaryContentView, not the view itself, so whatever shares that parent
            // is hidden too.
            if (holder.summaryContentView != null) {
                ((View) holder.summaryContentView.getParent()).setVisibility(View.GONE);
            }
            if (holder.repliesView != null) {
                holder.repliesView.setVisibility(View.GONE);
            }
            if (holder.categoryView != null) {
                holder.categoryView.setVisibility(View.GONE);
            }
            if (holder.scoreView != null) {
                holder.scoreView.setVisibility(View.GONE);
            }
        } else {
            holder.playView.setImageResource(R.drawable.ic_cycle_expand_open);
            if (holder.summaryContentView != null) {
                ((View) holder.summaryContentView.getParent()).setVisibility(View.VISIBLE);
            }
            if (rank.replies != null && rank.replies.size() > 0 && holder.repliesView != null) {
                holder.repliesView.setVisibility(View.VISIBLE);
            }
            if (options.maxValue != 0 && holder.categoryView != null) {
                holder.categoryView.setVisibility(View.VISIBLE);
            }
            if (options.step != 0 && holder.scoreView != null) {
                holder.scoreView.setVisibility(View.VISIBLE);
            }
        }

    }

}
