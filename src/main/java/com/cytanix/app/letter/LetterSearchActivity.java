/*
 * Searches the letters handed over from the letter list. onCreate takes the full list from the
 * "list" extra and fills in empty titles from the info loader or a fallback text. It makes sure
 * the system-account letter from the "family" extra, or one built locally, is in the list.
 * initViews binds LetterAdapter to filteredLetters, which starts empty and is meant to be filled
 * by SearchTextWatcher. onDestroy clears the adapter and both lists.
 */
package com.cytanix.app.letter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.type.LetterTypeUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class LetterSearchActivity extends CytanixActivity {

	private EditText searchEditText;
	ImageView clearButton;
	ListView resultList;
	LetterAdapter adapter;
	private LetterRequester loader;
	private LetterDataLoader store;
	
	ArrayList<LetterMessage> allLetters;
	ArrayList<LetterMessage> filteredLetters;
	
	private LetterMessage familyLetter;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_clear_iv:
			searchEditText.setText("");
			break;
		case R.id.cancel_tv:
		// Both the cancel text and the empty area close the screen.
		case R.id.none_v:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//软键盘显示
		setContentView(R.layout.activity_letter_search);
		
		store = new LetterDataLoader();
		// Assumes the caller always supplies "list". The loop below edits these entries in place
		// and checks whether the family letter is already present.
		allLetters = (ArrayList<LetterMessage>) getIntent().getSerializableExtra("list");//没有筛选的整个列表
		familyLetter = (LetterMessage) getIntent().getSerializableExtra("family");
		boolean sysExist = false;
		for (int i = 0; i < allLetters.size(); i++) {//锁定在线客服
			LetterMessage lastLetter = allLetters.get(i);
			// Titles are filled only when empty. A blank name falls back to a fixed placeholder;
			// for example, a letter with no title and no known name gets that placeholder text.
			if (TextUtils.isEmpty(lastLetter.title)) {
				CytanixString name = CytanixApp.getInfoLoader().getName(lastLetter.targetCode);//根据targetCode取名称
				if (!name.isEmpty()) {
					lastLetter.title = name.toString();
				} else {
					lastLetter.title = "未处理消息";
				}
			}
			// Presence is decided by targetCode alone, so a copy with the same code counts as
			// present.
			if (familyLetter != null && allLetters.get(i).targetCode == familyLetter.targetCode) {
				sysExist = true;
			}
		}
		
		
		if (!sysExist) {//在线客服不存在的情况
			// An existing family letter only gets its title filled, without the empty-name
			// fallback used above.
			if (familyLetter != null) {
				if (TextUtils.isEmpty(familyLetter.title)) {
					CytanixString name = CytanixApp.getInfoLoader().getName(familyLetter.targetCode);
					familyLetter.title = name.toString();
				}
			} else {
				// With no family letter at all, one is built for the system account. Its type and
				// number are split out of the code by CodeUtil and its icon type comes from
				// LetterTypeUtil.
				familyLetter = new LetterMessage();
				familyLetter.targetCode = store.getSystemAccount();
				familyLetter.targetType = CodeUtil.getType(familyLetter.targetCode);
				familyLetter.codeNumber = CodeUtil.getNumber(familyLetter.targetCode);
				familyLetter.session = LetterTypeUtil.getIconType(familyLetter);
				familyLetter.title = "在线客服";
			}
			allLetters.add(familyLetter);//在线客服放到末尾
		}
		
		filteredLetters = new ArrayList<>();
		initViews();	
	}
	
	private void initViews() {
		resultList = (ListView) findViewById(R.id.lv);
		resultList.setScrollingCacheEnabled(false);
		
		loader = new LetterRequester();
		
		clearButton = (ImageView) findViewById(R.id.search_clear_iv);
		searchEditText = (EditText) findViewById(R.id.search_et);
		
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(this);
		findViewById(R.id.cancel_tv).setOnClickListener(this);
		findViewById(R.id.none_v).setOnClickListener(this);
		
		// Passes null where LetterMainFragment passes itself, and the adapter shows
		// filteredLetters rather than the full list.
		adapter = new LetterAdapter(this, null, filteredLetters, store, loader, resultList);
		resultList.setAdapter(adapter);
		
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.clear();
		}
		if (allLetters != null) {
			allLetters.clear();
		}
		if (filteredLetters != null) {
			filteredLetters.clear();
		}
	}
}
