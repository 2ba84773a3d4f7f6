/*
 * FrameLayout that hosts the drop views.
 */
package cn.cytanix.nemo.util.widget.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DropLayout extends FrameLayout {
	private DropHelper mDropHelper;
	
    public DropLayout(Context context) {
		super(context);
	}

	public DropLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DropLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}



	/**
	 * Registers itself with the helper before initDrops, because initDrops adds views to this
	 * layout and moveDrops then animates those views. A null helper is stored and nothing runs.
	 */
	public void start(DropHelper dh) {
		this.mDropHelper = dh;
		if (mDropHelper != null) {
			this.mDropHelper.setDrapLayout(this);
		    this.mDropHelper.initDrops();
		    this.mDropHelper.moveDrops();
		}
	}
    
}
