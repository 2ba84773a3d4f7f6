/*
 * Defines eleven int codes that fill 2555905 to 2555915 without gaps. Like all interface fields
 * they are implicitly static final constants.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsSwipe {

    int SWIPE_GET_LAND_TOPIC 		=	2555905;						//获取地形上的滑动主题

    int SWIPE_SET_LAND_TOPIC 		=	2555906;					//设置小船当前主题

    int SWIPE_START 				=	2555907;					//小船马达启动 ,互送金币相关等

    int SWIPE_GET_WATER 				=	2555908;					//开启海浪赶鱼(春游钓鱼)<test>

    int SWIPE_MSG_ACK_PULL 		=	2555909;					//由于春游赶鱼中无法确认查询<test>,要查询IOT的信息序号,如 针对setInfo指令是否耗费燃料

    /**
     * Declared before 2555910 although it is higher. The order of declarations carries no meaning;
     * only the values matter.
     */
    int SWIPE_WAVE_TRIP_FISH 		=	2555911;				//钩鱼

    int SWIPE_WAVE_TRIP_WATER 	=	2555910;					//海浪生产普通水<test>

    int SWIPE_WAVE_TRIP_SET 		=	2555915;				//摩托车,海浪赶鱼等往航线海面来去,增加海图状态滑动观看<test>

    int SWIPE_FISH_TRIP_ACCEPT 	=	2555912;					//生成的鱼上航线<test>

    int SWIPE_LAND_POKER_GET 		=	2555913;				//获取登陆水中状态(摩托车水晶状态visit字段,OK)<test>

    int SWIPE_LAND_POKER_SET		=	2555914;				//剩余扑克(PK认识)
}
