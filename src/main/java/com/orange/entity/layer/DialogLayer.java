package com.orange.entity.layer;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.modifier.AlphaModifier;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.color.Color;

/**
 * 這是專門製作對話盒的 Layer , 設計上模仿 android dialog . 使用者只要設定標題, 訊息, 按鈕的文字與背景圖片,
 * 之後呼叫 show 便會顯示. 呼叫 dismiss 會將該 Layer 從 scene 移除.
 * 
 * <pre>
 * 使用注意 :
 * 1. 按鈕的 click 方法不能太複雜 , 否則容易卡住 GLThread
 * 2. 設定完成後呼叫 create 方法才會組合好對話盒 (show 也會呼叫 create)
 * 3. 記得在設定後要呼叫 show, 才會顯示 .
 * 4. 顯示時該 Layer 會吃掉所有 touch
 * </pre>
 * 
 * <pre>
 * 使用範例
 * 
 * // 假如已經有一個 Scene scene 跟 font
 * DialogLayer dialog = new DialogLayer(scene)
 * .setTitle(new Text(0, 0, font, "Title", scene.getVertexBufferObjectManager()), "title.png")
 * .setMessage(new Text(0, 0, font, "msgasdasdascxdfasdf", scene.getVertexBufferObjectManager()), "msg.png")
 * .setNegativeButton(new Text(0, 0, font, "a", scene.getVertexBufferObjectManager()), "cancel.png", "button.png", null)
 * .setPositiveButton(new Text(0, 0, font, "b", scene.getVertexBufferObjectManager()), "ok.png", "button.png", null)
 * .create();
 * </pre>
 */
public class DialogLayer extends MatchLayer {

	// ===========================================================
	// Constants
	// ===========================================================

	/** 各個元素之間的預設間隔距離 */
	private static final int GAP = 30;

	// ===========================================================
	// Fields
	// ===========================================================

	/** 該物件的所有物件群 */
	private EntityGroup dialogGroup;

	/** 訊息, 標題, 按鈕的群組 */
	private EntityGroup msgGroup, titleGroup, buttonGroup;

	/** 各個物件之間的距離 */
	private int gap;

	/** 陰影物件 . 使用者無法改變這個物件 */
	private Rectangle shadow;

	/** 正面與負面按鈕 */
	private ButtonSprite positiveButton, negativeButton;

	/** 兩個按鈕上面的文字 */
	private Text positiveButtonText, negativeButtonText;

	/** VertexBufferObjectManager 宣告 */
	private VertexBufferObjectManager mVertexBufferObjectManager;

	// ===========================================================
	// Constructors
	// ===========================================================

