/*
 * Lists humidity and temperature records for a date range, fetched ten per page. Setup defaults
 * the range to the current month, builds the refresh layout, list and response handler, then loads
 * page 1. refresh and loadMore both set pageNo and call getData, and the presenter appends each
 * reply and decides whether more pages are requested. The date labels open pickers that change
 * startDate or endDate, and the search button reruns the query from page 1.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.DataRecordAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.HumidityTemperatureResponse;
import com.example.controler.utils.SharedPreferencesUtil;
import com.example.controler.widget.RecycleViewDivider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/********************************************
 *******************监测记录******************
 *******************************************/
public class MonitoringRecordActivity extends ToolBarActivity {

    /**
     * Sent to the server as the page size and compared with each page's row count to detect the
     * last page.
     */
    private static final int PAGE_SIZE = 10;// 分页大小

    SwipeMenuRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView startDateTv;// 开始日期
    TextView endDateTv;// 结束日期

    protected BaseQuickAdapter adapter;
    private ControlService service;
    private Presenter presenter;
    private String startDate;
    private String endDate;
    /**
     * Starts at 1 on refresh and is incremented before each extra page is requested.
     */
    private int pageNo;// 当前页

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_monitoring_record;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewAndData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // 设置默认查询时间
        startDate = String.format("%s-%s-%s", year, month, 1);
        // getActualMaximum gives the last day of the current month, so in a 30-day month the
        // default range is day 1 to day 30; month and day are not zero padded, so month 4 is
        // written as 4.
        endDate = String.format("%s-%s-%s", year, month, calendar.getActualMaximum(Calendar.DATE));
        startDateTv.setText(startDate);
        endDateTv.setText(endDate);

        // Order matters: refresh calls getData, which needs the service and presenter built in
        // initPresenter, and both refresh and the presenter work on the adapter created in
        // initRecyclerView.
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
        adapter = new DataRecordAdapter(R.layout.item_monitoring_record);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);// 以列表布局展示
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.line_color)));
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<HumidityTemperatureResponse>() {
            @Override
            public void requestSuccess(HumidityTemperatureResponse response) {
                // The refresh spinner is stopped on every successful reply, including a null
                // response or an empty page.
                refreshLayout.setRefreshing(false);
                if (response == null) {
                    return;
                }
                List<HumidityTemperatureResponse.RowsBean> datas = response.getRows();
                if (datas == null || datas.isEmpty()) {
                    // No rows means the previous page was the last one, so load-more is ended and
                    // nothing is added.
                    adapter.loadMoreEnd(true);// 加载结束
                } else {
                    // 若返回的数量小于分页大小，则禁用加载更多功能
                    if (datas.size() < PAGE_SIZE) {
                        // With PAGE_SIZE 10, a reply of 7 rows counts as the final page and
                        // switches load-more off, while exactly 10 rows keeps it on, so a final
                        // full page leads to one more request that returns no rows.
                        adapter.loadMoreEnd(true);// 加载结束
                        adapter.setEnableLoadMore(false);// 禁用加载更多功能
                    } else {
                        adapter.loadMoreComplete();// 返回正常加载完毕状态
                    }
                    adapter.addData(datas);// 追加数据
                }
            }
        };
    }

    // 刷新
    private void refresh() {
        pageNo = 1;
        // Existing rows are removed so the page-1 reply does not land after stale results.
        if (adapter != null && !adapter.getData().isEmpty()) {
            adapter.setNewData(null);
        }
        getData();
    }

    // 加载更多
    private void loadMore() {
        // Once a short page has disabled load-more, further requests leave pageNo unchanged and
        // fetch nothing.
        if (adapter.isLoadMoreEnable()) {
            ++pageNo;
            getData();
        }
    }

    public void getData() {
        // Each request carries the stored session id and the device's Android id along with the
        // page and the current date range.
        String jSessionID = SharedPreferencesUtil.readString(this, "jsessionid");
        String androidId = MyApplication.getInstance().getAndroidId();
        presenter.loadData(service.getTemperatureList(jSessionID, pageNo, PAGE_SIZE, androidId, startDate, endDate), this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:// 查询
                refresh();
                break;
            case R.id.start_date:// 开始日期
                showDatePicker(startDateTv, true);
                break;
            case R.id.end_date:// 结束日期
                showDatePicker(endDateTv, false);
                break;
        }
    }

    private void showDatePicker(final TextView textView, final boolean isStartDate) {
        String date = isStartDate ? startDate : endDate;// 当前所选的时间
        DatePicker picker = new DatePicker(this);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The new date only updates the field and its label; it takes effect on the next
                // search or refresh.
                String currDate = String.format("%s-%s-%s", year, month, day);
                if (isStartDate) {
                    startDate = currDate;
                } else {
                    endDate = currDate;
                }
                textView.setText(currDate);
            }
        });
        picker.setRangeStart(2019, 1, 1);// 最小值日期
        picker.setRangeEnd(2030, 12, 31);// 最大值日期
        Calendar calendar = Calendar.getInstance();// 默认当前时间
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // If the stored text cannot be parsed, the stack trace is printed and the picker
                // opens on today instead.
                calendar.setTime(sdf.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // MONTH is 0-based, so 1 is added to match the 1-based months used with setRangeStart and
        // setRangeEnd.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));// 选中项
        picker.setGravity(Gravity.CENTER);
        picker.show();
    }
}
