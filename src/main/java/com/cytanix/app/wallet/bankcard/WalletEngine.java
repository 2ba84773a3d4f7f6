/*
 * Static helpers that build CytanixMap requests under integer keys and submit them through the
 * app's engine loader with an InsWallet instruction. pptIndex is passed through unchanged. Some
 * requests hand the loader a wrapper around the caller's callback (BindCardCallback,
 * UnbindCardCallback, BankListCallback, WalletInfoCallback, GetCardListCallback,
 * AuthApplyCallback, SmsCodeCallback); the rest pass the caller's callback directly. Two lookup
 * chains turn trade type and status codes into display text, and describeStatus relies on
 * describeTradeTypeWithSuffix returning null for an unknown type. No state is kept between calls.
 */
package com.cytanix.app.wallet.bankcard;

import android.text.TextUtils;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWallet;

import com.cytanix.app.CytanixApp;

/**
 * 钱包相关引擎
 */
public class WalletEngine {
	
	
    /**
     * 交易类型代码转为显示文字，未知的代码原样返回
     */
    public static String describeTradeType(String type) {
        // Matching ignores case, so "0100" and any casing of it give the same text. type must not
        // be null, since equalsIgnoreCase is called on it.
        String trueTradeType = null;
        if (type.equalsIgnoreCase("0100")){
            trueTradeType = "充值";
        } else if (type.equalsIgnoreCase("0110")){
            trueTradeType = "礼品卡激活";
        }  else if (type.equalsIgnoreCase("0200")){
            trueTradeType = "消费";
        }  else if (type.equalsIgnoreCase("0300")){
            trueTradeType = "退款";
        }  else if (type.equalsIgnoreCase("0400")){
            trueTradeType = "转账";
        }  else if (type.equalsIgnoreCase("0500")){
            trueTradeType = "提现";
        }  else if (type.equalsIgnoreCase("0600")){
            // 0600 shows the same text as 0500.
            trueTradeType = "提现";
        }  else if (type.equalsIgnoreCase("0701")){
            trueTradeType = "交易状态查询";
        }  else if (type.equalsIgnoreCase("0800")){
            trueTradeType = "网关支付";
        }  else if (type.equalsIgnoreCase("0801")){
            trueTradeType = "网关支付订单查询";
        }  else if (type.equalsIgnoreCase("0900")){
            trueTradeType = "网关支付退款";
        }  else if (type.equalsIgnoreCase("0901")){
            trueTradeType = "网关支付退款查询";
        }  else {
            // An unknown code comes back unchanged, for example "0999" returns "0999".
            trueTradeType = type;
        }
        return trueTradeType;
    }

    /**
     * 交易类型代码转为显示文字并加上后缀，未知的代码返回null
     */
    public static String describeTradeTypeWithSuffix(String type, String suffix) {
        // Unlike describeTradeType, 0200 reads 支付 and an unknown code leaves null. Example:
        // ("0300", "成功") gives "退款成功".
        String trueTradeType = null;
        if (type.equalsIgnoreCase("0100")){
            trueTradeType = "充值" + suffix;
        } else if (type.equalsIgnoreCase("0110")){
        	trueTradeType = "礼品卡激活" + suffix;
        }  else if (type.equalsIgnoreCase("0200")){
        	trueTradeType = "支付" + suffix;
        }  else if (type.equalsIgnoreCase("0300")){
        	trueTradeType = "退款" + suffix;
        }  else if (type.equalsIgnoreCase("0400")){
        	trueTradeType = "转账" + suffix;
        }  else if (type.equalsIgnoreCase("0500")){
        	trueTradeType = "提现" + suffix;
        }  else if (type.equalsIgnoreCase("0600")){
        	trueTradeType = "提现" + suffix;
        }  else if (type.equalsIgnoreCase("0701")){
            trueTradeType = "交易状态查询" + suffix;
        }  else if (type.equalsIgnoreCase("0800")){
        	trueTradeType = "网关支付" + suffix;
        }  else if (type.equalsIgnoreCase("0801")){
            trueTradeType = "网关支付订单查询" + suffix;
        }  else if (type.equalsIgnoreCase("0900")){
        	trueTradeType = "网关支付退款" + suffix;
        }  else if (type.equalsIgnoreCase("0901")){
            trueTradeType = "网关支付退款查询" + suffix;
        }
        // null here is what lets describeStatus fall back to its generic success text.
        return trueTradeType;
    }
    