	public DialogLayer(Scene pScene) {
		super(pScene);
		gap = GAP;
		mVertexBufferObjectManager = pScene.getVertexBufferObjectManager();
		dialogGroup = new EntityGroup(pScene);
		initView();
		// Touches are enabled so that onAreaTouched can absorb them.
		setIgnoreTouch(false);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public int getGap() {
		return gap;
	}

	public void setGap(int pGap) {
		gap = pGap;
	}

	/** 將設定好的標題, 訊息, 按鈕組合成對話盒 (只會執行一次) */
	public DialogLayer create() {
		// The guard makes repeated create or show calls do nothing. Setters called after the first
		// create are never laid out or attached.
		if (!isCreate) {
			isCreate = true;
			if (titleGroup != null) {
				// Groups stack top to bottom: title, then message, then buttons. Each present
				// group starts at the bottom of the group above it, so a missing group closes the
				// gap.
				if (msgGroup != null)
					msgGroup.setY(titleGroup.getBottomY());
				else if (buttonGroup != null)
					buttonGroup.setY(titleGroup.getBottomY());
				dialogGroup.attachChild(titleGroup);
			}

			if (msgGroup != null) {
				if (buttonGroup != null)
					buttonGroup.setY(msgGroup.getBottomY());
				dialogGroup.attachChild(msgGroup);
			}

			if (buttonGroup != null) {
				// Button labels are centred here rather than in the setters, because adding the
				// second button moves the first one. Centring earlier would leave a label on the
				// old position.
				if (positiveButtonText != null) {
					positiveButtonText.setCentrePosition(positiveButton.getCentreX(), positiveButton.getCentreY());
				}
				if (negativeButtonText != null) {
					negativeButtonText.setCentrePosition(negativeButton.getCentreX(), negativeButton.getCentreY());
				}
				dialogGroup.attachChild(buttonGroup);
			}

			dialogGroup.setWrapSize();
			dialogGroup.resetRotationCenter();
			dialogGroup.resetScaleCenter();
			dialogGroup.resetSkewCenter();
			// The group is centred only after setWrapSize, so the centre uses the final combined
			// size. The rotation, scale and skew centres are reset to that size too.
			dialogGroup.setCentrePosition(this.getCentreX(), this.getCentreY());
			attachChild(dialogGroup);
		}
		return this;
	}

	/**
	 * 設定標題
	 * 
	 * @param pTitle
	 *            標題文字
	 * @param pTitleBg
	 *            標題背景圖片
	 * 
	 * @return
	 */
	public DialogLayer setTitle(Text pTitle, String pTitleBg) {
		// 初始化 group
		titleGroup = new EntityGroup(this.getScene());

		// 計算新高度
		float height = pTitle.getHeightScaled();
		AnimatedSprite newTitleBg = new AnimatedSprite(0, 0, pTitleBg, mVertexBufferObjectManager);
		// The background is the text height plus one gap above and below. For example, text 40
		// high with gap 30 gives 40 + 60 = 100, and the text sits at x = gap, vertically centred.
		newTitleBg.setHeight(height + gap * 2);
		// Gap is read when this method runs, so a later setGap does not resize a title that is
		// already built.
		pTitle.setX(gap);
		pTitle.setCentrePositionY(newTitleBg.getCentreY());
		titleGroup.attachChild(newTitleBg);
		titleGroup.attachChild(pTitle);
		titleGroup.setWrapSize();
		return this;
	}

	/**
	 * 設定訊息
	 * 
	 * @param pMessage
	 *            訊息文字
	 * @param pMessageBg
	 *            訊息背景圖片
	 * 
	 * @return
	 */
	public DialogLayer setMessage(Text pMessage, String pMessageBg) {
		// 初始化 group
		msgGroup = new EntityGroup(this.getScene());
		float height = pMessage.getHeightScaled();
		AnimatedSprite newMsgBg = new AnimatedSprite(0, 0, pMessageBg, mVertexBufferObjectManager);
		newMsgBg.setHeight(height + gap * 2);
		pMessage.setX(gap);
		pMessage.setCentrePositionY(newMsgBg.getCentreY());
		msgGroup.attachChild(newMsgBg);
		msgGroup.attachChild(pMessage);
		msgGroup.setWrapSize();
		return this;
	}

	/** 按鈕預設的 click 方法: 關閉對話盒 */
	private ButtonSprite.OnClickListener dismissOnClickListener = new ButtonSprite.OnClickListener() {

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			dismiss();
		}
	};

