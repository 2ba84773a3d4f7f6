/*
 * Three-page screen (stock, silver and seater fragments) in a pager that can't be swiped, all
 * scoped to one selected shop. onCreate builds the views and then loads the shop list.
 * ShopListLoadCallback picks the shop code and then refreshes the title, shop type, levels and the
 * three fragments. Choosing another shop through the title-bar picker runs the same refresh from
 * onActivityResult. Header taps and page changes keep the three header labels and indicators in
 * step, and ShopTypeCallback decides whether the third header is visible.
 */
package com.cytanix.app.guest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;
import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.guest.detail.SeaterFragment;
import com.cytanix.app.guest.detail.SilverFragment;
import com.cytanix.app.guest.detail.StockFragment;
import com.cytanix.app.guest.request.LevelManager;
import com.cytanix.app.ticket.ShopListLoader;
import com.cytanix.app.ticket.ShopsListActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GuestMainActivity extends CytanixActivity {
	
	private APagingViewPager pager;
	/**
	 * Shared with PageFragmentCallback, which serves pager pages from it by position, and with
	 * ShopListLoadCallback, which casts entries 0 to 2. The order must stay stock, silver, seater.
	 */
	ArrayList<Fragment> fragments;
	TextView visitor1Text, visitor2Text, visitor3Text;
	View visitor1Indicator, visitor2Indicator, visitor3Indicator;
	TextView titleNameText;
	private ViewpagerFragmentAdapter pagerAdapter;
	/**
	 * Set once by ShopListLoadCallback; while it is non-null, later list loads are ignored. It is
	 * also handed to the shop picker as the "content" extra.
	 */
	ArrayList<CytanixMap> shopList;
	/**
	 * Current shop, where 0 means none is chosen. It is persisted under the "guest_shopCode" key.
	 */
	long shopCode;
	boolean showVisitor3;
	/**
	 * Created in loadShopList and destroyed in onDestroy.
	 */
	private ShopListLoader shopLoader;

	private void loadShopList() {
		shopLoader = new ShopListLoader(new ShopListLoadCallback(this));
		shopLoader.loadShops(2, 1);
	}
	
	private void initViews() {
		pager = (APagingViewPager) findViewById(R.id.aviewpager);
		// With swiping off, pages change only through setCurrentItem, from header taps or a shop
		// change.
		pager.setPagingEnable(false);
		fragments = new ArrayList<Fragment>();
		visitor1Text = (TextView) findViewById(R.id.visitor1_tv);
		visitor2Text = (TextView) findViewById(R.id.visitor2_tv);
		visitor3Text = (TextView) findViewById(R.id.visitor3_tv);
		visitor1Indicator = findViewById(R.id.visitor1_v);
		visitor2Indicator = findViewById(R.id.visitor2_v);
		visitor3Indicator = findViewById(R.id.visitor3_v);
		titleNameText = (TextView) findViewById(R.id.common_title_name_tv);
		((ImageView)findViewById(R.id.common_title_right_iv)).setImageResource(R.drawable.ic_guest_shop_select);
		findViewById(R.id.common_title_right_iv).setOnClickListener(this);
		findViewById(R.id.common_title_back_iv).setOnClickListener(this);
		findViewById(R.id.visitor1_rly).setOnClickListener(this);
		findViewById(R.id.visitor2_rly).setOnClickListener(this);
		findViewById(R.id.visitor3_rly).setOnClickListener(this);
		
		fragments.add(new StockFragment());
		fragments.add(new SilverFragment());
		fragments.add(new SeaterFragment());
		// The adapter gets the page count and pulls each page from the fragments list through
		// PageFragmentCallback, so the list must be filled before this line.
		pagerAdapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragments.size(), new PageFragmentCallback(this));
		pager.setAdapter(pagerAdapter);
		pager.setPagingEnable(false);
		// A limit of 3 covers all pages, so none is torn down when it is off screen.
		pager.setOffscreenPageLimit(3);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
	}
	
	/**
	 * Requests the class of the current shop; ShopTypeCallback uses the reply to show or hide the
	 * third header. Both shop-change paths call this after shopCode is set.
	 */
	final void loadShopType() {
		CytanixMap args = new CytanixMap();
    	args.put(50, shopCode);
    	submit(0, InsTicket.TICKET_GET_CLASS, args, new ShopTypeCallback(this));
	}
	
	public long getShopCode() {
		return shopCode;
	}
	
	public void setVisitor3Visible(boolean show) {
		if (show) {
			findViewById(R.id.visitor3_rly).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.visitor3_rly).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			if (data != null) {
				long shopCode = data.getLongExtra("code", 0);
				// Here shopCode is the local value from the intent, which shadows the field until
				// it is stored.
				if (shopCode == 0 || shopCode == this.shopCode) {
					if (shopCode == 0) {
						toast("查看记录失败");
					}
					return;
				}
				
				this.shopCode = shopCode;
				CytanixApp.getInfoLoader().setName(titleNameText, this.shopCode, 0.0F);
				AccountSPUtil.putLong("guest_shopCode", this.shopCode);
				loadShopType();
				LevelManager.getInstance().loadLevels(this.shopCode);
				pager.setCurrentItem(0);
				((StockFragment) fragments.get(0)).requestStockCounts();
				((SilverFragment) fragments.get(1)).refreshAdapter();
				((SeaterFragment) fragments.get(2)).refreshAdapter();
			}
		} else if (resultCode == 100) {
			((SeaterFragment) fragments.get(2)).refreshAdapter();
		}
	}

	@Override
	public void onClick(View v) {
        // Each header tap turns its own label blue, greys the other two, shows only its indicator
        // and moves the pager. TabPageChangeListener applies the same styling on page changes, so
        // the two must change together.
        switch (v.getId())
        {
            case R.id.visitor1_rly:
                visitor1Text.setTextColor(0xFF16A8EF);
                visitor2Text.setTextColor(0xFF333333);
                visitor3Text.setTextColor(0xFF333333);
                visitor1Indicator.setVisibility(View.VISIBLE);
                visitor2Indicator.setVisibility(View.GONE);
                visitor3Indicator.setVisibility(View.GONE);
                pager.setCurrentItem(0);
                break;
            case R.id.visitor2_rly:
                visitor1Text.setTextColor(0xFF333333);
                visitor2Text.setTextColor(0xFF16A8EF);
                visitor3Text.setTextColor(0xFF333333);
                visitor1Indicator.setVisibility(View.GONE);
                visitor2Indicator.setVisibility(View.VISIBLE);
                visitor3Indicator.setVisibility(View.GONE);
                pager.setCurrentItem(1);
                break;
            case R.id.visitor3_rly:
                visitor1Text.setTextColor(0xFF333333);
                visitor2Text.setTextColor(0xFF333333);
                visitor3Text.setTextColor(0xFF16A8EF);
                visitor1Indicator.setVisibility(View.GONE);
                visitor2Indicator.setVisibility(View.GONE);
                visitor3Indicator.setVisibility(View.VISIBLE);
                pager.setCurrentItem(2);
                break;
            case R.id.common_title_back_iv:
            	finish();
            	break;
            case R.id.common_title_right_iv:
            	Intent intent = new Intent(this, ShopsListActivity.class);
            	Bundle bundle = new Bundle();
            	bundle.putSerializable("content", shopList);
            	intent.putExtras(bundle);
            	intent.putExtra("type", 1);
            	// Request code 1 is what onActivityResult checks to pick up the chosen shop.
            	startActivityForResult(intent, 1);
            	break;
            default:
        		break;
        }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guest_main);
		initViews();
		// The list loads only after initViews, because its callback uses titleNameText and the
		// fragments list.
		loadShopList();
	}
	
	@Override
	protected void onDestroy() {
		if (pagerAdapter != null) {
			pagerAdapter.destory();
		}
		if (fragments != null) {
			fragments.clear();
		}
		// LevelManager is a shared singleton, so the levels it loaded for this screen are cleared
		// here.
		LevelManager.getInstance().clear();
		shopLoader.destroy();
		super.onDestroy();
	}
	
}
