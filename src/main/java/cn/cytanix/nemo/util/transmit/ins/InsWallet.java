/*
 * Defines 22 int codes from 3342337 to 3342358, each declared one above the last in ascending
 * order. Interface fields are implicitly public static final, so callers compile these numbers in
 * directly.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsWallet {

    int WALLET_PAYMENT_ENTRY	=   	3342337;						//实体信息(通过实体KEY和实体类型)

    int WALLET_PAYMENT_FRIENDINFO	=    	3342338;						//好友信息

    int WALLET_PAYMENT_SETPASSWD	=	3342339;						//设置钱包密码

    int WALLET_PAYMENT_FORGOTPASSWD	=	3342340;				//忘记钱包密码

    int WALLET_PAYMENT_VERIFYSMS	=	3342341;						//短信验证

    int WALLET_PAYMENT_SIGNBANKACC	=	3342342;					//签约绑定银行卡

    int WALLET_PAYMENT_UNSIGNBANKACC =	3342343;					//解约银行卡

    int WALLET_PAYMENT_ACCOUNTRECHARGE =	3342344;						//充值

    int WALLET_PAYMENT_ACCOUNTTOBANK =	3342345;						//支取提现

    int WALLET_PAYMENT_ACCOUNTTRANSFER =	3342346;						//转账汇款

    int WALLET_PAYMENT_ACCOUNTCONSUMER =	3342347;						//消费

    int WALLET_PAYMENT_REALNAME			=	3342348;						//实名认证

    int WALLET_PAYMENT_QUERYBANK		=	3342349;						//银行列表查询

    int WALLET_PAYMENT_QUERYBRANCH	=	3342350;						//支行列表查询

    int WALLET_PAYMENT_QUERYAREA		=	3342351;						//区域列表查询

    int WALLET_PAYMENT_QUERYSIGNBANKACCT =	3342352;						//签约银行卡列表查询

    int WALLET_PAYMENT_UPLOAD		=	3342353;								//上传凭证查询列表

    int WALLET_PAYMENT_QUERYTRADELIST =	3342354;						//交易列表查询

    int WALLET_PAYMENT_QUERYTRADEDETAIL =	3342355;						//交易明细查询

    int WALLET_PAYMENT_CASH_SETORDER =	3342356;							//现金币充值订单

    int WALLET_PAYMENT_VALIDATEPASSWD =	3342357;							//校验钱包密码

    /**
     * This is the last and highest code here. A new one would take 3342359 to keep the run
     * unbroken.
     */
    int WALLET_PAYMENT_GESTUREPASSWD =	3342358;							//钱包手势密码
}
