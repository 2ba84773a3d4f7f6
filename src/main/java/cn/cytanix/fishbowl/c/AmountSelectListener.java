package cn.cytanix.fishbowl.c;

/**
 * 送鱼回调接口
 */
public interface AmountSelectListener {

	//@amount: 送出鱼的克数
	void onAmountSelected(int amount);
}
