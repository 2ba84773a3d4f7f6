/*
 * List adapter for circle-work notices. getView inflates or reuses a row, keeps its views in a
 * LetterViewHolder, tags the accept button with the row's message and calls bindMessage, which
 * fills the row according to message.displayType. Names, icons and some texts come from
 * CytanixApp's info loader. One type sends an engine request whose GroupJoinCallback writes the
 * row text later. All accept buttons share one MessageClickHandler, which reads the message from
 * the button tag and may call resetHolder to find its position. Messages in state 0 show the
 * button; others show a result label.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.constant.EngineConstant;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**圈功能通知消息
 *
 */
public class CricleWorkAdapter extends BaseLetterAdapter {
	
	/**
	 * Shared by every row's accept button; the handler tells rows apart only by the LetterMessage
	 * that getView stores in the button tag.
	 */
	private View.OnClickListener buttonClickListener;
	
	public CricleWorkAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items,
			LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
		super(activity);
		
		buttonClickListener = new MessageClickHandler(this);
		
		// items, dataSource, loader and listView are base adapter fields set after
		// super(activity); items holds the caller's list reference, so changes made to that list
		// elsewhere show after notifyDataSetChanged.
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = listView;
	}

	/**
	 * Linear scan for the first item whose msgCode equals the message's. It returns 0 when nothing
	 * matches, the same value as a match at the first position; e.g. msgCodes 7, 9, 4 with a
	 * message of 4 give 2, and with 5 give 0.
	 */
	int resetHolder(LetterMessage message) {
		int pos = 0;
		for (int index = 0; index < items.size(); index++) {
			if (items.get(index).msgCode == message.msgCode) {
				pos = index;
				break;
			}
		}
		
		return pos;
	}
	
	/**
	 * 1 gives bronze, 2 silver and 3 gold; any other value, 0 included, gives an empty string, so
	 * the card sentence in bindMessage ends right after its prefix.
	 */
	private String getCardName(int type) {
		String name = "";
		switch (type) {
		case 1:
			name = "铜牌";
			break;
		case 2:
			name = "银牌";
			break;
		case 3:
			name = "金牌";
			break;
		}
		return name;
	}
	
	/**
	 * Packs the company and a two-element array of sender and message code into a request with
	 * fixed keys, then submits it with 2 and InsWork.WORK_TASK_LIST. Nothing is written to the
	 * view here; GroupJoinCallback sets its text only on a successful reply, so until then it
	 * keeps earlier text.
	 */
	private void submitCompanyInvite(final TextView view, long sender, long company, long msgCode, final CytanixString company_name) {
		long[] codes = {sender, msgCode};
		CytanixMap request = new CytanixMap();
		request.put(-30432, 1L);
		
		request.put(739, 768L);
		request.put(50, company);
		request.put(651, codes);
		CytanixApp.getEngineLoader().submit(2, InsWork.WORK_TASK_LIST, request, new GroupJoinCallback(this, view, company_name));
	}
	
	/**
	 * Type 0 uses the personal icon and the employee name inside company. Type 2 treats entity as
	 * a company for both icon and name. Type 6 uses the personal icon and plain name. company
	 * matters only for type 0, and any other type leaves both views untouched.
	 */
	private void bindAvatarAndTitle(LetterViewHolder holder, long company, long entity, int type) {
		switch (type) {
		case 0:
			CytanixApp.getInfoLoader().setIcon(holder.headImage, entity, R.drawable.ic_default);
			CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameText, company, entity, 1f);
			break;
		case 2:
			CytanixApp.getInfoLoader().setWorkCompanyIcon(holder.headImage, entity, R.drawable.ic_default);
			CytanixApp.getInfoLoader().setWorkCompanyName(holder.nameText, entity, 1f);
			break;
		case 6:
			CytanixApp.getInfoLoader().setIcon(holder.headImage, entity, R.drawable.ic_default);
			CytanixApp.getInfoLoader().setName(holder.nameText, entity, 1f);
			break;
		}
	}
	
	/**
	 * Binds text, avatar and buttons for one message, chosen by message.displayType. Each case sets its
	 * own fields, so a new case must set every view it needs or it shows recycled content.
	 */
	private void bindMessage(LetterViewHolder holder, LetterMessage message) {
		
		// company and company2 read the same key, so they always hold the same value. These
		// lookups run before the switch for every type, including types that never use them.
		long company = message.data.getLong(-31731);
		CytanixString emplyeeName = CytanixApp.getInfoLoader().getWorkEmployeeName(company, message.targetCode);
		
		long company2 = message.data.getLong(-31731);
		CytanixString companyName = CytanixApp.getInfoLoader().getWorkCompanyName(company2);
		
		String timeSign = DateUtil.getDetailDate(message.data.getLong(656));
		
		String circleTitle = CytanixApp.getInstance().getEntityIssuer().circleName;
		
		switch (message.displayType) {
		case 41:
			holder.contentView.setText("申请加入 " + companyName);
			
			holder.contentText.setText("申请加入");
			
			// A non-empty key 256 becomes the row title and only the icon is loaded; otherwise the
			// title comes from the employee lookup.
			if (TextUtils.isEmpty(message.data.getString(256))) {
				bindAvatarAndTitle(holder, company, message.targetCode, 0);
			} else {
				holder.nameText.setText(message.data.getString(256));
				CytanixApp.getInfoLoader().setIcon(holder.headImage, message.targetCode, R.drawable.ic_default);
			}
			
			// Cases 41, 49, 51 and 54 call bindConfirmState, and these are exactly the types
			// MessageClickHandler acts on.
			bindConfirmState(holder, message);
			break;

		case 42:
			holder.contentView.setText("申请加入反馈");
			holder.contentText.setText(emplyeeName + " 同意您加入该组织 ");
			bindAvatarAndTitle(holder, 0, message.targetCode, 2);
			
			break;
			
		case 43:
			bindAvatarAndTitle(holder, 0, message.targetCode, 2);
			
			String mTitleUp;
			String contentUp;
			
			// Equal codes mean the current account created the circle. Otherwise the text names an
			// inviter, read from key 48 and looked up with targetCode as the company.
			if (activity.mApplication.getAccountCode() == message.targetCode) {
				mTitleUp = "创建" + circleTitle;
				// nameText is read after bindAvatarAndTitle, so the sentence uses whatever company
				// name that call has placed there by now.
				contentUp = "您创建了 " + holder.nameText.getText().toString() + " " + circleTitle;
			} else {
				mTitleUp = "加入" + circleTitle;
				String admin = holder.nameText.getText().toString();
				long inviterId = message.data.getLong(48);
				CytanixString inviterName = CytanixApp.getInfoLoader().getWorkEmployeeName(message.targetCode, inviterId);
				contentUp = inviterName + " 邀请您加入了 " + admin + " " + circleTitle;
			}
			
			holder.contentView.setText(mTitleUp);
			holder.contentText.setText(contentUp);
			break;
			
		case 44:
			String mTitleDown = "退出" + circleTitle;
			String contentDown = "退出了 " + CytanixApp.getInfoLoader().getWorkCompanyName(message.targetCode) + " " + circleTitle;
			holder.contentView.setText(mTitleDown);
			holder.contentText.setText(contentDown);
			
			long employee = message.data.getLong(51);
			bindAvatarAndTitle(holder, 0, employee, 6);
			
			break;
			
		case 45:
			String mTitleDisband = circleTitle + "解散";
			String contentDisband ;
			
			if (activity.mApplication.getAccountCode() == message.targetCode) {
				contentDisband = "您解散了" + circleTitle;
			} else {
				contentDisband = "该" + circleTitle + "已被解散";
			}
			
			holder.contentView.setText(mTitleDisband);
			holder.contentText.setText(contentDisband);
			
			bindAvatarAndTitle(holder, 0, message.targetCode, 2);
			break;
			
		case 50:
			holder.contentView.setText(circleTitle + "解散");
			
			bindAvatarAndTitle(holder, 0, message.targetCode, 2);
			
			// The long is cast to int. Only a positive amount adds the refund part, e.g. 30 ends
			// the text with 30g; 0 or a negative value gives the plain disbanded text.
			int amountJinPin = (int) message.data.getLong(698);
			if (amountJinPin > 0) {
				holder.contentText.setText("该圈已解散,您获得退回鱼 " + amountJinPin + "g");
			} else {
				holder.contentText.setText("该圈已解散");
			}
			
			break;
			
		case 46:	//发表职级变动
			// The company type comes from the company looked up by targetCode and the level from
			// key 714. An empty result falls back to a generic change text.
			String employment = EngineConstant.getWorkEmplyeeName(CytanixApp.getInfoLoader().getWorkCompanyName(message.targetCode).companyType, (int)message.data.getLong(714));
			
			String postTitle;
			if (TextUtils.isEmpty(employment)) {
				postTitle = "您的职位有变动";
			} else {
				postTitle = "您现在的职位为 " + employment ;
			}
			
			holder.contentView.setText("职位变动");
			holder.contentText.setText(postTitle);
			
			bindAvatarAndTitle(holder, 0, message.targetCode, 2);
			
			break;
		case 47:
			String signTitle = "对方留意了您" + timeSign + "的打卡";
			holder.contentText.setText(signTitle);
			
			// Cases 47 and 48 set contentView through the info loader instead of fixed text and
			// put timeSign, from key 656, inside the sentence.
			CytanixApp.getInfoLoader().setWorkCompanyName(holder.contentView, company2, 0f);
			bindAvatarAndTitle(holder, company, message.targetCode, 0);
			
			break;
			
		case 48:
			String punishTitle = "对方标记您" + timeSign + "的打卡为迟到";
			holder.contentText.setText(punishTitle);
			
			CytanixApp.getInfoLoader().setWorkCompanyName(holder.contentView, company2, 0f);
			bindAvatarAndTitle(holder, company, message.targetCode, 0);
			
			break;
			
		case 49: //工作圈申请
			holder.contentView.setText("申请加入 " + companyName);
			
			String company_name = message.data.getString(256);				
			if (TextUtils.isEmpty(company_name)) {
				// With key 256 empty, the plain name of targetCode is used; this branch builds the
				// sentence without spaces around the names.
				CytanixString my_company_name = CytanixApp.getInfoLoader().getName(message.targetCode);
				holder.contentText.setText("我是"+my_company_name+"我想加入"+companyName);
			} else {
				holder.contentText.setText("我是 " + company_name+ " 我想加入 " + companyName);
			}
			
			bindAvatarAndTitle(holder, 0, message.targetCode, 6);
			bindConfirmState(holder, message);
			break;
			
		case 55:
			holder.contentView.setText("申请任务");
			
			// contentText is not set directly here: submitCompanyInvite fills it when the reply
			// arrives. A new request is sent every time getView binds this row.
			long sender = message.data.getLong(661);
			CytanixString groupName = CytanixApp.getInfoLoader().getName(message.data.getLong(2048));
			
			bindAvatarAndTitle(holder, company, sender, 0);
			submitCompanyInvite(holder.contentText, sender, company, message.taskCode, groupName);
			
			break;
			
		case 51:
			// Key 651 is read as a nested map, and its key 256 gives the task title; an empty
			// title gives the shorter text.
			CytanixMap invitedMap = message.data.getCytanixMap(651);
			
			holder.contentView.setText("申请任务");
			
			String eventTitle = invitedMap.getString(256);
			if (TextUtils.isEmpty(eventTitle)) {
				holder.contentText.setText("申请领取任务");
			} else {
				holder.contentText.setText("申请领取任务 “" + eventTitle + "”" );
			}
			
			bindAvatarAndTitle(holder, company2, message.targetCode, 0);
			bindConfirmState(holder, message);
			
			break;

		case 52:
			long rockCompany = message.data.getLong(50);		
			CytanixApp.getInfoLoader().setWorkCompanyName(holder.contentView, rockCompany, 0f);
			
			bindAvatarAndTitle(holder, rockCompany, message.targetCode, 0);
			
			int cardType = (int) message.data.getLong(707);
			holder.contentText.setText("提级您的" + CytanixApp.getInstance().getEntityIssuer().cardName + "为 " + getCardName(cardType));
			break;
		
		case 53: //超级票发放
			long company_super = message.data.getLong(50);
			CytanixApp.getInfoLoader().setWorkCompanyName(holder.contentView, company_super, 0f);
			
			// The avatar uses an employee code derived from message.receiver, while the name
			// inside the sentence is looked up from targetCode.
			long to_employee = CodeUtil.setType(CodeUtil.resetSubNumber(message.receiver), 0);
			CytanixString to_emplyee_name = CytanixApp.getInfoLoader().getWorkEmployeeName(company_super, message.targetCode);
			bindAvatarAndTitle(holder, company_super, to_employee, 0);
			
			holder.contentText.setText("您被 " + to_emplyee_name + " 投了超级票");
			
			DebugUtil.print("Test_MsgTypeWorkSuper", 
					"entityCode=" + company_super 
					+ ", mReceiver=" + message.receiver 
					+ ", mTarget=" + message.targetCode
					+ ", title="+holder.nameText.getText().toString());
			break;
		
		case 54:
			holder.contentView.setText("申请加入 " + companyName);
			
			String applicant = message.data.getString(256);
			if (TextUtils.isEmpty(applicant)) {
				CytanixString applicantName = CytanixApp.getInfoLoader().getName(message.targetCode);
				holder.contentText.setText("我是" + applicantName + "我想加入" + companyName);
			} else {
				// bindAvatarAndTitle below runs afterwards and also sets nameText through setName.
				holder.nameText.setText(applicant);
				holder.contentText.setText("我是 " + applicant + " 我想加入 " + companyName);
			}
			
			bindAvatarAndTitle(holder, 0, message.targetCode, 6);
			bindConfirmState(holder, message);
			
			break;
			
		default:
			// Unknown types show a placeholder title, with the numeric type value as the content
			// text.
			holder.contentView.setText("新增的消息类型");
			holder.contentText.setText(message.displayType+"");
			holder.nameText.setText("未处理消息");
			holder.headImage.setImageResource(R.drawable.ic_default);
			break;
		}
		
		// Runs for every type, default included.
		holder.timeText.setText(message.dateText);
	}

	private void bindConfirmState(LetterViewHolder holder, LetterMessage message) {
		// State 0 shows the agree button and hides the result label; any other state shows the
		// agreed label. TaskAgreeCallback sets state to 1, so a later bind keeps the agreed look.
		if(message.state == 0){
			holder.titleView.setVisibility(View.GONE);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText("同意");
		}else{
			holder.acceptButton.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText("已同意");
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LetterViewHolder holder;
		LetterMessage message = items.get(position);
		// Views are inflated and looked up only for a new row; reused rows get their holder back
		// from the tag set below.
		if (convertView == null) {
			holder = new LetterViewHolder();
			
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);
			holder.contentLayout = convertView.findViewById(R.id.rly);
			holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.title_tv);
			holder.contentText = (TextView) convertView.findViewById(R.id.content_tv);
			
			holder.acceptButton = (Button) convertView.findViewById(R.id.comfirm_btn);
			// The listener is attached once per inflated row; the message it acts on changes
			// through the button tag on each bind.
			holder.acceptButton.setOnClickListener(buttonClickListener);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.result_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.rootView = convertView.findViewById(R.id.titlebar_lly);
			holder.contentView = (TextView) convertView.findViewById(R.id.msgtype_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (LetterViewHolder)convertView.getTag();
		}
		// resetDetailHolder runs before bindMessage, so anything bindMessage sets overrides it.
		resetDetailHolder(holder);
		// Set on every bind, because a recycled button would otherwise still carry the previous
		// row's message.
		holder.acceptButton.setTag(message);
		bindMessage(holder, message);
		return convertView;
	}
}
