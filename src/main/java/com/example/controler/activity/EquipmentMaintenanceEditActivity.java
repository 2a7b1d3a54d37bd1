/*
 * Shows one equipment record in four text views. On init it requests getEquipmentInfo with the
 * stored "jsessionid" and the device Android id, and the success callback fills the views from the
 * response's rows; it sets no result.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.EquipmentInfo;
import com.example.controler.utils.SharedPreferencesUtil;

public class EquipmentMaintenanceEditActivity extends ToolBarActivity {

    /**
     * The four views are assigned by EquipmentMaintenanceEditActivity_ViewBinding from these ids.
     */
    @BindView(R.id.devtype_edit)
    TextView devtypeEdit;
    @BindView(R.id.devno_edit)
    TextView devnoEdit;
    @BindView(R.id.devname_edit)
    TextView devnameEdit;
    @BindView(R.id.xzvalue_edit)
    TextView xzvalueEdit;
    private Presenter infoPresenter;
    private ControlService service;

    @Override
    protected void initViewAndData() {
        initPresenter();
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        infoPresenter = new Presenter<EquipmentInfo>() {
            @Override
            public void requestSuccess(EquipmentInfo response) {
                EquipmentInfo.RowsBean rows = response.getRows();
                // Without rows the views keep their layout text.
                if (null == rows) {
                    return;
                }
                // Maps factory type, device number, lab name and iPad id to the type, number, name
                // and value views in that order.
                devtypeEdit.setText(rows.getFactoryType());
                devnoEdit.setText(rows.getDevNo());
                devnameEdit.setText(rows.getLabName());
                xzvalueEdit.setText(rows.getIpadId());
            }
        };
        // The request is issued as soon as the presenter exists.
        infoPresenter.loadData(service.getEquipmentInfo(SharedPreferencesUtil.readString(this, "jsessionid"), MyApplication.getInstance().getAndroidId()), this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_equipment_maintenance_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }
}
