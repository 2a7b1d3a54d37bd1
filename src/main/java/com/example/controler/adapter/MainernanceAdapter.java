/*
 * Adapter for specimen-type rows; convert sets nothing, so each row keeps the layout exactly as
 * inflated from the given resource.
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.net.response.SpecimenTypeResponse;

public class MainernanceAdapter extends BaseQuickAdapter<SpecimenTypeResponse.RowsBean, BaseViewHolder> {

    public MainernanceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecimenTypeResponse.RowsBean item) {

    }
}
