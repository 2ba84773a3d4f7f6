// Stand-in for the WeChat share SDK (no WeChat here): the link to the WeChat app.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	/** Returns whether the request reached WeChat. */
	boolean sendReq(SendMessageToWX.Req req);
}
