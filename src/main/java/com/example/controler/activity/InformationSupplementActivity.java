/*
 * Lets the user view and change the company and contact details for this device. At setup it
 * requests the user record for the device id and copies five of its values into the edit fields.
 * On confirm, which the binding class wires up, it requires a company name and a project name and
 * then sends all five field texts. It shows a message and closes when the update reply succeeds.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.UserInfoResponse;

public class InformationSupplementActivity extends ToolBarActivity {

    /**
     * Assigned by InformationSupplementActivity_ViewBinding; they are null before binding and
     * after unbind.
     */
    EditText companyName;
    EditText projectName;
    EditText address;
    EditText maintenanceRoomPrincipal;
    EditText principalPhone;

    /**
     * Handles the reply to the update and ignores the response body.
     */
    private Presenter presenter;
    /**
     * Handles the reply to the user record request.
     */
    private Presenter infoPresenter;
    private ControlService service;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewAndData() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter() {
            @Override
            public void requestSuccess(Object response) {
                showToast("修改成功");
                finish();
            }
        };

        infoPresenter = new Presenter<UserInfoResponse>() {
            @Override
            public void requestSuccess(UserInfoResponse response) {
                // A null response or a null user leaves the fields as they are.
                if(response != null && response.getUser() != null){
                    UserInfoResponse.UserBean user = response.getUser();
                    companyName.setText(user.getCompanyname());
                    projectName.setText(user.getProjectname());
                    address.setText(user.getCompanyaddress());
                    maintenanceRoomPrincipal.setText(user.getContactname());
                    principalPhone.setText(user.getPhone());
                }
            }
        };
        // Requests the user record for this device as soon as both presenters exist; the second
        // argument is sent as an empty string.
        infoPresenter.loadData(service.getUserInfo(MyApplication.getInstance().getAndroidId(), ""), this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_information_supplement;
    }

    /**
     * Company name and project name are checked in that order, and the first empty one shows its
     * hint and stops. Address, principal and phone are optional and are sent as typed, even when
     * empty.
     */
    public void onViewClicked() {
        String companyNameString = companyName.getText().toString();
        if(TextUtils.isEmpty(companyNameString)){
            showToast(R.string.company_name_hint);
            return;
        }
        String projectNameString = projectName.getText().toString();
        if(TextUtils.isEmpty(projectNameString)){
            showToast(R.string.project_name_hint);
            return;
        }
        presenter.loadData(service.supplementInformation(MyApplication.getInstance().getAndroidId(), companyNameString, projectNameString,
                address.getText().toString(), maintenanceRoomPrincipal.getText().toString(), principalPhone.getText().toString()), this);
    }
}
