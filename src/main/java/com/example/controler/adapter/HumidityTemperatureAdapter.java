/*
 * Binds sensor readings to rows that show either humidity or temperature, plus a high, low or
 * normal status icon and the upload time. The choice of humidity or temperature is made once per
 * adapter. The limits are read from shared preferences on every bind, so a saved change shows the
 * next time rows are drawn.
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.response.HumidityTemperatureResponse;
import com.example.controler.utils.SharedPreferencesConst;
import com.example.controler.utils.SharedPreferencesUtil;

public class HumidityTemperatureAdapter extends BaseQuickAdapter<HumidityTemperatureResponse.RowsBean, BaseViewHolder> {

    /**
     * True shows the humidity value and false the temperature value, for every row.
     */
    private boolean isHumidity;

    public HumidityTemperatureAdapter(int layoutResId, boolean isHumidity) {
        super(layoutResId);
        this.isHumidity = isHumidity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HumidityTemperatureResponse.RowsBean item) {

        if (isHumidity) {
            double humValue = item.getHumValue();
            helper.setText(R.id.number, String.format("湿度计编号 : %s", item.getDevId()))
                    .setText(R.id.degree, String.format("湿    度     值 : %.1f%%RH", humValue));
            //获得保存的警告值
            float upper = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_UPPER_LIMIT_VALUE);
            float lower = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_HUMIDITY_LOWER_LIMIT_VALUE);
            // Comparisons are strict: with an upper limit of 80 and a lower limit of 40, a value
            // of 80.0 keeps the middle icon, 80.1 gets the high icon and 39.9 gets the low icon.
            if (humValue > upper) {
                helper.setImageResource(R.id.status_img, R.drawable.ic_humidity_status_high);
            } else if (humValue < lower) {
                helper.setImageResource(R.id.status_img, R.drawable.ic_humidity_status_low);
            } else {
                helper.setImageResource(R.id.status_img, R.drawable.ic_humidity_status_middle);
            }
        } else {
            double tempValue = item.getTempValue();
            helper.setText(R.id.number, String.format("温度计编号 : %s", item.getDevId()))
                    .setText(R.id.degree, String.format("温    度     值 : %.1f℃", tempValue));
            //获得保存的警告值
            float upper = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_UPPER_LIMIT_VALUE);
            float lower = SharedPreferencesUtil.readFloat(MyApplication.getInstance(), SharedPreferencesConst.CONFIG_TEMPERATURE_LOWER_LIMIT_VALUE);
            // Same three-way choice of icon as the humidity branch, applied to the temperature
            // value and limits.
            if (tempValue > upper) {
                helper.setImageResource(R.id.status_img, R.drawable.ic_humidity_status_high);
            } else if (tempValue < lower) {
                helper.setImageResource(R.id.status_img, R.drawable.ic_humidity_status_low);
            } else {
                helper.setImageResource(R.id.status_img, R.drawable.ic_humidity_status_middle);
            }
        }

        // The time line is shared by both modes.
        helper.setText(R.id.date, String.format("记 录 时  间  : %s", item.getUploadtime()));
    }
}
