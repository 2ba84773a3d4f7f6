// Stand-in for the WeChat share SDK (no WeChat here): a web page to share.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {

	public String webpageUrl;
}
