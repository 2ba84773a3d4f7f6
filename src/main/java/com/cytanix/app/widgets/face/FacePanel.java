/*
 * Shows a face (emoji) panel inside a LinearLayout container. selectLabel toggles the container
 * and shows the panel view for a label. That view is built by a ParentViewPager and cached under a
 * key that combines the app step count with the label. The static helpers either append a chosen
 * face name to an EditText or, for the delete icon, remove text before the cursor. setContainer
 * and a context must be supplied before selectLabel or showLabel run.
 */
package com.cytanix.app.widgets.face;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.face.pageview.ParentViewPager;

import java.util.HashMap;

public class FacePanel {

	private FaceListener listener;

	/**
	 * Label of the most recent getPanelView call; reloadPanelView rebuilds the panel for this
	 * label.
	 */
	private String currentLabel; // 当前显示的标签
	private Context context;

	/**
	 * 面板视图缓存，已加载过的标签面板直接从缓存中读取
	 */
	private HashMap<String, View> viewCache = new HashMap<String, View>();
	/**
	 * Starts empty rather than null, so selectLabel can call equals on it before any label has
	 * been shown.
	 */
	private String selectedLabel = "";// 已选择的标签ID
	/**
	 * ShowPanelTask reads this field directly, so it must be set before a show is posted.
	 */
	LinearLayout container;

	public FacePanel(FaceListener listener) {
		this.listener = listener;
	}

	/**
	 * 将选择的表情文件信息添加到输入框中去，并识别是否为删除表情
	 * 
	 * @param bean
	 * @param input
	 */
	public static void insertFace(PageIcon bean, EditText input) {
		if (!handleDelete(bean, input))
			input.append(bean.faceName);
	}

	/**
	 * 表情面板加载过一次之后，存入本地内存，稍后再加载同样的的面板可从缓存中读取
	 * 
	 * @param label
	 * @param view
	 */
	private void cacheView(String label, View view) {
		if (viewCache == null)
			viewCache = new HashMap<String, View>();
		viewCache.put(cacheKey(label), view);
	}

	/**
	 * 设置面板是否显示
	 * 
	 * @param visible
	 */
	private void setPanelVisible(boolean visible) {
		if (visible) {
			// new Handler() binds to the calling thread's Looper, so this needs such a thread. The
			// container appears 100 ms later, while the input change happens at once.
			new Handler().postDelayed(new ShowPanelTask(this), 100);
			((CytanixActivity) context).showHiddenSoftInput(false);
		} else {
			((CytanixActivity) context).showHiddenSoftInput(true);
			container.setVisibility(View.GONE);
		}
	}

	/**
	 * 生成缓存标签
	 * 
	 * @param label
	 * @return
	 */
	private String cacheKey(String label) {
		// A change in the step count makes older entries unreachable, so their panels get rebuilt;
		// e.g. a count of 3 and the label "emoji" give the key "3emoji".
		return String.valueOf(CytanixApp.getInstance().getStepCount()
				+ label);
	}

	/**
	 * 添加表情符，并识别是否为删除表情
	 * 
	 * @param bean
	 *            添加的表情对象
	 * @param input
	 *            输入框
	 */
	public static void appendFace(PageIcon bean, EditText input) {
		if (!handleDelete(bean, input)) {
			input.append(bean.faceName);
		}
	}

	/**
	 * 判断表情是否为删除键，如果是则执行删除
	 * 
	 * @param bean
	 * @param input
	 * @return
	 */
	private static boolean handleDelete(PageIcon bean, EditText input) {
		// Any icon whose path ends with the delete image acts as backspace. True is returned even
		// when nothing was deleted, so callers never append the icon's name.
		if (bean.path.endsWith("ic_chat_delete_face.png")) {
			String inputText = input.getText().toString();
			// getSelectionStart returns -1 when there is no cursor, and then the whole text is
			// examined.
			int cursor = input.getSelectionStart();
			if (cursor >= 0)
				inputText = inputText.substring(0, cursor);

			// Only the text before the cursor is checked, since the deletes below act at the
			// cursor.
			if (!DataUtil.isEmpty(inputText)) {
				// A trailing "]" with a "[" somewhere before it marks a possible face token; e.g.
				// "hi[smile]" gives the key "[smile]".
				if ("]".equals(String.valueOf(inputText.charAt(inputText
						.length() - 1)))
						&& inputText.lastIndexOf("[") != -1) {
					String key = inputText.substring(
							inputText.lastIndexOf("["), inputText.length());
					// An empty path means the bracket text is not a known face, so only one
					// character is deleted. Otherwise one DEL is sent per key character, 7 for
					// "[smile]", which removes the whole token.
					if (DataUtil.isEmpty(CytanixApp.getInfoLoader()
							.getExpressionPath(key))) {
						input.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(
								KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					} else {
						KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL);
						for (int index = 0; index < key.length(); index++) {
							input.onKeyDown(KeyEvent.KEYCODE_DEL, event);
						}
					}
				} else {
					input.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(
							KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 表情面板上的表情标签展示
	 * 
	 * @param context
	 * @param label
	 * @return
	 */
	public View getPanelView(Context context, String label) {
		this.currentLabel = label;
		if (this.context == null) {
			this.context = context;
		}
		View view = null;
		String cacheKey = cacheKey(label);
		// A cached view is reused as it is; otherwise a new pager builds the view and the result
		// is cached under the same key.
		if (viewCache != null && viewCache.containsKey(cacheKey)) {
			view = viewCache.get(cacheKey);
		} else {
			ParentViewPager parentViewPager = new ParentViewPager(context, listener);
			parentViewPager.loadLabels(label);
			view = parentViewPager.getView();
			cacheView(label, view);
		}

		return view;
	}

	public void clearCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setContainer(LinearLayout container) {
		this.container = container;
	}

	/**
	 * 选择需要显示的标签
	 */
	public void selectLabel(String clickLabel) {
		// If the panel is hidden, it is shown with the clicked label. If it is visible with the
		// same label, it is hidden, so repeated clicks toggle. If it is visible with another
		// label, only the content changes.
		boolean visible = container.getVisibility() == View.VISIBLE ? true
				: false;

		if (!visible) {
			setPanelVisible(true);
			showLabel(clickLabel, true);
		} else {
			if (selectedLabel.equals(clickLabel)) {
				setPanelVisible(false);
			} else {
				showLabel(clickLabel, true);
			}
		}
	}

	/**
	 * 显示选择的标签
	 * 
	 * @param label
	 *            标签编号
	 */
	public void showLabel(String label, boolean visible) {
		// Neither branch changes container visibility; the flag only chooses between clearing the
		// content and replacing it.
		if (!visible) {
			selectedLabel = "";
			container.removeAllViews();
		} else {
			selectedLabel = label;
			container.removeAllViews();
			container.addView(getPanelView(context, label));
		}
	}

	/**
	 * 重置当前标签对应的面板，并强制重新加载相关表情
	 * 
	 * @param context
	 * @return
	 */
	public View reloadPanelView(Context context) {
		if (this.context == null) {
			this.context = context;
		}

		String cacheKey = cacheKey(currentLabel);

		if (viewCache != null && viewCache.containsKey(cacheKey)) {
			viewCache.remove(cacheKey);
		}
		// The pager is built anew and asked to reload instead of loadLabels, and its view takes
		// the place of the removed cache entry.
		ParentViewPager parentViewPager = new ParentViewPager(context, listener);
		parentViewPager.reload(currentLabel);
		View reloadView = parentViewPager.getView();
		cacheView(currentLabel, reloadView);
		return reloadView;
	}

	public void release() {
		clearCache();
	}
}
