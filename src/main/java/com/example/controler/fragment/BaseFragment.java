/*
 * Base for fragments. A subclass supplies a layout id and a setup method, and the base inflates
 * that layout, binds ButterKnife views, applies the dark-font immersive status bar, then calls the
 * setup method. On teardown it releases the view bindings and the status bar. Because
 * onViewCreated binds before calling initViewAndData, subclass setup can already use its bound
 * fields. It also offers helpers to start activities with optional extras, for a result, or then
 * finish the host, plus toast shortcuts.
 */
package com.example.controler.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.controler.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;

/**
 * @describe Fragment基类
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreate by casting getContext(), so the host must be an AppCompatActivity or a
     * ClassCastException is thrown. It is null before onCreate.
     */
    public AppCompatActivity context;
    private Unbinder unbinder;
    /**
     * Stays null when isImmersionBarEnabled returns false, which also keeps onHiddenChanged and
     * onDestroy from touching it.
     */
    protected ImmersionBar mImmersionBar;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewAndData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 falls back to the Fragment superclass instead of inflating. A non-zero
        // id is inflated without attaching to the container, which the framework attaches itself.
        return getContentViewLayoutID() != 0 ? inflater.inflate(getContentViewLayoutID(), container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = (AppCompatActivity) getContext();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound fields after the view is gone.
        unbinder = ButterKnife.bind(this, view);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initViewAndData();
    }

    /**
     * 重新可见时重新设置沉浸式状态栏样式.
     *
     * @param hidden True if the fragment is not visible, false if it is visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check ties reapplying the style to whether initImmersionBar ran, so subclasses
        // that disable the bar are left alone.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f);
        }
    }

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法.
     *
     * @return true|false
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings here stops the fragment from holding views after they are
        // destroyed. The null check covers the case where onViewCreated never ran.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * activity跳转
     *
     * @param clz 要跳转的Class
     */
    protected void readyGo(Class<?> clz) {
        // getActivity() serves as the Intent's context, so these helpers must only be called while
        // the fragment is attached.
        Intent intent = new Intent(getActivity(), clz);
        startActivity(intent);
    }

    /**
     * activity携带数据跳转
     *
     * @param clz    要跳转的Class
     * @param bundle 携带的数据
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * activity跳转获取结果
     *
     * @param clz         跳转的class
     */
    protected void readyGoForResult(Class<?> clz, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * activity携带数据跳转获取结果
     *
     * @param clz         跳转的class
     * @param bundle      携带的数据
     */
    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        // A null bundle simply leaves the Intent without extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * activity跳转，并结束掉当前activity
     *
     * @param clz         跳转的class
     */
    protected void readyGoThenKill(Class<?> clz) {
        // Delegates with a null bundle, so no extras are added.
        readyGoThenKill(clz, null);
    }

    /**
     * activity携带数据跳转，并结束掉当前activity
     *
     * @param clz    要跳转的Class
     * @param bundle 携带的数据
     */
    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        readyGo(clz, bundle);
        // The host activity finishes right after the new activity is started.
        getActivity().finish();
    }

    protected void showToast(String msg) {
        ToastUtil.show(msg);
    }

    protected void showToast(int msgId) {
        ToastUtil.show(msgId);
    }

}
