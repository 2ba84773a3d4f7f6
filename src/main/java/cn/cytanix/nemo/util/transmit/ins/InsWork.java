/*
 * Defines 65 int codes that fill 2228225 to 2228289, each value used once, declared in a mixed
 * order rather than ascending. As interface fields they are implicitly public static final
 * compile-time constants, so callers embed the numbers at build time.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsWork {

    int ENTITY_WORK_PLAYERDOWNLOAD	=	2228225;						//下载个人的工作所在信息

    /**
     * WORK_LIST takes 2228227 while WORK_ACTION below takes 2228226. This is the first of several
     * places where declaration order and value order differ.
     */
    int WORK_LIST = 2228227;										//私有群部门列表查询够造

    int WORK_ACTION =  2228226;									//员工考勤? ...

    int DOWNLOAD_MYCOMPANIES = 2228228;								//下载我的公司列表

    int	ENTITY_WORK_DEPARTMENT =	2228229;						//部门<test>

    int ENTITY_WORK_SCHEDULE =	2228230;							//值班表

    int ENTITY_WORK_EMPLOYEE =	2228231;							//禁言,开除,调回行政部

    int ENTITY_WORK_MERIT=	2228232;									//颁发勋章

    /**
     * Value 2228234 is declared ahead of 2228233, which belongs to WORK_HAVEDCOMPANIES.
     */
    int WORK_GET_AUTHORITY =	2228234;								//获取干部权限,也可以改为获取工作信息(工牌在内)

    int WORK_HAVEDCOMPANIES = 2228233;								//获取历任/在任的公司s

    int WORK_MANAGER_POWER =	2228235;								//设置管理权限,否则默认为该类型的该等级无权限

    int ENTITY_WORK_SENDMSG = 2228236;									//多条同一类信息的批量发送

    int WORK_MERITRANK = 2228237;								//勋章墙

    int WORK_LOCATION = 2228238;									//设置工作定位

    int WORK_GETBRANCHANDWORKER = 2228239;						//支部列表+支部书记

    int WORK_HISTORY = 2228241;									//工作记录生成

    int WORK_LOOKUP	= 2228240;									//查看工作记录

    int WORK_GETBRANCH_WORKER = 2228242;							//获取支部和职务

    int WORK_LUCKY	= 2228243;									//抽奖<test>

    int WORK_SETFLAG = 2228244;									//私有群

    int WORK_COMPAYIES_TYPE = 2228245;								//公司类型

    int WORK_MEMBER_MANAGE = 2228246;								//成员管理

    int WORK_LATE = 2228247;										//早退迟到记录

    int WORK_GET_LUCKY_STATE = 2228248;							//是否能否抽奖/是否应征志愿者

    int WORK_GETVOLUNTEER = 2228249;								//应征志愿者抽取

    int WORK_GET_ENTITYINFO = 2228250;							//获取员工信息

    int WORK_DIARY_SUBMIT = 2228251;								//提交日记

    int WORK_DIARY_TODAY = 2228252;								//提交日记今日

    int WORK_DIARY_NOTE = 2228253;								//重要信息

    int WORK_DIARY_HISTORY = 2228254;							//往日日记<test>

    int WORK_DIARY_DEL = 2228255;									//删除最近日记

    int WORK_MORE_BRANCHPER = 2228256;							//获取

    int WORK_TASK_SUBMIT = 2228257;							//提交任务

    int WORK_TASK_LIST = 2228258;								//任务列表

    int WORK_TASK_ASK = 2228259;								//请教

    int WORK_STUDY_SUBMIT = 2228260;							//学习心得

    int WORK_VOTE_DISLIKEWORK = 2228263;						//不称职工投票列表

    int WORK_STUDY_LIST = 2228265;							//学习馆<test>

    /**
     * From here the block mixes naming styles, such as Game_Trace_Start and Work_Task_Accept. Each
     * name is case-sensitive and must be written exactly as declared.
     */
    int WORK_VOTE_MERITWORK = 2228261;							  //员工是否称职投票
    int WORK_VOTE_VOTE = 2228262;									  //员工不是否称职投票
    int Game_Trace_Start = 2228266;								 //游戏前付出的代价<test>
    int Game_Trace_Final = 2228267;								 //游戏后获取/收获的结果<test>
    int Game_Trace_Data = 2228268;		  					 //返回MSG信息<test>
    int Game_Trace_Get = 2228269;			             //游戏痕迹查看部分信息<test>
    int WORK_VOTE_RANK= 2228270;			             //投票榜
    int Game_Trace_Share = 2228271;			            //游戏痕迹点赞分享<test>
    int Work_Dairy_NoteManage = 2228272;			          //重要信息管理
    int Work_Task_Accept = 2228273;			              //任务确认
    int ENTITY_WORK_ROLEDEPARTMENT = 2228274;			          //角色部门
    /**
     * These three take 2228281 to 2228283, while 2228279 and 2228280 follow just below.
     */
    int Work_Diary_Check = 2228281;			              //日记批阅
    int Work_Diary_LessonPower = 2228282;			          //日记本课程权限
    int Work_Diary_Reward = 2228283;			              //日记本赠送
    int Work_Ins_Lesson = 2228279;			              //任务列表接口
    int Work_Ins_Statistics = 2228280;			              //作业统计查询接口
    /**
     * Fills the 2228264 slot left between WORK_VOTE_DISLIKEWORK and WORK_STUDY_LIST.
     */
    int WORK_INS_PLAYEROUT = 2228264;			              //员工离开工作地点结束工作
    int WORK_TASK_GET = 2228276;				          //获取任务列表(作用: 1、显示把加盐 ... 等)
    int WORK_TASK_SET = 2228275;				          //部署任务列表<test>
    /**
     * This and WORK_INS_GETEATA carry no description. They take the adjacent values 2228277 and
     * 2228278.
     */
    int WORK_INS_SETEATA = 2228277;
    int WORK_INS_GETEATA = 2228278;
    /**
     * The last six codes, 2228284 to 2228289, are declared out of sequence, starting with 2228288
     * and 2228289 before the four lower ones.
     */
    int WORK_INS_TASKREWARDEX = 2228288;				          //弘扬正义积分兑换<test_ok>
    int WORK_INS_SHOW = 2228289;				          //查询/显示指令(弘扬正义选择进行中/已结束/待审核前参考)<test_ok>
    int PLAYER_COLLECT_TASK = 2228285;				          //目标任务名册 + 寻花
    int WORK_TASK_ROB = 2228284;				          //揪人赏花
    int WORK_TASK_SCORE = 2228286;				          //拔出萝卜？
    int WORK_TRACE = 2228287;				          //记忆板<test>
}
