/*
 * Shows and edits the signed-in account's profile, such as avatar, nick, surname, sex, region,
 * zodiac animal, constellation, signature, phone, register date and account ID. onCreate sets the
 * initial state and starts server requests through submit, each with a callback object that
 * receives this activity and feeds results back through the set and load methods. Each setter
 * looks up its view the first time it runs, so a null view field means that data has not arrived
 * yet. onClick opens pickers, popups, dialogs or sub-activities, and onActivityResult writes
 * returned values back through the setters by request code. onDestroy clears the cached lists and
 * recycles the bitmaps.
 */
package com.cytanix.app.setup.personal;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.setup.region.RegionPickerPopup;
import com.cytanix.app.setup.dialog.PersonHeadDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.picker.PickerView;
import com.cytanix.app.zxing.activity.QrCodeGenerator;
import com.cytanix.heshan.jingwu.app.R;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 个人信息
 */
public class SetupPersonActivity extends CytanixActivity {

	private View accountIdRlyt;
	private ImageView headIv;
	private TextView nickTv, nameTv, regionTv;
	private TextView phoneTv, registerTv;
	private TextView accountIdTv;
	private TextView signatureTv;
	private View accountIdNextView;
	
	Bitmap qrBitmap;
	private String lastNick;
	ConfigurableDialog qrDialog;
	
	// 星座、生肖、性别选择器
	PickerView picker;
	PopupWindow pickerPopup;
	TextView pickerTarget;
	private ArrayList<String> sexList, animalList, constellationList;
	TextView constellationTv, animalTv, sexTv;
	
	private ArrayList<Object> cachedItems;
	private RegionPickerPopup regionDialog;
	
	long accountCode;
	private PersonHeadDialog avatarDialog;
	
