/*
 * Hands out cached names and bitmaps at once and fills them in the background through the engine
 * loader. Each name getter returns the cached CytanixString, possibly empty. It submits a request
 * when that string is empty or the mode is 2 or 3, and passes the same object to the callback, so
 * the caller's reference shows the result later. The isDownloading flag on that object, and
 * mBitmapTaskList for bitmap keys, block a second request while a reply is pending. Remind and
 * visitor-level lookups return null on a miss and leave the answer to their callbacks, and
 * takeAllName asks for every name list in one batch.
 */
package cn.cytanix.nemo.logic.cache;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixBitmapCache;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsGift;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

/**
 * mBitmapCache, mBitmapTaskList, mRemindConfigCache, mTaskLevelCache and getCytanixString are
 * inherited from CytanixCache, and the constructor passes the bitmap cache up to it.
 */
public class BitmapManager extends CytanixCache {

    public BitmapManager(CytanixBitmapCache bitmapCache) {
        super(bitmapCache);
    }

    /**
     * 根据类型获取名称
     */
    public CytanixString getName(long code, int mode) {
        CytanixString name;
        // Dispatches on the type CodeUtil derives from the code: types 0 and 1 both take the
        // friend path and type 5 the group path. For example, a code of type 4 goes to getLandName
        // with the same mode.
        switch (CodeUtil.getType(code)) {
            case 0:
                name = getFriendName(code, mode);
                break;
            case 1:
                name = getFriendName(code, mode);
                break;
            case 2:
                name = getEntityName(code, mode);
                break;
            case 3:
                name = getProductName(code, mode);
                break;
            case 4:
                name = getLandName(code, mode);
                break;
            case 5:
                name = getGroupName(code, mode);
                break;
            default:
                // Any other type gets a fresh placeholder such as "0-123" for code 123, built
                // without getCytanixString, so no request is made and no downloading flag is set.
                name = new CytanixString("0-" + code);
                break;
        }
        return name;
    }

    /**
     * 获取好友名称
     */
    public CytanixString getFriendName(final long code, final int mode) {
        CytanixString name = getCytanixString(code);
        // A request fires when the name is still empty, or when mode 2 or 3 asks for a refresh of
        // a filled name, and only if none is pending. For example, a filled name with mode 0 comes
        // back as is with no request, while mode 2 submits again.
        if ((name.isEmpty() || mode == 2 || mode == 3) && !name.isDownloading) {
            // The flag is set before submitting, so repeat calls made while the reply is
            // outstanding get the same object with no further request; the callback receives this
            // object and fills it in.
            name.isDownloading = true;
            takeFriendName(code, name, mode);
        }
        return name;
    }

