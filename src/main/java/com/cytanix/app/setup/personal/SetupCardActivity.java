/*
 * Shows a QR card for either the signed-in account or a group, chosen by whether the groupCode
 * extra is nonzero, and lets the user restyle or save it. onCreate reads the intent extras,
 * restores the persisted style number, draws the QR from AccountQrContent and QrCodeGenerator, and
 * starts info queries whose callbacks get the name and region views. The title-bar menu is created
 * on the first tap and given a listener that receives this activity. Restyling and saving are
 * package-visible methods: switchQrStyle, showSaveDialog, startSaveTask and saveQrImage. The saved
 * picture is a snapshot of the rendered card layout.
 */
package com.cytanix.app.setup.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.menu.MenuPopupWindow;
import com.cytanix.app.zxing.AccountQrContent;
import com.cytanix.app.zxing.activity.QrCodeGenerator;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人主页---个人名片/群二维码
 */
public class SetupCardActivity extends CytanixActivity {
	
	/**
	 * Set in onCreate and redrawn by switchQrStyle whenever the style changes.
	 */
	private ImageView qrCodeImage;
	
	/**
	 * Style number passed to QrCodeGenerator. It stays in 1..5 because onCreate replaces 0 with 1,
	 * and it is persisted under the "qrType" setting.
	 */
	private int qrType;//二维码样式
	
	/**
	 * Zero means the card is the user's own, and any other value switches every branch here to the
	 * group card. It is set only from the intent in onCreate.
	 */
	private long groupCode;//群code
	
	/**
	 * Looked up lazily by saveQrImage. Its drawing cache is what gets written to disk, so the file
	 * holds the rendered layout rather than the generated QR bitmap alone.
	 */
	View qrcodeLayout;
	
	String groupName;//群名
	
	/**
	 * Created once by showMenu, and later taps only toggle it, so its entries reflect groupCode at
	 * the first tap.
	 */
	private MenuPopupWindow popupMenu;//popupWindow
	
	/**
	 * Built on the first showSaveDialog call and reused afterwards.
	 */
	ConfigurableDialog saveTipDialog;//保存tip dialog
	
	final void switchQrStyle() {
		
		String content;
		// The QR content is rebuilt from the group code or the account code, using the same rule
		// as onCreate.
		if (groupCode != 0) {
			
			content = AccountQrContent.build(groupCode);
			
		} else {
			
			content = AccountQrContent.build(mApplication.getAccountCode());
		}
		// Cycles 1→2→3→4→5→1, so 5 becomes 1 and 3 becomes 4.
		qrType = (qrType == 5 ? 1 : qrType + 1);
		qrCodeImage.setImageBitmap(QrCodeGenerator.createStyledQrCode(mApplication, content, qrType));
		// Saved so the next onCreate starts from this style.
		SettingSPUtil.putInt("qrType", qrType);
	}
	
	/**
	 * 开启线程处理二维码
	 */
	void startSaveTask(int type) {
		
		// Each call creates and starts a new QrSaveTask with the given type, and no reference to
		// it is kept.
		QrSaveTask saveTask = new QrSaveTask(this, type);
		saveTask.start();
	}
	
	/**
	 * 显示popupWindow菜单
	 * @param anchorView
	 */
	private void showMenu(final View anchorView) {
		
		// Lazy build: a personal card gets two entries with CardOptionListener, and a group card
		// gets four with CardShareOptionListener. Each icon sits at the same index as its text.
		if (popupMenu == null) {
			
			if (groupCode == 0) {
				
				int[] icons = new int[] {
						
						R.drawable.ic_menu_pop_save_black,
						R.drawable.ic_menu_pop_changestyle_black 
					};
					
					String texts[] = new String[] {
							"\u4fdd\u5b58",
							"\u6362\u4e2a\u6837\u5f0f"
					};
					
					popupMenu = new MenuPopupWindow(this, icons, texts, new CardOptionListener(this));//设置点击事件
					popupMenu.showMenu(anchorView);
					
			} else {
				
			int[] icons = new int[] {
				
				R.drawable.ic_menu_pop_save_black,
				R.drawable.ic_friend_set_sign,
				R.drawable.ic_group_share_cycle,
				R.drawable.ic_menu_pop_changestyle_black 
			};
			
			String texts[] = new String[] {
					"\u4fdd\u5b58",
					"\u53d1\u9001\u7ed9\u597d\u53cb",
					"\u5206\u4eab\u5230" + mApplication.getEntityIssuer().circleName,
					"\u6362\u4e2a\u6837\u5f0f"
				};
			
			popupMenu = new MenuPopupWindow(this, icons, texts, new CardShareOptionListener(this));//设置点击事件
			popupMenu.showMenu(anchorView);
			}
		} else if (popupMenu.isShowing()) {
			
			// A second tap closes an open menu, and a further tap reopens the same instance.
			popupMenu.dismiss();
			
		} else {
			
			popupMenu.showMenu(anchorView);
		}
	}
	
