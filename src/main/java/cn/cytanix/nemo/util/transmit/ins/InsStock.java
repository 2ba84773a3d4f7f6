package cn.cytanix.nemo.util.transmit.ins;

/**
 * 账户
 */
public interface InsStock {

    /**
     * Group 0x29. 2686977 is 0x290001, and the codes run without gaps to 0x290005.
     */
    int STOCK_GET_SETUP 				=		2686977;					//1、获取设置,如 普通用户还是....身份

	/**
	 * The numbers in the trailing comments do not match the constant order.
	 */
	int STOCK_PLAYERSYSTEMROLE 		=		2686978;			//3、无座位开单<test>

	int STOCK_SIGNIN 					=		2686979;				//签到<test>

	int STOCK_BONUS 					=		2686980;					//分红

	int STOCK_ANNUAL_GAS				=		2686981;				//燃料到期<test>
}
