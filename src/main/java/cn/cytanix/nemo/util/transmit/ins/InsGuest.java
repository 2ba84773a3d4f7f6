/*
 * Guest command codes: Ins.INS_GUEST (49 << 16 = 3211264) plus offsets 1 to 7. GET_SAY_HELLO is 6
 * and TABLE_SERVICE is 5, despite the order they are declared in.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsGuest {
	int GET_SILVER = Ins.INS_GUEST + 1; 				  // 买单
	int GET_STOCKER = Ins.INS_GUEST + 2; 				  // 加菜
	int GET_SEATER = Ins.INS_GUEST + 3; 				  // 就座
	int SAY_HELLO = Ins.INS_GUEST + 4; 					  // 问候员工
	int GET_SAY_HELLO = Ins.INS_GUEST + 6; 				// 货物
	int TABLE_SERVICE = Ins.INS_GUEST + 5; 				// 多菜
	int GET_STOCK_LEVEL = Ins.INS_GUEST + 7; 			// 售后多菜
}
