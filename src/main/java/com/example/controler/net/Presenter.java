/*
 * Carries one screen's network calls from request to callback. loadData first checks connectivity,
 * then runs the given Observable on the io scheduler, delivers results on the Android main thread,
 * and sorts each BaseResponse into requestSuccess, requestFail or skipToLogin. Subclasses must
 * implement requestSuccess and may override the other two. Every subscription is added to a
 * CompositeDisposable created on first use, and dispose() cancels them all. That container is
 * never replaced, so after dispose() any later loadData subscription is cancelled as soon as it is
 * added.
 */
package com.example.controler.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class Presenter<T> {
    private CompositeDisposable mCompositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void dispose() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * observable is a raw type, so the compiler does not check that its BaseResponse payload is T.
     * With no connected network, it reports code -1 through requestFail and never subscribes.
     */
    public void loadData(Observable observable, final Context context) {
        if (!isNetworkAvailable(context)) {
            requestFail(context, -1, "当前网络不可用,请检查你网络");
            return;
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // Success needs state 200, success true and errorCode -1 together. State
                        // 200 with success true and errorCode 203 shows the collector-connection
                        // toast. State 201 opens login whatever the other fields hold. State 200
                        // with success false falls to the last branch, which passes on the
                        // server's errorCode and msg.
                        if (NetConst.CODE_REQUEST_SUCCESS == response.getState() && response.isSuccess() && response.getErrorCode() == -1) {
                            requestSuccess(response.getData());
                        } else if (NetConst.CODE_REQUEST_SUCCESS == response.getState() && response.isSuccess() && NetConst.CODE_CJQ_DISCONNECT == response.getErrorCode()) {
                            requestFail(context, -1, "采集器连接异常");
                        } else if (NetConst.CODE_LOGOUT == response.getState()) {
                            skipToLogin(context);
                        } else {
                            requestFail(context, response.getErrorCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures, and with the RxJava2 adapter also non-2xx HTTP
                        // statuses, land here with code -1 and a fixed toast.
                        requestFail(context, -1, "服务器连接异常");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public abstract void requestSuccess(T data);

    public void requestFail(Context context, int errorCode, String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }

    public void skipToLogin(Context context) {
        try {
            Class loginClass = Class.forName("com.example.controler.activity.LoginActivity");
            context.startActivity(new Intent(context, loginClass));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();

            if (infos != null && infos.length > 0) {
                for (NetworkInfo info : infos) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