	/**
	 * 設定負面按鈕
	 *
	 * @param pNegativeButtonText
	 *            按鈕上的文字
	 * @param pNegativeButton
	 *            按鈕背景圖片
	 * @param pButtonGroupBg
	 *            按鈕群組整個背景圖片
	 * @param l
	 *            點擊後當執行什麼事, null 時關閉對話盒
	 * 
	 * @return
	 */
	public DialogLayer setNegativeButton(Text pNegativeButtonText, String pNegativeButton, String pButtonGroupBg,
			ButtonSprite.OnClickListener l) {
		this.negativeButtonText = pNegativeButtonText;
		negativeButton = new ButtonSprite(0, 0, pNegativeButton, mVertexBufferObjectManager);
		// The first button added creates the group and is centred horizontally. Adding the other
		// button later moves the existing one to x = gap. It also right-aligns this one at the
		// group's right edge minus gap.
		if (buttonGroup == null) {
			// 初始化 group
			buttonGroup = new EntityGroup(this.getScene());
			float height = negativeButton.getHeight();
			AnimatedSprite newTitleBg = new AnimatedSprite(0, 0, pButtonGroupBg, mVertexBufferObjectManager);
			// The group background is the button height plus one gap. For example, a 60-high
			// button with gap 30 gives a background 90 high.
			newTitleBg.setHeight(height + gap);
			negativeButton.setCentrePositionX(newTitleBg.getCentreX());
			buttonGroup.attachChild(newTitleBg);
			buttonGroup.setWrapSize();
		} else {
			positiveButton.setX(gap);
			negativeButton.setRightPositionX(buttonGroup.getRightX() - gap);
		}
		// A null listener falls back to closing the dialog.
		if (l != null)
			negativeButton.setOnClickListener(l);
		else
			negativeButton.setOnClickListener(dismissOnClickListener);
		negativeButton.setCentrePositionY(buttonGroup.getCentreY());
		buttonGroup.attachChild(negativeButton);
		buttonGroup.attachChild(negativeButtonText);
		return this;
	}

	/**
	 * 設定正面按鈕
	 * 
	 * @param pPositiveButtonText
	 *            按鈕上的文字
	 * @param pPositiveButton
	 *            按鈕背景圖片
	 * @param pButtonGroupBg
	 *            按鈕群組整個背景圖片
	 * @param l
	 *            點擊後當執行什麼事, null 時關閉對話盒
	 * 
	 * @return
	 */
	public DialogLayer setPositiveButton(Text pPositiveButtonText, String pPositiveButton, String pButtonGroupBg,
			ButtonSprite.OnClickListener l) {
		this.positiveButtonText = pPositiveButtonText;
		positiveButton = new ButtonSprite(0, 0, pPositiveButton, mVertexBufferObjectManager);
		if (buttonGroup == null) {
			// 初始化 group
			buttonGroup = new EntityGroup(this.getScene());
			float height = positiveButton.getHeight();
			AnimatedSprite newTitleBg = new AnimatedSprite(0, 0, pButtonGroupBg, mVertexBufferObjectManager);
			newTitleBg.setHeight(height + gap);
			positiveButton.setCentrePositionX(newTitleBg.getCentreX());
			buttonGroup.attachChild(newTitleBg);
			buttonGroup.setWrapSize();
		} else {
			negativeButton.setX(gap);
			positiveButton.setRightPositionX(buttonGroup.getRightX() - gap);
		}
		if (l != null)
			positiveButton.setOnClickListener(l);
		else
			positiveButton.setOnClickListener(dismissOnClickListener);
		positiveButton.setCentrePositionY(buttonGroup.getCentreY());
		buttonGroup.attachChild(positiveButton);
		buttonGroup.attachChild(positiveButtonText);
		return this;
	}

	private boolean isCreate = false;
	private boolean isShowing = false;

	public boolean isShowing() {
		return isShowing;
	}

	public void show() {
		if (!isShowing) {
			isShowing = true;
			// create runs before the layer is attached, so the dialog is laid out before it is
			// drawn. The isShowing guard stops the layer being attached to the scene twice.
			create();
			getScene().attachChild(this);
			// 設定背景半透明
			shadow.registerEntityModifier(new AlphaModifier(0.4f, 0, 0.5f));
		}
	}

	public void dismiss() {
		// The built layout is kept, so a later show reattaches it without rebuilding.
		isShowing = false;
		this.detachSelf();
	}

	/** 背景點跟點擊都吃掉 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The touch is passed to the layer's children first, so the buttons still respond. Every
		// touch on the layer then counts as handled, so nothing behind the dialog receives it
		// while it is shown.
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		return true;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/** 初始化物件 */
	private void initView() {
		// The shadow covers the whole layer and starts fully transparent. show then fades it to
		// 0.5 alpha over 0.4 seconds.
		shadow =
				new Rectangle(0, 0, this.getWidth(), this.getHeight(), mVertexBufferObjectManager);
		shadow.setColor(Color.BLACK);
		shadow.setAlpha(0);
		attachChild(shadow);
	}
}
