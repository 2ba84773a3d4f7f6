/*
 * Gift and wish command codes, each Ins.INS_GIFT (19 << 16 = 1245184) plus an offset. The
 * constants sit under an upload heading and a local heading, but the two groups' offsets
 * interleave, so the heading says nothing about the number. For example,
 * GIFT_LOAD_MINE_FEEDING_RECORDS, under the local heading, is 4, between upload codes 3 and 9. The
 * 35 constants use offsets 1 to 36 with no repeats, and none of them holds 34.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsGift {
    // -----------上传-----------
    int GIFT_ORDER = Ins.INS_GIFT + 1;                                    // 订单
    int GIFT_FEED_MINE = Ins.INS_GIFT + 2;                                // 给自己浇水
    int GIFT_FEED_FRIENDS = Ins.INS_GIFT + 3;                            // 给好友浇水
    /**
     * The wish codes jump to offsets 10 to 13 here. Offset 9 is GIFT_REMOVE a few lines down, and
     * 14 is GIFT_WISH_REFUEL in the local group.
     */
    int GIFT_WISH_MAKE = Ins.INS_GIFT + 10;                                // 新建
    int GIFT_WISH_FULFILLMENT = Ins.INS_GIFT + 11;                        // 自动实现愿望
    int GIFT_WISH_CANCEL = Ins.INS_GIFT + 12;                            // 取消愿望
    int GIFT_REMOVE = Ins.INS_GIFT + 9;                                    // 删除
    int GIFT_WISH_BINDING = Ins.INS_GIFT + 13;                            // 绑定
    int GIFT_WALK_TO_GROUP = Ins.INS_GIFT + 17;                            // 拉好友入群
    int GIFT_COLLECT = Ins.INS_GIFT + 16;                                // 收藏
    int GIFT_COLLECT_DELETE = Ins.INS_GIFT + 18;                        // 取消收藏
    int GIFT_UPLOAD_DELETE_ADDRESS = Ins.INS_GIFT + 20;                            // 从服务器删除地址
    int GIFT_UPLOAD_NEW_ADDRESS = Ins.INS_GIFT + 19;                            // 从服务器新增地址
    int GIFT_UPLOAD_DEFAULT_ADDRESS = Ins.INS_GIFT + 21;                            // 设置默认地址
    int GIFT_UPLOAD_LIST_STICK = Ins.INS_GIFT + 24;                            // 置顶愿望列表
    int GIFT_UPLOAD_LIST_CANCELSTICK = Ins.INS_GIFT + 25;                            // 取消置顶愿望列表
    int GIFT_UPLOAD_ORDER_SUBMIT = Ins.INS_GIFT + 27;                            // 单品提交订单
    int GIFT_UPLOAD_ORDER_CONFIRM = Ins.INS_GIFT + 28;                            // 收货确认
    int GIFT_UPLOAD_ORDER_DELETE = Ins.INS_GIFT + 29;                            // 删除订单
    /**
     * GIFT_LOAD_COLLECTION is named like a load code but declared in the upload group; its value
     * 1245199 comes from the base plus offset 15 alone.
     */
    int GIFT_LOAD_COLLECTION = Ins.INS_GIFT + 15;                        // 查询收藏
    int GIFT_UPLOAD_GIFT_GIVEUP = Ins.INS_GIFT + 31;                     // 放弃礼物
    int GIFT_UPLOAD_GIFT_UPDATE = Ins.INS_GIFT + 32;                     // 更新礼物

    /**
     * Gift_FEED uses offset 33, giving 1245217. It must be referenced with this exact mixed-case
     * name.
     */
    int Gift_FEED = Ins.INS_GIFT + 33;                            // 开火啊、补充能量

    // -----------本地 -----------
    int GIFT_LOAD_MINE_FEEDING_RECORDS = Ins.INS_GIFT + 4;            // 获取自己饲料种类记录
    int GIFT_LOAD_MINE_HARVEST = Ins.INS_GIFT + 5;                    // 收获页面
    int GIFT_LOAD_FRIENDS_FEEDING_RECORDS = Ins.INS_GIFT + 6;        // 获取好友饲料种类记录
    int GIFT_LOAD_MINE = Ins.INS_GIFT + 7;                            // 获取自身愿望
    int GIFT_LOAD_WISH_TABLE = Ins.INS_GIFT + 8;                    // 获取自身wishTable
    int GIFT_WISH_REFUEL = Ins.INS_GIFT + 14;                    // 愿望进度补充
    int GIFT_LOAD_LIST_ADDRESS = Ins.INS_GIFT + 22;                // 获取地址列表
    int GIFT_LOAD_DETAIL_ADDRESS = Ins.INS_GIFT + 23;                // 获取默认地址
    int GIFT_LOAD_WAREINFO = Ins.INS_GIFT + 26;                            // 获取实体品
    int GIFT_LOAD_LIST_ORDER = Ins.INS_GIFT + 30;                            // 获取订单
    /**
     * The product photo and price codes take offsets 35 and 36, the highest in this interface.
     */
    int GIFT_LOAD_PRODUCT_PHOTO = Ins.INS_GIFT + 35;                     // 获取商品图片
    int GIFT_LOAD_PRODUCT_PRICE = Ins.INS_GIFT + 36;                     // 获取商品价格
}
