/*
 * Binds raw sensor records to rows showing device id, humidity, temperature, upload time and
 * remarks.
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.net.response.HumidityTemperatureResponse;

public class DataRecordAdapter extends BaseQuickAdapter<HumidityTemperatureResponse.RowsBean, BaseViewHolder> {

    public DataRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HumidityTemperatureResponse.RowsBean item) {
        // Numbers are rounded to one decimal, so a humidity of 65.27 shows as 65.3%RH and a
        // temperature of 21.04 as 21.0℃. The leading spaces indent each value within its cell.
        helper.setText(R.id.number, String.format(" %s", item.getDevId()))
                .setText(R.id.humidity, String.format("        %.1f%%RH", item.getHumValue()))
                .setText(R.id.temperature, String.format("        %.1f℃", item.getTempValue()))
                .setText(R.id.date, String.format("        %s", item.getUploadtime()))
                .setText(R.id.remark, String.format("        %s", item.getRemarks()));
    }
}
