/*
 * Builds and fills the views of a ranking comment area: user icon rows with count badges,
 * clickable name lists, action, comment and name text views, hint and copy dialogs, and image
 * grids capped at nine items. Most text goes through the toExpressionText chain, which asks the
 * app's info loader for expression text and wraps a plain String result in a SpannableString that
 * the create methods then cast. The builder has no fields; the listeners it creates,
 * CopyMenuItemListener and UserIconClickListener, hold a reference back to it, and copy-menu taps
 * reach copyToClipboard through it.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.widgets.FixLinearLayout;
import com.cytanix.app.widgets.clicktextview.ActionClickTextView;
import com.cytanix.app.widgets.clicktextview.ClickSegment;
import com.cytanix.app.widgets.clicktextview.CommentClickTextView;
import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.app.widgets.clicktextview.NameClickListener;
import com.cytanix.app.widgets.clicktextview.NameClickTextView;
import com.cytanix.app.widgets.clicktextview.NameLongClickListener;
import com.cytanix.app.widgets.clicktextview.TextClickListener;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;
import com.cytanix.app.widgets.easygridview.EasyGridView;
import com.cytanix.app.widgets.easygridview.ImageGridAdapter;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 排名控件工具类
 */
public class RankViewBuilder {

	/**
	 * 添加用户头像 (处理头像上的数量标记)
	 * 
	 * @param context
	 * @param data 用户信息
	 * @param iconGroup 头像组
	 * @return 所有信息总条数
	 */
	public int addUserIcons(Context context, ArrayList<RankSummary> data, FixLinearLayout iconGroup) {
		// With a null list or a null group nothing is touched and 0 is returned.
		if (data != null && iconGroup != null) {
			// Old icons are cleared first, so calling this again on the same group replaces the
			// row instead of appending to it.
			iconGroup.removeAllViews();
			// Every cell is fixed at 40dp square, converted to pixels for the current screen
			// density.
			int cellWidth = (int) DeviceUtil.dip2px(40);
			int cellHeight = (int) DeviceUtil.dip2px(40);
			iconGroup.setCellWidth(cellWidth);
			iconGroup.setCellHeight(cellHeight);
			int length = data.size(), count = 0;
			for (int i = 0; i < length; i++) {
				FrameLayout layer = (FrameLayout) View.inflate(context, R.layout.include_cycle_detail_usericon, null);
				ImageView userIcon = (ImageView) layer.findViewById(R.id.usericon_iv);
				TextView numView = (TextView) layer.findViewById(R.id.usericon_tv);
				long accountCode = data.get(i).createCode;
				int status = data.get(i).status;
				// The total sums raw status values, so an entry with status 0 adds nothing; e.g.
				// statuses 1, 5 and 120 return 126.
				count += status;
				numView.setVisibility(View.GONE);
				// The badge appears only for status above 1 and is capped in text: status 5 shows
				// "5", 120 shows "99+", and 1 shows no badge.
				if (status > 1) {
					numView.setVisibility(View.VISIBLE);
					if (status > 99) {
						numView.setText("99+");
					} else {
						numView.setText(status + "");
					}
				}
				CytanixApp.getInfoLoader().setIcon(userIcon, accountCode, R.drawable.ic_default);
				// Each icon gets its own listener carrying its account code, so a tap opens that
				// user's person screen.
				userIcon.setOnClickListener(new UserIconClickListener(this, context, accountCode));
				iconGroup.addView(layer);
			}
			return count;
		}
		return 0;
	}

