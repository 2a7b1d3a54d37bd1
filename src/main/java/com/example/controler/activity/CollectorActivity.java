/*
 * Sends the entered collector serial with the device serial to checkCollector and routes by the
 * returned status. Status 1 goes to the login screen and closes this one. Status 0 opens the
 * activation screen with the returned user record and the typed serial. Any other status shows an
 * error toast.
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
import com.example.controler.net.response.CollectorResponse;

public class CollectorActivity extends ToolBarActivity {

    private Presenter presenter;
    private ControlService service;
    EditText collector;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activitiy_collector;
    }

    @Override
    protected void initViewAndData() {
        setTitle("");
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<CollectorResponse>() {
            @Override
            public void requestSuccess(CollectorResponse response) {
                if (1 == response.getStatus()) {
                    readyGoThenKill(LoginActivity.class);
                } else if (response.getStatus() == 0) {
                    // The user record is read without a null check, so a status-0 reply must carry
                    // one.
                    CollectorResponse.UserBean userBean = response.getUser();
                    // However the login name and the original password compare, the activation
                    // screen receives the user record and the serial as it is typed at this
                    // moment.
                    if (userBean.getLoginName().equalsIgnoreCase(userBean.getOriginalPassword())) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userBean", userBean);
                        bundle.putString("collector", collector.getText().toString());
                        readyGo(ActivateActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userBean", userBean);
                        bundle.putString("collector", collector.getText().toString());
                        readyGo(ActivateActivity.class, bundle);
                    }
                } else {
                    showToast("采集器序列号不存在");
                }
            }
        };
    }

    public void onViewClicked() {
        // An empty field shows a hint and sends nothing; otherwise the raw text goes out
        // unchanged, with no trimming.
        String collectorStr = collector.getText().toString();
        if (TextUtils.isEmpty(collectorStr)) {
            showToast(R.string.collector_input_hint);
            return;
        }
        presenter.loadData(service.checkCollector(MyApplication.getInstance().getAndroidId(), collectorStr), this);
    }
}
