/*
 * A form for one correction record: it prefills the three fields from a passed record, checks them
 * on save and returns the record to the caller as a result. getBundleExtras stores the record
 * before initViewAndData reads it. onViewClicked is reached through the save button wired in
 * DegreeFixEditActivity_ViewBinding.
 */
package com.example.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.controler.R;
import com.example.controler.net.response.DegreeFixValueResponse;

public class DegreeFixEditActivity extends ToolBarActivity {

    EditText sensorNumber;
    EditText temperatureFixValue;
    EditText humidityFixValue;

    private DegreeFixValueResponse.RowsBean rowsBean;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_degree_fix_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "rowsBean" leaves the field null, which puts the screen in add mode.
        rowsBean = extras.getParcelable("rowsBean");
    }

    @Override
    protected void initViewAndData() {
        if (null != rowsBean) {
            sensorNumber.setText(rowsBean.getNo());
            // The doubles are shown through String.valueOf, so a value of 2 appears as "2.0".
            temperatureFixValue.setText(String.valueOf(rowsBean.getWdxzvalue()));
            humidityFixValue.setText(String.valueOf(rowsBean.getSdxzvalue()));
        }
    }

    public void onViewClicked() {
        // 监测编号
        String sensorNumberText = sensorNumber.getText().toString();
        if (TextUtils.isEmpty(sensorNumberText)) {
            showToast(R.string.sensor_number_hint);
            return;
        }
        // 温度校正值
        String temperatureFixValueText = temperatureFixValue.getText().toString();
        if (TextUtils.isEmpty(temperatureFixValueText)) {
            showToast(R.string.temperature_degree_fix_hint);
            return;
        }
        // 湿度校正值
        String humidityFixValueText = humidityFixValue.getText().toString();
        if (TextUtils.isEmpty(humidityFixValueText)) {
            showToast(R.string.humidity_degree_fix_hint);
            return;
        }
        // 保存
        Intent intent = new Intent();
        // In add mode a new bean is made here; in edit mode the passed bean is changed in place
        // and keeps its id and other fields.
        if (null == rowsBean) {
            rowsBean = new DegreeFixValueResponse.RowsBean();
        }
        rowsBean.setNo(sensorNumberText);
        try {
            rowsBean.setWdxzvalue(Double.parseDouble(temperatureFixValueText));
            rowsBean.setSdxzvalue(Double.parseDouble(humidityFixValueText));
        } catch (NumberFormatException e) {
            // Text that is no number, such as a lone "-" or ".", asks for a number; nothing is
            // returned.
            showToast(R.string.number_format_hint);
            return;
        }
        // Returned under the same "rowsBean" key that DegreeFixActivity reads in onActivityResult.
        intent.putExtra("rowsBean", rowsBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
