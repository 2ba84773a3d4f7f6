/*
 * Routes a tap on a clickable span. Spans in a MoreTextClickTextView always open a person page,
 * while other views read a mode from datas and open either a person page or the entry's detail
 * page.
 */
package com.cytanix.app.circle.circlerank.detail;

import android.view.View;

import com.cytanix.app.circle.circlerank.PersonActivity;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.app.widgets.clicktextview.TextClickListener;

class DetailTextClickListener implements TextClickListener {

	final CommentAdapter owner;
	
	private RankEntry cycle;
	
	public DetailTextClickListener(CommentAdapter owner, RankEntry cycle) {
		this.owner = owner;
		
		this.cycle = cycle;
	}

	@Override
	public void onSpanClick(View v, int position, Object[] datas) {
		
    	// Here datas[position] must hold a Long account code.
    	if(v instanceof MoreTextClickTextView) {
    		long accountCode = (Long) datas[position];
    		
    		PersonActivity.start(owner.context, accountCode);
    	} else {
    		// With null datas the tap does nothing; otherwise datas[2] must be an Integer.
    		// Example: datas[2] == 1 opens the person whose Long sits at datas[position], and any
    		// other value opens DetailActivity keyed by the entry's rawTime, createCode and type.
    		if(datas != null) {
    			if(((Integer) datas[2]).intValue() == 1 ){
    				long accountCode = (Long) datas[position];
    				
    				PersonActivity.start(owner.context, accountCode);
    			}else {
    				DetailActivity.start(owner.context, this.cycle.rawTime, this.cycle.createCode, this.cycle.type);
    			}
    		}
        }
	}
}
