/*
 * Orders group member maps for the grid: the entry whose key 48 equals the application's account
 * code sorts first, and the rest are ranked by their value under key 662, with 3 before 2 before
 * everything else.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * 群成员排序. 
 * m1为自己返回-1, m2为自己返回1; 其次群主、管理员优先; 否则返回0.
 *
 */
class MemberGridComparator implements Comparator<CytanixMap> {

	final MemberGridAdapter adapter;

	MemberGridComparator(MemberGridAdapter activity){
		this.adapter = activity;
	}
	
	@Override
	public int compare(CytanixMap m1, CytanixMap m2) {
		// The default -1 covers the case where only m1 is the current user, and the case where m1
		// has role 3 or role 2 and m2 ranks lower.
		int r = -1;
        if (m1.getLong(48) == adapter.activity.mApplication.getAccountCode()){
            if(m2.getLong(48) == adapter.activity.mApplication.getAccountCode()){
                r = 0;
            }
        } else {
            if(m2.getLong(48) == adapter.activity.mApplication.getAccountCode()){
                r = 1;
            } else {
                long r1 = m1.getLong(662);
                long r2 = m2.getLong(662);
                if(r1 == r2){
                    r = 0;
                } else if(r1 != 3L){
                    if(r2 == 3L){
                        r =  1;
                    } else if(r1 != 2L){
                        // Example: r1 = 0 and r2 = 2 reach here and give 1, which puts m2 first;
                        // r1 = 1 and r2 = 0 give 0, which keeps them equal.
                        r = r2 == 2L ? 1 : 0;
                    }
                }
            }
        }
        
		return r;
	}

}
