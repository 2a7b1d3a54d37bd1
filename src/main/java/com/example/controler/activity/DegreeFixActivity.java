/*
 * Shows a paged list of temperature and humidity correction records. It lets the user open an add
 * or edit screen, and it sends deletes and saves to the server. initViewAndData wires the toolbar
 * add button and row clicks to DegreeFixEditActivity under REQUEST_CODE, builds the presenters,
 * then hands over to the base class. refresh resets pageNo and clears datas, getData fetches the
 * page named by pageNo, and loadMore advances it; the list presenter appends each page to both
 * datas and the adapter so the two stay in step. A record returned from the edit screen is posted
 * in onActivityResult, and the add presenter then reloads the list from page one.
 */
package com.example.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.DegreeFixAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.DegreeFixValueResponse;
import com.example.controler.utils.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DegreeFixActivity extends CommonActivity<DegreeFixValueResponse.RowsBean> {

    /**
     * One request code is shared by the add and edit launches, so onActivityResult handles both
     * results the same way.
     */
    private static final int REQUEST_CODE = 170;

    /**
     * Page size sent to the server; a page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Current page, counted from 1: refresh sets it to 1 and loadMore increments it before each
     * fetch.
     */
    private int pageNo;

    private ControlService service;
    private Presenter presenter, addPresenter, deletePresenter;

    /**
     * Adapter position of the row whose delete request is in flight; -1 means none has been
     * requested.
     */
    private int deletePosition = -1;
    /**
     * Last record returned by the edit screen, kept so the add presenter can tell an add (empty
     * id) from an edit once the server replies.
     */
    private DegreeFixValueResponse.RowsBean rowsBean;

    @Override
    protected void initViewAndData() {
        // 添加新增按钮
        ImageView rightImgBtn = mToolbarHelper.getRightImgBtn();
        rightImgBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setImageResource(R.drawable.ic_add);
        // 初始化点击事件
        rightImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新增一条数据
                readyGoForResult(DegreeFixEditActivity.class, REQUEST_CODE);
            }
        });

        initPresenter();

        deleteUsable = true;
        adapter = new DegreeFixAdapter(R.layout.item_degree_fix);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The row is read from the adapter's data, so the position matches what is on
                // screen.
                DegreeFixValueResponse.RowsBean rowsBean = (DegreeFixValueResponse.RowsBean) adapter.getData().get(position);
                // 状态为1时不可编辑
                if (rowsBean.getStatus().equals("1")) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The record is parcelled under "rowsBean", the same key DegreeFixEditActivity
                // reads in getBundleExtras and writes back in its result.
                bundle.putParcelable("rowsBean", rowsBean);
                // 其他则跳转到编辑页面，传当前记录
                readyGoForResult(DegreeFixEditActivity.class, REQUEST_CODE, bundle);
            }
        });

        super.initViewAndData();
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<DegreeFixValueResponse>() {
            @Override
            public void requestSuccess(DegreeFixValueResponse response) {
                // The refresh spinner is stopped before any check, so a null or empty reply still
                // ends pull-to-refresh.
                refreshLayout.setRefreshing(false);
                if (response == null) {
                    return;
                }
                List<DegreeFixValueResponse.RowsBean> rows = response.getRows();
                if (rows == null || rows.isEmpty()) {
                    // An empty page, as after a last full one: nothing more to load.
                    adapter.loadMoreEnd(true);
                    return;
                }
                // Example with PAGE_SIZE 10: a reply of 7 rows ends paging and disables further
                // loadMore fetches, while a reply of exactly 10 marks loading complete so the next
                // scroll asks for the next page.
                if (rows.size() < PAGE_SIZE) {
                    // 不够一页时不显示没有更多数据布局
                    adapter.loadMoreEnd(true);
                    adapter.setEnableLoadMore(false);
                } else {
                    adapter.loadMoreComplete();
                }
                // Both collections receive the rows, and deletePresenter later rebuilds the
                // adapter from datas, so they must hold the same items in the same order.
                datas.addAll(rows);
                adapter.addData(rows);
            }
        };

        addPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object o) {
                // An empty id marks a record that was created on the edit screen rather than
                // passed in for editing.
                if (TextUtils.isEmpty(rowsBean.getId())) {
                    showToast("添加成功");
                } else {
                    showToast("修改成功");
                }
                // 刷新列表
                refresh();
            }
        };

        deletePresenter = new Presenter() {
            @Override
            public void requestSuccess(Object o) {
                // The row is removed by the stored position from datas, and the adapter is then
                // given a copy of datas; the server reply itself is not read.
                if (-1 != deletePosition) {
                    datas.remove(deletePosition);
                    adapter.setNewData(new ArrayList<>(datas));
                    // 数据不足一页时，隐藏加载更多界面
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
            }
        };
    }

    @Override
    public void refresh() {
        // Resetting to page 1 and clearing both collections before fetching keeps the new first
        // page from being appended after stale rows.
        pageNo = 1;
        datas.clear();
        if (null != adapter) {
            adapter.setNewData(null);
        }
        getData();
    }

    @Override
    public void loadMore() {
        // Once a short page has disabled load-more, further scroll requests are ignored and pageNo
        // stays where it is.
        if (adapter.isLoadMoreEnable()) {
            pageNo++;
            getData();
        }
    }

    @Override
    public void getData() {
        // The session id is read from shared preferences on every call and sent with the device's
        // Android id.
        presenter.loadData(service.getDegreeFixValueList(SharedPreferencesUtil.readString(this, "jsessionid"),
                pageNo, PAGE_SIZE, MyApplication.getInstance().getAndroidId()), this);
    }

    @Override
    public void deleteItem(int position) {
        // Stored before the request so deletePresenter knows which row to drop when the reply
        // arrives.
        deletePosition = position;
        // 取出编号传给服务器
        DegreeFixValueResponse.RowsBean rowsBean = (DegreeFixValueResponse.RowsBean) adapter.getData().get(position);
        deletePresenter.loadData(service.deleteDegreeFixValue(SharedPreferencesUtil.readString(this, "jsessionid"),
                rowsBean.getId()), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新增/编辑 页面返回时将结果返回
        if (REQUEST_CODE == requestCode && null != data) {
            rowsBean = data.getParcelableExtra("rowsBean");
            if (null != rowsBean) {
                // 将结果提交给服务器
                addPresenter.loadData(service.addDegreeFixValue(SharedPreferencesUtil.readString(this, "jsessionid"),
                        rowsBean.getId(), rowsBean.getNo(), rowsBean.getWdxzvalue(), rowsBean.getSdxzvalue(),
                        MyApplication.getInstance().getAndroidId()), this);
            }
        }
    }
}
