/*
 * Decodes the inherited AccountRecord fields first, then passes every byte left after them to a
 * nested PlayerInfoResponse.
 */
package cn.cytanix.nemo.logic.request;

public class CardReply extends AccountRecord {
	public PlayerInfoResponse info;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		info = new PlayerInfoResponse();
		byte[] temp = readRemainingBytes();
		if (temp != null) {
			info.setData(temp);
		}
	}
}
