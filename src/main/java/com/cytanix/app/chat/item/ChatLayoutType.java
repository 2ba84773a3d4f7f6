package com.cytanix.app.chat.item;

/**
 * Ordinals are the layout type ids used by the factory and the message adapter. Reordering or
 * inserting entries changes every id after that point. Left/right pairs must stay adjacent in
 * declaration order wherever code relies on that.
 */
public enum ChatLayoutType {

	system,
	wordLeft, wordRight,
	imageLeft, imageRight,
	voiceLeft, voiceRight,
	nameCardLeft, nameCardRight,
	mapLeft, mapRight,
	gifLeft, giftRight,
	urlLeft, urlRight,
	videoLeft, videoRight,
	fishDicLeft, fishDicRight,//图谱2
	RoutesLeft, RoutesRight,//轨迹
	GroupDicLeft, GroupDicRight,//图谱
	GiftWalkLeft, GiftWalkRight,
	GiftSystem, //-- 礼物系统消息
	GiftWalkPersonLeft, GiftWalkPersonRight,
	BroadcastLeft, BroadcastRight,//-- 广播 
	CleanFish, DonateFish,
	AwardStartLeft, AwardStartRight,
	PoolStartLeft, PoolStartRight,//聚宝盆开始游戏
	PoolDownLeft, PoolDownRight,//聚宝盆加入游戏
	PoolSystem,//聚宝盆系统提示
	poolResult,//聚宝盆结果
	PoolSyatemLayout2,//聚宝盆系统消息
	BubbleFish,//泡泡鱼
	TankFishLeft, TankFishRight,
	PokerLeft, PokerRight,//乐盈开始游戏
    PokerResultLeft, PokerResultRight,//乐盈结果
    PokerResultLeft2, PokerResultRight2,//乐盈查看结果
    PokerTotalLeft, PokerTotalRight,//乐盈查看结果
    PokerJoin,//乐盈系统消息
    PoolSystemSeat,
    SealSuccessLeft, SealSuccessRight,//封印鱼通知
    GroupTraceLeft, GroupTraceRight,//群轨迹
    SaltLeft, SaltRight,//盐巴
    FileAssistantLeft, FileAssistantRight,//文件助手
    CupboardLeft, CupboardRight,//橱柜

    // 战果展示
    DragonboatResult,
    // 比赛进度
    DragonboatProgress,
    // 桌台欢迎消息
    TableWelcome,
    // 来客入场券
    GuestTicket,
    // 分享群
    DragonboatShareLeft, DragonboatShareRight,
    // 进群
    DragonboatEnter,

	/**
	 * Sentinel placed last. Its ordinal equals the number of real layout types, so new types must
	 * be added before it.
	 */
	size;

}
