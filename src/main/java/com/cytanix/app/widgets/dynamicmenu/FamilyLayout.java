/*
 * Concrete menu bar with two fixed entries whose URLs come from UIConstant. Each entry is drawn as
 * a family_menu_item view showing its title, and the JSON is parsed by JsonMenuParser.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.constant.UIConstant;

import com.cytanix.heshan.jingwu.app.R;

public class FamilyLayout extends DynamicMenuLayout {

	public FamilyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createItemView(MenuItem menuItem) {
		View view = View.inflate(context, R.layout.family_menu_item, null);
		TextView menuTv = (TextView) view.findViewById(R.id.menu_tv);
		String title = menuItem.title;
		// A null or empty title shows the placeholder text instead.
		menuTv.setText(TextUtils.isEmpty(title) ? "菜单" : title);
		return view;
	}

	@Override
	protected MenuParser createParser() {
		return new JsonMenuParser();
	}

	@Override
	protected String getMenuJson() {
		// Produces the shape JsonMenuParser expects, an object whose menus array holds title and
		// url pairs. MenuLoadTask calls this on its background thread.
		StringBuilder json = 
				new StringBuilder("{\"menus\":[")
					.append("{\"title\":\"常见问题\",\"url\":\"").append(UIConstant.getFamilyHelpProblem()).append("\"},")
					.append("{\"title\":\"功能介绍\",\"url\":\"").append(UIConstant.getFamilyHelpFunction()).append("\"}")
				.append("]}");
		return json.toString();
	}

}