    /**
     * Package-private so MemberNameLookupCallback can fall back to it with a group-member holder
     * as pname; the friend-name reply then lands in that holder rather than in the one
     * getCytanixString(code) returns.
     */
    final void takeFriendName(final long code, final CytanixString pname, final int mode) {
        CytanixMap parameter = new CytanixMap();
        parameter.put(48, code);// 用户code
        parameter.put(-30432, mode);//模式：0-仅离线，1-收到后继续请求，2-强制网络，3-仅内存
        BaseApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, parameter, new FriendNameCallback(this,true,code,pname));
    }

    /**
     * 获取实体名称
     */
    public CytanixString getEntityName(final long code, final int mode) {
        CytanixString name = getCytanixString(code);
        // Same guard as getFriendName; the entity, product and land paths send the same INFO_NAME
        // request and differ only in the callback that takes the reply.
        if ((name.isEmpty() || mode == 2 || mode == 3) && !name.isDownloading) {
            name.isDownloading = true;

            final CytanixString pname = name;
            CytanixMap parameter = new CytanixMap();
            parameter.put(48, code);// 用户code
            parameter.put(-30432, mode);//模式：0-仅离线，1-收到后继续请求，2-强制网络，3-仅内存
            BaseApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, parameter, new EntityNameCallback(this,true,code,pname));
        }
        return name;
    }

    /**
     * 获取产品名称
     */
    public CytanixString getProductName(final long code, final int mode) {
        CytanixString name = getCytanixString(code);
        // ProductNameCallback receives pname, the very object returned below, so the caller sees
        // the product name once the reply is processed.
        if ((name.isEmpty() || mode == 2 || mode == 3) && !name.isDownloading) {
            name.isDownloading = true;

            final CytanixString pname = name;
            CytanixMap parameter = new CytanixMap();
            parameter.put(48, code);// 用户code
            parameter.put(-30432, mode);//模式：0-仅离线，1-收到后继续请求，2-强制网络，3-仅内存
            BaseApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, parameter, new ProductNameCallback(this,true,code,pname));
        }
        return name;
    }

    /**
     * 获取领主名称
     */
    public CytanixString getLandName(final long code, final int mode) {
        CytanixString name = getCytanixString(code);
        // Land names follow the same rule: an empty name, or mode 2 or 3, starts a request unless
        // one is already pending.
        if ((name.isEmpty() || mode == 2 || mode == 3) && !name.isDownloading) {
            name.isDownloading = true;

            final CytanixString pname = name;
            CytanixMap parameter = new CytanixMap();
            parameter.put(48, code);// 领主code
            parameter.put(-30432, mode);//模式：0-仅离线，1-收到后继续请求，2-强制网络，3-仅内存
            BaseApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, parameter, new LandNameCallback(this,true,code,pname));
        }
        return name;
    }

    /**
     * 获取群成员名称
     **/
    public CytanixString getMemberName(final long groupCode, final long memCode, final int mode) {
        // Looked up by group code and member code together, so the holder belongs to this member
        // in this group.
        CytanixString name = getCytanixString(groupCode, memCode);
        if ((name.isEmpty() || mode == 2 || mode == 3) && !name.isDownloading) {
            name.isDownloading = true;

            CytanixMap parameter = new CytanixMap();
            parameter.put(2048, groupCode);//群code
            parameter.put(51, memCode);//群成员号码或群成员code
            // The request always sends 1 under the mode key, whatever mode was passed; mode goes
            // to the callback instead, which uses it to decide whether a cached friend name may
            // stand in.
            parameter.put(-30432, 1L);
            // The callback gets the holder itself plus memCode, so it can fall back to the friend
            // lookup when the group reply has no usable name.
            BaseApp.getEngineLoader().submit(0, InsGroup.GROUP_MEMBER_NAME, parameter, new MemberNameLookupCallback(this,true,name,memCode,mode));
        }
        return name;
    }

    /**
     * 获取群名称
     */
    public CytanixString getGroupName(final long code, final int mode) {
        CytanixString name = getCytanixString(code);
        if ((name.isEmpty() || mode == 2 || mode == 3) && !name.isDownloading) {
            name.isDownloading = true;
            CytanixMap parameter = new CytanixMap();
            parameter.put(2048, code);//群号
            // Besides the group number, the request carries the current account's code from the
            // application.
            parameter.put(5, BaseApp.getApplication().getAccountCode());
            parameter.put(-30432, mode);//模式：0-仅离线，1-收到后继续请求，2-强制网络，3-仅内存
            BaseApp.getEngineLoader().submit(0, InsGroup.GROUP_INFO, parameter, new GroupNameCallback(this,true,name));
        }
        return name;
    }

    /**
     * 获取工作圈名称
     */
    public CytanixString getWorkCompanyName(final long code, final int mode) {
        CytanixString name;
        // Codes of any non-zero type are looked up as entity names; only type 0 uses the work-info
        // request below.
        if (CodeUtil.getType(code) != 0) {
            name = getEntityName(code, mode);
        } else {
            // Type-0 codes are looked up under "*" together with the code rather than by the code
            // alone as getFriendName does, so the company name is held apart from the friend name
            // for the same code.
            name = getCytanixString("*", code);
            if ((name.isEmpty() || mode == 2 || mode == 3) && !name.isDownloading) {
                name.isDownloading = true;

                final CytanixString pname = name;
                CytanixMap parameter = new CytanixMap();
                parameter.put(5, code);// 用户code
                parameter.put(-30432, mode);//模式：0-仅离线，1-收到后继续请求，2-强制网络，3-仅内存
                parameter.put(-30457, 1024L);//查询权限 广播
                BaseApp.getEngineLoader().submit(0, InsInfo.INFO_WORKINFONAME, parameter, new WorkCompanyNameCallback(this,true,pname));
            }
        }
        return name;
    }

    /**
     * 获取工作圈员工名称
     */
    public CytanixString getWorkEmployeeName(final long workCompanyCode, final long employeeCode, final int mode) {
        // Looked up by company code and employee code together; the employee download request
        // carries both, along with the fixed value 8 under key 739.
        CytanixString name = getCytanixString(workCompanyCode, employeeCode);
        if ((name.isEmpty() || mode == 2 || mode == 3) && !name.isDownloading) {
            name.isDownloading = true;

            final CytanixString pname = name;
            CytanixMap parameter = new CytanixMap();
            parameter.put(-30432, mode);//模式：0-仅离线，1-收到后继续请求，2-强制网络，3-仅内存
            parameter.put(739, 8L);
            parameter.put(368, workCompanyCode);
            parameter.put(661, employeeCode);
            BaseApp.getEngineLoader().submit(0, InsWork.ENTITY_WORK_PLAYERDOWNLOAD, parameter, new WorkEmployeeNameCallback(this,true,pname));
        }
        return name;
    }

    /**
     * 获取图标
     */
    public Bitmap getIcon(final String key, final long code, final int mode) {
        // Returns whatever is cached now, or null on a miss; the bitmap arrives later through the
        // callback, which is given only the key.
        Bitmap icon = this.mBitmapCache.get(key);
        // mBitmapTaskList holds keys with a request in flight, and the key is added before
        // submitting, so two views asking for the same missing key cause only one request.
        if ((icon == null || mode == 2 || mode == 3) && !this.mBitmapTaskList.contains(key)) {
            this.mBitmapTaskList.add(key);

            CytanixMap parameter = new CytanixMap();
            parameter.put(5, code);// 请求用户code
            parameter.put(-30432, mode);// 模式
            BaseApp.getEngineLoader().submit(0, InsInfo.INFO_ICON, parameter, new UserIconCallback(this,true,key));
        }
        return icon;
    }

    /**
     * 获取商品/资源图标
     */
    public Bitmap getWareIcon(final String key, final long code, final int mode) {
        // The cache entry is identified by key alone, while the code only goes into the request,
        // so callers need distinct keys for distinct codes.
        Bitmap icon = this.mBitmapCache.get(key);
        if ((icon == null || mode == 2 || mode == 3) && !this.mBitmapTaskList.contains(key)) {
            this.mBitmapTaskList.add(key);

            CytanixMap parameter = new CytanixMap();
            parameter.put(-30432, mode);// 模式
            parameter.put(5, code);// 目标code
            parameter.put(-30457, 41216L);// 要访问的工具，制定为商品
            parameter.put(647, 1L);// 类别：1-下载商品图标
            parameter.put(264, 1L);// 品类
            BaseApp.getEngineLoader().submit(0, InsGift.GIFT_LOAD_PRODUCT_PHOTO, parameter, new WareIconCallback(this,true,key));
        }
        return icon;
    }

    /**
     * 获取工作圈头图
     */
    public Bitmap getWorkCompanyBackIcon(final String key, final long code, final int mode) {
        Bitmap icon = this.mBitmapCache.get(key);
        if ((icon == null || mode == 2 || mode == 3) && !this.mBitmapTaskList.contains(key)) {
            this.mBitmapTaskList.add(key);

            CytanixMap parameter = new CytanixMap();
            parameter.put(5, code);//业主code
            parameter.put(-30432, mode);// 模式
            BaseApp.getEngineLoader().submit(0, InsInfo.INFO_WORKPAPER, parameter, new WorkCompanyBackIconCallback(this,true,key));
        }
        return icon;
    }

    /**
     * 获取工作圈头像
     */
    public Bitmap getWorkCompanyIcon(final String key, final long code, final int mode) {
        // The work-company back image and icon use separate requests and callbacks, so callers
        // need different keys for them even when the code is the same.
        Bitmap icon = this.mBitmapCache.get(key);
        if ((icon == null || mode == 2 || mode == 3) && !this.mBitmapTaskList.contains(key)) {
            this.mBitmapTaskList.add(key);
            CytanixMap parameter = new CytanixMap();
            parameter.put(5, code);//业主code
            parameter.put(-30432, mode);// 模式
            BaseApp.getEngineLoader().submit(0, InsInfo.INFO_WORKINFOICON, parameter, new WorkCompanyIconCallback(this,true,key));
        }
        return icon;
    }

    /**设置提示音配置*/
    public void setRemindConfig(long id ,int remindType){
        // Stores the value that getRemindConfig reads, so a known setting can be put in place
        // without any request.
        mRemindConfigCache.put(id, remindType);
    }

    /**获取提示音配置*/
    public Integer getRemindConfig(long id){
        Integer config = mRemindConfigCache.get(id);
        // On a miss this returns null at once; the value can only come later from the callback,
        // which is given the id.
        if (config == null) {
            /**请求*/
            if(CodeUtil.getType(id)==5){
                CytanixMap parameter = new CytanixMap();
                parameter.put(-30432, 4L);
                parameter.put(2048 , id);
                BaseApp.getEngineLoader().submit(0, InsGroup.GROUP_TAKE_SINGLE, parameter, new GroupRemindConfigCallback(this,id));
            }else {
                CytanixMap parameter = new CytanixMap();
                parameter.put(1536, id);
                parameter.put(-30432, 4L);
                BaseApp.getEngineLoader().submit(0, InsFriend.FRIEND_GET_FRIEND, parameter, new RemindConfigCallback(this,id));
            }

        }
        return config;
    }

    /**获取访客级别*/
    public Integer getTaskLevel(long id){
        // Same as getRemindConfig: null until the two-step lookup in TaskLevelGroupCallback
        // completes, with no guard against repeat requests.
        Integer level = mTaskLevelCache.get(id);
        // The id is sent under the same key getGroupName uses for the group number, and
        // TaskLevelGroupCallback is told which id it answers for.
        if (level == null) {
            CytanixMap parameter = new CytanixMap();
            parameter.put(2048, id);
            parameter.put(739, 1L);
            parameter.put(-30432, 4L);
            parameter.put(-30457, 1L);
            BaseApp.getEngineLoader().submit(0, InsGroup.GROUP_INFO, parameter, new TaskLevelGroupCallback(this,id));
        }
        return level;
    }

    /**
     * 批量请求各类名称
     */
    public void takeAllName() {
        // Six INFO_ALL_NAME requests, told apart by the -30430 value (1, 16, 4, 8) and, where that
        // value is 1, by key 739 (1, 2, 4); each reply goes to its own callback.
        CytanixMap parameter = new CytanixMap();
        parameter.put(-30430, 1L);
        parameter.put(739, 1L);
        BaseApp.getEngineLoader().submit(0, InsInfo.INFO_ALL_NAME, parameter, new StringListCallback(this,true));

        // A fresh map for each request keeps key 739 from the previous request out of this one,
        // which sends only -30430.
        parameter = new CytanixMap();
        parameter.put(-30430, 16L);
        BaseApp.getEngineLoader().submit(0, InsInfo.INFO_ALL_NAME, parameter, new NumberedStringCallback(this,true));

        parameter = new CytanixMap();
        parameter.put(-30430, 4L);
        BaseApp.getEngineLoader().submit(0, InsInfo.INFO_ALL_NAME, parameter, new PairStringCallback(this,true));

        parameter = new CytanixMap();
        parameter.put(-30430, 8L);
        BaseApp.getEngineLoader().submit(0, InsInfo.INFO_ALL_NAME, parameter, new MemberNameCallback(this,true));

        parameter = new CytanixMap();
        parameter.put(-30430, 1L);
        parameter.put(739, 2L);
        BaseApp.getEngineLoader().submit(0, InsInfo.INFO_ALL_NAME, parameter, new ChatNameCallback(this,true));

        parameter = new CytanixMap();
        parameter.put(-30430, 1L);
        parameter.put(739, 4L);
        BaseApp.getEngineLoader().submit(0, InsInfo.INFO_ALL_NAME, parameter, new ShareNameCallback(this,true));
    }

}
