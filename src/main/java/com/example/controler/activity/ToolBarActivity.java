/*
 * Base activity that wraps every screen's layout with a shared toolbar, tracks the activity in
 * AppManager and gives subclasses navigation and toast helpers. onCreate runs in a fixed order: it
 * sets the wrapped subclass layout, binds views with ButterKnife, hands over intent extras,
 * registers the activity, and sets up the immersion bar and toolbar. Only then does it call
 * initViewAndData, so subclasses can use their bound views and toolbar there. onDestroy undoes the
 * registration and releases the immersion bar.
 */
package com.example.controler.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.controler.R;
import com.example.controler.manager.AppManager;
import com.example.controler.utils.ToastUtil;
import com.example.controler.utils.ToolbarHelper;
import com.gyf.barlibrary.ImmersionBar;

public abstract class ToolBarActivity extends AppCompatActivity {

    protected ToolbarHelper mToolbarHelper;
    public Toolbar mToolbar;
    public TextView mTitle;
    protected ImmersionBar mImmersionBar;

    @Override
    public Resources getResources() {
        // Resets the resources' configuration to defaults on every call, so settings such as the
        // system font scale are replaced by their default values for this activity.
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that returns 0 supplies no layout through this path.
        if (getContentViewLayoutId() != 0) {
            setContentView(getContentViewLayoutId());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置底部虚拟键盘的背景颜色
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // Binding must follow setContentView, because the bound views are searched for in the
        // window's view tree.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        AppManager.getAppManager().addActivity(this);

        initImmersionBar();
        setBaseToolBar();
        initViewAndData();
    }

    protected abstract void initViewAndData();

    protected abstract void getBundleExtras(Bundle extras);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bar is created in initImmersionBar; the check keeps destroy from being called on a
        // null reference.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        AppManager.getAppManager().removeActivity(this);
    }

    public abstract int getContentViewLayoutId();

    @Override
    public void setContentView(int layoutResID) {
        // Inflates the layout inside the toolbar helper's container and sets that combined view,
        // so mToolbar and mTitle are ready before setBaseToolBar runs.
        mToolbarHelper = new ToolbarHelper(this, layoutResID);
        mToolbar = mToolbarHelper.getToolBar();
        mTitle = mToolbarHelper.getTitleView();
        setContentView(mToolbarHelper.getContentView());
    }

    protected void setBaseToolBar() {
        ImmersionBar.setTitleBar(this, mToolbar);
        onCreateCustomToolBar(mToolbar);
        // Starts with the activity's own title; the back button closes this screen.
        mToolbarHelper.setTitle(getTitle().toString());
        mToolbarHelper.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onCreateCustomToolBar(Toolbar toolbar) {
        toolbar.setContentInsetsRelative(0, 0);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is shown as an empty string.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        mToolbarHelper.setTitle(title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        String title = getString(titleId);
        if (TextUtils.isEmpty(title)) {
            mToolbarHelper.setTitle("");
        } else {
            mToolbarHelper.setTitle(title);
        }
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * 页面跳转
     *
     * @param clz
     */
    protected void readyGo(Class<?> clz) {
        readyGo(clz, null);
    }

    /**
     * 页面跳转
     *
     * @param clz
     * @param bundle
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 页面跳转后关闭本页面
     *
     * @param clz
     */
    protected void readyGoThenKill(Class<?> clz) {
        readyGoThenKill(clz, null);
    }

    /**
     * 页面跳转后关闭本页面
     *
     * @param clz
     * @param bundle
     */
    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        // Starts the target first, then finishes this screen so that back does not return here.
        readyGo(clz, bundle);
        finish();
    }

    /**
     * 页面跳转，带返回值
     *
     * @param clz
     * @param requestCode
     */
    protected void readyGoForResult(Class<?> clz, int requestCode) {
        // Starts the target with no extras; use the overload below to pass a bundle.
        Intent intent = new Intent(this, clz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 页面跳转，带返回值
     *
     * @param clz
     * @param bundle
     * @param requestCode
     */
    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here: it finishes the activity and returns true, so the
            // default handling is skipped. Other keys go to the superclass.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 展示toast
     *
     * @param msg
     */
    protected void showToast(String msg) {
        ToastUtil.show(msg);
    }

    protected void showToast(int msgId) {
        ToastUtil.show(msgId);
    }
}
