package com.cytanix.app.circle.circletide.comment;

/**
 * {生活圈}空的占位类
 */
class UnusedCommentStub {

}
