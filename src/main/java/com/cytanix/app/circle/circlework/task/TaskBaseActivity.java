/*
 * Shared base for task screens. Two static helpers convert between lists and LongSparseArray maps
 * keyed by a chosen long field, and two helpers rewrite bit fields of a code. The request builders
 * each pack their arguments into a CytanixMap under fixed numeric keys and send it with one
 * InsWork instruction. Most go through submit with first argument 2 and report to the caller's
 * EngineCallback. queryTaskDetail passes 0, queryTaskInfo goes straight to the engine loader, and
 * submitTaskMembers supplies its own callback.
 */
package com.cytanix.app.circle.circlework.task;

import android.support.v4.util.LongSparseArray;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

public class TaskBaseActivity extends CytanixActivity {
	
	/*******************************************任务模块常用的接口通信处理方法***********************************************/
	public static LongSparseArray<CytanixMap> buildMapByKey(LongSparseArray<CytanixMap> resultMap, ArrayList<CytanixMap> list, short id) {
	    // A null list returns resultMap as given, possibly null; otherwise a missing map is
	    // created. Entries with equal values under id collapse to the last one: if two maps both
	    // hold 7, only the second is kept.
	    if (list != null) {
	        if (resultMap == null) {
	            resultMap = new LongSparseArray<CytanixMap>();
	        }
	        
	        for (int i = 0; i < list.size(); i++) {
	            CytanixMap top = list.get(i);
	            resultMap.put(top.getLong(id), top);
	        }
	    }
	    return resultMap;
	}
	
	public static ArrayList<CytanixMap> mapToList(LongSparseArray<CytanixMap> map) {
	    // Never returns null; a null map gives an empty list, and values come out in ascending key
	    // order because LongSparseArray keeps its keys sorted.
	    ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
	    if (map != null) {
	        for (int i = 0; i < map.size(); i++) {
	            list.add(map.valueAt(i));
	        }
	    }
	    
	    return list;
	}
	
	/** 替换code的中间部分*/
	private long replaceSubType(long code, int newSubType) {
        // 清除第26~33位
        code = code & ~0x3fc000000L;
        // 将新的子类型填入第26~33位
        code += ((long) (newSubType & 0xFF) << 26);

        // Clearing first makes the addition act as a bitwise OR, and only the low 8 bits of
        // newSubType are kept. For example, code 0 with newSubType 3 gives 3 << 26 = 201326592,
        // and newSubType 0x1FF is written as 0xFF.
        return code;
    }
	
	protected long toBaseCode(long code) {
	    code = CodeUtil.setType(code, 0);
	    code = CodeUtil.resetSubNumber(code);
	    
	    return code;
	}
	
	protected long toRoomCode(long group, int subNumber) {
	    // The sub-type bits are rewritten before CodeUtil sets type 5 and room type 7, so
	    // subNumber lands in bits 26 to 33 and values above 255 lose their upper bits.
	    group = replaceSubType(group, subNumber);
	    
	    group = CodeUtil.setType(group, 5);
	    
        group = CodeUtil.setRoomType(group, 7);
	    
	    return group;
	}
	
	/** 按code过滤出对应的项 */
    protected ArrayList<CytanixMap> filterByCode(ArrayList<CytanixMap> convertList, long code) {
        // Keeps, in list order, only entries whose long under key 50 equals code; convertList must
        // not be null.
        ArrayList<CytanixMap> result = new ArrayList<>();
        for (int i = 0; i < convertList.size(); i++) {
            CytanixMap info = convertList.get(i);
            if (info.getLong(50) == code) {
                result.add(info);
            }
        }
        
        return result;
    }
	
	
	// 常用接口
	
	protected void submitTaskAward(int type, long taskId, int rule, long own ,long info, int score, int coin, EngineCallback callback) {
		CytanixMap earning = new CytanixMap();
		earning.put(-30432, type);
		earning.put(50, taskId);
		
		earning.put(739, rule);
		
		// Rule 1 adds score and coin, plus own under key 51 only when it is nonzero. Rule 256 adds
		// info under 691. Rule 768 sends own and info as a two-element array under 651, e.g. {10,
		// 20}. Any other rule sends just type, taskId and rule.
		switch (rule) {
        case 1:
            if (own != 0) {
                earning.put(51, own);
            }
            earning.put(696, score);
            earning.put(697, coin);
            break;

        case 256:
            earning.put(691, info);
            break;

        case 768:
            long[] awardInfo = new long[] { own, info };
            earning.put(651, awardInfo);
            break;

        default:
            break;
        }
		
		submit(2, InsWork.WORK_TASK_LIST, earning, callback);
	}
	
