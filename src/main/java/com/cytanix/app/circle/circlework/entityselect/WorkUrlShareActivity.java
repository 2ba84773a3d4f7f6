/*
 * Lets the user share a link into a work-circle unit. onCreate checks the intent, shows the link's
 * title and thumbnail from the extras or from a background preview, asks for the default company
 * and, when the extras carry an article id, asks the engine about that article. The company row
 * opens the unit picker, whose result arrives in onActivityResult, and confirm calls submitShare,
 * which shares the link through CycleRequest or, with study recording on, submits weight and score
 * via submitStudyRecord. Package-private fields such as companyId, urlThumb and handler are shared
 * with the callback and task classes here.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsPaper;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WorkUrlShareActivity extends CytanixActivity {

	private ImageView shareIcon,			// 标题前方的图标
					  confirmButton;		// 确认分享按钮
	private TextView shareTitle;
	TextView companyName;					// 公司名称
	private ImageView companyNext;			// 公司选择箭头
	private LinearLayout companyLayout;		// 公司单位
	/** 留言编辑框 */
	EditText shareInput;
	// 链接预览图片的临时文件路径
	String tempFilePath, tempImagePath;
	/**
	 * Assigned only near the end of onCreate; the range toasts and ShareResultCallback post
	 * through it, and onDestroy empties its queue but keeps the reference.
	 */
	Handler handler;

	// 分享的内容
	String shareContent;
	// 分享的类型
	int shareType;
	/**
	 * Never null once onCreate gets past its checks, because a missing info bundle finishes the
	 * activity; loadLinkEntity reads the element code from it.
	 */
	private Bundle extraInfo;
	/** 分享的缩略图数据 */
	byte[] urlThumb;
	/** 分享内容的标题 */
	String urlTitle;
	/** 链接的文章标题 */
	String urlArticle;
	/** 链接对应的资讯id */
	private long linkEntityId;

	/** 选择的工作圈单位id */
	long companyId;
	/** 是否选择了默认的公司单位 */
	Boolean companySelected;
    
    // study record info
    private ImageView studySwitch;		// "记录学习情况"开关
    private EditText fishInput, gradeInput; 
    private View fishStudyLayout, gradeStudyLayout;	// 得鱼和得分的布局
    
    /**
     * The switch's Boolean tag is the recording state and starts true, with the grade row shown
     * and the fish row only when fishMode is 1; until this runs studySwitch is null, which
     * submitShare treats as recording off.
     */
    final void initStudyViews() {
        studySwitch = (ImageView) findViewById(R.id.study_iv);
        studySwitch.setTag(true);
        
        fishInput = (EditText) findViewById(R.id.fish_et);
        gradeInput = (EditText) findViewById(R.id.grade_et);
        fishStudyLayout = findViewById(R.id.fish_study_rly);
        gradeStudyLayout = findViewById(R.id.grade_study_rly);
        View studyLayout = findViewById(R.id.study_rly);
        studyLayout.setVisibility(View.VISIBLE);
        studyLayout.setOnClickListener(this);
        
        if (mApplication.getEntityIssuer().fishMode == 1) {
            fishStudyLayout.setVisibility(View.VISIBLE);
        }
        gradeStudyLayout.setVisibility(View.VISIBLE);
    }

	/**
	 * @方法功能：向引擎请求链接对应的资讯信息
	 */
    private void loadLinkEntity() {
    	// Called from onCreate only for a non-zero linkEntityId; the request names the element
    	// code and that id, and its reply goes to a ShareCallback.
    	long modelCode = extraInfo.getLong(MallUrls.elementCodeKey);
        
        CytanixMap paramMap = new CytanixMap();
        paramMap.put(-30432, 4L);
        paramMap.put(49, modelCode);
        paramMap.put(59, linkEntityId);
        
        submit(0, InsPaper.PAPER_GET_LIST, paramMap, new ShareCallback(this));
    }

	/**
	 * @方法功能：提交分享内容，开启了学习记录时改为提交学习情况
	 */
    private void submitShare() {
        // companyId stays 0 until CompanyInfoCallback or the picker result sets it, so nothing is
        // sent before a unit is known.
        if (companyId == 0) {
            toast("请先选择一个" + CytanixApp.getInstance().getEntityIssuer().entityName);
        } else {
            boolean shareStudy = studySwitch == null ? false : (boolean) studySwitch.getTag();
            
            String desc = shareInput.getText().toString().trim(), title = shareTitle.getText().toString().trim();
            
            if (ChatMessageHelper.isPaperUrl(shareContent)) {	// 论文链接分享
			    // Paper links prefer the edited title; when it is empty, urlArticle is used only
			    // if urlTitle is empty as well, e.g. title '' with urlTitle '' and urlArticle 'A'
			    // shares 'A'.
			    if (DataUtil.isNotEmpty(title)) {
			        urlTitle = title;
                } else {
                    if (DataUtil.isEmpty(urlTitle)) {
                        urlTitle = urlArticle;
                    }
                }
			    
			    // With recording on, no link share is sent, only the study record, whose result
			    // toast comes from ShareResultToastTask.
			    if (shareStudy) {
			        submitStudyRecord();
                } else {
                    new CycleRequest().shareUrl(desc, shareContent, urlTitle, null, shareType, 0, companyId, true);
                    toast("分享成功");
                }
			    
            } else {	// 普通链接分享
                // Ordinary links keep urlTitle from the extras, else urlArticle, else the
                // on-screen title, which is the raw link unless the preview replaced it.
                if (DataUtil.isEmpty(urlTitle)) {
					if (DataUtil.isEmpty(urlArticle)) {
						urlTitle = title;
					} else {
						urlTitle = urlArticle;
					}
				}
			    
			    // A thumbnail from the extras sends the share here, after which any preview temp
			    // files are deleted.
			    if (urlThumb != null && urlThumb.length > 0) {
                    if (shareStudy) {
                        submitStudyRecord();
                    } else {
                        new CycleRequest().shareUrl(desc, shareContent, urlTitle, urlThumb, shareType, 0, companyId, true);
                        toast("分享成功");
                    }
                    if (DataUtil.isNotEmpty(tempFilePath)) {
                        FileUtil.deleteFile(tempFilePath);
                    }
                    
                    if (DataUtil.isNotEmpty(tempImagePath)) {
                        FileUtil.deleteFile(tempImagePath);
                    }
                    
				} else {	// 读取预览图后在后台线程提交
					// Otherwise the thumbnail is read from tempFilePath, which is set because an
					// empty thumbnail at onCreate routes through prepareUrlPreview; the send then
					// moves to a ShareImageRunnable thread with the study flag and message.
					urlThumb = FileUtil.getBytes(tempFilePath);
                    new Thread(new ShareImageRunnable(this, shareStudy, desc)).start();
                    
				}
            }
        }
    }

	/***
	 * @方法功能：在后台加载链接的预览信息
	 */
	private void prepareUrlPreview() {
		// The path is the temp directory, a fixed prefix and a yyyyMMddHHmmssSSS timestamp, so
		// previews started in different milliseconds get different files.
		tempFilePath = FilePath.getTempPath();// 得到图片保存的路径
		long str = System.currentTimeMillis();
		String time = new SimpleDateFormat("yyyyMMddHHmmssSSS") .format(new Date(str));
		String paperImageName = "baiyu_" + time;
		tempFilePath = tempFilePath + paperImageName;
		// confirmButton is passed as the result view, so confirm appears only after a preview is
		// fetched.
		new PaperInfoLoadTask(this, shareIcon, shareTitle, confirmButton, shareContent).execute();
	}

	/**
	 * @方法功能：调用引擎获取默认公司信息
	 */
	private void loadDefaultCompany() {
    	CytanixMap map = new CytanixMap();
    	map.put(-30432, 4L);
    	submit(1, InsWork.WORK_HAVEDCOMPANIES, map, new CompanyInfoCallback(this));
    }

    /**
     * @方法功能：提交发布记录学习情况的请求
     */
    final void submitStudyRecord() {
        // Empty fields count as 0; text Long.valueOf cannot parse throws NumberFormatException,
        // which is not caught here.
        String weightStr = fishInput.getText().toString().trim(),
                scoreStr = gradeInput.getText().toString().trim();
        // 检测参数范围
        long weight = TextUtils.isEmpty(weightStr) ? 0 : Long.valueOf(weightStr),
                score = TextUtils.isEmpty(scoreStr) ? 0 : Long.valueOf(scoreStr);
        
        // Both bounds are inclusive and weight is checked first: weight 120 with score 20 shows
        // only the weight toast, weight 50 with score 11 the score toast, and neither submits.
        if (weight <= 100 && weight >= 0) {
            if (score <= 10 && score >= 0) {
                String description = shareInput.getText().toString();
                if (description == null) {
                    description = "";
                }
                CytanixMap paramMap = new CytanixMap();
                // Unlike submitShare, the message is sent untrimmed; ShareResultCallback handles
                // the reply.
                paramMap.put(50, companyId);
                paramMap.put(747, linkEntityId);
                paramMap.put(696, weight);			// 得鱼数
                paramMap.put(697, score);			// 得分
                paramMap.put(-32764, description);	// 留言
                
                submit(1, InsWork.WORK_STUDY_SUBMIT, paramMap, new ShareResultCallback(this));
            } else {
                handler.post(new ScoreRangeToast(this));
                
            }
        } else {
            handler.post(new WeightRangeToast(this));
        }
    }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled; a non-zero code in the returned TypeInfo replaces
		// companyId and reloads the name label, while a cancel, missing data or zero code keeps
		// the previous unit.
		switch(requestCode) {
		case 1:
			if(requestCode == requestCode && resultCode == Activity.RESULT_OK) {		// 获取单位的信息返回
				if(data != null) {
					TypeInfo entity = (TypeInfo) data.getSerializableExtra("info");
					if (entity != null) {
						if (entity.code != 0) {
							companyId = entity.code;
							CytanixApp.getInfoLoader().setWorkCompanyName(companyName, entity.code, 1f);
						}
					}
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.company_llyt: 			// 公司选取
				CircleWorkEntitySelectActivity.startWithFragment(this, null, UrlShareSelect.class);
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:		// 发布分享的内容
            submitShare();
			break;
        case R.id.study_rly:					// 学习记录开关
            // Recording needs an article id, so for other links the switch stays as it is and a
            // toast explains why.
            if (linkEntityId == 0) {			// 非资讯链接不能记录学习情况
                toast("该链接非" + mApplication.getEntityIssuer().issuerName + "资讯");
            } else {
                // The tag is flipped first; switching off shows the press image and hides both
                // rows, switching on shows the normal image, the grade row and, only with fishMode
                // 1, the fish row.
                boolean oldShare = (boolean) studySwitch.getTag();
                studySwitch.setTag(!oldShare);
                if (oldShare) {
                    studySwitch.setImageResource(R.drawable.ic_setup_switcher_press);
                    fishStudyLayout.setVisibility(View.GONE);
                    gradeStudyLayout.setVisibility(View.GONE);
                } else {
                    studySwitch.setImageResource(R.drawable.ic_setup_switcher_normal);
                    if (mApplication.getEntityIssuer().fishMode == 1) {
                        fishStudyLayout.setVisibility(View.VISIBLE);
                    }
                    gradeStudyLayout.setVisibility(View.VISIBLE);
                }
            }
            break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		Intent intent = getIntent();
		// Each failed check here, no intent, empty content, negative type or no info bundle, shows
		// the same toast and finishes before setContentView, so no view field is assigned.
		if (intent == null) {
			toast("数据错误");
			finish();
			return;
		}
		shareContent = intent.getStringExtra("content");
		if (DataUtil.isEmpty(shareContent)) {
			toast("数据错误");
			finish();
			return;
		}
		shareType = intent.getIntExtra("type", -1);
		if (shareType < 0) {
			toast("数据错误");
			finish();
			return;
		}
		extraInfo = intent.getBundleExtra("info");	// 链接的标题、缩略图等信息
		if (extraInfo != null) {
			urlTitle = extraInfo.getString("urlTitle");
			urlArticle = extraInfo.getString("urlArticle");
			urlThumb = extraInfo.getByteArray("urlThumb");
			linkEntityId = extraInfo.getLong(MallUrls.paperCodeKey);	// 获取链接对应的资讯id
			// A zero id, what getLong returns for a missing key, skips the lookup and later blocks
			// study recording in onClick.
			if (linkEntityId != 0) {
                loadLinkEntity();
            }
		} else if (extraInfo == null) {
				toast("数据错误");
				finish();
				return;
		}

		setContentView(R.layout.activity_work_cycle_share);
		
        if (shareType == 2) {
            ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("分享至" + CytanixApp.getInstance().getEntityIssuer().entityName);
        } else {
            ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("");
        }
		
		confirmButton = (ImageView)findViewById(R.id.app_common_bar_right_iv);
		confirmButton.setImageResource(R.drawable.ic_chat_white_confirm);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
   	 	findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);
   	 	
   	 	shareIcon = (ImageView)findViewById(R.id.share_iv);
   	 	shareIcon.setImageResource(R.drawable.ic_chat_listitem_url);
		
		shareTitle = (TextView) findViewById(R.id.share_tv);
		shareTitle.setText(shareContent);
		
		companyName = (TextView) findViewById(R.id.company_tv);				// 默认公司
		companyName.setText("未选择");
		companyLayout = (LinearLayout) findViewById(R.id.company_llyt);		// 公司的分享选择
		companyLayout.setOnClickListener(this);
		companyNext = (ImageView) findViewById(R.id.company_next_iv);
		
		shareInput = (EditText)findViewById(R.id.share_input_et);
		shareInput.addTextChangedListener(new TextLimitWatcher(this));
       	
       	// Paper links get title and icon from the info loader with the two codes parsed from the
       	// link, index 1 passed before index 0, and show confirm at once.
       	if (ChatMessageHelper.isPaperUrl(shareContent)) {						// 论文链接加载标题和图标
       		long[] paperIds = ChatMessageHelper.parsePaperCodes(shareContent);
            CytanixApp.getInfoLoader().setPaperTitle(shareTitle, shareIcon, paperIds[1], paperIds[0]);
       		confirmButton.setVisibility(View.VISIBLE);
       	} else {
       		// 判断分享标题
       		if (DataUtil.isNotEmpty(urlTitle)					// 具有urltitle，增加显示内容
       				&& (urlThumb != null && urlThumb.length > 0)) {
       			confirmButton.setVisibility(View.VISIBLE);
       			shareTitle.setText(urlTitle);
       			Bitmap bmp= BitmapUtil.getBitmap(urlThumb);
       			shareIcon.setImageBitmap(bmp);
       		} else if (DataUtil.isNotEmpty(urlArticle)&& (urlThumb != null && urlThumb.length > 0)) {
       			confirmButton.setVisibility(View.VISIBLE);
       			shareTitle.setText(urlArticle);
       			Bitmap bmp= BitmapUtil.getBitmap(urlThumb);
       			shareIcon.setImageBitmap(bmp);
       		} else {
       			if (DataUtil.isNotEmpty(urlTitle)) {
       				shareTitle.setText(urlTitle);
       			} else if (DataUtil.isNotEmpty(urlArticle)) {
       				shareTitle.setText(urlArticle);
       			}
       			
       			if (urlThumb != null && urlThumb.length > 0) {
       				Bitmap bmp= BitmapUtil.getBitmap(urlThumb);
       				shareIcon.setImageBitmap(bmp);
       			}
       			prepareUrlPreview();	// 加载链接的预览信息
       		}
       	}
           
        // Created after loadLinkEntity and prepareUrlPreview have already been started.
        handler = new ShareHandler(this);
       	
       	loadDefaultCompany();
	}

    @Override
    protected void onDestroy() {
        // Drops pending posts, as CircleWorkEntitySelectActivity; the handler stays, so a result
        // that arrives after destroy still finds it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
