/*
 * Shows temperature and humidity rows, one for each sensor group, in a swipe-to-refresh list that
 * the user scrolls. The base activity calls initViewAndData once the views are bound. That method
 * builds the refresh layout, the adapter and the presenter before the first refresh, because
 * getData needs both the presenter and the service. Each successful response is appended to the
 * adapter; it holds the whole list, so it turns load-more off until the next refresh.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.TemperatureAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.HumidityTemperatureResponse;
import com.example.controler.utils.SharedPreferencesUtil;
import com.example.controler.widget.RecycleViewDivider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class TemperatureActivity extends ToolBarActivity {

    /**
     * Package-visible rather than private so the binding class can assign them directly.
     */
    SwipeMenuRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    protected BaseQuickAdapter adapter;

    /**
     * Page counter, reset to 1 by refresh and raised by loadMore.
     */
    private int pageNo;

    private ControlService service;

    private Presenter presenter;

    @Override
    protected void initViewAndData() {
        initRefreshLayout();
        initRecyclerView();
        initPresenter();
        refresh();
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView() {

        adapter = new TemperatureAdapter(R.layout.item_temperature);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(this, R.color.line_color)));
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<HumidityTemperatureResponse>() {
            @Override
            public void requestSuccess(HumidityTemperatureResponse response) {
                // Stops the spinner for both pull-to-refresh and load-more responses; a null
                // response does nothing beyond this.
                refreshLayout.setRefreshing(false);
                if (response != null) {
                    List<HumidityTemperatureResponse.RowsBean> data = response.getRows();
                    if (data == null || data.isEmpty()) {
                        adapter.loadMoreEnd(true);
                    } else {
                        // getTemperatureList2 takes no page and returns the whole list, so a
                        // scroll to the end must not ask for it again.
                        adapter.loadMoreEnd(true);
                        adapter.setEnableLoadMore(false);
                        adapter.addData(data);
                    }
                }
            }
        };
    }

    private void refresh() {
        pageNo = 1;
        // Old rows are cleared before the first page is requested, so the new page is not appended
        // after them.
        if (adapter != null && !adapter.getData().isEmpty()) {
            adapter.setNewData(null);
        }
        getData();
    }

    private void loadMore() {
        // Once a reply has disabled load-more, this skips the request, so pageNo is not
        // advanced past the last page.
        if (adapter.isLoadMoreEnable()) {
            pageNo++;
            getData();
        }
    }

    public void getData() {
        // Sends the session id saved under "jsessionid" and the device's Android id; a successful
        // result is handled by requestSuccess.
        presenter.loadData(service.getTemperatureList2(SharedPreferencesUtil.readString(this, "jsessionid"),
                MyApplication.getInstance().getAndroidId()), this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_temperature;
    }
}