	/**
	 * 添加雇员名单 (处理名字上的数量标记)
	 * 
	 * @param priseNames 默认名显示区组件
	 * @param workId 工作编号
	 * @param prise_users 用户信息
	 * @param tcl 文本点击监听
	 * @return 所有信息总条数
	 */
	public int bindEmployeeNames(MoreTextClickTextView priseNames, long workId, ArrayList<RankSummary> prise_users, TextClickListener tcl) {
		// Returns 0 and leaves the view untouched when the list is null.
		int count = 0;
		if (prise_users != null) {
			ArrayList<ClickSegment> nameSegments = new ArrayList<ClickSegment>();
			Object[] customData = new Object[prise_users.size()];
			String disValue = "";
			for (int i = 0, length = customData.length; i < length; i++) {
				RankSummary userInfo = prise_users.get(i);
				// 先获取雇员名称 (status>1 时显示"名字"与数量)
				userInfo.content = CytanixApp.getInfoLoader().getWorkEmployeeName(workId, userInfo.createCode).toString();
				// Unlike addUserIcons, an entry with status 1 or less counts as 1 here; e.g. names
				// A and B with statuses 1 and 3 render "A" and "B(3)" and return 4.
				if (userInfo.status > 1) {
					disValue = userInfo.content + "(" + userInfo.status + ")";
					count += userInfo.status;
				} else {
					disValue = "" + userInfo.content;
					count += 1;
				}
				ClickSegment segment = new ClickSegment();
				segment.text = toExpressionText(disValue);
				segment.color = 0;
				segment.clickable = true;
				nameSegments.add(segment);
				// customData stays index-aligned with nameSegments, so the click listener can map
				// segment i back to that user's createCode.
				customData[i] = userInfo.createCode;
			}
			priseNames.setMoreTextContent(nameSegments, tcl, true, customData);
		}
		return count;
	}
	/**
	 * 添加账号名单
	 * 
	 * @param priseNames 默认名显示区组件
	 * @param prise_users 用户信息
	 * @param tcl 文本点击监听
	 * @return 所有信息总条数
	 */
	public int bindMemberNames(MoreTextClickTextView priseNames, ArrayList<RankSummary> prise_users, TextClickListener tcl) {
		// Same flow and counting as bindEmployeeNames, but names are looked up by account code
		// alone, with no work id.
		int count = 0;
		if (prise_users != null) {
			ArrayList<ClickSegment> nameSegments = new ArrayList<ClickSegment>();
			Object[] customData = new Object[prise_users.size()];
			String disValue = "";
			for (int i = 0, length = customData.length; i < length; i++) {
				RankSummary userInfo = prise_users.get(i);
				// 先获取账号名称 (status>1 时显示"名字"与数量)
				userInfo.content = CytanixApp.getInfoLoader().getName(userInfo.createCode).toString();
				if (userInfo.status > 1) {
					disValue = userInfo.content + "(" + userInfo.status + ")";
					count += userInfo.status;
				} else {
					disValue = "" + userInfo.content;
					count += 1;
				}
				ClickSegment segment = new ClickSegment();
				segment.text = toExpressionText(disValue);
				segment.color = 0;
				segment.clickable = true;
				nameSegments.add(segment);
				customData[i] = userInfo.createCode;
			}
			priseNames.setMoreTextContent(nameSegments, tcl, true, customData);
		}
		return count;
	}

	/**
	 * 创建一个提示框
	 * 
	 * @param context
	 * @param type 1："收藏"，2："保存"，3："赞"，4："抚摸"，5：参与评论，6：简报投票加分，7：审核通过
	 */
	public ConfigurableDialog createHintDialog(Context context, int hander, int type) {
		// hander goes straight to the dialog constructor; only the hint text depends on type.
		ConfigurableDialog configurableDialog = new ConfigurableDialog(context, hander);
		if (type == 1) {
			configurableDialog.setHint("“收藏”消耗您3g鱼，再次收藏该鱼榜内容无需消费鱼数");
		} else if (type == 2) {
			configurableDialog.setHint("“保存”消耗您30g鱼，信息将永久保存");
		} else if (type == 3) {
			configurableDialog.setHint("表示“赞”将消耗您5g鱼");
		} else if (type == 4) {
			configurableDialog.setHint("“抚摸”鱼\u5d3d将消耗您10g鱼");
		} else if (type == 5) {
			configurableDialog.setHint("参与“评论”消费您1g鱼，再次评论无需消费鱼数");
		} else if (type == 6) {
			configurableDialog.setHint("成员可给本人所在部门成员发布的当日简报投票加分，投票成功后，对方今日加分+1，月末得出排名结果分配积分，每人每日加分票数根据部门人数分配");
		} else if (type == 7) {
			configurableDialog.setHint("确定该用户进行的类型已通过你的审核");
		}
		// Any type outside 1 to 7 returns the dialog with no hint set.
		return configurableDialog;
	}

	/**
	 * 创建复制菜单
	 */
	public ItemSelectorDialog createCopyMenu(Context context, final String copyValue) {
		// Entry order matters: CopyMenuItemListener treats position 0 as copy, so the first label
		// must stay the copy action.
		String[] copy_menu = new String[] { "复制", "取消" };
		final ItemSelectorDialog popWindow = new ItemSelectorDialog(context, copy_menu, null);
		// The listener is given the dialog itself so it can dismiss it after any tap.
		popWindow.setOnItemClickListener(new CopyMenuItemListener(this, copyValue, context, popWindow));
		return popWindow;
	}
	/**
	 * 创建带动作的文本
	 * 
	 * @param titleName 标题
	 * @param actionWords 操作词
	 * @param operateName 操作名称
	 * @param content 内容
	 * @param tcl 文本点击监听
	 * @param onClickListener 点击监听
	 * @param onLongClickListener 长点击监听
	 * @param customData 自定义数据
	 * @return 操作后的文本
	 */
	public ActionClickTextView createActionText(Context context, String titleName, String actionWords, String operateName, String content, 
			TextClickListener tcl, NameClickListener onClickListener, NameLongClickListener onLongClickListener, Object[] customData) {
		// These casts rely on toExpressionText returning a SpannableString; a null name yields
		// null, which the cast lets through.
		SpannableString title = (SpannableString) toExpressionText(titleName);
		SpannableString action = (SpannableString) toExpressionText(actionWords);
		SpannableString operate = (SpannableString) toExpressionText(operateName);
		ActionClickTextView actionTextView = new ActionClickTextView(context);
		actionTextView.setNormalColor(0xFFFF9800);
		// content is passed as given, without the expression conversion applied to the other three
		// strings.
		actionTextView.appendClickText(title, action, operate, content, tcl, customData);
		actionTextView.setIOnClickListener(onClickListener);
		actionTextView.setIOnLongClickListener(onLongClickListener);
		return actionTextView;
	}

