/*
 * Binds sensor correction rows showing the sensor number and its temperature and humidity
 * correction values.
 */
package com.example.controler.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.net.response.DegreeFixValueResponse;

public class DegreeFixAdapter extends BaseQuickAdapter<DegreeFixValueResponse.RowsBean, BaseViewHolder> {

    public DegreeFixAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DegreeFixValueResponse.RowsBean item) {
        helper.setText(R.id.number, String.format("传感器编号 : %s", item.getNo()))
                .setText(R.id.temperature_fix_value, String.format("温度修正值 : %s", item.getWdxzvalue()))
                .setText(R.id.humidity_fix_value, String.format("湿度修正值 : %s", item.getSdxzvalue()));

        // A status of "1" greys all three texts, and other statuses leave the colours as they are.
        // The status must be non-null here, because equals is called on it.
        if (item.getStatus().equals("1")) {
            helper.setTextColor(R.id.number, Color.GRAY);
            helper.setTextColor(R.id.temperature_fix_value, Color.GRAY);
            helper.setTextColor(R.id.humidity_fix_value, Color.GRAY);
        }
    }
}
