/*
 * Host screen of the contact picker. It swaps one of five fragments into a single container and
 * leaves the titles, the right icon and pick handling to a model object. A caller names a model
 * class and an optional bundle. onCreate builds the views, then creates that class by reflection,
 * and the model's initFragment calls back into one of the enterChoose methods. Those methods set
 * the title and right icon from the model's hooks, reuse a cached fragment and record
 * mCurrentPage, which the back handling reads.
 */
package com.cytanix.app.friendselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 * 选择联系人,并对外提供更多的选择联系人方式
 */
public class SelectFriendActivity extends CytanixActivity implements ChooseListener {

	/**
	 * Key of the caller's bundle in the intent; AbsSelectFriendModel reads the bundle back under
	 * this key.
	 */
	public final static String INTENT_WEB_VIEW_BUNDEL_KEY = "inent_web_view_bundel_key";
	private final static String INTENT_MODEL_CLASS_NAME = "intent_model_class_name";

	/**
	 * Page ids stored in mCurrentPage and in the right icon's tag; 0 matches none of them.
	 */
	private static final int SINGLETPAGE = 1;
	private static final int RECENTPAGE = 2;
	private static final int MULTIPAGE = 3;
	private static final int GROUPPAGE = 4;
	private static final int RESULTPAGE = 5;

	private ImageView mBackIv;
	ImageView mRightIv;
	private TextView mTitleTv, mRightTv;

	SelectFriendFragment mSelectFriendFragment;
	private SelectFriendSingleFragment mSelectFriendSingleFragment;
	private SelectChatFragment mSelectChatFragment;
	private SelectGroupFragment mSelectGroupFragment;
	private SelectResultFragment mSelectResultFragment;
	private FragmentTransaction mTransaction;

	private int mCurrentPage;
	AbsSelectFriendModel mModel;

	public static <T extends AbsSelectFriendModel> void startSelectFriendActivity(
			Activity activity, Bundle bundle, Integer requestCode) {
		startSelectFriendActivity(activity, DefaultSingleSelectModel.class,
				bundle, requestCode);
	}

	public static <T extends AbsSelectFriendModel> void startSelectFriendActivity(
			Activity activity, Class<T> modelClass, Bundle bundle) {
		startSelectFriendActivity(activity, modelClass, bundle, 0);
	}

	public static <T extends AbsSelectFriendModel> void startSelectFriendActivity(
			Activity activity, Class<T> modelClass, Bundle bundle,
			int requestCode) {
		Intent mIntent = new Intent(activity, SelectFriendActivity.class);
		mIntent.putExtra(INTENT_MODEL_CLASS_NAME, modelClass.getName());
		mIntent.putExtra(INTENT_WEB_VIEW_BUNDEL_KEY, bundle);
		// 0 selects plain startActivity, so a caller cannot get a result with request code 0; any
		// other value, for example 7, uses startActivityForResult.
		if (0 != requestCode) {
			activity.startActivityForResult(mIntent, requestCode);
		} else {
			activity.startActivity(mIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_friend);
		initView();
		initListener();
		// Any exception from reflection, from the model's constructor or from initFragment closes
		// the screen. The views are set up first so that the model's callbacks can use them.
		try {
			initContent();
		} catch (Exception e) {
			finish();
			e.printStackTrace();
		}
	}

	private <T extends AbsSelectFriendModel> void initContent() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		// The model class must be public, with a public constructor taking exactly
		// (CytanixActivity, Intent, ChooseListener).
		Class<T> clazz = (Class<T>) Class.forName(getIntent().getStringExtra(
				INTENT_MODEL_CLASS_NAME));
		Constructor<T> constructor = clazz.getConstructor(CytanixActivity.class, Intent.class, ChooseListener.class);
		// mModel is assigned before initFragment because initFragment calls back into enterChoose
		// methods that read mModel.
		mModel = constructor.newInstance(this, getIntent(), this);
		mModel.initFragment();
	}

	private void initListener() {
		mBackIv.setOnClickListener(this);
		mRightIv.setOnClickListener(this);
	}

	private void initView() {
		mTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		mBackIv = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		mRightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		mRightTv = (TextView) findViewById(R.id.app_common_bar_right_tv);
		// This is the default right icon, and changeRightIv keeps it whenever a model hook returns
		// 0.
		mRightIv.setImageResource(R.drawable.ic_titlebar_ok);
		changeTitleBar(R.string.select_friend_title);
	}

