/*
 * Holds the numeric command codes of the transmit layer. Each category gets a base value here, and
 * a per-category interface adds a small offset to it, so one int carries both the category and the
 * operation. Ins implements the category interfaces it lists, so a code such as FRIEND_ASK can be
 * reached as Ins.FRIEND_ASK. Every value is a compile-time constant, so the number is copied into
 * the code that uses it, and that code must be recompiled when a value changes.
 */
package cn.cytanix.nemo.util.transmit.ins;

/**
 * Ins inherits the constants of every interface in this list. If two of them declared the same
 * name, Ins.NAME would be ambiguous and fail to compile where it is used, so new names must stay
 * unique across the list.
 */
public class Ins implements InsBoat, InsBowl, InsCookies, InsCupboard, InsFriend, InsGame13, InsGeneral, InsGift, InsGroup, InsGuest, InsInfo, InsMall, InsMsg, InsNet, InsPaper, InsPolice, InsRank, InsRoutes, InsScale, InsStock, InsSwipe, InsSysConfig, InsTicket, InsTide, InsTower, InsWallet, InsWeel, InsWork {

    //设置 <<16 是为了增加高位
    public static final int INS_GENERAL = 1 << 16;
    public static final int INS_ENTITY = 5 << 16;
    public static final int INS_PLAYER = 2 << 16;
    /**
     * Each base is n << 16, that is n * 65536, which leaves the low 16 bits for the operation
     * offset. For example, FRIEND_ASK = 196608 + 1 = 196609; 196609 >> 16 gives 3 back and 196609
     * & 0xFFFF gives 1. The split only holds while offsets stay below 65536 and the 32 n values
     * here stay distinct, as they are now.
     */
    public static final int INS_FRIEND = 3 << 16;
    public static final int INS_GROUP = 4 << 16;
    public static final int INS_PRODUCT = 6 << 16;
    public static final int INS_CYCLE = 8 << 16;
    public static final int INS_TIDE = 9 << 16;
    public static final int INS_SYSCONFIG = 32 << 16;
    public static final int INS_WEEL = 16 << 16;
    public static final int INS_MSG = 7 << 16;
    public static final int INS_BOWL = 35 << 16;
    public static final int INS_POOL = 17 << 16;
    public static final int INS_NEST = 18 << 16;
    public static final int INS_PAPER = 38 << 16;
    public static final int INS_ROUTES = 20 << 16;
    public static final int INS_TOWER = 21 << 16;
    public static final int INS_MALL = 23 << 16;
    public static final int INS_GIFT = 19 << 16;
    public static final int INS_POLICE = 24 << 16;
    public static final int INS_WORK = 34 << 16;
    public static final int INS_RANK = 25 << 16;
    public static final int INS_SCALE = 37 << 16;
    public static final int INS_COOKIES = 33 << 16;
    public static final int INS_SWIPE = 39 << 16;
    public static final int INS_GAME13 = 40 << 16;
    public static final int INS_STOCK = 41 << 16;
    public static final int INS_TICKET = 36 << 16;
    public static final int INS_BOAT = 50 << 16;
    public static final int INS_CUPBOARD = 48 << 16;
    public static final int INS_GUEST = 49 << 16;
    public static final int INS_WALLET = 51 << 16;

}
