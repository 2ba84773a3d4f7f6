/*
 * Caches a grid cell's image view; getView stores it as the cell's tag.
 */
package com.cytanix.app.chat.poker.widge;

import android.widget.ImageView;

class GridViewHolder {  
        
        ImageView imageView;  
      
        GridViewHolder(PokerGridAdapter adapter){   
        }   
    }
