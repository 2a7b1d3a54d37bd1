/*
 * Settings menu: each clicked row's id is matched in onViewClicked and opens the matching screen
 * for temperature calibration, password change, information supplement or about.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.view.View;

import com.example.controler.R;

/********************************************
 *******************系统设置*****************
 *******************************************/
public class SettingActivity extends ToolBarActivity {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Nothing to set up here; the rows are wired to onViewClicked by the view binding.
     */
    @Override
    protected void initViewAndData() {
    }

    public void onViewClicked(View view) {
        // Ids without a case pass through the switch with no effect.
        switch (view.getId()) {
            case R.id.degree_fix:// 温度校准
                readyGo(DegreeFixActivity.class);
                break;
            case R.id.modify_password:// 修改密码
                readyGo(ModifyPasswordActivity.class);
                break;
            case R.id.information_supplement:// 信息补充
                readyGo(InformationSupplementActivity.class);
                break;
            case R.id.about_system:// 关于系统
                readyGo(AboutActivity.class);
                break;
        }
    }
}
