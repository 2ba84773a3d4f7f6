/*
 * Defines the module codes and the fixed BroadcastAction instances that the broadcast layer
 * dispatches on. Each instance pairs an action string with a module code, a type number and, for
 * some, the name of the AbsBroadTaskRunnable subclass that handles it. Task names come from
 * Class.getName(), so they are fully qualified and follow a class rename. Actions built with the
 * three-argument constructor carry no task name, and getTaskClassName returns null for them.
 * Several modules hold more than one action.
 */
package cn.cytanix.nemo.util.broadcast.factory;

import cn.cytanix.nemo.util.broadcast.task.yuyou.YuYouGetHeadTask;
import cn.cytanix.nemo.util.broadcast.task.yuyou.YuYouUpdateNameTask;

public class BroadCastConstants {
	
	/**
	 * Module codes are distinct consecutive ints from 0 to 11, so each one names a single feature
	 * area.
	 */
	public static final int BROAD_MODULE_BASE = 0;
	public static final int BROAD_MODULE_YUYOU = 1;
	public static final int BROAD_MODULE_YUCHOU = 2;
	public static final int BROAD_MODULE_CHAT = 3;
	public static final int BROAD_MODULE_PIC = 4;
	public static final int BROAD_MODULE_WORK_CYCLE = 5;
	public static final int BROAD_MODULE_YUBANG = 6;
	public static final int BROAD_MODULE_YUCHAO = 7;
	public static final int BROAD_MODULE_HOOK = 8;
	public static final int BROAD_MODULE_INVITE = 9;
	public static final int BROAD_MODULE_SWIPE = 10;
	public static final int BROAD_MODULE_TRACE = 11;
	
	/**
	 * 基础模块
	 */
	public static final BroadcastAction gActionBaseUpdatePedometer = new BroadcastAction("action_base_update_pedometer", BROAD_MODULE_BASE, 0, DefaultBroadTask.class.getName());
	
	/**
	 * 驭友模块
	 */
	public static final BroadcastAction gActionYuyouUpdateName = new BroadcastAction("action_yuyou_update_name", BROAD_MODULE_YUYOU, 0, YuYouUpdateNameTask.class.getName());
	/**
	 * Type 2 appears only here; every other action uses 0 or 1.
	 */
	public static final BroadcastAction gActionYuyouGetHead = new BroadcastAction("action_yuyou_get_head", BROAD_MODULE_YUYOU, 2, YuYouGetHeadTask.class.getName());
	
	
	/**
	 * 悦愁模块
	 */
	public static final BroadcastAction gActionLetterUpdateMsg = new BroadcastAction("action_letter_update_command", BROAD_MODULE_YUCHOU, 0); 
	/**
	 * Built without a task class name, so getTaskClassName returns null for this action.
	 */
	public static final BroadcastAction gActionLetterSecondUpdateMsg = new BroadcastAction("action_letter_second_msg", BROAD_MODULE_YUCHOU, 0);
	
	/**
	 * 聊天模块
	 */
	public static final BroadcastAction gActionChatUpdateCommand = new BroadcastAction("action_chat_update_command", BROAD_MODULE_CHAT, 0);
	
	
	/**
	 * pic
	 */
	public static final BroadcastAction gActionPicCommand = new BroadcastAction("action_pic_command", BROAD_MODULE_PIC, 0);
	public static final BroadcastAction gActionPicYuBangCommand = new BroadcastAction("action_pic_yubang_command", BROAD_MODULE_PIC, 0);
	
	
	/**
	 * workcycle
	 */
	public static final BroadcastAction gActionWorkCycleUpdateMsg = new BroadcastAction("action_work_cycle_update_msg", BROAD_MODULE_WORK_CYCLE, 0); 
	
	/**
	 * 驭帮模块
	 */
	public static final BroadcastAction gActionYubangUpdateCommand = new BroadcastAction("action_yubang_update_command", BROAD_MODULE_YUBANG, 0);
	/**
	 * Reuses the action string of gActionYubangUpdateCommand with type 1, so isCurrentAction,
	 * which compares only strings, treats the two as the same action.
	 */
	public static final BroadcastAction gActionYubangPersonalUpdateMsg = new BroadcastAction("action_yubang_update_command", BROAD_MODULE_YUBANG, 1);
	
	/**
	 * 驭潮模块
	 */
	public static final BroadcastAction gActionYuChaoUpdateMsg = new BroadcastAction("action_yuchao_update_msg", BROAD_MODULE_YUCHAO, 0);
	
	/**
	 * hook
	 */
	public static final BroadcastAction gActionHookUpdateMsg = new BroadcastAction("action_hook_update_msg", BROAD_MODULE_HOOK, 0);
	
	/**
	 * invite
	 */
	public static final BroadcastAction gActionUpdateContact = new BroadcastAction("action_update_contact", BROAD_MODULE_INVITE, 0, DefaultBroadTask.class.getName());
	
	/**
	 * Actions handled by DefaultBroadBundleTask get the broadcast bundle back from handleData,
	 * while those handled by DefaultBroadTask get the intent.
	 */
	public static final BroadcastAction gActionBaseRedPoint = new BroadcastAction("action_base_red_point", BROAD_MODULE_BASE, 1, DefaultBroadBundleTask.class.getName());
	/**
	 * Shares module code 5 with gActionWorkCycleUpdateMsg but, unlike it, names a task class.
	 */
	public static final BroadcastAction gActionCircleWork = new BroadcastAction("action_circlework", BROAD_MODULE_WORK_CYCLE, 0, DefaultBroadTask.class.getName());
	public static final BroadcastAction gActionRankListRank = new BroadcastAction("action_ranklist", BROAD_MODULE_BASE, 1, DefaultBroadTask.class.getName());
	
	/**
	 * swipe
	 */
	public static final BroadcastAction gActionSwipeResultMsg = new BroadcastAction("action_swipe_result_msg", BROAD_MODULE_SWIPE, 0);
	
	/**
	 * pool
	 */
	public static final BroadcastAction gActionPoolMsg = new BroadcastAction("action_pool", BROAD_MODULE_BASE, 1, DefaultBroadBundleTask.class.getName());
	
	/**
	 * chat
	 */
	public static final BroadcastAction gActionFriendChatMsg = new BroadcastAction("action_tempchat", BROAD_MODULE_BASE, 1, DefaultBroadBundleTask.class.getName());
	
	/**
	 * trace
	 */
	public static final BroadcastAction gActionTrace = new BroadcastAction("action_trace", BROAD_MODULE_TRACE, 0);

	public static final BroadcastAction gTableRoom = new BroadcastAction("action_table_room", BROAD_MODULE_BASE, 1, DefaultBroadTask.class.getName());
	
}
