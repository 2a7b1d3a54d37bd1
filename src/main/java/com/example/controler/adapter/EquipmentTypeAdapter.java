/*
 * Binds equipment type entries to rows showing the type number and the type name.
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.bean.EquipmentTypeInfo;

public class EquipmentTypeAdapter extends BaseQuickAdapter<EquipmentTypeInfo, BaseViewHolder> {

    public EquipmentTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentTypeInfo item) {
        // Both values go through %s, so non-string numbers and null fields are printed in their
        // string form.
        helper.setText(R.id.number, String.format("设备类型编号 : %s", item.getEquipmentNumber()))
                .setText(R.id.name, String.format("设备类型名称 : %s", item.getEquipmentName()));
    }

}
