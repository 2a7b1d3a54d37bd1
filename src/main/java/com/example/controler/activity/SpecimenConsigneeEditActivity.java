/*
 * Edits one specimen record, or builds a new one, on a form of type, serial number, molding date,
 * count and storage places. getBundleExtras reads stayPage and an optional rowsBean, and
 * initViewAndData fills the form from that record or from defaults. initPresenter then requests
 * the type and place lists and preselects the entries matching the record once they arrive. Place
 * picks toggle a selected flag on each place bean. save checks the fields and writes them into
 * rowsBean, then either posts it through addSpecimenConsignee or returns it to the caller as the
 * activity result.
 */
package com.example.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.SpinnerAdapter;
import com.example.controler.bean.Const;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.SpecimenNumberListResponse;
import com.example.controler.net.response.SpecimenResponse;
import com.example.controler.net.response.SpecimenTypeListResponse;
import com.example.controler.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SpecimenConsigneeEditActivity extends ToolBarActivity {
    Spinner typeSpinner;

    TextView period;

    EditText serialNumber;

    TextView place;

    Spinner placeSpinner;

    EditText specimenCount;

    TextView moldingDate;

    private ControlService service;

    private Presenter typePresenter;//试块类型
    private Presenter placePresenter;//存放位置
    /**
     * Index i here is position i in typeSpinner, since the spinner's adapter is built from this
     * list in the same order. Null until the type request succeeds.
     */
    private List<SpecimenTypeListResponse.RowsBean> typeRowsBeans;
    /**
     * Holds the place list and, through each bean's selected flag, the multi-selection that save
     * turns into place ids. Null until the place request succeeds.
     */
    private List<SpecimenNumberListResponse.RowsBean> numberRowsBeans;

    /**
     * When true, save posts the record to the server and the page stays open. When false or
     * absent, save returns the record to the caller and finishes.
     */
    private boolean stayPage;
    private int no = 1;
    private Presenter addPresenter;

    /**
     * The record being edited, or null for a new one; save creates it when null and overwrites its
     * fields.
     */
    private SpecimenResponse.RowsBean rowsBean;

    private SpinnerAdapter spinnerAdapter;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_specimen_consignee_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        stayPage = extras.getBoolean("stayPage");
        rowsBean = extras.getParcelable("rowsBean");
    }

    @Override
    protected void initViewAndData() {
        // The default serial is the prefix YP- followed by today as eight digits: year, then
        // month, then day.
        String serialNo = "YP-" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (rowsBean != null) {
            serialNumber.setText(!TextUtils.isEmpty(rowsBean.getSpecimenNo()) ? rowsBean.getSpecimenNo() : serialNo);
            // Keeps the leading ten characters, the yyyy-MM-dd part. This needs a non-null model
            // time of at least ten characters, or substring throws.
            String date = rowsBean.getSpecimenModelTime().substring(0, 10);
            moldingDate.setText(date);
            specimenCount.setText(!TextUtils.isEmpty(rowsBean.getSpecimenCount()) ? rowsBean.getSpecimenCount() : "1");
        } else {
            serialNumber.setText(serialNo);
            moldingDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            specimenCount.setText("1");
        }

        // Runs after the form is filled, so the network replies, whenever they come, only adjust
        // the spinners and never touch the serial, date or count fields.
        initPresenter();


        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (typeRowsBeans != null && !typeRowsBeans.isEmpty()) {
                    period.setText(String.valueOf(typeRowsBeans.get(position).getSpecimenPeriod()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                period.setText("");
            }
        });

        placeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each pick toggles a place in or out of a multi-selection. Picking the same item
                // twice removes it again: the spinner (a ReselectSpinner) tells of a pick of the
                // item it shows too. Its own selection only serves as a trigger.
                if (numberRowsBeans != null && !numberRowsBeans.isEmpty()) {
                    // position indexes numberRowsBeans directly, since the spinner's adapter is
                    // built over that list.
                    SpecimenNumberListResponse.RowsBean bean = numberRowsBeans.get(position);
                    bean.setSelected(!bean.isSelected());//取反

                    // The text is rebuilt from all flags, not patched: with places A and C
                    // selected it becomes "A,C".
                    StringBuilder placeNames = new StringBuilder();
                    for (SpecimenNumberListResponse.RowsBean placeBean : numberRowsBeans) {
                        if (placeBean.isSelected()) {
                            placeNames.append(placeBean.getSpecimenNumName()).append(",");
                        }
                    }

                    // Drops the trailing comma. With nothing selected the builder stays empty,
                    // place is cleared, and save will refuse.
                    if (!TextUtils.isEmpty(placeNames)) {
                        placeNames.deleteCharAt(placeNames.length() - 1);
                    }

                    place.setText(placeNames);

                    TextView textView = view.findViewById(R.id.place_spinner_text);
                    textView.setTextColor(ContextCompat.getColor(SpecimenConsigneeEditActivity.this, R.color.common_bg_color));

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);

        typePresenter = new Presenter<SpecimenTypeListResponse>() {
            @Override
            public void requestSuccess(SpecimenTypeListResponse response) {
                typeRowsBeans = response.getRows();
                List<String> list = new ArrayList<>();
                // Stays -1 unless the edited record's type id matches a row; then it holds that
                // row's index.
                int typeIndex = -1;
                for (int i = 0; i < typeRowsBeans.size(); i++) {
                    SpecimenTypeListResponse.RowsBean rowsBean = typeRowsBeans.get(i);
                    list.add(rowsBean.getSpecimenTypeName());
                    // The local rowsBean shadows the field, so the field is reached through the
                    // outer this. An edited record needs a non-null specimenType for this
                    // comparison.
                    if (SpecimenConsigneeEditActivity.this.rowsBean != null && SpecimenConsigneeEditActivity.this.rowsBean.getSpecimenType().getId().equals(rowsBean.getId())) {
                        typeIndex = i;
                    }
                }

                //适配器
                ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(SpecimenConsigneeEditActivity.this, R.layout.custom_spiner_text_item, list);
                //设置样式
                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                //加载适配器
                typeSpinner.setAdapter(arr_adapter);
                // Without a match, the spinner keeps its default first item. With a match,
                // selecting it lets the listener fill period from that type.
                if (-1 != typeIndex) {
                    typeSpinner.setSelection(typeIndex);
                }

            }
        };
        placePresenter = new Presenter<SpecimenNumberListResponse>() {
            @Override
            public void requestSuccess(SpecimenNumberListResponse response) {
                numberRowsBeans = response.getRows();

                // This assumes an edited record has a non-null specimenNum with an id. That id is
                // the comma-joined list from save: each of its places is selected again, the last
                // one through the spinner's selection below.
                List<String> placeIds = SpecimenConsigneeEditActivity.this.rowsBean == null ? new ArrayList<String>()
                        : Arrays.asList(SpecimenConsigneeEditActivity.this.rowsBean.getSpecimenNum().getId().split(","));
                // Tracks the last match found so far. Each time another match turns up, the
                // previous one is flagged here, so every match but the last gets its flag in this
                // loop. The last is left for setSelection below, whose listener toggles it on and
                // writes the place text. Example: ids 3,7 at positions 1 and 4 flag position 1
                // here, and selecting 4 then shows both names.
                int placeIndex = -1;
                for (int i = 0; i < numberRowsBeans.size(); i++) {
                    SpecimenNumberListResponse.RowsBean rowsBean = numberRowsBeans.get(i);
                    if (placeIds.contains(rowsBean.getId())) {
                        if (-1 != placeIndex) {
                            numberRowsBeans.get(placeIndex).setSelected(true);
                        }
                        placeIndex = i;
                    }
                }

                spinnerAdapter = new SpinnerAdapter(SpecimenConsigneeEditActivity.this, numberRowsBeans);
                //加载适配器
                placeSpinner.setAdapter(spinnerAdapter);
                if (-1 != placeIndex) {
                    placeSpinner.setSelection(placeIndex);
                }
            }
        };

        //试块类型
        typePresenter.loadData(service.getSpecimenTypeList(SharedPreferencesUtil.readString(this, "jsessionid"),
                MyApplication.getInstance().getAndroidId()), this);

        //存放位置
        placePresenter.loadData(service.getSpecimenNumberList(SharedPreferencesUtil.readString(this, "jsessionid"),
                MyApplication.getInstance().getAndroidId()), this);

        // Used by every save while stayPage is true. A reply only shows a toast, and the form
        // keeps its values.
        addPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object response) {
                showToast("添加成功");
            }
        };
    }


    /**
     * Click entry for the molding date and save views, wired by the binding class; any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.molding_date:
                showDatePicker(moldingDate);
                break;
            case R.id.save:
                save();
                break;
        }
    }

    /**
     * The checks run in a fixed order: type, serial number, molding date, count, places. The first
     * empty one shows its hint and stops the save, leaving rowsBean untouched.
     */
    private void save() {
        // getSelectedItem returns null while the type list has not loaded or when it is empty;
        // that counts as no type chosen.
        String typeString = typeSpinner.getSelectedItem() == null ? "" : typeSpinner.getSelectedItem().toString();
        if (TextUtils.isEmpty(typeString)) {
            showToast(R.string.specimen_type_select_hint);
            return;
        }

        String serialNumberString = serialNumber.getText().toString();
        if (TextUtils.isEmpty(serialNumberString)) {
            showToast(R.string.specimen_no_hint);
            return;
        }

        String moldingDateString = moldingDate.getText().toString();
        if (TextUtils.isEmpty(moldingDateString)) {
            showToast(R.string.molding_date_hint);
            return;
        }

        String specimenCountString = specimenCount.getText().toString();
        if (TextUtils.isEmpty(specimenCountString)) {
            showToast(R.string.specimen_count_hint);
            return;
        }

        // The places chosen, as listed beside the spinner; empty when every place is toggled off.
        String placeString = place.getText().toString();
        if (TextUtils.isEmpty(placeString)) {
            showToast(R.string.specimen_place_hint);
            return;
        }

        // A new record is created only on the first save of a new form; later saves reuse and
        // overwrite it.
        if (rowsBean == null) {
            rowsBean = new SpecimenResponse.RowsBean();
        }

        rowsBean.setSpecimenNo(serialNumberString);
        rowsBean.setSpecimenModelTime(moldingDateString);
        // Every save resets the status to SPECIMEN_STATUS_INIT, whatever the status was before.
        rowsBean.setSpecimenStatus(Const.SPECIMEN_STATUS_INIT);
        rowsBean.setSpecimenCount(specimenCountString);


        // A fresh place object replaces any earlier one, so places dropped from the selection do
        // not linger.
        SpecimenResponse.RowsBean.SpecimenNumBean specimenNum = new SpecimenResponse.RowsBean.SpecimenNumBean();

        // Ids and numbers are gathered in one pass over the same flags, so the two lists line up.
        // Example: places with ids 3 and 5 and numbers A1 and B2 give id "3,5" and name "A1,B2".
        // That id string is what placePresenter splits when the record is edited again.
        StringBuilder placeNos = new StringBuilder();
        StringBuilder placeIds = new StringBuilder();
        for (SpecimenNumberListResponse.RowsBean placeBean : numberRowsBeans) {
            if (placeBean.isSelected()) {
                placeNos.append(placeBean.getSpecimenNumNo()).append(",");
                placeIds.append(placeBean.getId()).append(",");
            }
        }

        // drop the trailing separator, if any place was selected
        if (placeNos.length() > 0) {
            placeNos.deleteCharAt(placeNos.length() - 1);
        }
        if (placeIds.length() > 0) {
            placeIds.deleteCharAt(placeIds.length() - 1);
        }
        specimenNum.setId(placeIds.toString());
        specimenNum.setSpecimenNumName(placeNos.toString());

        rowsBean.setSpecimenNum(specimenNum);

        SpecimenResponse.RowsBean.SpecimenTypeBean specimenType = new SpecimenResponse.RowsBean.SpecimenTypeBean();
        // A non-empty typeString means the type list has loaded, so the spinner position is a
        // valid index into typeRowsBeans.
        specimenType.setId(typeRowsBeans.get(typeSpinner.getSelectedItemPosition()).getId());
        specimenType.setSpecimenTypeName(typeString);
        rowsBean.setSpecimenType(specimenType);

        if (stayPage) {
            // Sends the record field by field. Today's date in yyyy.MM.dd form fills two of the
            // parameters, and the place and type are sent as the ids built above.
            addPresenter.loadData(service.addSpecimenConsignee(SharedPreferencesUtil.readString(this, "jsessionid"),
                    rowsBean.getId(),
                    MyApplication.getInstance().getAndroidId(),
                    "remarks",
                    rowsBean.getSpecimenCount(),
                    rowsBean.getSpecimenNo(),
                    rowsBean.getSpecimenName(),
                    rowsBean.getSpecimenReceiptTime(),
                    rowsBean.getSpecimenModelTime(),
                    new SimpleDateFormat("yyyy.MM.dd").format(new Date()),
                    rowsBean.getSpecimenStatus(),
                    rowsBean.getSpecimenNum().getId(),
                    rowsBean.getSpecimenNum().getSpecimenNumName(),
                    rowsBean.getSpecimenType().getId(),
                    new SimpleDateFormat("yyyy.MM.dd").format(new Date()),
                    specimenCountString), this);
        } else {
            // The record travels under the same rowsBean key that getBundleExtras reads, so the
            // caller can pass it back in for a later edit.
            Intent intent = new Intent();
            intent.putExtra("rowsBean", rowsBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    private void showDatePicker(final TextView textView) {
        DatePicker picker = new DatePicker(this);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                textView.setText(String.format("%s-%s-%s", year, month, day));
            }
        });

        picker.setRangeStart(2019, 1, 1);//开始日期
        picker.setRangeEnd(2030, 12, 31);//结束日期

        // Reopening starts at the date already in the field, in the dash-separated form written by
        // initViewAndData or by a previous pick. Other text leaves the picker at its default, and
        // each of the three parts must be numeric or parseInt throws.
        String dateString = textView.getText().toString();
        String[] split = dateString.split("-");
        if (split.length == 3) {
            //设置选中的日期
            picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        }

        picker.setGravity(Gravity.CENTER);

        picker.show();
    }
}
