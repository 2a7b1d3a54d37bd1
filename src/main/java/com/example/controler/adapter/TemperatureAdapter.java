/*
 * Fills each reading row with its group number, upload time, temperature and humidity, padding
 * each value with leading spaces inside its cell.
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.net.response.HumidityTemperatureResponse;

public class TemperatureAdapter extends BaseQuickAdapter<HumidityTemperatureResponse.RowsBean, BaseViewHolder> {
    public TemperatureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HumidityTemperatureResponse.RowsBean rowsBean) {
        helper.setText(R.id.groupNum, String.format(" %s", rowsBean.getGroupNum()))
                .setText(R.id.date, String.format("        %s", rowsBean.getUploadtime()))
                .setText(R.id.temperature, String.format("        %.1f℃", rowsBean.getTempValue()))
                .setText(R.id.humidity, String.format("        %.1f%%RH", rowsBean.getHumValue()));

    }
}
