/*
 * Holds public references to one letter row's root view, title and content text views, and accept
 * and refuse buttons; no field is set here.
 */
package com.cytanix.app.letter.text;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class LetterViewHolder extends FriendMessageHolder {
	public View rootView;
	public TextView titleView;
	public TextView contentView;
	public Button acceptButton;
	public Button refuseButton;
}
