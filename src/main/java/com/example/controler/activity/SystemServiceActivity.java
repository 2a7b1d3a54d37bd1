/*
 * Shows the system maintenance screen from activity_system_service with the base toolbar. It adds
 * no extras handling or setup of its own.
 */
package com.example.controler.activity;

import android.os.Bundle;

import com.example.controler.R;

/**
 * 系统维护
 */

public class SystemServiceActivity extends ToolBarActivity {
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_system_service;
    }

    @Override
    protected void initViewAndData() {

    }


}
