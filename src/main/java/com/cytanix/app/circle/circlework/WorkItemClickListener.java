/*
 * Click callback for a work entry. MenuClickListener passes the creator code and an empty name.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

public interface WorkItemClickListener {
    
    public void OnClick(View v, RankEntry cycle, long creator, String typeName);

 }
