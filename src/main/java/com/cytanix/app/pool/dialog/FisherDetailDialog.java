/*
 * Shows one person's details for a pod and optionally a grid of send choices. The avatar and name
 * come from the info loader keyed by personId, and the pod icon, name and maximum weight come from
 * the PoolLevelConfig arrays indexed by type. gridType 0 hides the grid; 2, 3 and 4 select
 * specific id arrays from FisherListConfig and any other value selects the default array. Each
 * grid item is a map holding the id, its icon and its name, and tapping one hands that same map to
 * the listener and dismisses. Tapping the person row opens friend details while the dialog stays
 * open.
 */
package com.cytanix.app.pool.dialog;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.pool.callback.FisherListConfig;
import com.cytanix.app.pool.callback.PoolDisplayUtils;
import com.cytanix.app.pool.callback.PoolLevelConfig;
import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FisherDetailDialog extends CytanixDialog implements OnClickListener, OnItemClickListener{
    
    private CytanixActivity activity;
    
    private GridView sendGrid; 
    
    private ResultHandler listener;
    
    private long personCode;
    
    private long personId;
    
    private long sourceId;
    
    private long podId;
    
    private int podType;

    /**
     * type indexes levelIcons, levelNames and levelCosts directly, so it must be a valid index
     * into all three or the constructor throws ArrayIndexOutOfBoundsException.
     */
    public FisherDetailDialog(CytanixActivity activity, long podId, long sourceId, long personCode, int type, int actionSelected, int gridType) {
        super(activity, R.style.NetDialogStyle);
        setContentView(R.layout.dialog_pool_fisherdetail);
        
        findViewById(R.id.close_iv).setOnClickListener(this);
        
        this.activity = activity;
        this.personCode = personCode;
        this.podId = podId;
        this.podType = type;
        this.sourceId = sourceId;
        
        // personId, derived from personCode by CodeUtil.resetSubNumber, is the value used for the
        // icon, the name and the friend detail lookup.
        this.personId = CodeUtil.resetSubNumber(personCode);
        CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.head_iv), personId, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName((TextView) findViewById(R.id.name_tv), personId, 1.0F);
        
        findViewById(R.id.person_rlyt).setOnClickListener(this);
        
        ImageView podIcon = (ImageView) findViewById(R.id.pod_iv);
        TextView podName = (TextView) findViewById(R.id.pod_tv);
        TextView maxWeightTv = (TextView) findViewById(R.id.maxweight_tv);
        
        podIcon.setImageResource(PoolLevelConfig.levelIcons[type]);
        podName.setText(PoolLevelConfig.levelNames[type]);
        maxWeightTv.setText("最大承重" + PoolLevelConfig.levelCosts[type] + "g");
        
        sendGrid = (GridView) findViewById(R.id.send_gv);
        // Values other than 0 show the grid, including 1 and anything outside 2 to 4, which fall
        // back to the default ids.
        if (gridType == 0) {
        	sendGrid.setVisibility(View.GONE);
        } else {
            sendGrid.setVisibility(View.VISIBLE);
            setupSendGrid(gridType);
        }
    }
    
    private void setupSendGrid(int gridType) {
    	int[] selectMode = null;
    	switch(gridType) {
    	case 2:
    		selectMode = FisherListConfig.typeTwoIds;
    		break;
    	case 3:
    		selectMode = FisherListConfig.typeThreeIds;
    		break;
    	case 4:
    		selectMode = FisherListConfig.typeFourIds;
    		break;
    	default:
    		selectMode = FisherListConfig.defaultIds;
    		break;    	
    	}
    	
    	ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
        for (int i = 0; i < selectMode.length; i++) {
            CytanixMap item = new CytanixMap();
            // FisherGridAdapter reads 261 through getLong cast to int and 256 through getString,
            // so these keys and value kinds must stay in step with it.
            item.put(662, selectMode[i]);
            item.put(261, PoolDisplayUtils.getFishIcon(selectMode[i]));
            item.put(256, PoolDisplayUtils.getFishName(selectMode[i]));
            items.add(item);
        }
        sendGrid.setAdapter(new FisherGridAdapter(activity, items));
        sendGrid.setOnItemClickListener(this);
    }
    
    public void setListener(ResultHandler listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_iv:
                this.dismiss();
                break;
            case R.id.person_rlyt:
                // The dialog is not dismissed here, so it is still showing when the friend detail
                // opens.
                FriendHelper.openDetailByCode(personId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter returns the same map built in setupSendGrid, so the handler receives the id
        // under 662 along with the icon and name.
        CytanixMap item = (CytanixMap) parent.getAdapter().getItem(position);
        if (listener != null) {
            listener.handle(item);
        }
        this.dismiss();
    }
    
}
