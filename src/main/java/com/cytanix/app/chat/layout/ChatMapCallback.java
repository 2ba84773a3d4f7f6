/*
 * Callbacks for the chat map: selecting a location message, picking a location with its address,
 * sending it, and showing, hiding or clearing the map.
 */
package com.cytanix.app.chat.layout;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.cytanix.app.chat.message.ChatCommonData;

public interface ChatMapCallback {
    
    void onMessageSelected(ChatCommonData message);
    
    void onLocationPicked(LatLng location, String address);
    
    void sendLocation(Context context, ChatCommonData data);
    
    void showMap();

    void hideMap();
    
    void clear();
    
}
