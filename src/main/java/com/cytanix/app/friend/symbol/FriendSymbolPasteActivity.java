/*
 * Lets the user pick one of four symbol kinds and a variant, then paste it onto the friend given
 * by the intent's "code". onCreate requires a non-zero code and "type" (kept as heat), sets up the
 * views and grid adapter, and requests the user's remaining counts. updateCounts shows those
 * counts, greys out kinds that are out of stock or above the heat level, and preselects the first
 * usable kind. A chosen kind is kept in selectedType as 38 to 41, in the order fate, neighbor,
 * partner, relative. submitPaste sends that kind together with the grid's selected position.
 */
package com.cytanix.app.friend.symbol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.constant.EngineConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 交友 帖符 粘贴页
 * 
 */
public class FriendSymbolPasteActivity extends CytanixActivity {

	private long code;
	/**
	 * Level from the "type" extra; kind i (0-based) is usable only when heat is at least i + 1, so
	 * heat 2 allows the first two kinds.
	 */
	private int heat;
	private PasteSymbolAdapter symbolAdapter;
	/**
	 * 0 means nothing is chosen; otherwise the value is 38 plus the kind index.
	 */
	int selectedType;
	/**
	 * Remaining counts per kind in the order fate, neighbor, partner, relative; null until
	 * assigned, which onClick checks before indexing.
	 */
	ArrayList<Long> counts;

	private View fateView;
	private View neighborView;
	private View partnerView;
	private View relativeView;
	/**
	 * Title views are looked up lazily by initTitleColors.
	 */
	private TextView fateTitle;
	private TextView neighborTitle;
	private TextView partnerTitle;
	private TextView relativeTitle;

