/*
 * Changes the user's password. A click checks the old, new and confirm fields in that order, and
 * stops with a toast at the first empty field or if the new and confirm values differ. Only then
 * does it send the change request. The server's message is always shown, and the screen closes
 * only when the status is 1.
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
import com.example.controler.net.response.ModifyPasswordResponse;
import com.example.controler.utils.SharedPreferencesUtil;

public class ModifyPasswordActivity extends ToolBarActivity {

    EditText oldPassword;
    EditText newPassword;
    EditText confirmPassword;
    private ControlService service;
    private Presenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initViewAndData() {
        service = ApiManager.getInstance().getService(this);
        // Any status other than 1 keeps the screen open with the entered values, so the user can
        // correct them and submit again.
        presenter = new Presenter<ModifyPasswordResponse>() {
            @Override
            public void requestSuccess(ModifyPasswordResponse response) {
                showToast(response.getMsg());
                if (1 == response.getStatus()) {
                    finish();
                }
            }
        };
    }

    /**
     * Each check returns early, so at most one hint toast appears per click.
     */
    public void onViewClicked() {
        String oldPasswordStr = oldPassword.getText().toString();
        if (TextUtils.isEmpty(oldPasswordStr)) {
            showToast(R.string.old_password_hint);
            return;
        }
        String newPasswordStr = newPassword.getText().toString();
        if (TextUtils.isEmpty(newPasswordStr)) {
            showToast(R.string.new_password_hint);
            return;
        }

        String confirmPasswordStr = confirmPassword.getText().toString();
        if (TextUtils.isEmpty(confirmPasswordStr)) {
            showToast(R.string.confirm_password);
            return;
        }
        // The comparison is exact, so case and spaces count. The old password is not compared with
        // the new one.
        if (!newPasswordStr.equals(confirmPasswordStr)) {
            showToast(R.string.login_password_confirm_error_hint);
            return;
        }
        // The request sends the stored session id and the device's Android id with both passwords.
        presenter.loadData(service.modifyPassword(SharedPreferencesUtil.readString(this, "jsessionid"), MyApplication.getInstance().getAndroidId(),
                oldPasswordStr, newPasswordStr), this);
    }
}
