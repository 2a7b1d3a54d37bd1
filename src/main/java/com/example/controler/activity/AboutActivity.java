/*
 * Shows the app's version name and the account login name returned for this device. The version is
 * read from the package manager during setup. The login name arrives later through a presenter
 * callback, once getUserInfo answers.
 */
package com.example.controler.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.UserInfoResponse;

public class AboutActivity extends ToolBarActivity {


    TextView versionName;
    TextView factoryNumber;

    private ControlService service;
    private Presenter infoPresenter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    protected void initViewAndData() {
        // Looks up this app's own package; if the lookup throws, the trace is printed and the
        // version label keeps its layout text.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            versionName.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        service = ApiManager.getInstance().getService(this);
        infoPresenter = new Presenter<UserInfoResponse>() {
            @Override
            public void requestSuccess(UserInfoResponse response) {
                // Either the response or its user may be null; in both cases the label is left
                // unchanged.
                if (null != response && null != response.getUser()) {
                    UserInfoResponse.UserBean userBean = response.getUser();
                    factoryNumber.setText(userBean.getLoginName());
                }
            }
        };
        // The request is keyed by the cached device serial with an empty second argument; its
        // result lands in requestSuccess above.
        infoPresenter.loadData(service.getUserInfo(MyApplication.getInstance().getAndroidId(), ""), this);
    }
}
