/*
 * Supplies the chat list with its row handlers and tells it which one each message needs.
 * initLayouts builds one handler object per message kind and gives each the shared SparseArray
 * plus the ChatLayoutType ordinals it serves. Handlers that show a message from either side take
 * two ordinals, the Left constant first and the Right one second; notice-style handlers take one.
 * The handler objects are not kept in fields here. getLayoutType turns a list position into one of
 * those ordinals through the controller's top bar.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.layout.ChatLayoutCollection;

/**
 * The chatController used in getLayoutType is not declared in this class; it is the field
 * inherited from ChatLayoutCollection, filled from the constructor's super call.
 */
public class ChatItemFactory extends ChatLayoutCollection {
    public ChatItemFactory(ChatContext chatController) {
        super(chatController);
    }

    @Override
    public int getMaxLayoutIndex() {
        // system is the first constant of ChatLayoutType, so this always returns ordinal 0,
        // whatever other types initLayouts registers.
        return ChatLayoutType.system.ordinal();
    }

    @Override
    public int getLayoutType(int index) {
        // Delegates to the message list, which must return ordinals from ChatLayoutType that
        // were registered in initLayouts.
        return chatController.getTopBar().getMessageType(index);
    }

    /**
     * Each ChatLayoutType constant except size is passed to exactly one constructor below. A
     * constant added to the enum therefore needs its own call here.
     */
    @Override
    public void initLayouts(SparseArray<BaseItemLayout> collection, ChatContext chatController) {
        // Single-ordinal handlers such as this one get one constant. Paired handlers get the Left
        // constant first and the Right constant second.
        new SystemNoticeAdapter(chatController, collection, ChatLayoutType.system.ordinal());
        new ChatWordAdapter(chatController, collection, ChatLayoutType.wordLeft.ordinal(), ChatLayoutType.wordRight
                .ordinal());
        // For ImageChatItem, MapChatItem and NameCardChatItem, the Left ordinal arrives as
        // selfLayoutType, and their getSelfLayoutId returns the matching *_left layout resource.
        new ImageChatItem(chatController, collection, ChatLayoutType.imageLeft.ordinal(), ChatLayoutType.imageRight
                .ordinal());
        new ChatVoiceAdapter(chatController, collection, ChatLayoutType.voiceLeft.ordinal(), ChatLayoutType.voiceRight
                .ordinal());
        new NameCardChatItem(chatController, collection, ChatLayoutType.nameCardLeft.ordinal(),
                ChatLayoutType.nameCardRight.ordinal());
        new MapChatItem(chatController, collection, ChatLayoutType.mapLeft.ordinal(), ChatLayoutType.mapRight.ordinal());
        // The Left constant gifLeft pairs with the Right constant giftRight; they are adjacent,
        // distinct ordinals in ChatLayoutType.
        new GifAdapter(chatController, collection, ChatLayoutType.gifLeft.ordinal(), ChatLayoutType.giftRight.ordinal());
        new UrlAdapter(chatController, collection, ChatLayoutType.urlLeft.ordinal(), ChatLayoutType.urlRight.ordinal());
        new ChatVideoAdapter(chatController, collection, ChatLayoutType.videoLeft.ordinal(),
                ChatLayoutType.videoRight.ordinal());
        //图谱2
        new FishCanonGainAdapter(chatController, collection, ChatLayoutType.fishDicLeft.ordinal(),
                ChatLayoutType.fishDicRight.ordinal());
        //轨迹
        new RoutesAdapter(chatController, collection, ChatLayoutType.RoutesLeft.ordinal(),
                ChatLayoutType.RoutesRight.ordinal());
        //图谱1
        new FishCanonAdapter(chatController, collection, ChatLayoutType.GroupDicLeft.ordinal(),
                ChatLayoutType.GroupDicRight.ordinal());
        new GiftWalkAdapter(chatController, collection, ChatLayoutType.GiftWalkLeft.ordinal(),
                ChatLayoutType.GiftWalkRight.ordinal());
        // GiftSystem sits between the GiftWalk and GiftWalkPerson pairs in the enum and gets a
        // handler of its own, with a single ordinal.
        new GiftSystemAdapter(chatController, collection, ChatLayoutType.GiftSystem.ordinal());
        new GiftSingleAdapter(chatController, collection, ChatLayoutType.GiftWalkPersonLeft.ordinal(),
                ChatLayoutType.GiftWalkPersonRight.ordinal());
        new ChatBroadcastAdapter(chatController, collection, ChatLayoutType.BroadcastLeft.ordinal(),
                ChatLayoutType.BroadcastRight.ordinal());
        new ChatCleanAdapter(chatController, collection, ChatLayoutType.CleanFish.ordinal());
        new ChatDonateAdapter(chatController, collection, ChatLayoutType.DonateFish.ordinal());
        new AwardLaunchAdapter(chatController, collection, ChatLayoutType.AwardStartLeft.ordinal(),
                ChatLayoutType.AwardStartRight.ordinal());
        //聚宝盆
        new PoolStartAdapter(chatController, collection, ChatLayoutType.PoolStartLeft.ordinal(),
                ChatLayoutType.PoolStartRight.ordinal());
        new PoolItemAdapter(chatController, collection, ChatLayoutType.PoolDownLeft.ordinal(),
                ChatLayoutType.PoolDownRight.ordinal());
        new PoolSystemAdapter(chatController, collection, ChatLayoutType.PoolSystem.ordinal());
        new PoolResultAdapter(chatController, collection, ChatLayoutType.poolResult.ordinal());
        // PoolAddFishAdapter serves the PoolSyatemLayout2 constant. This is a different ordinal
        // from PoolSystem, poolResult and PoolSystemSeat, so the four pool notices do not share an
        // entry.
        new PoolAddFishAdapter(chatController, collection, ChatLayoutType.PoolSyatemLayout2.ordinal());
        //泡泡鱼
        new BubbleAdapter(chatController, collection, ChatLayoutType.BubbleFish.ordinal());
        //金鱼缸
        new TankFishAdapter(chatController, collection, ChatLayoutType.TankFishLeft.ordinal(),
                ChatLayoutType.TankFishRight.ordinal());
        //乐盈
        new PokerItemAdapter(chatController, collection, ChatLayoutType.PokerLeft.ordinal(),
                ChatLayoutType.PokerRight.ordinal());
        // JoinPokerChatItem is the single-ordinal handler for PokerJoin. It builds its rows in its
        // own createView from a fixed layout, not through self and other layout ids.
        new JoinPokerChatItem(chatController, collection, ChatLayoutType.PokerJoin.ordinal());
        new Poker13ScoreAdapter(chatController, collection, ChatLayoutType.PokerResultLeft.ordinal(),
                ChatLayoutType.PokerResultRight.ordinal());
        new Poker13CardsAdapter(chatController, collection, ChatLayoutType.PokerResultLeft2.ordinal(),
                ChatLayoutType.PokerResultRight2.ordinal());
        new ResultItemAdapter(chatController, collection, ChatLayoutType.PokerTotalLeft.ordinal(),
                ChatLayoutType.PokerTotalRight.ordinal());
        // PoolSeatAdapter is registered on a separate ordinal from PoolSystemAdapter, so the
        // two are distinct entries.
        new PoolSeatAdapter(chatController, collection, ChatLayoutType.PoolSystemSeat.ordinal());
        //封印鱼
        new SealSuccessAdapter(chatController, collection, ChatLayoutType.SealSuccessLeft.ordinal(),
                ChatLayoutType.SealSuccessRight.ordinal());
        //群轨迹
        new RouteAdapter(chatController, collection, ChatLayoutType.GroupTraceLeft.ordinal(),
                ChatLayoutType.GroupTraceRight.ordinal());
        //盐巴
        new SaltAdapter(chatController, collection, ChatLayoutType.SaltLeft.ordinal(), ChatLayoutType.SaltRight
                .ordinal());
        //文件助手
        new ChatFileAdapter(chatController, collection, ChatLayoutType.FileAssistantLeft.ordinal(),
                ChatLayoutType.FileAssistantRight.ordinal());
        //橱柜
        new ChatCupboardAdapter(chatController, collection, ChatLayoutType.CupboardLeft.ordinal(),
                ChatLayoutType.CupboardRight.ordinal());

        // 战果展示
        new DragonboatResultLayout(chatController, collection, ChatLayoutType.DragonboatResult.ordinal());
        // 比赛进度
        new DragonboatProgressLayout(chatController, collection, ChatLayoutType.DragonboatProgress.ordinal());
        // 桌台欢迎
        new WelcomeAdapter(chatController, collection, ChatLayoutType.TableWelcome.ordinal());
        // 入场券
        new GuestSendTicketAdapter(chatController, collection, ChatLayoutType.GuestTicket.ordinal());
        // 分享群
        new DragonboatShareAdapter(chatController, collection, ChatLayoutType.DragonboatShareLeft.ordinal(), ChatLayoutType.DragonboatShareRight.ordinal());
        // 进群
        new DragonboatAdapter(chatController, collection, ChatLayoutType.DragonboatEnter.ordinal());

    }
}
