/*
 * Binds storage place rows to a layout showing the place number and place name.
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.net.response.SpecimenNumberResponse;

public class PlaceAdapter extends BaseQuickAdapter<SpecimenNumberResponse.RowsBean, BaseViewHolder> {

    public PlaceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecimenNumberResponse.RowsBean item) {
        // Both fields are inserted with %s, so a missing value is shown as the text null.
        helper.setText(R.id.number, String.format("位置编号 : %s", item.getSpecimenNumNo()))
        .setText(R.id.name, String.format("位置名称 : %s", item.getSpecimenNumName()));
    }
}
