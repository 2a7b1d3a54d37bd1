/*
 * Binds each specimen-type row into a list item as three labelled text fields: its type number,
 * its name, and its curing period, which gets a day suffix ("天").
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.net.response.SpecimenTypeResponse;

/**
 * 样品类型查询adapter
 */

public class SpecimenTypeAdapter extends BaseQuickAdapter<SpecimenTypeResponse.RowsBean, BaseViewHolder> {
    public SpecimenTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecimenTypeResponse.RowsBean rowsBean) {
        // Each setText returns the same helper, so the three labels are filled in one chained
        // expression.
        helper.setText(R.id.number, String.format("样品类型编号 : %s", rowsBean.getSpecimenTypeNo()))
                .setText(R.id.name, String.format("样品类型名称 : %s", rowsBean.getSpecimenTypeName()))
                .setText(R.id.period, String.format("样品养护周期 : %s天", rowsBean.getSpecimenPeriod()));
    }
}
