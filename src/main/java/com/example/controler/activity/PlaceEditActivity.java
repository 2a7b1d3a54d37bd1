/*
 * Edit form for one specimen position. It is prefilled from a "rowsBean" extra when one is passed.
 * Saving checks that number and name are both non-empty, writes them into the bean and returns it
 * with RESULT_OK under "rowsBean".
 */
package com.example.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.controler.R;
import com.example.controler.net.response.SpecimenNumberResponse;

/********************************************
 *******************标本位管理*****************
 *******************************************/
public class PlaceEditActivity extends ToolBarActivity {

    EditText placeNumber;
    EditText placeName;

    private SpecimenNumberResponse.RowsBean rowsBean;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_place_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        rowsBean = extras.getParcelable("rowsBean");
    }

    @Override
    protected void initViewAndData() {
        // A null bean means a new entry, so the fields start empty.
        if (rowsBean != null) {
            placeNumber.setText(rowsBean.getSpecimenNumNo());
            placeName.setText(rowsBean.getSpecimenNumName());
        }
    }

    public void onViewClicked() {
        String placeNumberStr = placeNumber.getText().toString();
        // Each empty field shows its hint as a toast and stops the save.
        if (TextUtils.isEmpty(placeNumberStr)) {
            showToast(R.string.place_number_hint);
            return;
        }
        String placeStr = placeName.getText().toString();
        if (TextUtils.isEmpty(placeStr)) {
            showToast(R.string.place_name_hint);
            return;
        }

        Intent intent = new Intent();
        if (rowsBean == null) {
            // An existing bean is updated in place, so its id is kept and the caller treats the
            // result as an edit.
            rowsBean = new SpecimenNumberResponse.RowsBean();
        }
        rowsBean.setSpecimenNumNo(placeNumberStr);
        rowsBean.setSpecimenNumName(placeStr);
        intent.putExtra("rowsBean", rowsBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
