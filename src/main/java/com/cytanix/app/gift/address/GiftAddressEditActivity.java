/*
 * Edits one delivery address passed in as "gift_map". onCreate takes the peer id and city code
 * from that map and pre-fills the form, and PlaceDetailCallback fills in the region name. The
 * region can change through the RegionPickerPopup or a result on request 4, and the contact picker
 * fills the name and phone. Saving checks the fields in order, then submits with a callback that
 * closes the screen on success.
 */
package com.cytanix.app.gift.address;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.app.setup.region.RegionPickerPopup;
import com.cytanix.heshan.jingwu.app.R;

public class GiftAddressEditActivity extends GiftBaseActivity {
	
	private CytanixMap giftMap;
	
	private long peerId;
	private long provinceCode;
	/**
	 * Package-private so PlaceSelectListener can store the picked region; this is the code sent on
	 * save.
	 */
	long cityCode;
	
	private ImageView saveButton;
	private ImageView headButton;
	EditText personEdit;
	private EditText phoneEdit;
	TextView placeText;
	EditText addressEdit;
	RegionPickerPopup placeDialog;
	
	/**
	 * The cursor position and text saved before each edit, plus a flag that skips the change
	 * caused by restoring them. AddressWatcher and PersonNameWatcher share all three.
	 */
	int selectionEnd;
	String lastText;
	boolean ignoreChange;
	
    private void initViews() {
    	TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
    	title.setText("新建地址");
    	findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
    	saveButton = (ImageView) findViewById(R.id.app_common_bar_right_iv);
    	saveButton.setVisibility(View.VISIBLE);
    	saveButton.setImageResource(R.drawable.btn_register_ok_nor);
    	saveButton.setOnClickListener(this);
    	
    	findViewById(R.id.gift_address_edit_place_llyt).setOnClickListener(this);
    	headButton = (ImageView) findViewById(R.id.gift_address_edit_head_iv);
    	headButton.setOnClickListener(this);
    	personEdit = (EditText) findViewById(R.id.gift_address_edit_person_et);
    	personEdit.addTextChangedListener(new PersonNameWatcher(this));
    	phoneEdit = (EditText) findViewById(R.id.gift_address_edit_phone_et);
    	placeText = (TextView) findViewById(R.id.gift_address_edit_place_tv);
    	addressEdit = (EditText) findViewById(R.id.gift_address_edit_address_et);
    	addressEdit.addTextChangedListener(new AddressWatcher(this));
    	if(giftMap != null){
    		personEdit.setText(giftMap.getString(256));
    		phoneEdit.setText(giftMap.getString(4));
    		requestPlace(giftMap.getLong(145));
    		addressEdit.setText(giftMap.getString(658));
    	}
    }
    
    private void submitAddress(long peerId, long cityCode, String userAdress, String personName, String personPhone) {
		super.submitAddress(peerId, cityCode, userAdress, personName, personPhone, new EditFinishCallback(this));
    }
    
    /**
     * Accepts 0, tab, newline, carriage return and the ranges 32–55295 and 57344–65533. Surrogate
     * halves 55296–57343 fail, so any character outside the basic plane is rejected, such as an
     * emoji stored as the pair 55357, 56832.
     */
    private static boolean isValidChar(char c){
    	if(c == 0 || c == 9 || c == 10 || c == 13 || (c >= 32 && c <= 55295) || (c >= 57344 && c <= 65533) || (c >= 65536 && c <= 1114111)){
        	return true;
    	}
    	return false;
    }
    
    public static boolean containsInvalidChar(String sourceStr){
    	boolean containsInvalideChar = false;
    	int length = sourceStr.length();
    	for (int i = 0; i < length; i++) {
			if(!isValidChar(sourceStr.charAt(i))){
				containsInvalideChar = true;
				break;
			}
		}
    	return containsInvalideChar;
    }
    
    /**
     * Asks the engine for the region with the given code; PlaceDetailCallback writes its name into
     * placeText.
     */
    protected void requestPlace(long code) {
    	CytanixMap argMap = new CytanixMap();
    	argMap.put(144, code);
    	submit(0, InsInfo.INFO_LOCAL, argMap, new PlaceDetailCallback(this));
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		switch (requestCode) {
		// A cancelled result (code 0) leaves the form unchanged. Otherwise the region name and
		// both codes come from the returned extras, each code defaulting to 0 when absent.
		case 4:
			if (resultCode == 0) 
				return;
			
			String list = data.getStringExtra("province");
			placeText.setText(list);

			provinceCode = data.getLongExtra("provincecode",0);
			cityCode = data.getLongExtra("citycode",0);
			break;
		case 9:
			// A cancelled or empty pick returns early, which also skips super.onActivityResult.
			if (resultCode == Activity.RESULT_OK && data != null) {
				Uri contactData = data.getData();
				Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
				cursor.moveToFirst();

				String name_person = cursor.getString(cursor.getColumnIndexOrThrow("name"));
				String phone = cursor.getString(cursor.getColumnIndexOrThrow("number"));					
				personEdit.setText(name_person);
				
				String operator = "";
				// A number starting with '+' loses its first three chars, then spaces are removed.
				// For example, "+86 123 4567 8901" becomes "12345678901".
				if(phone.charAt(0) == '+'){
					String subStr = phone.substring(3, phone.length());
					operator = subStr;
				}else{
					operator = phone;
				}
				phoneEdit.setText(operator.replace(" ", ""));
			} else {
				return;
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.gift_address_edit_head_iv:
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("vnd.android.cursor.dir/phone");
			startActivityForResult(intent, 9); 
			break;
		case R.id.gift_address_edit_place_llyt:
			if(placeDialog == null){
				placeDialog = new RegionPickerPopup(this);
				placeDialog.initWithChina(false);
				placeDialog.setOnRegionSelectedListener(new PlaceSelectListener(this));
			}
			placeDialog.show();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
	    	// The raw field values are what get submitted; the trimming and space removal below
	    	// only apply to the checks.
	    	String name = personEdit.getText().toString();
	    	String phone = phoneEdit.getText().toString();
	    	String place = placeText.getText().toString();
	    	String address = addressEdit.getText().toString();
	    										
			if (personEdit.getText().toString().equals("")) {
				toast("收货人不能为空");
			} else if (phoneEdit.getText().toString().equals("")) {
				toast("手机号码不能为空");
			} else if (phoneEdit.getText().toString().trim().replaceAll(" ","").length() >= 11
					&& true == phoneEdit.getText().toString()
						.trim().replaceAll(" ", "")
						.replace("*", "").matches("[0-9]+")) {
				// Region and address are checked only after the phone passes.
				if(placeText.getText().toString().equals("")){
					toast("所在地区不能为空");
				}else if(addressEdit.getText().toString().equals("")) {
					toast("详细地址不能为空");
				} else {
					submitAddress(peerId, cityCode, address, name, phone);
				}    			
			} else {
				toast(getResources().getString(R.string.register_phone_error));
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_addressedit);
		Bundle bundle = getIntent().getExtras();  
		giftMap = (CytanixMap) bundle.getSerializable("gift_map");
		// peerId and cityCode come from the passed map here, before initViews runs; cityCode is
		// replaced later if the user picks a region.
		peerId = giftMap.getLong(48);
		cityCode = giftMap.getLong(145);
		initViews();
	}

}
