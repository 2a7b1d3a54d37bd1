/*
 * Collects a company name, a project name and a password typed twice, then sends them to the
 * activation service with the device serial and the collector number. The collector number and the
 * user record arrive in the extras, filled in by the collector screen, and the record pre-fills
 * the two name fields. A successful save shows a toast and replaces this screen with the login
 * screen.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.CollectorResponse;

public class ActivateActivity extends ToolBarActivity {

    EditText companyName;
    EditText projectName;
    EditText loginPassword;
    EditText loginPasswordConfirm;

    private ControlService service;
    private Presenter savePresenter;
    private CollectorResponse.UserBean userBean;
    private String collector;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // These keys match the ones the collector screen puts in its bundle; a missing userBean
        // leaves the name fields empty.
        collector = extras.getString("collector");
        userBean = extras.getParcelable("userBean");
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_activate;
    }

    @Override
    protected void initViewAndData() {
        setTitle("");
        // The service and presenter are created here, before any click can reach saveActivateInfo,
        // which needs both.
        initPresenter();
        if (null != userBean) {
            companyName.setText(userBean.getCompanyname());
            projectName.setText(userBean.getProjectname());
        }
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        savePresenter = new Presenter() {
            @Override
            public void requestSuccess(Object response) {
                showToast("激活成功");
                readyGoThenKill(LoginActivity.class);
            }
        };
    }

    public void onViewClicked(View view) {
        saveActivateInfo();
    }

    /**
     * Checks run in order and stop at the first failure, each with its own hint: an empty company,
     * project, password or confirmation, then a mismatch such as "abc" against "abd", blocks the
     * request.
     */
    private void saveActivateInfo() {
        String companyNameStr = companyName.getText().toString();
        if (TextUtils.isEmpty(companyNameStr)) {
            showToast(R.string.company_name_hint);
            return;
        }

        String projectNameStr = projectName.getText().toString();
        if (TextUtils.isEmpty(projectNameStr)) {
            showToast(R.string.project_name_hint);
            return;
        }

        String loginPasswordStr = loginPassword.getText().toString();
        if (TextUtils.isEmpty(loginPasswordStr)) {
            showToast(R.string.login_password_hint);
            return;
        }

        String loginPasswordConfirmStr = loginPasswordConfirm.getText().toString();
        if (TextUtils.isEmpty(loginPasswordConfirmStr)) {
            showToast(R.string.login_password_confirm_hint);
            return;
        }

        if (!loginPasswordStr.equals(loginPasswordConfirmStr)) {
            showToast(R.string.login_password_confirm_error_hint);
            return;
        }

        savePresenter.loadData(service.saveActivateInfo(MyApplication.getInstance().getAndroidId(), companyNameStr,
                projectNameStr, loginPasswordStr, collector), this);
    }
}
