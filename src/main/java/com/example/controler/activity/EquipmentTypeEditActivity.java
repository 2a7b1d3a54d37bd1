/*
 * Collects a device type number and name and hands them back to the caller. The save click
 * requires both fields to be non-empty, showing a hint toast and staying open otherwise. It then
 * returns an EquipmentTypeInfo under "equipmentTypeInfo" with RESULT_OK and finishes.
 */
package com.example.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.controler.R;
import com.example.controler.bean.EquipmentTypeInfo;

public class EquipmentTypeEditActivity extends ToolBarActivity {

    @BindView(R.id.number)
    EditText numberEdit;
    @BindView(R.id.name)
    EditText nameEdit;

    /**
     * Empty; the two inputs are assigned by EquipmentTypeEditActivity_ViewBinding.
     */
    @Override
    protected void initViewAndData() {

    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        String number = numberEdit.getText().toString();
        // The number is checked first, so with both fields empty only its hint is shown.
        if (TextUtils.isEmpty(number)) {
            showToast(R.string.equipment_type_number_hint);
            return;
        }
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.equipment_type_name_hint);
            return;
        }
        Intent intent = new Intent();
        EquipmentTypeInfo equipmentTypeInfo=new EquipmentTypeInfo();
        equipmentTypeInfo.setEquipmentName(name);
        equipmentTypeInfo.setEquipmentNumber(number);
        // EquipmentTypeActivity reads the entry back under this same key.
        intent.putExtra("equipmentTypeInfo", equipmentTypeInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_equipment_type_edit;
    }
}
