/*
 * Binds equipment rows showing name, number, type name and correction value.
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.net.response.EquipmentInfoResponse;

public class EquipmentInfoAdapter extends BaseQuickAdapter<EquipmentInfoResponse.RowsBean, BaseViewHolder> {

    public EquipmentInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentInfoResponse.RowsBean item) {
        // The type name is read from the nested device type object, which must be non-null for
        // every row. Each value is inserted with %s, so a null field prints as null.
        helper.setText(R.id.name, String.format("设备名称 : %s", item.getDevName()))
                .setText(R.id.number, String.format("设备编号 : %s", item.getDevNo()))
                .setText(R.id.type, String.format("设备类型 : %s", item.getDevtype().getDevtypeName()))
                .setText(R.id.fixValue, String.format("修正值 : %s", item.getFixValue()));
    }
}