	/**
	 * Draws an opaque circle inset by borderWidth as a mask, keeps the source only inside it
	 * (SRC_IN), then paints a full-size circle of argb behind it (DST_OVER), leaving a ring
	 * borderWidth wide. For example, uploadHead passes size 120 and border 2, giving a photo
	 * circle of radius 58 centred at (60,60) inside a 2px translucent ring.
	 */
	private Bitmap makeCircleBitmap(Bitmap sourceBitmap, int bitmapSize, int argb, int borderWidth) {
		Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(bitmapSize / 2, bitmapSize / 2, bitmapSize / 2 - borderWidth, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Rect rect = new Rect(0, 0, bitmapSize, bitmapSize);
		// A null source rect scales the whole source into the square, so a non-square image is
		// stretched.
		canvas.drawBitmap(sourceBitmap, null, rect, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
		paint.setColor(argb);
		canvas.drawCircle(bitmapSize / 2, bitmapSize / 2, bitmapSize / 2, paint);
		return bitmap;
	}
	
	/**
	 * A null bitmap falls back to the info loader's icon for accountCode, so accountCode must be
	 * set before the first call, as onCreate does.
	 */
	private void setHeadBitmap(Bitmap bitmap) {
		if (headIv == null) {
			headIv = (ImageView) findViewById(R.id.setup_personal_head_iv);
		}
		if (bitmap == null) {
			CytanixApp.getInfoLoader().setIcon(headIv, accountCode, 0, 3);
		} else {
			headIv.setImageBitmap(bitmap);
		}
	}
	
	private void setNick(String nick) {
		if (nickTv == null) {
			nickTv = (TextView) findViewById(R.id.setup_personal_nick_tv);
		}
		// An empty nick shows the friend name fetched for accountCode and stores its key as the
		// content description.
		if (DataUtil.isEmpty(nick)) {
			CytanixString s = CytanixApp.getInfoLoader().getFriendName(accountCode, 3);
			nickTv.setContentDescription(s.getKey());
			nickTv.setText(s.toString());
		} else {
			nickTv.setText(nick);
		}
	}
	
	void setName(String name) {
		if (nameTv == null) {
			nameTv = (TextView) findViewById(R.id.setup_personal_name_tv);
		}
		// This placeholder surname is shown as empty text.
		if ("未登记的姓".equals(name)) {
			nameTv.setText(null);
		} else {
			nameTv.setText(name);
		}
	}
	
	void setSex(int sex) {
		if (sexTv == null) {
			sexTv = (TextView) findViewById(R.id.setup_personal_sex_tv);
			// The option list is built only on the first call, and showPicker depends on it.
			// showPicker can only reach sexTv after this has run.
			sexList = new ArrayList<String>();
			sexList.add("男");
			sexList.add("女");
		}
		// Codes are 1-based. For example, 2 becomes index 1, which is "女", while 0 or any
		// out-of-range code shows empty text.
		sex--;
		if (sex > -1 && sex < sexList.size()) {
			sexTv.setText(sexList.get(sex));
		} else {
			sexTv.setText("");
		}
	}
	
	void setRegister(long date) {
		if (registerTv == null) {
			registerTv = (TextView) findViewById(R.id.setup_personal_register_tv);
		}
		if (date == 0) {
			registerTv.setText("");
		} else {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// The stored date is in seconds and Date takes milliseconds, so it is multiplied by
			// 1000 as a long. The date is formatted in the default time zone.
			Date d = new Date(date * 1000);
			String text = format.format(d);
			registerTv.setText(text);
		}
	}
	
	void setRegion(String region) {
		if (regionTv == null) {
			regionTv = (TextView) findViewById(R.id.setup_personal_region_tv);
		}
		regionTv.setText(region);
	}
	
	void setAnimal(int animal) {
		if (animalTv == null) {
			animalTv = (TextView) findViewById(R.id.setup_personal_animal_tv);
			animalList = new ArrayList<String>();
			animalList.add("鼠");
			animalList.add("牛");
			animalList.add("虎");
			animalList.add("兔");
			animalList.add("龙");
			animalList.add("蛇");
			animalList.add("马");
			animalList.add("羊");
			animalList.add("猴");
			animalList.add("鸡");
			animalList.add("狗");
			animalList.add("猪");
		}
		// The code is 1-based, so 1 shows 鼠 and 12 shows 猪.
		animal--;
		if (animal > -1 && animal < animalList.size()) {
			animalTv.setText(animalList.get(animal));
		} else {
			animalTv.setText("");
		}
	}
	
	void setConstellation(int constellation) {
		if (constellationTv == null) {
			constellationTv = (TextView) findViewById(R.id.setup_personal_constellation_tv);
			constellationList = new ArrayList<String>();
			constellationList.add("白羊座");
			constellationList.add("金牛座");
			constellationList.add("双子座");
			constellationList.add("巨蟹座");
			constellationList.add("狮子座");
			constellationList.add("处女座");
			constellationList.add("天秤座");
			constellationList.add("天蝎座");
			constellationList.add("射手座");
			constellationList.add("摩羯座");
			constellationList.add("水瓶座");
			constellationList.add("双鱼座");
		}
		// The code is 1-based, so 1 shows 白羊座 and 12 shows 双鱼座.
		constellation--;
		if (constellation > -1 && constellation < constellationList.size()) {
			constellationTv.setText(constellationList.get(constellation));
		} else {
			constellationTv.setText("");
		}
	}
	
	void setSignature(String signature) {
		if (signatureTv == null) {
			signatureTv = (TextView) findViewById(R.id.setup_personal_signature_tv);
		}
		signatureTv.setText(signature);
	}
	
	void setPhone(String phone) {
		if (phoneTv == null) {
			phoneTv = (TextView) findViewById(R.id.setup_personal_phone_tv);
		}
		phoneTv.setText(phone);
	}
	
	/**
	 * Uses accountIdRlyt, which onCreate looks up.
	 */
	private void setAccountId(String accountId) {
		if (accountIdTv == null) {
			accountIdTv = (TextView) findViewById(R.id.setup_personal_cytanix_tv);
			accountIdNextView = findViewById(R.id.setup_personal_cytanix_next);
		}
		accountIdTv.setText(accountId);
		// With an empty ID the arrow is shown, and a tap opens the ID setup screen. With an ID
		// present the arrow is hidden, and a tap copies the ID (see onClick).
		if (DataUtil.isEmpty(accountId)) {
			accountIdRlyt.setEnabled(true);
			accountIdNextView.setVisibility(View.VISIBLE);
		} else {
			accountIdRlyt.setEnabled(true);
			accountIdNextView.setVisibility(View.GONE);
		}
	}
	
	/********************************* Load Data *********************************/
	
	private void loadSignature() {
		// Each loader puts its arguments under numeric tags and passes the reply to a callback
		// bound to this activity.
		CytanixMap args = new CytanixMap();
		args.put(5, accountCode);
		args.put(-30432, 4L);
		
		submit(0, InsInfo.INFO_PLAYERSIGN, args, new PersonSignatureCallback(this));
	}
	
	private void loadProfile() {
		CytanixMap args = new CytanixMap();
		args.put(48, accountCode);
		args.put(-30432, 3L);
		
		submit(2, InsInfo.INFO_SURNAMECODE, args, new PersonInfoCallback(this));
	}
	
	private void loadPhone() {
		submit(0, InsInfo.INFO_MYPHONE, null, new PersonAccountCallback(this));
	}
	
	private void loadAccountInfo() {
		CytanixMap args = new CytanixMap();
		args.put(48, accountCode);
		args.put(-30432, 3L);
		submit(0, InsInfo.INFO_ANYFISHCODE, args, new PersonRegionCallback(this));
	}
	
	void loadRegion(long region) {
		// A zero region needs no request and clears the row.
		if (region == 0) {
			setRegion(null);
		} else {
			CytanixMap args = new CytanixMap();
			args.put(144, region);
			submit(0, InsInfo.INFO_LOCAL, args, new PersonSurnameCallback(this));
		}
	}
	
	void loadName(long name) {
		// A zero value needs no request and clears the surname row.
		if (name == 0) {
			setName(null);
		} else {
			CytanixMap args = new CytanixMap();
			args.put(647, name);
			submit(0, InsInfo.INFO_SURNAME, args, new PersonTitleCallback(this));
		}
	}
	
	/********************************* Update Data *********************************/
	
	void updateSex(final int sex) {
		CytanixMap args = new CytanixMap();
		args.put(268, sex);
		
		submit(1, InsInfo.PLAYER_SET_SEX, args, new GenderSaveCallback(this, sex));
	}
	
	final void updateNick(final String nick, final long l) {
		// An empty nick sends nothing. Otherwise l is sent, and both nick and l are handed to the
		// callback.
		if (DataUtil.isEmpty(nick)) {
			return;
		}
		
		CytanixMap args = new CytanixMap();
		args.put(144, l);
		submit(1, InsInfo.PLAYER_SET_LOCAL, args, new RegionSaveCallback(this, nick, l));
	}
	
	void updateAnimal(final int animal) {
		CytanixMap args = new CytanixMap();
		args.put(19, animal);
		submit(1, InsInfo.PLAYER_SET_SEX, args, new PersonValueSaveCallback(this, animal));
	}
	
	void updateConstellation(final int constellation) {
		CytanixMap args = new CytanixMap();
		args.put(20, constellation);
		submit(1, InsInfo.PLAYER_SET_SEX, args, new PersonUpdateCallback(this, constellation));
	}

	/**
	 * Each step returns early on failure: the path must exist, the file must decode, the 120px
	 * circle must build and both images must encode. The full image and the circle image are then
	 * uploaded together, and the circle bitmap goes to the callback.
	 */
	private void uploadHead(String p) {
		if (DataUtil.isEmpty(p) || !new File(p).exists()) {
			return;
		}
		
		Bitmap srcBitmap = BitmapUtil.getBitmap(p);
		if (srcBitmap == null) {
			return;
		}
		final Bitmap bitmap = makeCircleBitmap(srcBitmap, 120, 0x20000000, 2);
		if (bitmap == null) {
			if (srcBitmap != null && !srcBitmap.isRecycled()) {
				srcBitmap.recycle();
			}
			return;
		}
		
		// The source is encoded before it is recycled, because it is not needed after encoding.
		byte[] srcandroid = DataUtil.bmp2ByteArray(srcBitmap);
		
		if (srcBitmap != null && !srcBitmap.isRecycled()) {
			srcBitmap.recycle();
		}
		
		if (srcandroid == null) {
			return;
		}
		
		byte[] android = DataUtil.bmp2ByteArray(bitmap);
		if (android == null) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return;
		}
		
		CytanixMap args = new CytanixMap();
		args.put(264, android);
		args.put(-32761, srcandroid);
		args.put(5, mApplication.getAccountCode());
		
		submit(1, InsInfo.INFO_PLAYERICON_SET, args, new AvatarSaveCallback(this, bitmap));
	}
	
	/********************************* Events *********************************/
	
	private void showPicker(TextView view) {
		// The popup and the picker are built once and reused across sex, animal and constellation.
		if (pickerPopup == null) {
			View root = View.inflate(this, R.layout.popwin_personal_info_animal, null);
			pickerPopup = new PopupWindow(root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
			pickerPopup.setBackgroundDrawable(new BitmapDrawable());
			pickerPopup.setAnimationStyle(R.anim.pop_fadein);
			picker = (PickerView) root.findViewById(R.id.setup_personal_info_pv);
			picker.setCyclic(true);
			picker.setDividerColor(getResources().getColor(R.color.common_divide_color));
			picker.setTextColor(0xff000000);
			picker.setFlingEnabled(false);
			root.findViewById(R.id.setup_personal_info_pv_ok).setOnClickListener(new PersonPickerConfirmListener(this));
		}
		if (!pickerPopup.isShowing()) {
			// Data is replaced only when the target field changes, and the picker selects the
			// field's current text.
			if (pickerTarget != view) {
				pickerTarget = view;
				if (view == sexTv) {
					picker.setData(sexList);
				} else if (view == animalTv) {
					picker.setData(animalList);
				} else if (view == constellationTv) {
					picker.setData(constellationList);
				} else {
					return;
				}
				picker.setSelectedItem(view.getText().toString());
			}
			pickerPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}
	
	private void showQrCode() {
		Bitmap bitmap = buildQrBitmap();
		if (bitmap == null) {
			toast("二维码生成失败，请稍后再试");
			return;
		}
		// ConfigurableDialog shows itself when built, so the first call shows it; later calls
		// refresh the image and show it again if it was closed.
		if (qrDialog == null) {
			qrDialog = new ConfigurableDialog(this, 6);
			qrDialog.setHint(getString(R.string.login_dialog_visitor));
			qrDialog.setHintTwo(getString(R.string.login_dialog_visitor_tip));
			qrDialog.setOkText(getString(R.string.login_dialog_save));
			qrDialog.setImage(bitmap);
			qrDialog.setOkClickListener(new SaveVisitorQrListener(this));
		} else if (!qrDialog.isShowing()) {
			qrDialog.setImage(bitmap);
			qrDialog.show();
		}
	}
	
	/**
	 * The QR bitmap is cached and rebuilt only when none exists or the shown nick differs from
	 * lastNick. Its content is the WiFi MAC string, "_", then the nick, on a 214dp square. It
	 * returns null if the nick view is missing or empty, or if encoding throws, and showQrCode
	 * then shows a failure toast.
	 */
	private Bitmap buildQrBitmap() {
		if (nickTv == null) {
			return null;
		}
		String nick = nickTv.getText().toString();
		if (DataUtil.isEmpty(nick)) {
			return null;
		}
		if (qrBitmap == null || !nick.equals(lastNick)) {
			// 数据发生变化，重新生成
			lastNick = nick;
			try {
				StringBuilder builder = new StringBuilder();
				builder.append(NetUtil.getMacAddrStrFromWifiInfo(mApplication)).append("_").append(lastNick);
				int width = (int) DeviceUtil.dip2px(214.0F);
				int height = width;
				qrBitmap = QrCodeGenerator.encodeQrCode(builder.toString(), width, height, 0xff000000, 0xffffffff);
			} catch (WriterException e) {
				DebugUtil.printe("SetupPersonActivity", "getTouristBitmap:"+e);
				qrBitmap = null;
			}
		}
		return qrBitmap;
	}
	
	@Override
	public void onClick(View v) {
		// A null text view here means its data has not loaded, so a toast is shown instead of
		// opening the editor.
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.setup_personal_headpic_rlyt:
			if (headIv == null) {
				toast("头像未取到，请稍后再试");
				return;
			}
			// Request code 1 pairs with case 1 in onActivityResult, which uploads the cropped
			// 960x960 image.
			MediaNavigator.openPhotoAlbumCropped(this, 1, false, 960, 960);
			break;
		case R.id.setup_personal_head_iv:
			if (avatarDialog == null) {
				avatarDialog = new PersonHeadDialog(this);
			}
			if (!avatarDialog.isShowing()) {
				avatarDialog.showHead(mApplication.getAccountCode());
			}
			break;
		case R.id.setup_personal_nick_rlyt:
			if (nickTv == null) {
				toast("名字未取到，请稍后再试");
				return;
			}
			Intent intent = new Intent(this, SetupNickActivity.class);
			intent.putExtra("nickname", nickTv.getText().toString());
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request codes 8, 6, 4 and 7 pair with the nick, signature, surname and account ID
			// cases in onActivityResult.
			startActivityForResult(intent, 8);
			break;
		case R.id.setup_personal_sex_rlyt:
			if (sexTv == null) {
				toast("性别未取到，请稍后再试");
				return;
			}
			showPicker(sexTv);	
			break;
		case R.id.setup_personal_region_rlyt:
			if (regionDialog == null) {
				regionDialog = new RegionPickerPopup(this);
				regionDialog.setOnRegionSelectedListener(new PersonFieldListener(this));
			}
			regionDialog.show();
			break;
		case R.id.setup_personal_signature_rlyt:
			if (signatureTv == null) {
				toast("签名未取到，请稍后再试");
				return;
			}
			intent = new Intent(this, SetupSignatureActivity.class);
			intent.putExtra("signature", signatureTv.getText().toString());
			startActivityForResult(intent, 6);
			break;
		case R.id.setup_personal_name_rlyt:
			if (nameTv == null) {
				toast("姓氏未取到，请稍后再试");
				return;
			}
			intent = new Intent(this, SetupSurNameActivity.class);
			intent.putExtra("firstname", nameTv.getText().toString());
			startActivityForResult(intent, 4);
			break;
		case R.id.setup_personal_animal_rlyt:
			if (animalTv == null) {
				toast("生肖未取到，请稍后再试");
				return;
			}
			showPicker(animalTv);
			break;
		case R.id.setup_personal_constellation_rlyt:
			if (constellationTv == null) {
				toast("星座未取到，请稍后再试");
				return;
			}
			showPicker(constellationTv);
			break;
		case R.id.setup_personal_cytanix_rlyt:
			if (accountIdTv == null) {
				toast(mApplication.getEntityIssuer().accountIdLabel+"未取到，请稍后再试");
				return;
			} else {
				// An empty ID opens the setup screen. Otherwise the shown ID is copied to the
				// clipboard.
				if (accountIdTv.getText().equals("")) {
					Intent i = new Intent(this, SetupCytanixActivity.class);
					startActivityForResult(i, 7);
				} else {
					ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					cmb.setText(accountIdTv.getText().toString());
					ToastUtil.toast("复制"+mApplication.getEntityIssuer().accountIdLabel+"成功");
				}
			}
			break;
		case R.id.setup_personal_tourist_rlyt:
			showQrCode();
			break;
		case R.id.setup_personal_card_rlyt:
			intent = new Intent(this, SetupCardActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not consulted. Any case with a null data intent, such as a cancelled
		// screen, leaves the view unchanged.
		switch (requestCode) {
		case 1:
			if (data != null) {
				Serializable s = data.getSerializableExtra("photo_album_choose_result");
				if (s instanceof ArrayList<?>) {
					ArrayList<?> list = (ArrayList<?>) s;
					if (list.size() > 0) {
						// Only the first chosen album item is uploaded.
						String path = ((AlbumLabels) list.get(0)).path;
						uploadHead(path);
					}
				}
			}
			break;
		case 6:
			if (data != null) {
				String result = data.getStringExtra("signature");
				setSignature(result);
			}
			break;
		case 7:
			if (data != null) {
				String accountId = data.getStringExtra("cytanix");
				setAccountId(accountId);
			}
			break;
		case 8:
			if (data != null) {
				String nick = data.getStringExtra("nick");
				setNick(nick);
			}
			break;
		case 4:
			if (data != null) {
				String xing = data.getStringExtra("firstname");
				setName(xing);
			}
			break;
		default:
			break;
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_personal_info);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText("个人资料");
		((TextView) findViewById(R.id.setup_personal_cytanix)).setText(mApplication.getEntityIssuer().accountIdLabel);
		
		// Must come before setHeadBitmap and setNick, which both read accountCode.
		accountCode = mApplication.getAccountCode();
		
		// 设置初始态
		setHeadBitmap((Bitmap) null);
		setNick(null);
		loadProfile();
		loadAccountInfo();
		loadSignature();
		// setAccountId and the visitor branch below need this field.
		accountIdRlyt = findViewById(R.id.setup_personal_cytanix_rlyt);
		
		// 游客、多开、手机号
		if (mApplication.isVistor()) {
			accountIdRlyt.setVisibility(View.GONE);
			findViewById(R.id.setup_personal_register_rlyt).setVisibility(View.GONE);
			View touristRlyt = findViewById(R.id.setup_personal_tourist_rlyt);
			touristRlyt.setVisibility(View.VISIBLE);
			
			touristRlyt.setOnClickListener(this);
		} else if (mApplication.getAccountCode()==mApplication.getMainCode()) {
			View v = findViewById(R.id.setup_personal_phone_rlyt);
			v.setVisibility(View.VISIBLE);
			loadPhone();
		}
		
		// 注册
		accountIdRlyt.setOnClickListener(this);
		findViewById(R.id.setup_personal_headpic_rlyt).setOnClickListener(this);
		findViewById(R.id.setup_personal_head_iv).setOnClickListener(this);
		findViewById(R.id.setup_personal_nick_rlyt).setOnClickListener(this);
		findViewById(R.id.setup_personal_card_rlyt).setOnClickListener(this);
		findViewById(R.id.setup_personal_sex_rlyt).setOnClickListener(this);
		findViewById(R.id.setup_personal_region_rlyt).setOnClickListener(this);
		findViewById(R.id.setup_personal_signature_rlyt).setOnClickListener(this);
		findViewById(R.id.setup_personal_name_rlyt).setOnClickListener(this);
		findViewById(R.id.setup_personal_animal_rlyt).setOnClickListener(this);
		findViewById(R.id.setup_personal_constellation_rlyt).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		// A long press on the title is handled by IdLongClickListener.
		titleTv.setOnLongClickListener(new IdLongClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		// Releases the option lists, the cached QR bitmap and the avatar dialog's bitmap before
		// the base class tears down.
		if (constellationList != null) {
			constellationList.clear();
			constellationList = null;
		}
		if (animalList != null) {
			animalList.clear();
			animalList = null;
		}
		if (sexList != null) {
			sexList.clear();
			sexList = null;
		}
		if (cachedItems != null) {
			cachedItems.clear();
			cachedItems = null;
		}
		if (qrBitmap != null && !qrBitmap.isRecycled()) {
			qrBitmap.recycle();
			qrBitmap = null;
		}
		if (avatarDialog != null) {
			avatarDialog.recycleBitmap();
			avatarDialog = null;
		}
		super.onDestroy();
	}
	
}