	public void changeTitleBar(int resId) {
		mTitleTv.setText(resId);
	}

	/**
	 * A resId of 0 keeps the current image, and the page is stored as the tag that onClick
	 * switches on.
	 */
	private void changeRightIv(int resId, int visibility, int page) {
		if (0 != resId) {
			mRightIv.setImageResource(resId);
		}
		mRightIv.setVisibility(visibility);
		mRightIv.setTag(page);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			// The back arrow first closes an open letter drawer on the current page and finishes
			// only when none is open.
			LetterDrawerLayoutUtil util = getCurrentDrawerUtil();
			if (null != util && util.isDrawerOpen()) {
				util.closeDrawer();
			} else {
				finish();
			}
			break;
		case R.id.app_common_bar_right_iv:
			// The tag set by changeRightIv picks the action; tag 0, from the single, recent or
			// group pages, matches no case.
			switch ((Integer) v.getTag()) {
			case MULTIPAGE:
				if (null != mSelectFriendFragment) {
					// Select-all is toggled before the model sees the list, so the model receives
					// the selection as it is after the toggle.
					mSelectFriendFragment.toggleSelectAll();
					mModel.rightIvChoosed(mSelectFriendFragment
							.getSelectedList());
					// The checked icon is used only when something is selected and the model
					// supplies one. Otherwise the plain hook value is used, and 0 leaves the image
					// unchanged.
					if (null != mSelectFriendFragment.getSelectedList()
							&& mSelectFriendFragment.getSelectedList().size() > 0) {
						if (0 != mModel.setMultiRightCheckedIv()) {
							changeRightIv(mModel.setMultiRightCheckedIv(), View.VISIBLE,
									MULTIPAGE);
						} else {
							changeRightIv(mModel.setMultiRightIv(), View.VISIBLE,
									MULTIPAGE);
						}
					} else {
						changeRightIv(mModel.setMultiRightIv(), View.VISIBLE,
								MULTIPAGE);
					}
				}
				break;

			case RESULTPAGE:
				if (null != mSelectResultFragment) {
					mModel.rightIvChoosed(mSelectResultFragment.getResults());
				}
				break;
			}
			break;
		}
	}

	@Override
	public void enterChooseSingle() {
		// A hook that returns 0 keeps the current title, so the single and recent screens keep
		// whatever title was shown before.
		if (0 != mModel.setSingleTitle()) {
			changeTitleBar(mModel.setSingleTitle());
		}

		if (mRightTv.isShown()) {
			mRightTv.setVisibility(View.GONE);
		}

		changeRightIv(0, View.GONE, 0);

		mTransaction = getSupportFragmentManager().beginTransaction();
		// The fragment is built once and later entries reuse it, so the model hook passed to its
		// constructor is read only the first time.
		if (null == mSelectFriendSingleFragment) {
			mSelectFriendSingleFragment = new SelectFriendSingleFragment(this,
					mModel.isIncludeSelfAtSingleFriend());
		}

		mTransaction.replace(R.id.select_friend_tabhost,
				mSelectFriendSingleFragment);
		mTransaction.commit();
		mCurrentPage = SINGLETPAGE;
	}

	@Override
	public void enterChooseRecently() {
		if (0 != mModel.setSingleTitle()) {
			changeTitleBar(mModel.setSingleTitle());
		}

		if (mRightTv.isShown()) {
			mRightTv.setVisibility(View.GONE);
		}

		changeRightIv(0, View.GONE, 0);

		mTransaction = getSupportFragmentManager().beginTransaction();
		if (null == mSelectChatFragment) {
			mSelectChatFragment = new SelectChatFragment(mModel.isNeedGroupAtRecently(), this);
		}
		mTransaction.replace(R.id.select_friend_tabhost, mSelectChatFragment);
		mTransaction.commit();
		mCurrentPage = RECENTPAGE;
	}

	@Override
	public void enterChooseGroup() {
		if (mRightTv.isShown()) {
			mRightTv.setVisibility(View.GONE);
		}
		// Unlike the other screens, the group screen falls back to a fixed group title when the
		// hook returns 0.
		if (0 != mModel.setGroupTitle()) {
			changeTitleBar(mModel.setGroupTitle());
		} else {
			changeTitleBar(R.string.select_group_title);
		}
		changeRightIv(0, View.GONE, 0);

		mTransaction = getSupportFragmentManager().beginTransaction();
		if (null == mSelectGroupFragment) {
			mSelectGroupFragment = new SelectGroupFragment(this);
		}
		mTransaction.replace(R.id.select_friend_tabhost, mSelectGroupFragment);
		mTransaction.commit();
		mCurrentPage = GROUPPAGE;
	}

	@Override
	public void enterChooseMulti() {
		if (0 != mModel.setMultiTitle()) {
			changeTitleBar(mModel.setMultiTitle());
		}

		// When the hook returns 0, the right icon's image, visibility and tag are left as they
		// were.
		if (0 != mModel.setMultiRightIv()) {
			changeRightIv(mModel.setMultiRightIv(), View.VISIBLE, MULTIPAGE);
		}

		mTransaction = getSupportFragmentManager().beginTransaction();
		if (null == mSelectFriendFragment) {
			mSelectFriendFragment = new SelectFriendFragment(mModel.isNeedGroup(), this, mRightTv,
					new FriendSelectCountListener(this), mModel.isNeedFileAssistant());
			// The maximum count is applied only when the fragment is created, and only when the
			// model gives a non-zero value.
			if (0 != mModel.setMultiCheckNum()) {
				mSelectFriendFragment.setMaxCount(mModel.setMultiCheckNum());
			}
		}
		mTransaction.replace(R.id.select_friend_tabhost, mSelectFriendFragment);
		mTransaction.commit();
		mCurrentPage = MULTIPAGE;
	}

	@Override
	public void chooseSingleClicked(CytanixMap chooseData) {
		mModel.singleFriendChoosed(chooseData);
	}

	@Override
	public void chooseRecentlyClicked(CytanixMap chooseData) {
		mModel.recentlyChatChoosed(chooseData);
	}

	@Override
	public void chooseMultiClicked(ArrayList<CytanixMap> chooseDatas) {
		mModel.multiFriendChoosed(chooseDatas);
	}

	@Override
	public void chooseGroupClicked(CytanixMap chooseData) {
		mModel.groupChoosed(chooseData);
	}

	@Override
	public void enterChooseResult(View view, int assistantType, ArrayList<CytanixMap> mResult) {
		if (mRightTv.isShown()) {
			mRightTv.setVisibility(View.GONE);
		}
		changeTitleBar(R.string.select_friend_share_result_title);
		changeRightIv(R.drawable.ic_titlebar_ok, View.VISIBLE, RESULTPAGE);
		mTransaction = getSupportFragmentManager().beginTransaction();
		// The fragment is built only on the first entry; later entries show the same instance with
		// the view, type and list it was built with.
		if (null == mSelectResultFragment) {
			mSelectResultFragment = new SelectResultFragment(view, assistantType, mResult);
		}
		mTransaction.replace(R.id.select_friend_tabhost, mSelectResultFragment);
		mTransaction.commit();
		mCurrentPage = RESULTPAGE;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the model is missing when initContent failed
		if (null != mModel) {
			// destory lets the model release its resources and clears its references to this
			// activity.
			mModel.destory();
		}
		mModel = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LetterDrawerLayoutUtil util = getCurrentDrawerUtil();
			// The back key closes an open drawer and stops there; otherwise it gets the default
			// handling.
			if (null != util && util.isDrawerOpen()) {
				util.closeDrawer();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private LetterDrawerLayoutUtil getCurrentDrawerUtil() {
		// Only the four list pages have a drawer, so the result page or an unset page returns
		// null.
		switch (mCurrentPage) {
		case MULTIPAGE:
			if (null != mSelectFriendFragment) {
				return mSelectFriendFragment.getDrawerUtil();
			}
			break;

		case SINGLETPAGE:
			if (null != mSelectFriendSingleFragment) {
				return mSelectFriendSingleFragment.getDrawerUtil();
			}
			break;

		case GROUPPAGE:
			if (null != mSelectGroupFragment) {
				return mSelectGroupFragment.getDrawerUtil();
			}
			break;
		case RECENTPAGE:
			if (null != mSelectChatFragment) {
				return mSelectChatFragment.getDrawerUtil();
			}
			break;

		}
		return null;
	}

}