	/** 初始化标题栏 */
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.friend_symbol_paste_btn);
	}

	/** 切换显示还是隐藏 */
	private void toggleSection(View view, TextView textView) {
		// Opening a section resets all title colors, highlights this title, shows the paste area
		// and refreshes the grid. Closing resets the colors and hides the paste area. A second tap
		// on the same kind therefore collapses it, while selectedType stays set.
		if (view.getVisibility() == View.GONE) {
			view.setVisibility(View.VISIBLE);
			initTitleColors();
			textView.setTextColor(getResources().getColor(R.color.common_text_color));

			findViewById(R.id.symbol_paste_llyt).setVisibility(View.VISIBLE);
			symbolAdapter.refresh();
		} else if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
			initTitleColors();

			findViewById(R.id.symbol_paste_llyt).setVisibility(View.GONE);
		}
	}

	/** 更新帖符的数量 */
	final void updateCounts(ArrayList<Long> datas) {
		((TextView) findViewById(R.id.symbol_paste_fate_tv)).setText("剩" + String.valueOf(datas.get(0)) + "个");
		((TextView) findViewById(R.id.symbol_paste_neighbor_tv)).setText("剩" + String.valueOf(datas.get(1)) + "个");
		((TextView) findViewById(R.id.symbol_paste_partner_tv)).setText("剩" + String.valueOf(datas.get(2)) + "个");
		((TextView) findViewById(R.id.symbol_paste_relative_tv)).setText("剩" + String.valueOf(datas.get(3)) + "个");

		// These arrays are indexed by kind in the same order as the labels above; datas must hold
		// at least four entries.
		int defaultTypeForGray[] = new int[] { R.drawable.ic_symbol_fate_default_grey, R.drawable.ic_symbol_neighbour_default_grey,
				R.drawable.ic_symbol_partner_default_grey, R.drawable.ic_symbol_relative_default_grey };
		int defaultTypeForColor[] = new int[] { R.drawable.ic_symbol_fate_default, R.drawable.ic_symbol_neighbour_default,
				R.drawable.ic_symbol_partner_default, R.drawable.ic_symbol_relative_default };
		ImageView symbolTypeIvs[] = new ImageView[] { (ImageView) findViewById(R.id.symbol_paste_fate_iv),
				(ImageView) findViewById(R.id.symbol_paste_neighbor_iv), (ImageView) findViewById(R.id.symbol_paste_partner_iv),
				(ImageView) findViewById(R.id.symbol_paste_relative_iv) };
		for (int i = 0, len = symbolTypeIvs.length; i < len; i++) {
			// Example: with heat 2 and counts [0, 3, 5, 1], kind 0 is grey because none are left,
			// and kind 1 is coloured and preselected as 39. Kinds 2 and 3 are grey because heat is
			// too low. Only the first usable kind is preselected, since selectedType is no longer
			// 0 after that.
			if (datas.get(i) < 1 || heat < (i + 1)) {
				symbolTypeIvs[i].setImageResource(defaultTypeForGray[i]);
			} else {
				symbolTypeIvs[i].setImageResource(defaultTypeForColor[i]);
				if (selectedType == 0) {
					selectedType = i + 38;
				}
			}
		}

		// toggleSection flips the chosen section's visibility, so a section that is already open
		// is closed by this call.
		if (selectedType != 0) {
			// 假如已经设置了被选择得帖符类型，则进行提示，并且刷新adapter
			switch (selectedType) {
			case 38:
				// 选择鱼缘符
				neighborView.setVisibility(View.GONE);
				partnerView.setVisibility(View.GONE);
				relativeView.setVisibility(View.GONE);

				toggleSection(fateView, fateTitle);
				((TextView) findViewById(R.id.symbol_prompt)).setText(R.string.friend_symbol_paste_prompt01);
				break;
			case 39:
				// 选择鱼邻符
				fateView.setVisibility(View.GONE);
				partnerView.setVisibility(View.GONE);
				relativeView.setVisibility(View.GONE);

				toggleSection(neighborView, neighborTitle);
				((TextView) findViewById(R.id.symbol_prompt)).setText(R.string.friend_symbol_paste_prompt02);
				break;
			case 40:
				// 选择鱼伴符
				fateView.setVisibility(View.GONE);
				neighborView.setVisibility(View.GONE);
				relativeView.setVisibility(View.GONE);

				toggleSection(partnerView, partnerTitle);
				((TextView) findViewById(R.id.symbol_prompt)).setText(R.string.friend_symbol_paste_prompt03);
				break;
			case 41:
				// 选择鱼亲符
				fateView.setVisibility(View.GONE);
				neighborView.setVisibility(View.GONE);
				partnerView.setVisibility(View.GONE);

				toggleSection(relativeView, relativeTitle);
				((TextView) findViewById(R.id.symbol_prompt)).setText(R.string.friend_symbol_paste_prompt04);
				break;
			default:
				break;
			}
		}

	}

	/** 控件初始化 */
	private void initViews() {
		fateView = findViewById(R.id.symbol_paste_fate_v);
		neighborView = findViewById(R.id.symbol_paste_neighbor_v);
		partnerView = findViewById(R.id.symbol_paste_partner_v);
		relativeView = findViewById(R.id.symbol_paste_relative_v);
	}

	/** 查询帖符数量 */
	private void requestCounts() {
		CytanixMap req = new CytanixMap();
		// The request carries only 2L under key -30432 and no friend code; the reply goes to
		// PasteListCallback.
		req.put(-30432, 2L);
		submit(2, InsFriend.FRIEND_SEAL_DETAIL, req, new PasteListCallback(this));
	}

	/** 粘贴帖符 */
	private void submitPaste() {
		if (selectedType == 0) {
			toast("请先选择鱼符");
		} else {
			CytanixMap req = new CytanixMap();
			req.put(1536, code);
			// The value sent is built by EngineConstant.getSymbolSpecies from the kind (38 to 41)
			// and the grid's selected position.
			req.put(786, EngineConstant.getSymbolSpecies(selectedType, symbolAdapter.getSelectedPosition()));
			submit(2, InsFriend.FRIEND_SYMBOL_PASTE, req, new PasteResultCallback(this));
		}
	}

	/** 颜色初始化 */
	private void initTitleColors() {
		// Views are fetched only on the first call; every call resets all four titles to the
		// unselected color.
		int color = getResources().getColor(R.color.symbol_paste_text);
		if (fateTitle == null) {
			fateTitle = (TextView) findViewById(R.id.symbol_paste_fate_title_tv);
		}
		if (neighborTitle == null) {
			neighborTitle = (TextView) findViewById(R.id.symbol_paste_neighbor_title_tv);
		}
		if (partnerTitle == null) {
			partnerTitle = (TextView) findViewById(R.id.symbol_paste_partner_title_tv);
		}
		if (relativeTitle == null) {
			relativeTitle = (TextView) findViewById(R.id.symbol_paste_relative_title_tv);
		}
		fateTitle.setTextColor(color);
		neighborTitle.setTextColor(color);
		partnerTitle.setTextColor(color);
		relativeTitle.setTextColor(color);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.symbol_paste_fate_rlyt:
			// The fate kind needs no heat check because onCreate already rejects heat 0; it needs
			// counts loaded and at least one left.
			if (counts != null && counts.get(0) >= 1) {
				selectedType = 38;
				neighborView.setVisibility(View.GONE);
				partnerView.setVisibility(View.GONE);
				relativeView.setVisibility(View.GONE);

				toggleSection(fateView, fateTitle);
				((TextView) findViewById(R.id.symbol_prompt)).setText(R.string.friend_symbol_paste_prompt01);
			} else {
				toast("您没有鱼缘符了，赶紧去购买吧");
				return;
			}

			break;
		case R.id.symbol_paste_neighbor_rlyt:
			// Heat is checked before stock, so a low level reports "热度不够" even when none are left.
			if (heat < 2) {
				toast("热度不够");
				return;
			}
			if (counts != null && counts.get(1) >= 1) {
				// 选择鱼邻符
				selectedType = 39;
				fateView.setVisibility(View.GONE);
				partnerView.setVisibility(View.GONE);
				relativeView.setVisibility(View.GONE);

				toggleSection(neighborView, neighborTitle);
				((TextView) findViewById(R.id.symbol_prompt)).setText(R.string.friend_symbol_paste_prompt02);
			} else {
				toast("您没有鱼邻符了，赶紧去购买吧");
				return;
			}

			break;
		case R.id.symbol_paste_partner_rlyt:
			if (heat < 3) {
				toast("热度不够");
				return;
			}
			if (counts != null && counts.get(2) >= 1) {
				// 选择鱼伴符
				selectedType = 40;
				fateView.setVisibility(View.GONE);
				neighborView.setVisibility(View.GONE);
				relativeView.setVisibility(View.GONE);

				toggleSection(partnerView, partnerTitle);
				((TextView) findViewById(R.id.symbol_prompt)).setText(R.string.friend_symbol_paste_prompt03);
			} else {
				toast("您没有鱼伴符了，赶紧去购买吧");
				return;
			}

			break;
		case R.id.symbol_paste_relative_rlyt:
			if (heat < 4) {
				toast("热度不够");
				return;
			}
			if (counts != null && counts.get(3) >= 1) {
				// 选择鱼亲符
				selectedType = 41;
				fateView.setVisibility(View.GONE);
				neighborView.setVisibility(View.GONE);
				partnerView.setVisibility(View.GONE);

				toggleSection(relativeView, relativeTitle);
				((TextView) findViewById(R.id.symbol_prompt)).setText(R.string.friend_symbol_paste_prompt04);
			} else {
				toast("您没有鱼亲符了，赶紧去购买吧");
				return;
			}
			break;
		case R.id.symbol_paste_btn:
			// 提交粘贴
			submitPaste();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			MallUrls.openFishPavilion(this);
			break;
		default:
			break;
		}

		// Failing selection branches return early and never reach this call.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		code = intent.getLongExtra("code", 0);
		heat = intent.getIntExtra("type", 0);
		// Both extras are required; the detail screen passes its own type as "type", and its
		// default type 0 also hides its give button.
		if (code == 0 || heat == 0) {
			toast("数据错误");
			finish();
		} else {
			setContentView(R.layout.activity_friend_symbol_paste);
			initTitleBar();
			initViews();
			// Fetches the title views before any click, since onClick and updateCounts pass them
			// to toggleSection.
			initTitleColors();
			GridView gv = (GridView) findViewById(R.id.symbol_paste_gridview);
			// The adapter exists before requestCounts, because updateCounts reaches toggleSection,
			// which calls symbolAdapter.refresh.
			symbolAdapter = new PasteSymbolAdapter(this);
			gv.setAdapter(symbolAdapter);

			findViewById(R.id.symbol_paste_btn).setOnClickListener(this);
			findViewById(R.id.symbol_paste_fate_rlyt).setOnClickListener(this);
			findViewById(R.id.symbol_paste_neighbor_rlyt).setOnClickListener(this);
			findViewById(R.id.symbol_paste_partner_rlyt).setOnClickListener(this);
			findViewById(R.id.symbol_paste_relative_rlyt).setOnClickListener(this);

			// 请求数据
			requestCounts();
		}
	}

}
