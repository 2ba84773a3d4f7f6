package com.cytanix.app.circle.circlerank.layout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;

// 普通view holder 的定义
public class ViewHolder {
    // ============================== 公用部分 ======================================
    
    // 左部rl
    public RelativeLayout leftContainer;

    // 右部Rl
    public RelativeLayout rightContainer;

    // 头像
    public ImageView avatarView;
    
    // 头像2
    public ImageView headView;

    // 姓名
    public TextView nameView;

    // 日期
    public TextView dateView;
    
    // 更多
    public ImageView moreView;
    
    // 文字内容体
    public MoreTextClickTextView moreTextView;

    // 图片列表
    public ImageView[] images;
    
    // 赞、回复、转发按钮rl
    public RelativeLayout footerContainer;

    // 点赞
    public TextView likeView;

    // 评论
    public TextView commentView;

    // 转发
    public TextView shareView;

    // 次数
    public TextView countView;
    
    // 图标
    public ImageView imageView;
    
    // 播放/暂停
    public ImageView playView;
    
    // 扩容视图
    public LinearLayout extraLayout;
    
}
