/*
 * Shows a read-only paged list of specimen receipt records requested with status argument 2, using
 * the pickup adapter with its flag set to false. refresh resets to page 1 and clears the adapter,
 * and getData requests PAGE_SIZE rows. The presenter appends each page to adapter and datas.
 */
package com.example.controler.fragment;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.SpecimenPickUpAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.SpecimenResponse;
import com.example.controler.utils.SharedPreferencesUtil;

import java.util.List;

public class SpecimenPickupedFragment extends CommonFragment<SpecimenResponse.RowsBean> {

    private ControlService service;
    private static final int PAGE_SIZE = 10;
    private int pageNo;
    private Presenter presenter;

    @Override
    protected void initViewAndData() {
        // The presenter and service are built before anything calls getData.
        initPresenter();
        adapter = new SpecimenPickUpAdapter(R.layout.item_specimen_tpick_up, false);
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
                        // A page with fewer than PAGE_SIZE rows, such as 6, ends and disables
                        // load-more; exactly 10 keeps it open.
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
        // Restarting at page 1 with an emptied adapter makes the first reply fill the list anew.
        pageNo = 1;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        getData();
    }

    @Override
    public void loadMore() {
        // With load-more disabled, pageNo is not advanced and nothing is requested.
        if (adapter.isLoadMoreEnable()) {
            pageNo++;
            getData();
        }
    }

    @Override
    public void getData() {
        // Uses the receipt list call, not the pickup one, with 2 as the fourth argument.
        presenter.loadData(service.getSpecimenReceiptList(
                SharedPreferencesUtil.readString(getContext(), "jsessionid"),
                pageNo, PAGE_SIZE, 2, MyApplication.getInstance().getAndroidId()), getContext());
    }

    @Override
    public void deleteItem(int position) {

    }

}
