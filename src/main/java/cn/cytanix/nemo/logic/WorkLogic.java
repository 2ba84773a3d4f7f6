package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.TimeRangeRecord;
import cn.cytanix.nemo.logic.request.ShopItemReply;
import cn.cytanix.nemo.logic.request.ContactReply;
import cn.cytanix.nemo.logic.request.ReportReply;
import cn.cytanix.nemo.logic.request.ServerInfoReply;
import cn.cytanix.nemo.logic.request.AttendanceRecord;
import cn.cytanix.nemo.logic.request.PaymentRequest;
import cn.cytanix.nemo.logic.request.ReadingRequest;
import cn.cytanix.nemo.logic.request.ConfigRequest;
import cn.cytanix.nemo.logic.request.BitPairReply;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps request types to their command codes and reply structs.
 */
public class WorkLogic extends BaseLogic {

	/**
	 * No default branch, so an unknown type sends nothing and never calls back, unlike the routers
	 * that call notifyError.
	 */
	@Override
	protected void handle(int type, CytanixMap params, LogicCallback callback) {
		switch (type) {
			// Reply struct classes are registered on the callback before the command is sent, so
			// they are in place when the reply arrives.
			case 2228225:
				callback.addStructClass(2577, ShopItemReply.class);
				callback.addStructClass(661, ContactReply.class);
				sendCommandWithAccount(4868, params, callback);
				break;
			case 2228226:
				sendCommandWithAccount(4865, params, callback);
				break;
			case 2228227:
				sendCommandWithAccount(4866, params, callback);
				break;
			case 2228228:
				sendCommandWithAccount(4869, params, callback);
				break;
			case 2228229:
				sendCommandWithAccount(1025, params, callback);
				break;
			// Key 688 is bound to PaymentRequest here and to AttendanceRecord under 2228240; each
			// binding lives on its own callback.
			case 2228232:
				callback.addStructClass(688, PaymentRequest.class);
				sendCommandWithAccount(4870, params, callback);
				break;
			case 2228233:
				sendCommandWithAccount(4874, params, callback);
				break;
			case 2228234:
				sendCommandWithAccount(4875, params, callback);
				break;
			case 2228235:
				sendCommandWithAccount(4873, params, callback);
				break;
			case 2228236:
				sendCommandWithAccount(4879, params, callback);
				break;
			case 2228237:
				callback.addStructClass(651, ConfigRequest.class);
				sendCommandWithAccount(4876, params, callback);
				break;
			case 2228238:
				sendCommandWithAccount(4884, params, callback);
				break;
			case 2228240:
				callback.addStructClass(688, AttendanceRecord.class);
				sendCommandWithAccount(4886, params, callback);
				break;
			case 2228241:
				sendCommandWithAccount(4888, params, callback);
				break;
			case 2228242:
				callback.addStructClass(667, ShopItemReply.class);
				callback.addStructClass(661, ContactReply.class);
				sendCommandWithAccount(4885, params, callback);
				break;
			case 2228243:
				sendCommandWithAccount(4887, params, callback);
				break;
			case 2228244:
				sendCommandWithAccount(4889, params, callback);
				break;
			case 2228245:
				sendCommandWithAccount(4871, params, callback);
				break;
			// The command depends on the kind CodeUtil.getType derives from value 368. Only kinds
			// 0 and 2 send anything. Any other kind falls through silently with no command and no
			// callback.
			case 2228246:
				// params must hold key 368 here, since its value picks the command.
				switch (CodeUtil.getType(params.getLong(368))) {
					case 0:
						sendCommandWithAccount(1027, params, callback);
						break;
					case 2:
						sendCommandWithAccount(1030, params, callback);
						break;
				}
				break;
			case 2228247:
				sendCommandWithAccount(4891, params, callback);
				break;
			case 2228248:
				sendCommandWithAccount(4892, params, callback);
				break;
			case 2228249:
				sendCommandWithAccount(4893, params, callback);
				break;
			case 2228250:
				sendCommandWithAccount(1042, params, callback);
				break;
			case 2228251:
				sendCommandWithAccount(4894, params, callback);
				break;
			case 2228252:
				sendCommandWithAccount(4896, params, callback);
				break;
			case 2228253:
				sendCommandWithAccount(4895, params, callback);
				break;
			case 2228254:
				sendCommandWithAccount(4897, params, callback);
				break;
			case 2228255:
				sendCommandWithAccount(4898, params, callback);
				break;
			case 2228256:
				sendCommandWithAccount(4903, params, callback);
				break;
			case 2228257:
				sendCommandWithAccount(4904, params, callback);
				break;
			case 2228258:
				sendCommandWithAccount(4902, params, callback);
				break;
			case 2228259:
				sendCommandWithAccount(4905, params, callback);
				break;
			case 2228260:
				sendCommandWithAccount(4900, params, callback);
				break;
			case 2228261:
				sendCommandWithAccount(4907, params, callback);
				break;
			case 2228262:
				sendCommandWithAccount(4908, params, callback);
				break;
			case 2228263:
				sendCommandWithAccount(4909, params, callback);
				break;
			case 2228264:
				sendCommandWithAccount(4912, params, callback);
				break;
			case 2228265:
				callback.addStructClass(651, ReportReply.class);
				sendCommandWithAccount(4913, params, callback);
				break;
			case 2228266:
				sendCommandWithAccount(5655, params, callback);
				break;
			case 2228267:
				sendCommandWithAccount(5656, params, callback);
				break;
			case 2228268:
				sendCommandWithAccount(5657, params, callback);
				break;
			case 2228269:
				sendCommandWithAccount(5664, params, callback);
				break;
			case 2228270:
				callback.addStructClass(651, ReadingRequest.class);
				sendCommandWithAccount(4911, params, callback);
				break;
			case 2228271:
				sendCommandWithAccount(5665, params, callback);
				break;
			case 2228272:
				sendCommandWithAccount(4917, params, callback);
				break;
			case 2228273:
				sendCommandWithAccount(4910, params, callback);
				break;
			case 2228274:
				sendCommandWithAccount(1028, params, callback);
				break;
			case 2228275:
				sendCommandWithAccount(4914, params, callback);
				break;
			case 2228276:
				sendCommandWithAccount(4918, params, callback);
				break;
			case 2228277:
				sendCommandWithAccount(4915, params, callback);
				break;
			case 2228278:
				sendCommandWithAccount(4916, params, callback);
				break;
			case 2228279:
				callback.addStructClass(651, ServerInfoReply.class);
				sendCommandWithAccount(4921, params, callback);
				break;
			case 2228280:
				sendCommandWithAccount(4928, params, callback);
				break;
			case 2228281:
				sendCommandWithAccount(4929, params, callback);
				break;
			case 2228282:
				sendCommandWithAccount(4931, params, callback);
				break;
			case 2228283:
				sendCommandWithAccount(4930, params, callback);
				break;
			case 2228284:
				sendCommandWithAccount(4920, params, callback);
				break;
			case 2228285:
				callback.addStructClass(651, TimeRangeRecord.class);
				sendCommandWithAccount(822, params, callback);
				break;
			case 2228286:
				sendCommandWithAccount(4932, params, callback);
				break;
			case 2228287:
				sendCommandWithAccount(4933, params, callback);
				break;
			case 2228288:
				sendCommandWithAccount(4935, params, callback);
				break;
			case 2228289:
				callback.addStructClass(651, BitPairReply.class);
				sendCommandWithAccount(4934, params, callback);
				break;
		}
	}
}