	/**
	 * 创建评论
	 * 
	 * @param titleName 发表名称
	 * @param transmitWords 转发词
	 * @param replyName 回复名称
	 * @param replyContent 回复内容
	 * @param tcl 文本点击监听
	 * @param onClickListener 点击监听
	 * @param onLongClickListener 长点击监听
	 * @param customData 自定义数据
	 */
	public CommentClickTextView createCommentText(Context context, String titleName, String transmitWords, String replyName, int replyTextSize, 
			TextClickListener tcl, NameClickListener onClickListener, NameLongClickListener onLongClickListener, Object[] customData) {
		SpannableString title = (SpannableString) toExpressionText(titleName);
		SpannableString transmit = (SpannableString) toExpressionText(transmitWords);
		// Only the reply text is converted with a 20-slot wildcards array; title and transmit
		// words use the default path with none.
		SpannableString reply = (SpannableString) toExpressionText(replyName, 1f, 20);
		CommentClickTextView commentTextView = new CommentClickTextView(context);
		// replyTextSize is handed to the comment view; the conversions above always use scale 1.
		commentTextView.setCommentContent(title, transmit, reply, replyTextSize, tcl, customData);
		commentTextView.setIOnClickListener(onClickListener);
		commentTextView.setIOnLongClickListener(onLongClickListener);
		return commentTextView;
	}

	/**
	 * 创建名字
	 * 
	 * @param value 名称
	 * @param postfix 后缀
	 * @param tcl 文本点击监听
	 * @param customData 自定义数据
	 * @return 名字文本
	 */
	public NameClickTextView createNameText(Context context, String value, String postfix, TextClickListener tcl, 
			int normalColor, Object[] customData) {
		SpannableString expression = (SpannableString) toExpressionText(value);
		SpannableString postfixText = (SpannableString) toExpressionText(postfix);
		NameClickTextView textView = new NameClickTextView(context);
		textView.setNormalColor(normalColor);
		// Text is centered in the view, and the normal color comes from the caller rather than
		// being fixed as in createActionText.
		textView.setGravity(Gravity.CENTER);
		textView.setNameContent(expression, postfixText, tcl, customData);
		return textView;
	}
	/**
	 * 创建名字 (设置默认颜色文本)
	 * 
	 * @param value 名称
	 * @param postfix 后缀
	 * @param tcl 文本点击监听
	 * @param customData 自定义数据
	 * @return 名字文本
	 */
	public NameClickTextView createDefaultNameText(Context context, String value, String postfix, TextClickListener tcl, Object[] customData) {
		return createNameText(context, value, postfix, tcl, 0xFF16A8EF, customData);
	}

	/**
	 * 转换成表情文本 (原始大小)
	 * 
	 * @param value 待转成表情的文本
	 * @return 表情文本
	 */
	public CharSequence toExpressionText(CharSequence value) {
		// Scale 1 keeps expressions at their original size; this goes through
		// toExpressionTextScaled and then the three-argument overload with no wildcards.
		return toExpressionTextScaled(value, 1);
	}

	/**
	 * 转换成表情文本
	 * 
	 * @param value 待转成表情的文本
	 * @param scale 变换比例
	 * @return 表情文本
	 */
	public CharSequence toExpressionTextScaled(CharSequence value, float scale) {
		// -1 means the overload below creates no wildcards array.
		return toExpressionText(value, scale, -1);
	}

	/**
	 * 转换成表情文本
	 * 
	 * @param text 待转成表情的文本
	 * @param scale 变换比例
	 * @param wildcardsSize 占位符数量
	 * @return 表情文本
	 */
	public CharSequence toExpressionText(CharSequence text, float scale, int wildcardsSize) {
		CharSequence expressionText = null;
		// A null text returns null without calling the loader.
		if (text != null) {
			String[] wildcards = null;
			// Only a positive size allocates an array of that length; 0 or less passes null to the
			// loader.
			if (wildcardsSize > 0)
				wildcards = new String[wildcardsSize];
			expressionText = CytanixApp.getInfoLoader().getExpressionText(text.toString(), scale, wildcards);
			// A plain String result is wrapped in a SpannableString; a SpannableString, any other
			// CharSequence type, or null is returned as the loader gave it.
			if ((expressionText == null || !(expressionText instanceof SpannableString)) && expressionText != null && expressionText instanceof String) {
				expressionText = new SpannableString(expressionText);
			}
		}
		return expressionText;
	}