	protected void submitAwardRange(int type, long taskId, long s, long e, EngineCallback callback) {
		// Fills the same layout as the rule-768 branch of submitTaskAward, with the range {s, e}
		// in place of own and info.
		long[] communityRange = new long[] { s, e };

		CytanixMap em = new CytanixMap();
		em.put(-30432, type);
		em.put(50, taskId);
		
		em.put(739, 768L);
		
		em.put(651, communityRange);

		submit(2, InsWork.WORK_TASK_LIST, em, callback);
	}
	
	protected void requestAwardList(int type, EngineCallback callback) {
        CytanixMap em = new CytanixMap();
        em.put(739, 2L);
        em.put(-30432, type);
        submit(2, InsWork.PLAYER_COLLECT_TASK, em, callback);
    }
	
	protected void submitTaskSetting(long code, long info, int type, long value, EngineCallback callback) {
	    CytanixMap em = new CytanixMap();
        em.put(50, code);
        em.put(48, info);
        em.put(739, type);
        em.put(650, value);  // 设置值

        submit(2, InsWork.WORK_INS_GETEATA, em, callback);
	}
	
	protected void submitTaskStatus(long task, long own, int type, EngineCallback callback) {
	    CytanixMap em = new CytanixMap();
        em.put(50, task);
        em.put(739, 1L);
        em.put(682, 2L);
        em.put(691, own);
        
        // A type of 0 leaves key 660 out of the request.
        if (type != 0) {
        	em.put(660, type);
        }

        submit(2, InsWork.WORK_TASK_SET, em, callback);
	}
	
	protected void submitTaskOwner(long task, long und, long own, EngineCallback callback) {
	    CytanixMap em = new CytanixMap();
        em.put(50, task);
        em.put(51, und);
        em.put(691, own);

        submit(2, InsWork.WORK_TASK_ROB, em, callback);
	}
	
	protected void submitTaskDetail(long task, long info, long own, CytanixMap body, EngineCallback callback) {
	    CytanixMap em = new CytanixMap();
        em.put(50, task);
        em.put(51, info);
        em.put(691, own);
        // A null body is left out of the request rather than sent.
        if (body != null) {
        	em.put(650, body);
        }

        submit(2, InsWork.WORK_TASK_ASK, em, callback);
	}
	
	protected void queryTaskInfo(long task, long own, TextView view, String instructs, String prefix) {
		CytanixMap em = new CytanixMap();
        em.put(739, 1L);
        em.put(48, task);
        em.put(-30432, 2L);
        em.put(647, own);

        // Unlike the other builders, this bypasses submit and calls the engine loader directly
        // with first argument 1; the reply goes to a SetTextCallback built with the target view,
        // instructs and prefix.
        CytanixApp.getEngineLoader().submit(1, InsWork.Work_Ins_Lesson, em, new SetTextCallback(this, view, instructs, prefix));
	}
	
	protected void submitTaskCreate(long task, long own, CytanixMap body, String content,
								  int type, long award, int rule ,int level ,long operate,int totalStep, int priority, EngineCallback callback) {
        CytanixMap em = new CytanixMap();
        em.put(50, task);
        em.put(700, 0l);
        em.put(701, own);
        em.put(658, body);
        em.put(256, content);
        em.put(697, type);
        em.put(737, award);
        em.put(738, rule);
        em.put(704, level);
        em.put(747, operate);
        em.put(692, totalStep);
		em.put(707, priority);
        submit(2, InsWork.WORK_TASK_SUBMIT, em, callback);
    }
	
	protected void submitTaskInfo(long task, long info, String title, int instruction, String content,
	                                int coin, String coinName, String coinNum, String coinDesc,
	                                EngineCallback callback) {
        CytanixMap em = new CytanixMap();
        em.put(50, task);
        em.put(48, info);
        em.put(256, title);
        em.put(268, instruction);
        em.put(4, content);
        em.put(288, coin);
        em.put(3, coinName);
        em.put(278, coinNum);
        em.put(792, coinDesc);

        submit(2, InsWork.WORK_INS_SETEATA, em, callback);
    }
	
	protected void submitTaskMembers(long task, long own, long[] members) {
	    CytanixMap em = new CytanixMap();
        em.put(50, task);
        em.put(691, own);
        em.put(48, members);

        // The callback is fixed to AddPointsCallback, so callers get no result from this request.
        submit(2, InsWork.WORK_TASK_SCORE, em, new AddPointsCallback(this));
    }
	
	/** 查询任务详细信息 */
    protected void queryTaskDetail(long taskId, EngineCallback callback) {
        CytanixMap em = new CytanixMap();
        // The task id goes under key 368 here rather than under 50 as in the other task requests.
        em.put(368, taskId);
        em.put(-30442, 4L);

        submit(0, InsWork.WORK_COMPAYIES_TYPE, em, callback);
    }
}
