// Stand-in for the WeChat share SDK (no WeChat here): what a share shows.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

	/**
	 * Typed as WXWebpageObject in this stub, whereas the SDK's field takes any IMediaObject.
	 */
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