	/**
	 * Called only for visitors. It always queries by the current account code and hands the
	 * callback the same params map and the region view.
	 */
	private void queryRegion(final TextView regionView) {
		
		CytanixMap params = new CytanixMap();
		long accountCode = mApplication.getAccountCode();
		params.put(48, accountCode);
		submit(1, InsInfo.INFO_ANYFISHCODE, params, 
				new CardLabelCallback(this, params, regionView));
	}
	
	/**
	 * The code argument is used only for a group card. For a personal card it is ignored and the
	 * account code is sent, which is why onCreate passes 0 there.
	 */
	private void queryCardInfo(final TextView regionView, final TextView nickView, final long code) {

		CytanixMap params = new CytanixMap();
		if (groupCode != 0) {
			
			params.put(48, code);
			
		} else {
			
			long accountCode = mApplication.getAccountCode();
			params.put(48, accountCode);
		}
		
		submit(1, InsInfo.INFO_ANYFISHCODE, params, 
				new CardInfoCallback(this, nickView, params, regionView));
		
	}
	
	/**
	 * 显示保存提示.
	 */
	final void showSaveDialog() {
		
		if (saveTipDialog == null) {
			saveTipDialog = new ConfigurableDialog(this, 1);
			saveTipDialog.setContent(getResources().getString(R.string.setup_personal_card_save_tip));

			saveTipDialog.setPositiveText(getResources().getString(R.string.confirm));
			saveTipDialog.setNegativeText(getResources().getString(R.string.cancel));
			
			saveTipDialog.setPositiveListener(new QrSaveClickListener(this));

			saveTipDialog.setNegativeListener(new DialogDismissListener(this));
		}
		// The guard keeps repeated taps from calling show() again on a dialog that is already
		// visible.
		if (!saveTipDialog.isShowing()) {
			saveTipDialog.show();
		}
	}
	
	/**
	 * 保存二维码.
	 */
	final int saveQrImage() {
		
		// 0 means the file was saved, and -1 means any failure: an empty path, no cache bitmap, a
		// false write result, or an exception.
		int result = 0;//保存状态
		
		if (qrcodeLayout == null) {
			qrcodeLayout = findViewById(R.id.setup_card_qrcode_llyt);
		}
		// The cache must be enabled and built before getDrawingCache can return the rendered
		// layout.
		qrcodeLayout.setDrawingCacheEnabled(true);
		qrcodeLayout.buildDrawingCache();
		
		try {
			Bitmap qrImage = qrcodeLayout.getDrawingCache();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
			// The timestamp goes down to the second, so two saves within the same second produce
			// the same file name.
			String qRingName = FilePath.getQRPath() + "-" + df.format(new Date()) + ".png";
			
			if (!DataUtil.isEmpty(qRingName) && qrImage != null) {

				boolean isSaveSuccess = BitmapUtil.saveBmpToSd(qrImage, qRingName, 100);
				// The cache is released as soon as the bitmap has been written.
				qrcodeLayout.destroyDrawingCache();
				qrcodeLayout.setDrawingCacheEnabled(false);
				if (isSaveSuccess) {
					try {

						// Asks the media scanner to index the new file. A failure here is only
						// logged, and the method still returns 0.
						Uri uri = Uri.parse("file://" + qRingName);
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
						sendBroadcast(intent);
					} catch (Exception e) {
						DebugUtil.print("MainBaseActivity", "sendBroadcast  ACTION_MEDIA_SCANNER_SCAN_FILE fail !");
					}

				} else {
					result = -1;
				}
			} else {
				result = -1;
			}
			
		} catch (Exception e) {
			result = -1;
		}
		return result;
		
	}
	
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		switch (id) {
		case R.id.app_common_bar_left_iv://点击左箭头事件
			finish();
			break;
		case R.id.app_common_bar_right_iv://点击右上角的点点事件
			showMenu(v);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_card);
		