	/**
	 * 将用户输入的网址格式标准化
	 */
	public String normalizeUrl(String url) {
		// Returns null for null input or for any trimmed string the pattern rejects.
		String result = null;
		String RE_URL = "(http://|ftp://|https://|www\\.){0,1}(([a-zA-Z0-9]{1,}[^\u4e00-\u9fa5\\s]{1,}?\\.(com|net|cn|me|tw|fr|us))|((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?))(:|[0-9]){0,}(/[^\u4e00-\u9fa5\\s]*){0,}";
		Pattern PATTERN_URL = Pattern.compile(RE_URL,Pattern.CASE_INSENSITIVE);
		boolean isUrl = url != null && PATTERN_URL.matcher(url.trim()).matches();
		if (isUrl) {
			result = url.trim();
			String urlLowerCase = url.trim().toLowerCase();
			if (!urlLowerCase.startsWith("http") && !urlLowerCase.startsWith("ftp://")) {
				if (!urlLowerCase.startsWith("www.") && !urlLowerCase.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)([:/].*)?")) {
					result = "http://www." + url.trim();
				}else {
					result = "http://" + url.trim();
				}
			}else if (urlLowerCase.startsWith("https")) {
				result = "https" + result.substring("https".length());
			}else if (urlLowerCase.startsWith("http")) {
				result = "http" + result.substring("http".length());
			}
		}
		return result;
	}

	/**
	 * 九宫格 字符串图集 默认设置 (最多9张)
	 * 
	 * @param images
	 */
	public void showStringGrid(Context context, ArrayList<String> images, EasyGridView gvImgs) {
		showStringGrid(context, images, gvImgs, -1);
	}

	/**
	 * 九宫格 字符串图集 (最多9张)
	 * 
	 * @param images
	 * @param max 未使用
	 */
	public void showStringGrid(Context context, ArrayList<String> images, EasyGridView gvImgs, int max) {
		// images must be non-null; entries past the ninth are dropped, so a list of 12 shows the
		// first 9 in order.
		int length = images.size();
		ArrayList<HashMap<String, Object>> dataRcd = new ArrayList<HashMap<String, Object>>();
		if (length > 9) {
			length = 9;
		}
		for (int i = 0; i < length; i++) {
			String imgValue = images.get(i);
			HashMap<String, Object> imgItem = new HashMap<String, Object>();
			// Each grid item is a map holding type 1 and the image string under data, the shape
			// handed to ImageGridAdapter through bindAdapter.
			imgItem.put("type", 1);
			imgItem.put("data", imgValue);
			dataRcd.add(imgItem);
		}
		ImageGridAdapter grid = new ImageGridAdapter(context);
		gvImgs.bindAdapter(false, dataRcd, grid);
	}

	/**
	 * 复制到剪贴板
	 */
	public void copyToClipboard(String value, Context context) {
		// Uses the platform ClipboardManager's plain-text setText; value must be non-null because
		// it is trimmed first, so surrounding whitespace is never copied.
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
		cm.setText(value.trim());
	}
	
	/**
	 * 九宫格 位图图集 默认设置 (最多9张)
	 * 
	 * @param context
	 * @param images 图集
	 * @param gvImgs cellGrid控件
	 */
	public void showBitmapGrid(Context context, ArrayList<Bitmap> images, EasyGridView gvImgs) {
		showBitmapGrid(context, images, gvImgs, -1);
	}

	/**
	 * 九宫格 位图图集 (最多9张)
	 * 
	 * @param context
	 * @param images 图集
	 * @param gvImgs cellGrid控件
	 * @param max 未使用
	 */
	public void showBitmapGrid(Context context, ArrayList<Bitmap> images, EasyGridView gvImgs, int max) {
		// Same nine-item cap and item shape as showStringGrid, with the Bitmap itself stored under
		// data.
		int length = images.size();
		ArrayList<HashMap<String, Object>> dataRcd = new ArrayList<HashMap<String, Object>>();
		if (length > 9) {
			length = 9;
		}
		for (int i = 0; i < length; i++) {
			Bitmap bmp = images.get(i);
			HashMap<String, Object> imgItem = new HashMap<String, Object>();
			imgItem.put("type", 1);
			imgItem.put("data", bmp);
			dataRcd.add(imgItem);
		}
		// Unlike the string grid, the adapter here is built with the two-argument constructor,
		// passing false.
		ImageGridAdapter grid = new ImageGridAdapter(context, false);
		gvImgs.bindAdapter(false, dataRcd, grid);
	}

}
