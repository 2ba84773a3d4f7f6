/*
 * Request codes for chat activity results. Each constant is passed as its ordinal, so reordering
 * the constants changes the codes.
 */
package com.cytanix.app.chat;

public enum ChatRequestCode {
    SELECT_PHONE_FORM_TAKING_PIC, SELECT_PHONE_FROM_ALBUM, SELECT_PHONE_PREVEWI,SELECT_VIDEO_FROM_SHOOTING,SELECT_VIDEO_FROM_PHONE, MAP, 
    NAME_CARD, DETAIL, FACE_SETTING,FACE_SHOP,FACE_USED,MAP_SEARCH,GRORP_DETAIL,GRORP_CREATE,GUEST_TICKET
}