		long postsCode = 0;// 名片code
		String groupNameExtra = "";
	    
		Intent intent = getIntent();
		if (intent != null) {
			// Absent extras leave groupCode and postsCode at 0, so a plain launch shows the
			// personal card.
			groupCode = intent.getLongExtra("groupCode", 0);
			groupNameExtra = intent.getStringExtra("groupName");
			postsCode = intent.getLongExtra("code", 0);
		}
	
		
		ImageView rightView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightView.setImageResource(R.drawable.ic_titlebar_more);
		rightView.setVisibility(View.VISIBLE);
		
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		TextView nameTv = (TextView) findViewById(R.id.setup_card_name_tv);
		TextView nickView = (TextView) findViewById(R.id.setup_card_cytanix_tv);
		TextView regionTv = (TextView) findViewById(R.id.setup_card_region_tv);
		ImageView headIv = (ImageView) findViewById(R.id.setup_card_head_iv);
		qrCodeImage = (ImageView) findViewById(R.id.setup_card_qr_code_iv);
		// A value of 0 is treated as no saved style and replaced by style 1.
		qrType = SettingSPUtil.getInt("qrType");
		if (qrType == 0) {
			
			qrType = 1;
		} 
		//如果是群二维码
		if (groupCode != 0) {
			
			String groupQrTip = "\u8fd9\u4efd\u4e8c\u7ef4\u7801\u80cc\u540e\u7684\u4e16\u754c\uff0c\u626b\u4e86\u624d\u77e5\u9053\u662f\u4ec0\u4e48";
			titleTv.setText(getResources().getString(R.string.group_qrcode));
			TextView tipView = (TextView) findViewById(R.id.setup_card_tip_tv);
			tipView.setText(groupQrTip);

			String content = AccountQrContent.build(groupCode);
			qrCodeImage.setImageBitmap(QrCodeGenerator.createStyledQrCode(mApplication, content, qrType));
			CytanixApp.getInfoLoader().setIcon(headIv, groupCode, R.drawable.ic_letter_listitem_group);
			// A name passed by the caller wins; otherwise the info loader fills the view from
			// groupCode.
			if (DataUtil.isNotEmpty(groupNameExtra)) {
				nameTv.setText(groupNameExtra);
			} else {
				CytanixApp.getInfoLoader().setName(nameTv, groupCode, 0.0F);
			}
			
			// A group card queries with the code extra from the intent and then hides the region
			// view.
			queryCardInfo(regionTv, nickView, postsCode);
			regionTv.setVisibility(View.INVISIBLE);
			
		} else {//个人二维码
			
			String personQrTip = "\u626b\u63cf\u4e0a\u9762\u7684\u4e8c\u7ef4\u7801\u56fe\u6848\uff0c\u52a0\u6211"+ mApplication.getEntityIssuer().friendName;
			titleTv.setText(getResources().getString(R.string.setup_personal_card));
			CytanixApp.getInfoLoader().setIcon(headIv, mApplication.getAccountCode());
			CytanixApp.getInfoLoader().setName(nameTv, mApplication.getAccountCode(), 0.0F);
			TextView tipView = (TextView) findViewById(R.id.setup_card_tip_tv);
			tipView.setText(personQrTip);
			// Visitors get no nick line and a region-only query, while others get the full
			// card-info query. Both draw the same account QR.
			if (mApplication.isVistor()) {//如果是游客

				nickView.setVisibility(View.GONE);
				queryRegion(regionTv);
				String content = AccountQrContent.build(mApplication.getAccountCode());
				qrCodeImage.setImageBitmap(QrCodeGenerator.createStyledQrCode(mApplication, content, qrType));
				
			} else {//非游客
				queryCardInfo(regionTv, nickView, 0);
				String content = AccountQrContent.build(mApplication.getAccountCode());
				qrCodeImage.setImageBitmap(QrCodeGenerator.createStyledQrCode(mApplication, content, qrType));
			}
		}
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);
	}
	
	
}
