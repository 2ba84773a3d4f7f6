package cn.cytanix.nemo.util.transmit.ins;

/**
 * 称
 * */
public interface InsScale {

    /**
     * Group 0x25: 2424833 is 0x250001. The three codes run from 0x250001 to 0x250003 with no gaps.
     */
    int SCALE_MERGE_DOWN 		= 2424833;			//合并：放到称上 (开启秤称重)

    int SCALE_MERGE_RESET 	= 2424834;				//合并：关闭称 (停止称重)

    int SCALE_MERGE_UP 		= 2424835;				//合并：从称取出 (关闭称重)
}
