/*
 * Holds the views of a match-over share card on top of the base card views: four number views, six
 * name views and a button. All of them stay null until MatchOverShareItem.createContentView
 * assigns them.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.Button;
import android.widget.TextView;

public class MatchOverHolder extends ShareItemHolder {

	final MatchOverShareItem owner4;
	
	protected MatchOverHolder(MatchOverShareItem owner) {
		super(owner);
		owner4 = owner;
	}
	
	public TextView peopleCountView;
	
	public TextView downCountView;
	
	public TextView fishCountView;
	
	public TextView fishSizeView;
	
	public TextView masterView;
	
	public TextView sadAngleView;
	
	public TextView powerView;
	
	public TextView loserView;
	
	public TextView visitorView;
	
	public TextView goodAngleView;
	
	public Button allButton;
	
}
