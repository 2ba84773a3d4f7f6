/*
 * Backs the poker card grid: each item is a map whose "puku_image" value names a PNG in assets,
 * which getView loads and scales by a factor read from a string resource. As the grid's drag
 * listener, it hides the cell at the reported drag position, swaps items when a drag moves one,
 * and hands the reordered list to the registered OnListChangedListener. Cells at positions 0 and 4
 * are always kept invisible.
 */
package com.cytanix.app.chat.poker.widge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.heshan.jingwu.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PokerGridAdapter extends BaseAdapter implements OnItemDragListener {

	private OnListChangedListener listener;  
    /**
     * Held as passed in, so clear() and swaps change the caller's list until replaceData switches
     * to its own copy.
     */
    private List<HashMap<String, Object>> items;  
    private Context context;  
    private LayoutInflater inflater;  
    /**
     * -1 means no cell is hidden; getView hides the cell whose position equals this.
     */
    private int selectedPosition = -1;  
  
    public PokerGridAdapter(Context context, List<HashMap<String, Object>> list){   
    	this.context = context;
    	this.items = list;
    	this.inflater = LayoutInflater.from(context); 
    }  
      
    /**
     * 从assets中加载png图片，并按比例缩放
     * @param context
     * @param iconName   图片名(不含扩展名)
     * @param ratio   缩放比例
     */
    public static final Bitmap loadScaledBitmap(Context context, String iconName, float ratio) {
    	// The name gets ".png" appended, e.g. "card" opens "card.png" from assets.
    	String path = iconName + ".png";
    	Bitmap bmp = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            bmp = BitmapFactory.decodeStream(is);
            // A ratio of exactly 1.0 skips scaling; a failed decode leaves bmp null, which is
            // returned as is.
            if (ratio != 1.0f && bmp != null) {
                int oldWidth = bmp.getWidth();
                int oldHeight = bmp.getHeight();
                Matrix matrix = new Matrix();
                matrix.setScale(ratio, ratio);
                Bitmap oldBmp = bmp;
                // The new bitmap is about oldWidth*ratio by oldHeight*ratio, e.g. 100x140 at 0.5
                // gives 50x70, with filtering on.
                bmp = Bitmap.createBitmap(oldBmp, 0, 0, oldWidth, oldHeight, matrix, true);
                // Frees the unscaled source once the scaled copy exists.
                if (!oldBmp.isRecycled()) {
                    oldBmp.recycle();
                }
            }
        } catch (Exception e) {

        } finally {
            // The stream is closed whether loading worked or failed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the asset can't be opened or decoded, as the catch block takes no action.
        return bmp;
    }
      
    public void clear(){   
        // With a null list, clear() does nothing.
        if(this.items != null){   
            this.items.clear();   
            this.notifyDataSetChanged();   
        }   
    }   
      
    /** 
     * 拖动变换 
     * @param position 当前位置
     */  
    @Override  
    public void onPositionChanged(int position){   
       // Redraws every cell so getView can hide the one at the new drag position.
       this.selectedPosition = position;   
       this.notifyDataSetChanged();   
    }   
      
    /** 
     * 拖动变换 
     * @param oldPosition 原位置 
     * @param newPosition 新位置 
     */  
    @Override  
    public void onItemMoved(int oldPosition, int newPosition){   
        // 取出要交换的数据项  
        HashMap<String, Object> cache =this.items.get(oldPosition);   
        // Both branches swap just the two slots rather than shifting items between them: moving 0
        // to 2 in [A,B,C] gives [C,B,A]; equal positions change nothing and skip the listener.
        if(oldPosition < newPosition) {   
            // 交换两个位置的数据项  
            Collections.swap(this.items, oldPosition, newPosition);  
            // The listener must be set with setOnListChangedListener before any move, or this
            // throws NullPointerException.
            listener.onListChanged(items);
        }else  if(oldPosition > newPosition){   
        	Collections.swap(this.items, newPosition, oldPosition);  
        	listener.onListChanged(items);
        }   
        // After the swap cache already sits at newPosition, so this write leaves the list as it
        // is.
        this.items.set(newPosition, cache);  
       
    }  
    /**
     * 注册一个监听回调
     * @param listener
     */
    public void setOnListChangedListener(OnListChangedListener listener) { 
    	this.listener = listener ;
    }
    public void replaceData(List<HashMap<String, Object>> list){
    	// The copy is taken before clearing, so passing the adapter's own current list keeps its
    	// contents; the previous list, possibly the caller's, is emptied.
    	List<HashMap<String, Object>> copy = new ArrayList<HashMap<String,Object>>(list);
    	items.clear();
    	items = copy;
    	    	
    	notifyDataSetChanged();
    }
    @Override  
    public int getCount() {  
        return this.items.size();  
    }  
  
    @Override  
    public Object getItem(int position){   
       return this.items.get(position);   
    }   
      
    @Override  
    public long getItemId(int position){   
        // The position serves as the id, so ids follow slots, not items.
        return position;   
    }   
      
    @Override  
    public View getView(int position, View convertView, ViewGroup parent){   
    	GridViewHolder holder = null;
    	// Only new cells get a holder; recycled views reuse the one in their tag.
    	if (convertView == null) {
			holder = new GridViewHolder(this);
			convertView = inflater.inflate(R.layout.dialog_game_grid_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
    	// Parsed on every bind; a non-numeric resource value throws NumberFormatException.
    	float fSize = Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_poker_play_size));
    	// Each bind decodes the PNG again, and the map value must be a String or the cast throws
    	// ClassCastException.
    	holder.imageView.setImageBitmap(PokerGridAdapter.loadScaledBitmap(context, (String)items.get(position).get("puku_image"), fSize));
    	// Visibility is set both ways because recycled views keep whatever state they last had.
    	if(position == selectedPosition){   
            convertView.setVisibility(View.INVISIBLE);   
        }else{   
        	convertView.setVisibility(View.VISIBLE); 
        }  
    	// Overrides the VISIBLE set above, so these two cells stay hidden at all times.
    	if(position == 0 ||position == 4){
    		convertView.setVisibility(View.INVISIBLE);  
    	}
        return convertView;  
    }   
}
