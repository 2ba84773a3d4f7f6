/*
 * Maps list positions to layout types and builds the row view for a type.
 */
package com.cytanix.app.chat.layout;

import android.view.View;
import android.view.ViewGroup;

public interface LayoutProvider {
    
    int getLayoutType(int position);
    
    int getLayoutCount();
    
    View getLayoutView(int type, int position, View contentView, ViewGroup parent);
    
    
}
