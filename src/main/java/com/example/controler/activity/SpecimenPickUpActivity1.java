/*
 * Shows a single-list version of the specimen pick-up screen. It loads specimens page by page from
 * getSpecimenPickupList and lets the user toggle each row's selection by tapping it. The confirm
 * button sends the selected ids to pickUpSpecimen. refresh, loadMore and getData override the base
 * CommonActivity hooks. presenter appends each page both to the adapter and to datas, and the
 * confirm button scans datas. A successful pick-up reloads the list from page one.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.SpecimenPickUpAdapter;
import com.example.controler.bean.Const;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.SpecimenResponse;
import com.example.controler.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Description: 样品取出
 */

public class SpecimenPickUpActivity1 extends CommonActivity<SpecimenResponse.RowsBean> {
    private ControlService service;
    private Presenter presenter;
    private Presenter pickUpPresenter;
    /**
     * Holds the 1-based page number of the next list request. refresh resets it to 1 and loadMore
     * increments it.
     */
    private int pageNo;
    /**
     * A page with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected void initViewAndData() {
        TextView confirmTv = mToolbarHelper.getRightTvBtn();
        confirmTv.setVisibility(View.VISIBLE);
        confirmTv.setText("确认出室(箱)");
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows are read from datas, which holds the same bean objects as the adapter, so
                // the selections toggled on screen are visible here.
                if (datas != null && !datas.isEmpty()) {
                    StringBuilder specimenIds = new StringBuilder();
                    for (SpecimenResponse.RowsBean rowsBean : datas) {
                        if (rowsBean.isSelected()) {
                            specimenIds.append(rowsBean.getId()).append(",");
                        }
                    }
                    // If no row is selected, the method returns without sending a request.
                    if (specimenIds.length() == 0) {
                        return;
                    }
                    // Removes the trailing comma. For example, selecting ids 3 and 7 builds "3,7,"
                    // and this step turns it into "3,7".
                    specimenIds.deleteCharAt(specimenIds.length() - 1);
                    // The request carries the session id from preferences, the device's Android
                    // id, the comma-separated ids and the pick-up status constant.
                    pickUpPresenter.loadData(service.pickUpSpecimen(SharedPreferencesUtil.readString(SpecimenPickUpActivity1.this, "jsessionid"),
                            MyApplication.getInstance().getAndroidId(), specimenIds.toString(), Const.SPECIMEN_STATUS_PICK_UP), SpecimenPickUpActivity1.this);
                }

            }
        });
        // Builds the service and both presenters, which the confirm listener and getData rely on.
        initPresenter();

        adapter = new SpecimenPickUpAdapter(R.layout.item_specimen_tpick_up, true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecimenResponse.RowsBean rowsBean = (SpecimenResponse.RowsBean) adapter.getData().get(position);
                // The bean object is shared with datas, so this toggle decides whether the confirm
                // scan includes the row. notifyItemChanged redraws only that row.
                rowsBean.setSelected(!rowsBean.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        super.initViewAndData();
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
         presenter = new Presenter<SpecimenResponse>() {
            @Override
            public void requestSuccess(SpecimenResponse data) {
                // Stops the pull-to-refresh spinner whether this page is empty or not.
                refreshLayout.setRefreshing(false);
                if (data != null) {
                    List<SpecimenResponse.RowsBean> rowsBeans = data.getRows();
                    if (rowsBeans == null || rowsBeans.isEmpty()) {
                        // An empty page ends load-more. For example, this happens after a previous
                        // page that held exactly 20 rows.
                        adapter.loadMoreEnd(true);
                    } else {
                        // A page of 20 rows may have more after it, so load-more stays open. A
                        // page of 13 rows is the last, so load-more ends.
                        if (rowsBeans.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.addData(rowsBeans);
                        // datas is kept in step with the adapter's rows so the confirm button can
                        // scan it.
                        datas.addAll(rowsBeans);
                    }
                }

            }
        };

         pickUpPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object data) {
                showToast("取件成功");
                // Reloads from page one so the list reflects the server's state after the pick-up.
                refresh();
            }
        };
    }

    @Override
    public void refresh() {
        pageNo = 1;
        // The adapter and datas are cleared together so neither keeps rows from the earlier load.
        if (adapter != null && !adapter.getData().isEmpty()) {
            adapter.setNewData(null);
            datas.clear();
        }
        getData();
    }

    @Override
    public void loadMore() {
        // Unlike the type list screen, this increments the page without first checking whether
        // load-more is still enabled.
        pageNo ++;
        getData();
    }

    @Override
    public void getData() {
        presenter.loadData(service.getSpecimenPickupList(SharedPreferencesUtil.readString(SpecimenPickUpActivity1.this, "jsessionid"),
                pageNo, PAGE_SIZE, 1, MyApplication.getInstance().getAndroidId()), this);
    }

    @Override
    public void deleteItem(int position) {

    }
}
