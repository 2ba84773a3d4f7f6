/*
 * Shows the More screen. Paper and store rows are gated by entity info flags; ticket and guest
 * rows depend on hasTicket, hasGuest and isAdmin. onCreate wires every row and sends two requests
 * whose callbacks are bound to this activity. updateRowVisibility turns the three booleans into
 * row visibility.
 */
package com.cytanix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.guest.GuestMainActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.ticket.TicketMainActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 更多
 *
 */
public class MoreActivity extends CytanixActivity {

	/**
	 * All start false and are read only by updateRowVisibility.
	 */
	boolean hasTicket, hasGuest, isAdmin;
	
	
	/**
	 * isAdmin shows both rows whatever the other flags say. For example, hasTicket false, hasGuest
	 * true and isAdmin false shows guest and hides ticket.
	 */
	final void updateRowVisibility() {
		if (!hasTicket && !isAdmin) {
			findViewById(R.id.more_ticket_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.more_ticket_rlyt).setVisibility(View.VISIBLE);
		}
		
		if (!hasGuest && !isAdmin) {
			findViewById(R.id.more_guest_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.more_guest_rlyt).setVisibility(View.VISIBLE);
		}
		
	}
	
	private void requestTicketCount() {
		CytanixMap header = new CytanixMap();
		header.put(-30432, 3L);
		// Type 2 request whose reply is handled by MoreStatusCallback.
		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_GET_BUSINESSLIST,
				header, new MoreStatusCallback(this));
	}
	
	private void requestMoreStatus() {
		CytanixMap header = new CytanixMap();
		header.put(-30432, 3L);
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_PLAYER_LICENSELIST,
				header, new MoreFlagCallback(this));
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.more_paper_rlyt:
			MallUrls.openPaper(this, 0L, 0L);
			break;
		case R.id.more_store_rlyt:
			MallUrls.openFishPavilion(this);
			break;
		case R.id.more_ticket_rlyt:
			startActivity(new Intent(this, TicketMainActivity.class));
			break;
		case R.id.more_guest_rlyt:
			startActivity(new Intent(this, GuestMainActivity.class));
			break;
		// The left title-bar icon works as back and closes this screen.
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		
		View leftView = findViewById(R.id.app_common_bar_left_iv);
		leftView.setOnClickListener(this);
		
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.ocean_more);
		
		EntityInfo entityIssuer = mApplication.getEntityIssuer();
		if (entityIssuer.paperFlag == 0) {
			findViewById(R.id.more_paper_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.more_paper_rlyt).setOnClickListener(this);
		}
		if (entityIssuer.storeFlag == 0) {
			findViewById(R.id.more_store_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.more_store_rlyt).setOnClickListener(this);
		}
		// Ticket and guest rows are always wired. Their visibility stays as the layout sets it
		// until updateRowVisibility runs.
		findViewById(R.id.more_ticket_rlyt).setOnClickListener(this);
		findViewById(R.id.more_guest_rlyt).setOnClickListener(this);
		requestTicketCount();
		requestMoreStatus();
	}
	
}
