/*
 * Maps item types to layout indices and layout indices to ItemLayout classes, then builds each
 * ItemLayout by reflection through its one-argument Context constructor. The constructor fills
 * both maps before any lookup can happen. getLayout creates at most one instance per key and
 * caches it, so every item of a kind shares one layout object and that object's state. release
 * clears and nulls all three structures, so it must be the last call made on a factory.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class LayoutFactory {

    /**
     * Maps an item type to a layout index; every value (0 to 4) is also a key of typeToClassName.
     */
    HashMap<Integer, Integer> typeToLayoutId = new HashMap<Integer, Integer>(); 
    HashMap<Integer, String> typeToClassName = new HashMap<Integer, String>();
    
    /**
     * Holds one ItemLayout per key, filled lazily by getLayout.
     */
    private SparseArray<ItemLayout> layoutCache;
    
    private Context context;
    
    public LayoutFactory(Context c) {
        this.context = c;
        initClassNames();
        initLayoutIds();
        layoutCache = new SparseArray<ItemLayout>();
    }
    
    private void initLayoutIds() {
        typeToLayoutId.put(0, 0);
        typeToLayoutId.put(15, 1);
        typeToLayoutId.put(3, 2);
        typeToLayoutId.put(14, 3);
        // Type 16 has no layout class of its own, so it uses the fallback class index 0.
        typeToLayoutId.put(16, 0);
        typeToLayoutId.put(1, 4); // url
        typeToLayoutId.put(21, 4);
    }
    
    private void initClassNames() {
        typeToClassName.put(0, OriginalNineImgLayout.class.getName());
        typeToClassName.put(1, OriginalFourImgLayout.class.getName());
        typeToClassName.put(2, GiftLayout.class.getName());
        typeToClassName.put(3, EntityLayout.class.getName());
        typeToClassName.put(4, UrlLinkLayout.class.getName());
        typeToClassName.put(5, MallLayout.class.getName());
        typeToClassName.put(6, PoolLayout.class.getName());
        typeToClassName.put(7, PoolGameStartLayout.class.getName());
        typeToClassName.put(8, PoolGameEndLayout.class.getName());
        typeToClassName.put(9, PoolAddFishLayout.class.getName());
        
    }
    
    public int getLayoutCount() {
        return typeToClassName.size();
    }
    
    /**
     * Unmapped types fall back to 0; for example, type 21 gives 4 and type 7 gives 0.
     */
    public int getLayoutId(int type) {
        Integer id = typeToLayoutId.get(type);
        return id == null ? 0 : id;
    }
    
    /**
     * Returns the cached layout or builds a new one. It returns null when the key has no class
     * name or reflection fails; a failure is not cached, so the next call tries again.
     */
    public ItemLayout getLayout(int cycleType) {
        ItemLayout layout = layoutCache.get(cycleType);
        if (layout == null) {
            String className = typeToClassName.get(cycleType);
            Class clz;
            try {
                clz = Class.forName(className);
                Constructor<?> ctor = clz.getConstructor(Context.class);
                layout = (ItemLayout) ctor.newInstance(context);
                layoutCache.put(cycleType, layout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return layout;
    }
    
    public void release() {
        if (typeToLayoutId != null) {
            typeToLayoutId.clear();
            typeToLayoutId = null;
        }
        if (typeToClassName != null) {
            typeToClassName.clear();
            typeToClassName = null;
        }
        if (layoutCache != null) {
            layoutCache.clear();
            layoutCache = null;
        }
    }
    
}
