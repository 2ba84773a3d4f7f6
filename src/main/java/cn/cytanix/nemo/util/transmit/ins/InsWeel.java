/*
 * Defines 23 int codes that together fill 1048577 to 1048599, none repeated. As interface fields
 * they are implicitly public static final constants.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsWeel {

    int WEEL_HARVEST		=	1048577;								//收获码农数量

    int WEEL_LIST			=	1048578;								//码农转让

    int WEEL_GETFECORD		=	1048579;								//码农收获记录查询

    int WEEL_GETSETTLE		=	1048580;								//码农转让记录查询

    int WEEL_RECYCLE		=	1048581;								//回收码农

    int WEEL_DICTIONARYLIST	=	1048582;								//码农字典列表

    int WEEL_DICTIONARYTOP	=	1048583;								//码农字典置顶/取消置顶

    int WEEL_DICTIONARYUSED	=	1048584;								//码农字典使用

    int WEEL_LOAD_SHOW		=	1048585;								//码头展示相关信息查询

    int WEEL_LOAD_GETPROP	=	1048586;							//获得码头所有道具情况

    int WEEL_LOAD_GETSALT	=	1048588;							//获得印章效果对码头4个属性加成

    int WEEL_LOAD_PROP		=	1048589;							//码头使用道具

    int WEEL_LOAD_SEAL_LIST	=	1048590;								//已使用的印章列表

    /**
     * Holds 1048587, the value skipped between WEEL_LOAD_GETPROP and WEEL_LOAD_GETSALT above, so
     * its placement here does not reflect numeric order.
     */
    int WEEL_UPLOAD_GETSEAL	=	1048587;							//码头上传印章流水小时同步

    int WEEL_GET_SHOPACCOUNT=	1048591;								//获取店员账户信息 <test>

    int WEEL_GET_SHOPSELFACCOUNT=	1048592;							//获取店家自己信息 <test>

    int WEEL_GET_SEAL_STATUS	=	1048593;							//获取印章使用剩余状态<test_ok>

    int WEEL_GET_DICTIONARY_FISHNUM	=	1048594;							//获取活字字典鱼的条数<test>

    int WEEL_GET_ENTITY_SALTAMOUNT	=	1048595;							//获取实体信息的加盐金额<test>

    /**
     * The mixed-case name WEEL_GET_RoamFecord must be spelled exactly so by callers, since Java
     * names are case-sensitive.
     */
    int WEEL_GET_RoamFecord	=	1048596;							//拉取印章记录<test>

    int WEEL_FISH_INS_SALTEX	=	1048597;							//鱼编号,鱼内容,指定/随意赠送加盐<test>

    int WEEL_FISH_SALTRECEIVE=	1048598;								//鱼筹码的接收方法<test>

    int WEEL_FISH_ACCOST	=	1048599;									//指定目标实体的搭讪<test>


}
