/*
 * Holds view references only: ten public TextViews and one Button, none of them assigned by this
 * class, so they stay null until the code using the holder sets them.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.Button;
import android.widget.TextView;

/**
 * View holder for a finished-match share: the four counters, the six roles and the ranking button.
 */
public class MatchOverShareHolder extends ExtendedShareHolder {

	public TextView peopleCountTv;
	public TextView downCountTv;
	public TextView fishCountTv;
	public TextView fishSizeTv;
	public TextView masterTv;
	public TextView sadAngleTv;
	public TextView powerTv;
	public TextView loserTv;
	public TextView visitorTv;
	public TextView goodAngleTv;
	public Button allBtn;

	/**
	 * Passes the layout up to ExtendedShareHolder.
	 */
	protected MatchOverShareHolder(MatchOverShareLayout layout) {
		super(layout);
	}
}