    public static void submitPayMap(int pptIndex, CytanixMap map, EngineCallback callback) {
        // The caller's map is sent as is, and the reply goes through a BindCardCallback that wraps
        // the caller's callback.
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_SIGNBANKACC, map, new BindCardCallback(callback));
    }
     
    public static void submitBatchMap(int pptIndex, CytanixMap map, EngineCallback callback) {
        // Same as submitPayMap, but with the unbind instruction and an UnbindCardCallback wrapper.
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_UNSIGNBANKACC, map, new UnbindCardCallback(callback));
    }
    
    /**
     * 银行代码为空时不提交
     */
    public static void submitWithdraw(int pptIndex, String IC_ACCOUNT, String IC_CARDNO , String IC_BANKCODE , int IC_CARDTYPE,
    		long IC_AMONUT , String IC_REMARK , String IC_MEMO, EngineCallback callback) {
    	CytanixMap map = new CytanixMap();
    	map.put(5146, IC_ACCOUNT);
    	map.put(5137, IC_CARDNO);
    	// TextUtils.isEmpty is true for both null and "", so either one leaves key 5153 out of the
    	// request.
    	if(!TextUtils.isEmpty(IC_BANKCODE)){
    		map.put(5153, IC_BANKCODE);
    	}
    	// The card type goes in as an int and the amount as a long.
    	map.put(5203, IC_CARDTYPE);
    	map.put(5147, IC_AMONUT);
    	map.put(5204, IC_REMARK);
    	map.put(5169, IC_MEMO);
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_ACCOUNTTRANSFER, map, callback);
    }
    
    public static void queryBankCardList(int pptIndex, int platform, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // The platform is sent under -30432, the same key used by submitTypedPayment and
        // queryWalletInfo.
        map.put(-30432, platform);
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_QUERYSIGNBANKACCT, map, new BankListCallback(callback));
    }
    
    /**
     * 按查询类型附带不同的参数：0平台类型，1和2账号，3绑定id
     */
    public static void submitTypedPayment(int pptIndex, int queryType, int platform, String account, String bindId,
    		EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // queryType is always sent. A queryType outside 0 to 3 sends only this key.
        map.put(739, queryType);
        // Exactly one extra field is chosen. For example, queryType 2 adds the account under 5137,
        // and queryType 3 adds bindId under 5138.
        if (queryType == 0) {
            map.put(-30432, platform);
        } else if (queryType == 1 || queryType == 2) {
            map.put(5137, account);
        } else if (queryType == 3) {
            map.put(5138, bindId);
        }
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_GESTUREPASSWD, map, callback);
    }
    
    public static void submitBankTransfer(int pptIndex, String IC_ACCOUNT, String IC_BANKCODE , String IC_BANKNAME ,  
    		int substl, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // All four values are put unconditionally, including nulls.
        map.put(5137, IC_ACCOUNT);
        map.put(5153, IC_BANKCODE);
        map.put(5161, IC_BANKNAME); 
        map.put(5203, substl); 
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_ACCOUNTRECHARGE, map, callback);
    }
    
    public static void submitCardInfo(int pptIndex, String IC_ACCOUNT, String IC_CARDNO , String IC_BINDID,
    		  EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // All three strings are put unconditionally under 5138, 5140 and 5141.
        map.put(5138, IC_ACCOUNT);
        map.put(5140, IC_CARDNO);
        map.put(5141, IC_BINDID);
    
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_FORGOTPASSWD, map, callback);
    }
    
    /**
     * 产品分类索引和渠道索引为0时不提交
     */
    public static void submitPayOrder(int pptIndex, int tradetype, long money, int fish, int feature,int channelid, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(10, tradetype);
        map.put(51, money);
        map.put(669, fish);
        // Zero means "not set" for both values. For example, feature 0 with channelid 7 adds only
        // key 4613.
        if (feature != 0) {
            map.put(780, feature);
        }
        if (channelid != 0) {
            map.put(4613, channelid);
        }
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_CASH_SETORDER, map, callback);
    }
    
    public static void submitImageUpload(int pptIndex, String IC_ACCOUNT, String IC_CARDNO ,
    		  byte[] IC_AMONUT, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // The byte array is placed in the map by reference together with the two strings.
        map.put(5178, IC_ACCOUNT);
        map.put(5179, IC_CARDNO);
        map.put(5180, IC_AMONUT);
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_UPLOAD, map, callback);
    }
    
    public static void queryByAccount(int pptIndex, String IC_ACCOUNT, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(5137, IC_ACCOUNT);
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_VALIDATEPASSWD, map, callback);
    }
    
    public static void submitSettleInfo(int pptIndex, String IC_ACCOUNT, String IC_CARDNO ,
    		  int IC_AMONUT, int IC_REMARK, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // Two strings and two ints, all put unconditionally.
        map.put(5208, IC_ACCOUNT);
        map.put(5209, IC_CARDNO);
        map.put(5214, IC_AMONUT);
        map.put(5215, IC_REMARK);
        
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_QUERYTRADELIST, map, callback);
    }
   
    public static void queryWalletInfo(int pptIndex, int plateform, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(-30432, plateform);
        // Goes through WalletInfoCallback, which forwards codes 0 and 65637 only when the map is
        // non-null.
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_ENTRY, map, new WalletInfoCallback(callback));
    }
    
    public static void submitRecordById(int pptIndex, long IC_ID,  EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(48, IC_ID);
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_FRIENDINFO, map, callback);
    }
    
   /** 账号为空时只提交绑定id **/
    public static void submitTransferTo(int pptIndex, String IC_ACOUNT, String bindId , EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // bindId is always put, even when it is null or empty.
        map.put(5138, bindId);
        
        // The account is added only when it is non-empty.
        if(!TextUtils.isEmpty(IC_ACOUNT)){
        	map.put(5137, IC_ACOUNT);
        }
     
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_SETPASSWD, map, callback);
    }
    
    public static void submitSignedRequest(int pptIndex, String IC_ACOUNT, String IC_CARDNO , String IC_BINDID,
    		String IC_AMONUT, long IC_REMARK, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(5137, IC_ACOUNT);
        map.put(5153, IC_CARDNO);
        map.put(5161, IC_BINDID); 
        // The string goes under 5204 and the long under 693.
        map.put(5204, IC_AMONUT);
        map.put(693, IC_REMARK);
        
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_ACCOUNTCONSUMER, map, callback);
    }
    
    
    public static void submitMapDirect(int pptIndex, CytanixMap map, EngineCallback callback) {
        // The caller builds the whole map; nothing is added here.
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_ACCOUNTTOBANK, map, callback);
    }
    
    public static void submitVerifyRequest(int pptIndex, String IC_ACOUNT, String IC_BINDID ,
    		EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(5184, IC_ACOUNT);
        // The bind id is optional; an empty one sends only the 5184 field.
        if (!TextUtils.isEmpty(IC_BINDID)) {
            map.put(5185, IC_BINDID);
        }
     
        // The reply goes through a GetCardListCallback wrapper.
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_QUERYAREA, map, new GetCardListCallback(callback));
    }
    
    public static void submitRealNameAuth(int pptIndex, String IC_NAME, String IC_IDCARDNO , String IC_PHONENO,
    		 String IC_REMARK,EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        // All four fields are put unconditionally.
        map.put(151, IC_NAME);
        map.put(150, IC_IDCARDNO); 
        map.put(5188, IC_PHONENO);
        map.put(5154, IC_REMARK);
        
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_QUERYBRANCH, map, callback);
    }
    
   /** 认证申请，参数放在5168下的子map中，卡号前缀与卡号拼接后提交 */
    public static void submitAuthApply(int pptIndex, String IC_IDCARDNAME, String IC_IDCARDNO , String IC_MOBILEPHONE,
    		 String IC_IDCARDPRE, String IC_CREDITCARDNO , String IC_FRONTFILE ,EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(5169, IC_IDCARDNAME);
        map.put(5170, IC_IDCARDNO);
        map.put(5171, IC_MOBILEPHONE); 
        // Java string concatenation writes a null part as "null", so a null prefix with "1234"
        // sends "null1234".
        map.put(5172, IC_IDCARDPRE+IC_CREDITCARDNO);
        map.put(5173, IC_FRONTFILE);
        
        CytanixMap map2 = new CytanixMap();
        // The five fields reach the engine only nested under key 5168, not at the top level.
        map2.put(5168, map);
        // AuthApplyCallback toasts the server's 5121 message on success before forwarding.
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_REALNAME, map2, new AuthApplyCallback(callback));
    }
    
    public static void queryByCode(int pptIndex, String IC_CODE, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(5201, IC_CODE);
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_QUERYTRADEDETAIL, map, callback);
    }
    
    public static void queryBySerial(int pptIndex, String IC_SERIALNO, EngineCallback callback) {
    	CytanixMap map = new CytanixMap();
        map.put(5139, IC_SERIALNO);
        // The reply goes through an SmsCodeCallback wrapper.
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_VERIFYSMS, map, new SmsCodeCallback(callback));
    }
    
    
    public static void queryAccountStatus(int pptIndex, EngineCallback callback) {
        // Sends no map at all, only the instruction.
        CytanixApp.getEngineLoader().submit(pptIndex, InsWallet.WALLET_PAYMENT_QUERYBANK, null, callback);
    }
    
    
    /**交易状态转为显示文字，SUCC时按交易类型显示，未知状态原样返回*/
    public static String describeStatus(String statuString, String typeString) {
    	// statuString must not be null; typeString is only read for SUCC.
    	String statusStr = "";
    	if(statuString.equalsIgnoreCase("WAIT")){
    		statusStr = "待付款";
    	}else if(statuString.equalsIgnoreCase("PROCESS")){
    		statusStr = "处理中";
    	}else if(statuString.equalsIgnoreCase("PAID")){
    		statusStr = "已付款";
    	}else if(statuString.equalsIgnoreCase("SUBBANK")){
    		statusStr = "已提交银行";
    	}else if(statuString.equalsIgnoreCase("SUCC")){
    		// Example: ("succ", "0400") gives "转账成功", while ("SUCC", "0999") gets null and becomes
    		// "交易成功".
    		statusStr = WalletEngine.describeTradeTypeWithSuffix(typeString, "成功");
    		if(statusStr == null){
    			statusStr = "交易成功";
    		}
    	}else if(statuString.equalsIgnoreCase("FINISH")){
    		statusStr = "交易完成";
    	}else if(statuString.equalsIgnoreCase("AUTH")){
    		statusStr = "已授权";
    	}else if(statuString.equalsIgnoreCase("FAIL")){
    		statusStr = "交易失败";
    	}else if(statuString.equalsIgnoreCase("CLOSE")){
    		statusStr = "交易关闭";
    	}else{
    		// An unknown status comes back unchanged.
    		statusStr = statuString;
    	}
    	
    	return statusStr;
    }

}
