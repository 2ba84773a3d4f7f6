/*
 * A plain serializable bag of public fields that carries one push setup between screens. It holds
 * no logic, so each field's meaning rests on the code that fills and reads it.
 */
package com.cytanix.app.net.boat;

import java.io.Serializable;

/**
 * 投放设定：一次投放（到个人、群、实体、资讯）在各投放界面间传递的内容，由FishNetApi提交
 */
public class FishNetPushInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as whole numbers, e.g. 31.230416 degrees is kept as 31230416. Divide by 10^6 to get
	 * degrees back.
	 */
	public long													latitude;						// 纬度×10^6
	public long													longitude;						// 经度×10^6
	public long													landCode;						// land代码
	public long													targetCode;						// 投放目标(个人/群)
	public long													entityCode;						// 实体代码
	public long													paperCode;						// 资讯代码
	public int													paperRole;						// 资讯角色
	public long													recordCode;						// 已有记录，非0时只能追加
	public long													weight;							// 记录中的克/条
	public int													pushType;						// 1 个人/群，2 扑克
	public long													fishCount;						// 鱼数量
	public long													fishWeight;						// 克/条
	public int													fresh;							// 0 新鲜，1 冷冻
	public int													pushLabel;						// 0 新鲜，1 冷冻
	public int													channel;						// 1 公告，2 吐槽
	public long													mode;							// 打捞范围(km)，0 不限
	public int													flag;
	public int													pokerFlag;
	public int													accessMode;
	public int													harvestStatus;
	public long													seedCode;
	public long													ownerCode;
	public long													netCode;
	public long													timestamp;
	public long													x;
	public long													y;
	public int													stage;							// 0、1 个人，2 群
	public int													count;
	public int													quantity;
	public int													rate;
	public int													serial;
	public int													location;
	public int													viewType;						// 列表行类型 0、1 礼品，2 票

}
