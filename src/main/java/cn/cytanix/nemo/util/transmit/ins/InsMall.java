package cn.cytanix.nemo.util.transmit.ins;

public interface InsMall {

    /**
     * This is the only mall code, the mall base 23 << 16 plus 1.
     */
    int POST_DATA_CRYPTO = Ins.INS_MALL + 1;		    			// 修改pay, 商户, 截图
}
