/*
 * Matcher handed to a sorted list so that CytanixMap entries for the same account count as one. It
 * holds the fragment it was built with and compares only field 48, ignoring every other field.
 */
package com.cytanix.app.circle.circlehook.entity;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.SortedListMatcher;

/**
 * 根据accountCode进行对比筛选
 */
class AccountCodeMatcher implements SortedListMatcher<CytanixMap> {
    final CircleWorkDepartmentFragment fragment;

    AccountCodeMatcher(CircleWorkDepartmentFragment f) {
        fragment = f;
    }

    @Override
    public boolean matches(CytanixMap source, CytanixMap destination) {
        // Two entries match when their field 48 longs are equal; EmployeeListCallback reads the
        // same field as the account code.
        return source.getLong(48) == destination.getLong(48);
    }
}
