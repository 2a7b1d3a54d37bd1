/*
 * Password login screen for this device. At setup it asks the service for the device's activation
 * state. Status 500 shows a message and closes the screen, any status other than 1 sends the user
 * to AgreementActivity, and 1 leaves the form in place. A login reply with a non-empty session id
 * stores it under "jsessionid" for later requests and replaces this screen with MainActivity,
 * while an empty id shows an error. A ten-second DormantTimer starts on resume, stops on pause and
 * restarts with touches, and the back key is swallowed.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.ActivateStateResopnse;
import com.example.controler.net.response.LoginResponse;
import com.example.controler.utils.DormantTimer;
import com.example.controler.utils.SharedPreferencesUtil;
import com.example.controler.utils.ToastUtil;

public class LoginActivity extends BaseActivity {
    /**
     * Bound by LoginActivity_ViewBinding.
     */
    EditText password;

    private ControlService service;
    private Presenter presenter, statePresenter;
    /**
     * Device id read once in initViewAndData and sent with each login attempt.
     */
    private String androidId;
    private DormantTimer dormantTimer;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.avtivity_login;
    }

    /**
     * initPresenter must run before the state request, because it creates both service and
     * statePresenter.
     */
    @Override
    protected void initViewAndData() {
        androidId = MyApplication.getInstance().getAndroidId();
        initPresenter();
        statePresenter.loadData(service.getActivateState(MyApplication.getInstance().getAndroidId()), this);
        initTimer();
    }

    private void initPresenter(){
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<LoginResponse>() {
            @Override
            public void requestSuccess(LoginResponse response) {
                if(!TextUtils.isEmpty(response.getJsessionid())){
                    SharedPreferencesUtil.write(LoginActivity.this, "jsessionid", response.getJsessionid());
                    readyGoThenKill(MainActivity.class);
                }else{
                    ToastUtil.show("用户或密码错误, 请重试!");
                }
            }
        };
        statePresenter = new Presenter<ActivateStateResopnse>() {
            @Override
            public void requestSuccess(ActivateStateResopnse response) {
                // For example, status 500 closes the screen, 0 opens AgreementActivity and 1 does
                // nothing.
                int state = response.getStatus();
                if(500 == state){
                    showToast("非法客户端");
                    finish();
                }else if(1 != state){
                    readyGoThenKill(AgreementActivity.class);
                }
            }
        };
    }

    public void onViewClicked() {
        // An empty password shows a hint and sends nothing.
        String passwordString = password.getText().toString();
        if(TextUtils.isEmpty(passwordString)){
            showToast(R.string.login_password_hint);
            return;
        }
        presenter.loadData(service.login(androidId, passwordString, true), this);
    }

    /**
     * Starts the timer through a Handler on the main looper rather than inline.
     */
    private void timeStart() {
        new Handler(this.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dormantTimer.start();
            }
        });
    }

    private void initTimer() {
        // Sets a ten-second span with one-second ticks; the touch, pause and resume handlers all
        // use this one instance.
        dormantTimer = new DormantTimer(10*1000, 1000, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch action but ACTION_UP cancels the timer, and lifting the finger restarts the
        // full ten seconds.
        if(ev.getAction() != MotionEvent.ACTION_UP){
            dormantTimer.cancel();
        }else {
            dormantTimer.start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops the countdown while the screen is not in the foreground; onResume
        // starts it again.
        dormantTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        timeStart();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling the superclass skips the superclass's default handling
        // of the back key; every other key goes to the superclass.
        if (keyCode ==KeyEvent.KEYCODE_BACK ){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
