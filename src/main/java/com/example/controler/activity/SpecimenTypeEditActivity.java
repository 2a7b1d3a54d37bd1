/*
 * Shows a form for adding or editing a specimen type. getBundleExtras receives the bean passed by
 * the list screen, which is absent when adding. initViewAndData copies that bean's number, name
 * and period into the three fields. Save checks that no field is empty, writes the values into
 * that bean or a new one, and returns it as the "rowsBean" extra with RESULT_OK.
 */
package com.example.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.controler.R;
import com.example.controler.net.response.SpecimenTypeResponse;

/**
 * Description: 添加/修改 样品分类
 */

public class SpecimenTypeEditActivity extends ToolBarActivity {
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.period_edit)
    EditText periodEdit;
    private SpecimenTypeResponse.RowsBean rowsBean;


    @Override
    protected void getBundleExtras(Bundle bundle) {
        rowsBean = bundle.getParcelable("rowsBean");
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_specimen_type_edit;
    }

    @Override
    protected void initViewAndData() {
        if (rowsBean != null) {
            numberEdit.setText(rowsBean.getSpecimenTypeNo());
            nameEdit.setText(rowsBean.getSpecimenTypeName());
            // The period is an int, and String.valueOf turns it into text. Passing the int
            // directly to setText would make Android treat it as a string resource id.
            periodEdit.setText(String.valueOf(rowsBean.getSpecimenPeriod()));
        }
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        String number = numberEdit.getText().toString();
        if (TextUtils.isEmpty(number)) {
            showToast(R.string.specimen_type_number_hint);
            return;
        }
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.specimen_type_name_hint);
            return;
        }
        String period = periodEdit.getText().toString();
        if (TextUtils.isEmpty(period)) {
            showToast(R.string.specimen_maintenance_period_hint);
            return;
        }
        //把填写的信息返回给前界面
        Intent intent = new Intent();
        // Reusing the received bean keeps its id, so the list screen treats the save as an edit. A
        // new bean has no id, so it counts as an add.
        if (rowsBean == null) {
            rowsBean = new SpecimenTypeResponse.RowsBean();
        }
        rowsBean.setSpecimenTypeNo(number);
        rowsBean.setSpecimenTypeName(name);
        // Integer.parseInt throws on text that is not a whole number within int range, such as
        // "12a" or "99999999999".
        rowsBean.setSpecimenPeriod(Integer.parseInt(period));
        intent.putExtra("rowsBean", rowsBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
