/*
 * Builds a full-screen FrameLayout that holds an inflated user layout with the app's toolbar
 * layout added over it. The constructor must run the steps in order: first the frame, since both
 * later steps add into it, then the user view, then the toolbar, which is added last and so is
 * drawn on top. The user view is pushed below the toolbar by the toolbar's height unless the theme
 * overlays the action bar. Getters hand out the toolbar's title, back and right-hand buttons for
 * screens to wire up.
 */
package com.example.controler.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.controler.R;

public class ToolbarHelper {

    private FrameLayout mContentView;
    private TextView mTitle;
    private Toolbar mToolBar;
    private Context mContext;
    private View mUserView;
    private TextView rightTvBtn;
    private ImageView rightImgBtn;
    private ImageView backBtn;
    /**
     * Index 0 is windowActionBarOverlay, read in initUserView.
     */
    private static int[] ATTRS = {R.attr.windowActionBarOverlay, R.attr.actionBarSize};
    private LayoutInflater inflater;

    public ToolbarHelper(Context context, int userLayoutId) {
        // 赋值Context变量
        mContext = context;

        inflater = LayoutInflater.from(mContext);
        // 初始化整个内容
        initContentView();
        // 初始化用户定义的布局
        initUserView(userLayoutId);
        // 初始化标题
        initToolBar();
    }

    /**
     * 初始化整个内容
     */
    private void initContentView() {

        // 整个内容部分为Framelayout
        mContentView = new FrameLayout(mContext);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(contentParams);
    }

    /**
     * 初始化用户设置的布局
     */
    private void initUserView(int userLayoutId) {
        // With no parent, the layout's own root parameters are dropped, so userParams below size
        // it to fill the frame.
        mUserView = inflater.inflate(userLayoutId, null);
        FrameLayout.LayoutParams userParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(ATTRS);
        boolean windowActionBarOverlay = typedArray.getBoolean(0, false);
        // The toolbar height comes from R.dimen.toolbar_height and becomes the top margin, so the
        // user view starts just below the toolbar.
        int actionBarHeight = (int) mContext.getResources().getDimension(R.dimen.toolbar_height);
        typedArray.recycle();
        // With overlay on, the user view fills from the top and the toolbar covers its upper part.
        if (!windowActionBarOverlay) {

            userParams.topMargin = actionBarHeight;
        } else {

            userParams.topMargin = 0;
        }

        mContentView.addView(mUserView, userParams);
    }

    /**
     * 初始化ToolBar
     */
    private void initToolBar() {


        // Inflating with a root attaches the toolbar to mContentView and returns that root, so the
        // lookups below search the whole frame.
        View view = inflater.inflate(R.layout.toolbar, mContentView);
        mToolBar = view.findViewById(R.id.id_tool_bar);

        // titleTextView的初始化
        mTitle = view.findViewById(R.id.title);

        rightTvBtn = view.findViewById(R.id.right_text_btn);
        rightImgBtn = view.findViewById(R.id.right_img_btn);
        backBtn = view.findViewById(R.id.back);
    }

    public TextView getRightTvBtn() {
        return rightTvBtn;
    }

    public ImageView getRightImgBtn() {
        return rightImgBtn;
    }

    public ImageView getBackBtn() {
        return backBtn;
    }

    /**
     * 获得title控件
     */
    public TextView getTitleView() {
        return mTitle;
    }

    /**
     * 设置中间Title
     */
    public void setTitle(String centerTitle) {

        mTitle.setText(centerTitle);
    }

    /**
     * 获取ToolBar
     */
    public Toolbar getToolBar() {
        return mToolBar;
    }

    /**
     * 获取整个内容部分
     */
    public FrameLayout getContentView() {
        return mContentView;
    }

    /**
     * 获取用户定义的View
     */
    public View getUserView() {
        return mUserView;
    }
}
