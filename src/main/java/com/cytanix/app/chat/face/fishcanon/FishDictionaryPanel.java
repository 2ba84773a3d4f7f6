/*
 * Fills a given LinearLayout with fish dictionary grids and handles giving fish from them. show
 * builds the views once and creates a FishDictionaryLoader whose two listeners receive the
 * results. It then requests both the list and all fishes. When the issuer industry is 1 and the
 * group code type is 5, the view is a two-page pager; otherwise it is a single grid. Item clicks,
 * the amount dialog and the share dialog are handled by listener classes that receive this panel.
 * release frees the loader and empties the adapters.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/*** 鱼典库 ***/
public class FishDictionaryPanel {

	private FishDictionaryLoader dataLoader;

	private LinearLayout container;
	CytanixActivity activity;
	FishListAdapter generalAdapter;
	FishListAdapter kitchenAdapter;

	ChatActionDialog inputDialog;

	String fishName = "";
	long fishCode;
	long groupCode;
	private long targetCode;
	boolean enabled;
	int refreshFlag;
	int shareLimit;

	/**
	 * context must be a CytanixActivity, otherwise the cast throws ClassCastException.
	 */
	public FishDictionaryPanel(Context context, LinearLayout layoutFishCanon) {
		this.activity = (CytanixActivity) context;
		this.container = layoutFishCanon;
	}

	/**
	 * noDataEmpty decides whether the no-data image becomes the grid's empty view or stays hidden;
	 * the same flag is passed to FishItemClickListener.
	 */
	private View createGridView(FishListAdapter adapter, boolean noDataEmpty) {
		View root = LayoutInflater.from(activity).inflate(R.layout.fragment_chat_fishdictionary, null);
		GridView gridView = (GridView) root.findViewById(R.id.gv_main);
		ImageView imgNoData = (ImageView) root.findViewById(R.id.no_data_iv);
		if (noDataEmpty) {
			imgNoData.setVisibility(View.VISIBLE);
			gridView.setEmptyView(imgNoData);
		} else {
			imgNoData.setVisibility(View.GONE);
		}

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new FishItemClickListener(this, adapter, noDataEmpty));

