/*
 * Drives the ticket screens through real clicks and text input under Robolectric, then checks the
 * requests each screen sends and how it reacts to the answers fed back. Each test logs in first,
 * opens or follows activities with the AppTests helpers, and delivers engine answers by naming a
 * callback class with answer. Requests are read back with lastSent by request number, and their
 * fields are read by integer key. The private helpers build answer maps, raw ticket bytes and a
 * scanned QR picture. The QR flow goes from the ticket screen's menu to the scanner and its album
 * picker, and ends on the screen the scan opens.
 */
package com.cytanix.app.ticket;

import static com.cytanix.app.AppTests.answer;
import static com.cytanix.app.AppTests.newInstance;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.AppTests;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.MoreActivity;
import com.cytanix.app.guest.GuestMainActivity;
import com.cytanix.app.ticket.card.CardSelectActivity;
import com.cytanix.app.ticket.history.TicketHistoryActivity;
import com.cytanix.app.ticket.qrcode.TicketShowActivity;
import com.cytanix.app.ticket.scan.AdminScanResultActivity;
import com.cytanix.app.ticket.scan.TableScanResultActivity;
import com.cytanix.app.ticket.scan.UserScanResultActivity;
import com.cytanix.app.ticket.table.TicketTableActivity;
import com.cytanix.app.ticket.table.TicketTableManageActivity;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.zxing.AccountQrContent;
import com.cytanix.app.zxing.activity.CaptureActivity;
import com.cytanix.app.zxing.activity.QrCodeGenerator;
import com.cytanix.heshan.jingwu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/** The ticket jobs, each run the way the app runs it, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {

	/** Two shops (entity codes: type 2 in bits 34..38). */
	private static final long SHOP_A = (2L << 34) | 71, SHOP_B = (2L << 34) | 72;

	/**
	 * Runs before each test so that every screen opens with a logged-in session.
	 */
	@Before
	public void setUp() {
		AppTests.login();
	}

	// The shop picked in the list and the type the shop has go out with the ticket; the QR the engine makes is shown.
	@Test
	public void ticketCarriesTheShopAndTypePicked() throws Exception {
		MoreActivity more = AppTests.open(MoreActivity.class);
		// Answers the status request with two shops, which makes the ticket row on this screen
		// visible.
		answer("com.cytanix.app.MoreStatusCallback", 797, shops(SHOP_A, SHOP_B), more);
		assertTrue(more.findViewById(R.id.more_ticket_rlyt).isShown());
		more.findViewById(R.id.more_ticket_rlyt).performClick();
		TicketMainActivity main = (TicketMainActivity) AppTests.follow(more);
		// Opening the ticket screen sends request 797 with key -30432 set to 2, the same value the
		// admin test expects when that screen opens.
		assertEquals(2L, AppTests.lastSent(797).getLong(-30432));

		main.findViewById(R.id.title_tv).performClick();
		ShopsListActivity list = (ShopsListActivity) AppTests.follow(main);
		// The shop list's answer goes to its shopManager field; the trailing 0 is passed to the
		// callback as it stands.
		answer("com.cytanix.app.ticket.TicketListCallback", 797, shops(SHOP_A, SHOP_B), list.shopManager, 0);
		ListView lv = (ListView) list.findViewById(R.id.shop_lv);
		assertEquals(2, lv.getAdapter().getCount());
		// The adapter's order isn't fixed here, so the row for SHOP_B is found by item id: index 0
		// if row 0 is SHOP_B, otherwise 1.
		int b = lv.getAdapter().getItemId(0) == SHOP_B ? 0 : 1;
		lv.performItemClick(null, b, 0);
		assertTrue(list.isFinishing());
		// Robolectric doesn't route results between activities, so the list's result code and
		// intent are handed to the ticket screen by hand.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		AppTests.idle();
		// Picking SHOP_B sends two requests that carry it, under key 50 in 1077 and under key 5 in
		// 4120.
		assertEquals(SHOP_B, AppTests.lastSent(1077).getLong(50));
		assertEquals(SHOP_B, AppTests.lastSent(4120).getLong(5));

		CytanixMap type = new CytanixMap();
		type.put(692, 1L);
		// Answering the type request with type 1 lets the ticket be made. Without a type the
		// button refuses, as the refused-input test shows.
		answer("com.cytanix.app.ticket.TicketTypeCallback", 1077, type, main);
		((EditText) main.findViewById(R.id.people_edit)).setText("5");
		((EditText) main.findViewById(R.id.money_edit)).setText("3");
		main.findViewById(R.id.create_qrcode_btn).performClick();
		AppTests.idle();
		CytanixMap print = AppTests.lastSent(1032);
		assertEquals(SHOP_B, print.getLong(368));
		assertEquals(1L, print.getLong(662));
		assertEquals(5L, print.getLong(669));
		// The amount typed as "3" goes out multiplied by 100, as 300 under key 698. The people
		// count 5 goes out unchanged under key 669.
		assertEquals(300L, print.getLong(698));

		CytanixMap qr = new CytanixMap();
		qr.put(651, ticket(SHOP_B, 1, 300));
		// The QR answer carries ticket bytes for SHOP_B, type 1 and amount 300, and it opens the
		// show screen.
		answer("com.cytanix.app.ticket.QrCodeCallback", 1032, qr, main);
		TicketShowActivity show = (TicketShowActivity) AppTests.follow(main);
		// The date line must start with the fixed prefix, which depends on the valid-to word that
		// ticket writes at byte 68.
		assertTrue(((TextView) show.findViewById(R.id.date_tv)).getText().toString().startsWith("\u6709\u6548\u671f\uff1a20"));
		main.findViewById(R.id.add_card_iv).performClick();
		assertTrue(AppTests.follow(main) instanceof CardSelectActivity);
	}

	// Sending a shop's ticket: with the shop's type 4 (clothes), the title icon turns it to the normal ticket and back.
	@Test
	public void sendModeTogglesTheShopTypeAndBack() throws Exception {
		// Opening with ticket_send and a shop's entityCode puts the screen in send mode for
		// SHOP_A.
		TicketMainActivity main = AppTests.open(TicketMainActivity.class, new Intent().putExtra("ticket_send", true).putExtra("entityCode", SHOP_A));
		CytanixMap type = new CytanixMap();
		type.put(692, 4L);
		answer("com.cytanix.app.ticket.TicketTypeCallback", 1077, type, main);
		assertEquals(View.VISIBLE, main.findViewById(R.id.clothes_llyt).getVisibility());
		main.findViewById(R.id.app_common_bar_right_iv).performClick();
		// The first tap hides the type-4 layout and shows the normal ticket layout. The second tap
		// at 129 brings the type-4 layout back.
		assertEquals(View.GONE, main.findViewById(R.id.clothes_llyt).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.fish_get_llyt).getVisibility());
		main.findViewById(R.id.app_common_bar_right_iv).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.clothes_llyt).getVisibility());
	}

	// A number longer than an int typed into a limited field is cut to the field's limit.
	@Test
	public void overLongNumbersAreCutToTheLimit() {
		TicketMainActivity main = AppTests.open(TicketMainActivity.class);
		EditText people = (EditText) main.findViewById(R.id.people_edit);
		people.setText("99999999999");
		// "99999999999" is larger than the int maximum of 2147483647, so the people field is cut
		// to its limit of 3000.
		assertEquals("3000", people.getText().toString());
		AdminScanResultActivity admin = AppTests.open(AdminScanResultActivity.class,
				new Intent().putExtra("code", 9100L).putExtra("entityCode", SHOP_A).putExtra("token", 42));
		EditText weight = (EditText) admin.findViewById(R.id.fishnum_edit);
		weight.setText("99999999999");
		// The same oversized input in the admin weight field is cut to that field's own limit,
		// 200000000.
		assertEquals("200000000", weight.getText().toString());
	}

	// Issued records load for the shop, the second tab asks for exchanges, and the query sends the dates picked.
	@Test
	public void historyListsRecordsAndQueriesByDate() throws Exception {
		TicketHistoryActivity history = AppTests.open(TicketHistoryActivity.class, new Intent().putExtra("code", SHOP_A));
		// Opening the history for SHOP_A asks for records of kind 7 under key 739, with the shop
		// under key 5.
		CytanixMap issued = AppTests.lastSent(4121);
		assertEquals(SHOP_A, issued.getLong(5));
		assertEquals(7L, issued.getLong(739));
		CytanixMap record = new CytanixMap();
		record.put(1689, 1700000000L);
		CytanixMap records = new CytanixMap();
		records.putList_CytanixMap(651, new ArrayList<CytanixMap>(Arrays.asList(record)));
		answer("com.cytanix.app.ticket.history.CreateHistoryCallback", 4121, records, history);
		// A single record with key 1689 set gives exactly one row.
		assertEquals(1, ((ListView) history.findViewById(R.id.ticket_history_lv)).getAdapter().getCount());

		history.findViewById(R.id.tv_two).performClick();
		AppTests.idle();
		// The second tab repeats request 4121 with 739 set to 6.
		assertEquals(6L, AppTests.lastSent(4121).getLong(739));
		history.findViewById(R.id.app_common_bar_right_iv).performClick();
		// Item 0 of the popup opened by the right bar icon is the date query screen.
		menuItem(0);
		Activity query = AppTests.follow(history);
		query.findViewById(R.id.bottom_btn).performClick();
		AppTests.follow(query);
		CytanixMap asked = AppTests.lastSent(4121);
		assertEquals(6L, asked.getLong(739));
		assertEquals(SHOP_A, asked.getLong(5));
		// The two dates sent, under keys 680 and 700, differ by 86400 seconds, which is one day.
		// The kind stays 6 from the tab chosen before.
		assertEquals(86400L, asked.getLong(680) - asked.getLong(700));
	}

	// A table's QR is refreshed through TICKET_TABLE_SETUP and the new token goes back to the table list.
	@Test
	public void tableQrRefreshesItsToken() throws Exception {
		TicketShowActivity show = AppTests.open(TicketShowActivity.class, new Intent().putExtra("type", 1)
				.putExtra("entityCode", SHOP_A).putExtra("code", 9001L).putExtra("token", 5).putExtra("name", "A1"));
		// With type 1, the date line shows the table name instead of a date.
		assertEquals("\u684c\u53f7\uff1aA1", ((TextView) show.findViewById(R.id.date_tv)).getText().toString());
		show.findViewById(R.id.refresh_btn).performClick();
		AppTests.idle();
		CytanixMap refresh = AppTests.lastSent(1122);
		// The refresh sends request 1122 with 739 set to 4, along with the shop and the table
		// name.
		assertEquals(4L, refresh.getLong(739));
		assertEquals(SHOP_A, refresh.getLong(50));
		assertEquals("A1", refresh.getString(256));
		CytanixMap fresh = new CytanixMap();
		fresh.put(50, SHOP_A);
		fresh.put(2821, 9001L);
		fresh.put(713, 77L);
		answer("com.cytanix.app.ticket.qrcode.RefreshQrCallback", 1122, fresh, show);
		show.findViewById(R.id.app_common_bar_left_iv).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
		// The token returned on the way back is 77 from the refresh answer, not the 5 the screen
		// was opened with.
		assertEquals(77, shadowOf(show).getResultIntent().getIntExtra("token", 0));
	}

	// The ticket's QR content, scanned from a picture, opens the claim screen for that shop's ticket; claiming sends TICKET_SCAN.
	@Test
	public void scannedTicketIsClaimed() throws Exception {
		byte[] info = ticket(SHOP_B, 0, 20);
		// The scan helper builds ticket QR text from the raw bytes: SHOP_B, type 0 and amount 20.
		Activity claim = scan(AccountQrContent.buildTicketContent(info));
		assertTrue(claim instanceof UserScanResultActivity);
		CytanixMap asked = AppTests.lastSent(1033);
		assertEquals(1L, asked.getLong(739));
		// The first look-up sends 739 set to 1 and the exact ticket bytes. The screen then shows
		// "10g" for that ticket.
		assertArrayEquals(info, asked.getByteArray(651));
		assertEquals("10g", ((TextView) claim.findViewById(R.id.fish_num_tv)).getText().toString());

		claim.findViewById(R.id.bottom_get_btn).performClick();
		AppTests.idle();
		// Tapping the claim button repeats 1033 with 739 set to 0 and the same bytes, shows the
		// expected toast, and finishes the screen.
		assertEquals(0L, AppTests.lastSent(1033).getLong(739));
		assertArrayEquals(info, AppTests.lastSent(1033).getByteArray(651));
		assertEquals("\u9886\u53d6\u6210\u529f", ShadowToast.getTextOfLatestToast());
		assertTrue(claim.isFinishing());
	}

	// A table's QR content, scanned from a picture, joins that table's group with TICKET_TABLE_SCAN.
	@Test
	public void scannedTableJoinsItsGroup() throws Exception {
		// Table QR text holds the shop, table code 9001, token 77 and name A1. The join request
		// carries each of them back under keys 50, 48, 713 and 256, with 739 set to 0.
		Activity table = scan(AccountQrContent.buildTableContent(SHOP_A, 9001L, 77, "A1"));
		assertTrue(table instanceof TableScanResultActivity);
		CytanixMap join = AppTests.lastSent(1121);
		assertEquals(0L, join.getLong(739));
		assertEquals(SHOP_A, join.getLong(50));
		assertEquals(9001L, join.getLong(48));
		assertEquals(77L, join.getLong(713));
		assertEquals("A1", join.getString(256));
		assertTrue(((TextView) table.findViewById(R.id.prompt_tv)).getText().toString().contains("A1"));
	}

	// Tables of the shop are listed; one is added and one deleted in the manager; a tap prints its QR.
	@Test
	public void tablesAreListedManagedAndPrinted() throws Exception {
		TicketTableActivity tables = AppTests.open(TicketTableActivity.class, new Intent().putExtra("entityCode", SHOP_A));
		CytanixMap load = AppTests.lastSent(1120);
		assertEquals(SHOP_A, load.getLong(50));
		// The table list loads through request 1120 with 739 set to 0.
		assertEquals(0L, load.getLong(739));
		answer("com.cytanix.app.ticket.table.TableListCallback", 1120, tableList("A1", "A2"), tables);
		ListView lv = (ListView) tables.findViewById(R.id.table_lv);
		assertEquals(2, lv.getAdapter().getCount());

		// A tap on row 1 (A2) asks for its QR through 1122, with 739 set to 4 and A2's name.
		lv.performItemClick(null, 1, 0);
		AppTests.idle();
		CytanixMap print = AppTests.lastSent(1122);
		assertEquals(4L, print.getLong(739));
		assertEquals("A2", print.getString(256));
		CytanixMap printed = new CytanixMap();
		printed.put(50, SHOP_A);
		printed.put(2821, 9002L);
		printed.put(713, 8L);
		// The print answer opens TicketShowActivity with the table code 9002 and token 8 from the
		// answer.
		answer("com.cytanix.app.ticket.table.PrintCallback", 1122, printed, tables, "A2");
		Intent qr = shadowOf(tables).getNextStartedActivity();
		assertEquals(TicketShowActivity.class.getName(), qr.getComponent().getClassName());
		assertEquals(9002L, qr.getLongExtra("code", 0));
		assertEquals(8, qr.getIntExtra("token", 0));

		tables.findViewById(R.id.app_common_bar_right_iv).performClick();
		TicketTableManageActivity manage = (TicketTableManageActivity) AppTests.follow(tables);
		// The create button opens the name field. The right bar icon at 260 then sends the add,
		// with 739 set to 1 and the name B1.
		manage.findViewById(R.id.create_tablenum_btn).performClick();
		((EditText) manage.findViewById(R.id.table_num_edit)).setText("B1");
		manage.findViewById(R.id.app_common_bar_right_iv).performClick();
		AppTests.idle();
		CytanixMap add = AppTests.lastSent(1122);
		assertEquals(1L, add.getLong(739));
		assertEquals("B1", add.getString(256));
		// After the add the manager lists 3 tables, and row 0 is A1, as the delete below shows.
		assertEquals(3, ((ListView) manage.findViewById(R.id.table_lv)).getAdapter().getCount());
		ListView mlv = (ListView) manage.findViewById(R.id.table_lv);
		// getView builds row 0 afresh, and a click on its delete icon sends 739 set to 0 with name
		// A1, leaving 2 rows.
		mlv.getAdapter().getView(0, null, mlv).findViewById(R.id.delete_iv).performClick();
		AppTests.idle();
		CytanixMap delete = AppTests.lastSent(1122);
		assertEquals(0L, delete.getLong(739));
		assertEquals("A1", delete.getString(256));
		assertEquals(2, mlv.getAdapter().getCount());
		manage.findViewById(R.id.app_common_bar_left_iv).performClick();
		// Leaving the manager returns RESULT_OK so that the table list can reload.
		assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
	}

	// Two tables deleted one after the other, before the first answer has come, are the two that go.
	@Test
	public void twoDeletesBeforeTheAnswersTakeTheirOwnRows() throws Exception {
		TicketTableManageActivity manage = AppTests.open(TicketTableManageActivity.class, new Intent().putExtra("entityCode", SHOP_A));
		// The manager is filled directly with three tables, A1, A2 and A3.
		answer("com.cytanix.app.ticket.table.TicketListCallback", 1120, tableList("A1", "A2", "A3"), manage);
		ListView lv = (ListView) manage.findViewById(R.id.table_lv);
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.delete_iv).performClick();
		// Row 1 is still A2 at this point, because no answer has removed A1 yet. Both deletes are
		// pending before idle runs.
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.delete_iv).performClick();
		AppTests.idle();
		assertEquals(1, lv.getAdapter().getCount());
		// Only A3 is left, so each delete removed the row it was tapped on and not a row shifted
		// by the other delete.
		assertEquals("A3", ((CytanixMap) lv.getAdapter().getItem(0)).getString(256));
	}

	// The stand-in answers the role list empty (no shop administered), so the admin screen sends the scanner away;
	// with a role list naming the shop, the settle goes on: the role's salt token is asked for, then the consume goes out.
	@Test
	public void adminSettlesAScannedTicket() throws Exception {
		AdminScanResultActivity admin = AppTests.open(AdminScanResultActivity.class,
				new Intent().putExtra("code", 9100L).putExtra("entityCode", SHOP_A).putExtra("token", 42));
		assertEquals(2L, AppTests.lastSent(797).getLong(-30432));
		// The role request goes out on open. With no shop in the answer, the screen shows the
		// expected toast and finishes.
		assertEquals("\u60a8\u4e0d\u662f\u8be5\u5546\u5bb6\u7684\u7ba1\u7406\u5458", ShadowToast.getTextOfLatestToast());
		assertTrue(admin.isFinishing());
		ShadowToast.reset();
		// Answering the role request with SHOP_A keeps the screen open. Because the toasts were
		// reset at 299, no new toast means nothing was refused.
		answer("com.cytanix.app.ticket.scan.AdminRoleCallback", 797, shops(SHOP_A), admin);
		assertNull(ShadowToast.getTextOfLatestToast());
		((EditText) admin.findViewById(R.id.fishnum_edit)).setText("50");
		admin.findViewById(R.id.exchange_btn).performClick();
		AppTests.idle();
		CytanixMap token = AppTests.lastSent(1054);
		assertEquals(SHOP_A, token.getLong(50));
		// The exchange first asks request 1054 for a token, with the shop under key 50 and the
		// scanned code 9100 under key 51.
		assertEquals(9100L, token.getLong(51));
		CytanixMap point = new CytanixMap();
		point.put(713, 3L);
		answer("com.cytanix.app.ticket.scan.AdminScanPointCallback", 1054, point, admin);
		CytanixMap consume = AppTests.lastSent(1062);
		assertEquals(SHOP_A, consume.getLong(50));
		assertEquals(9100L, consume.getLong(51));
		assertEquals(50L, consume.getLong(788));
		assertEquals(3L, consume.getLong(696));
		// The consume combines three sources: the typed 50 under key 788, the answered token 3
		// under key 696, and the intent's token 42 under key 697.
		assertEquals(42L, consume.getLong(697));
		assertEquals("\u5151\u6362\u6210\u529f", ShadowToast.getTextOfLatestToast());
	}

	// What the ticket screens refuse: no people or no amount sends no ticket, an expired shop can't be picked
	// (one expired over 30 days is not listed), and the admin screen opened without a scan closes.
	@Test
	public void refusedInputSendsNothing() throws Exception {
		TicketMainActivity main = AppTests.open(TicketMainActivity.class);
		// The shop list answer reaches the ticket screen through a ShopListLoader wrapped around a
		// ShopsLoadListener, both built by reflection. With one shop, SHOP_A is taken and its type
		// is asked for.
		answer("com.cytanix.app.ticket.TicketListCallback", 797, shops(SHOP_A), newInstance("com.cytanix.app.ticket.ShopListLoader",
				newInstance("com.cytanix.app.ticket.ShopsLoadListener", main)), 0);
		assertEquals(SHOP_A, AppTests.lastSent(1077).getLong(50));
		main.findViewById(R.id.create_qrcode_btn).performClick();
		// With no people entered, the button only shows a toast.
		assertEquals("\u8bbe\u5b9a\u4eba\u6570\u4e0d\u80fd\u4f4e\u4e8e1\u4eba", ShadowToast.getTextOfLatestToast());
		CytanixMap type = new CytanixMap();
		type.put(692, 1L);
		answer("com.cytanix.app.ticket.TicketTypeCallback", 1077, type, main);
		((EditText) main.findViewById(R.id.people_edit)).setText("5");
		main.findViewById(R.id.create_qrcode_btn).performClick();
		assertEquals("\u6d88\u8d39\u91d1\u989d\u4e0d\u80fd\u4e3a0", ShadowToast.getTextOfLatestToast());
		// Neither refusal sent the ticket request.
		assertNull(AppTests.lastSent(1032));

		ShopsListActivity list = AppTests.open(ShopsListActivity.class);
		CytanixMap expired = shops(SHOP_A, SHOP_B);
		for (CytanixMap shop : expired.getList_CytanixMap(651)) {
			// SHOP_A's rights end one day ago, and SHOP_B's end 40 days ago (40 × 86400 seconds).
			// Times are in seconds, so currentTimeMillis is divided by 1000.
			shop.put(699, System.currentTimeMillis() / 1000 - (shop.getLong(691) == SHOP_A ? 86400 : 40 * 86400));
		}
		answer("com.cytanix.app.ticket.TicketListCallback", 797, expired, list.shopManager, 0);
		ListView lv = (ListView) list.findViewById(R.id.shop_lv);
		// Only SHOP_A is listed, because the shop expired for more than 30 days is dropped.
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		assertEquals("\u5546\u5bb6\u7ba1\u7406\u6743\u9650\u5df2\u8fc7\u671f", ShadowToast.getTextOfLatestToast());
		// Picking the expired shop shows a toast and leaves the list open.
		assertFalse(list.isFinishing());

		main.findViewById(R.id.app_common_bar_title_tv).performClick();
		assertTrue(AppTests.follow(main).isFinishing());
		// The screen reached from the title closes at once, and it never asks for the token
		// request 1054.
		assertNull(AppTests.lastSent(1054));
	}

	// The shop list, the ticket screen and the guest manager, once closed, leave no shop-name listener on the application.
	@Test
	public void closedShopPagesStopListeningForShopNames() {
		ActivityController<?>[] pages = { Robolectric.buildActivity(ShopsListActivity.class).setup(),
				Robolectric.buildActivity(TicketMainActivity.class).setup(), Robolectric.buildActivity(GuestMainActivity.class).setup() };
		// Each of the three pages registers one ShopSelectReceiver, giving 3.
		assertEquals(3, shopNameReceivers());
		for (ActivityController<?> page : pages) {
			// The full pause, stop, destroy sequence must unregister each receiver, bringing the
			// count back to 0.
			page.pause().stop().destroy();
		}
		assertEquals(0, shopNameReceivers());
	}

	// Searching the shop list before any shop has come shows no results, and nothing fails.
	@Test
	public void searchingAnEmptyShopListShowsNoResults() {
		ShopsListActivity list = AppTests.open(ShopsListActivity.class);
		list.findViewById(R.id.search_layout).performClick();
		((EditText) list.shopDialog.findViewById(R.id.dialog_search_et)).setText("Shop");
		AppTests.idleAll();
		// The no-data view is visible, and the search ran without throwing.
		assertEquals(View.VISIBLE, list.shopDialog.findViewById(R.id.friend_nodata_tv).getVisibility());
	}

	/**
	 * Counts the ShopSelectReceiver instances currently registered on the application; receivers
	 * of other types are ignored.
	 */
	private static int shopNameReceivers() {
		int count = 0;
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (w.getBroadcastReceiver() instanceof ShopSelectReceiver) {
				count++;
			}
		}
		return count;
	}

	/** Opens the scanner from the ticket screen's menu and picks a QR picture of this text; returns the screen it opens. */
	private static Activity scan(String text) throws Exception {
		TicketMainActivity main = AppTests.open(TicketMainActivity.class);
		main.findViewById(R.id.app_common_bar_right_iv).performClick();
		menuItem(0);
		CaptureActivity capture = (CaptureActivity) AppTests.follow(main);
		// Encodes the text as a 300 by 300 QR, with black modules on white (ARGB).
		Bitmap qr = QrCodeGenerator.encodeQrCode(text, 300, 300, 0xff000000, 0xffffffff);
		String path = new File(CytanixApp.getInstance().getCacheDir(), "qr.jpg").getPath();
		// Writes the picture at quality 100 to the app cache, so that the album result can point
		// to it by path.
		assertTrue(BitmapUtil.saveBmpToSd(qr, path, 100));
		capture.findViewById(R.id.zxing_capture_album_btn).performClick();
		ShadowActivity.IntentForResult album = shadowOf(capture).getNextStartedActivityForResult();
		AlbumLabels picked = new AlbumLabels();
		picked.path = path;
		// Makes AsyncTasks run at once on the calling thread, so the picture is decoded before
		// idle and follow.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(capture).receiveResult(album.intent, Activity.RESULT_OK,
				new Intent().putExtra("photo_album_choose_result", new ArrayList<AlbumLabels>(Arrays.asList(picked))));
		AppTests.idle();
		return AppTests.follow(capture);
	}

	/** Taps the item at this position of the menu popup showing last. */
	private static void menuItem(int position) {
		// Reads the content of the popup window shown last and takes its row container
		// menu_pop_llyt. The position indexes that container's children.
		ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_pop_llyt);
		items.getChildAt(position).performClick();
		// Runs whatever the click posted, so that a started activity can be followed straight
		// after.
		AppTests.idle();
	}

	/** A table list answer: key 651 holds one map per table (256 name). */
	private static CytanixMap tableList(String... names) {
		// Builds one map per name in argument order, so index 0 is the first name. With no names,
		// the list is empty.
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		for (String name : names) {
			CytanixMap table = new CytanixMap();
			table.put(256, name);
			list.add(table);
		}
		CytanixMap map = new CytanixMap();
		map.putList_CytanixMap(651, list);
		return map;
	}

	/** Ticket info as the engine makes it (the layout RoomSettingsRequest reads): shop, type, amount, valid to. */
	private static byte[] ticket(long shop, int type, int amount) {
		// The buffer is 96 bytes and little-endian, with absolute puts at fixed offsets. Bytes
		// that aren't written stay 0.
		ByteBuffer b = ByteBuffer.allocate(96).order(ByteOrder.LITTLE_ENDIAN);
		b.putLong(0, shop);
		// The amount is stored shifted left by 2, so 20 becomes 80 and 300 becomes 1200.
		b.putInt(16, amount << 2);
		b.put(20, (byte) type);
		// A fixed valid-to value that the show screen formats into its date line.
		b.putInt(68, 1900000000);
		return b.array();
	}

	/** A shop list answer: key 651 holds one map per shop (691 code, 714 rights 1 without end). */
	private static CytanixMap shops(long... codes) {
		// One map per code, in argument order. Each gets rights 1 under key 714 and no expiry key
		// 699, which the refused-input test sets itself.
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		for (long code : codes) {
			CytanixMap shop = new CytanixMap();
			shop.put(691, code);
			shop.put(714, 1L);
			// The name takes the code's low byte: SHOP_A is (2 << 34) | 71, which is 34359738439,
			// and gives "Shop 71". SHOP_B gives "Shop 72".
			shop.put(256, "Shop " + (code & 0xff));
			list.add(shop);
		}
		CytanixMap map = new CytanixMap();
		map.putList_CytanixMap(651, list);
		return map;
	}

}
