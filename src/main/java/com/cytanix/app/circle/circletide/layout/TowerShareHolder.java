package com.cytanix.app.circle.circletide.layout;

import android.widget.Button;
import android.widget.TextView;

/**
 * View holder for a tower share: title, subtitle and build button.
 */
public class TowerShareHolder extends ExtendedShareHolder {
	public TextView towerTitleView;
	public TextView towerSubtitleView;
	public Button buildButton;

	protected TowerShareHolder(TowerShareLayout layout) {
		super(layout);
	}
}