		return root;
	}

	/**
	 * Sends to the single targetCode, which is used both as the only recipient and under key 290,
	 * along with the current fishName and amount; SendResultCallback handles the reply.
	 */
	void submitShare(long fishCode, int num) {
		CytanixMap map = new CytanixMap();
		map.put(291, new long[] { targetCode });
		long sort = System.currentTimeMillis() * 1000L;
		map.put(290, targetCode);
		map.put(706, fishCode);
		map.put(256, fishName);
		map.put(710, num);
		CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_SENDDICTIONARYFISH, map, new SendResultCallback(this));
	}

	/**
	 * Records the fish code and name for later sending, then configures or reshows the amount
	 * dialog. A positive shareLimit pre-fills the input, so a shareLimit of 12 shows 12; otherwise
	 * the input is empty. After the first call, the dialog is updated only while it is not
	 * showing.
	 */
	final void showFishInput(long code, long infoCode, String name) {
		fishCode = code;
		this.fishName = name;
		if (inputDialog == null) {
			inputDialog = new ChatActionDialog(activity, 0);
			if (shareLimit > 0) {
				inputDialog.setInputText(shareLimit + "");
			} else {
				inputDialog.setInputHint("输入鱼克数（10克）");
			}
			inputDialog.setHintTwoText("克");
			inputDialog.addInputWatcher(new WeightInputWatcher(this));
			inputDialog.setOkListener(new BuyAmountClickListener(this));
			inputDialog.setTitleText(name);

			ImageView iconView = inputDialog.getIconIv();
			if (iconView != null) {
				CytanixApp.getInfoLoader().setIcon(iconView, infoCode);
			}

		} else {
			if (!inputDialog.isShowing()) {
				inputDialog.setTitleText(name);
				ImageView iconView = inputDialog.getIconIv();
				if (iconView != null) {
					CytanixApp.getInfoLoader().setIcon(iconView, infoCode);
				}

				if (shareLimit > 0) {
					inputDialog.setInputText(shareLimit + "");
				} else {
					inputDialog.setInputText("");
				}
				inputDialog.show();

			}
		}
	}

	/**
	 * Builds two grids, general without the empty image and kitchen with it. Both adapters are
	 * assigned here, which is why show checks generalAdapter before building views again.
	 */
	private View createSwitchView(String title) {
		View root = LayoutInflater.from(activity).inflate(R.layout.activity_dictionary_switch, null);

		ViewPager pager = (ViewPager) root.findViewById(R.id.vp_main);

		ImageView imgLeft = (ImageView) root.findViewById(R.id.dictionary_general);
		ImageView imgRight = (ImageView) root.findViewById(R.id.dictionary_kitchen);

		ArrayList<View> viewList = new ArrayList<View>();

		imgLeft.setOnClickListener(new TabZeroClickListener(this, pager));
		imgRight.setOnClickListener(new TabOneClickListener(this, pager));

		generalAdapter = new FishListAdapter(this);
		kitchenAdapter = new FishListAdapter(this);
		viewList.add(createGridView(generalAdapter, false));
		viewList.add(createGridView(kitchenAdapter, true));
		pager.setAdapter(new FishCanonPagerAdapter(this, viewList));
		pager.setOnPageChangeListener(new TabColorListener(this, imgLeft, imgRight));

		return root;
	}

	/**
	 * The second hint shows the current shareLimit; ShareClickListener receives the fish code and
	 * the dialog so it can dismiss it.
	 */
	final void showShareDialog(long code) {
		ConfigurableDialog dialog = new ConfigurableDialog(activity, 2);
		dialog.setHint("您与被分享者各获得一半\n每次最多可分享20g");
		dialog.setHintTwo("当前剩余 " + shareLimit + "g");
		dialog.highlightHintTwo();
		dialog.setOkClickListener(new ShareClickListener(this, code, dialog));
	}

	/**
	 * Clears refreshFlag before requesting the dictionary fish count for fishCode;
	 * PriceInfoCallback handles the reply.
	 */
	final void queryFishInfo(long fishCode) {
		refreshFlag = 0;
		CytanixMap map = new CytanixMap();
		map.put(786, fishCode);
		CytanixApp.getEngineLoader().submit(0, InsWeel.WEEL_GET_DICTIONARY_FISHNUM, map, new PriceInfoCallback(this));
	}

	/**
	 * Adapters are cleared and nulled together with the loader, so the next show rebuilds both the
	 * views and the loader.
	 */
	public void release() {
		if (dataLoader != null) {
			dataLoader.release();
			dataLoader = null;
		}

		if (generalAdapter != null) {
			generalAdapter.clearItems();
			generalAdapter = null;
		}

		if (kitchenAdapter != null) {
			kitchenAdapter.clearItems();
			kitchenAdapter = null;
		}

	}

	public void onFaceClick(FaceListener l) {

	}

	public void setGroupCode(long groupCode) {
		this.groupCode = groupCode;
	}

	/**
	 * Views and loader are created only when no loader exists, and container.removeAllViews drops
	 * any earlier content first. Every call then requests the list and all fishes again.
	 */
	public void show(String title) {
		if (dataLoader == null) {
			if (generalAdapter == null) {
				container.removeAllViews();
				// groupCode must be set before show for this check, because the pager layout
				// depends on its type.
				if (CytanixApp.getInstance().getEntityIssuer().industry == 1 && CodeUtil.getType(groupCode) == 5) {
					container.addView(createSwitchView(title));
				} else {
					generalAdapter = new FishListAdapter(this);
					container.addView(createGridView(generalAdapter, false));
				}
			}
			dataLoader = new FishDictionaryLoader(activity, new MainListListener(this), new SecondListListener(this));
		}
		// Passes wantLatest as false, so the request carries 1 instead of 3 in that field.
		dataLoader.loadFishList(false);
		dataLoader.loadAllFishes();
	}

	public void setTargetCode(long targetCode) {
		this.targetCode = targetCode;
	}

}
