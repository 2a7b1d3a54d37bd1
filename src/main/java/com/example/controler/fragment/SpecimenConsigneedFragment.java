/*
 * Shows a read-only paged list of specimen receipt records requested with status argument 1, with
 * no row click or confirm action. refresh resets to page 1 and getData asks for PAGE_SIZE rows;
 * the presenter appends each page to both adapter and datas and stops load-more after a short
 * page.
 */
package com.example.controler.fragment;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.ConsigneeAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.SpecimenResponse;
import com.example.controler.utils.SharedPreferencesUtil;

import java.util.List;

public class SpecimenConsigneedFragment extends CommonFragment<SpecimenResponse.RowsBean> {

    private ControlService service;
    private static final int PAGE_SIZE = 10;
    private int pageNo;
    private Presenter presenter;

    @Override
    protected void initViewAndData() {
        // The presenter and service must exist before getData runs.
        initPresenter();
        adapter = new ConsigneeAdapter(R.layout.item_consignee, false);
        super.initViewAndData();
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(getContext());
        presenter = new Presenter<SpecimenResponse>() {
            @Override
            public void requestSuccess(SpecimenResponse bean) {
                refreshLayout.setRefreshing(false);
                if (bean != null) {
                    List<SpecimenResponse.RowsBean> rows = bean.getRows();
                    if (rows != null && !rows.isEmpty()) {
                        // A page under PAGE_SIZE rows, say 4, ends and disables load-more; a full
                        // page of 10 leaves it open for the next request.
                        if (rows.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.addData(rows);
                        datas.addAll(rows);
                    } else {
                        // An empty page, as after a last full one: nothing more to load.
                        adapter.loadMoreEnd(true);
                    }
                }
            }
        };
    }

    @Override
    public void refresh() {
        // Page 1 and an emptied adapter make the reply replace the list rather than extend it.
        pageNo = 1;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        getData();
    }

    @Override
    public void loadMore() {
        // After load-more has been disabled, pageNo stays put and no request is sent.
        if (adapter.isLoadMoreEnable()) {
            pageNo++;
            getData();
        }
    }

    @Override
    public void getData() {
        // Same receipt list call as the consignee fragment, with 1 as the fourth argument.
        presenter.loadData(service.getSpecimenReceiptList(
                SharedPreferencesUtil.readString(getContext(), "jsessionid"),
                pageNo, PAGE_SIZE, 1, MyApplication.getInstance().getAndroidId()), getContext());
    }

    @Override
    public void deleteItem(int position) {

    }
}
