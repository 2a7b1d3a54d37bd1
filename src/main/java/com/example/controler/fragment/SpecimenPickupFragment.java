/*
 * Shows a paged specimen pickup list in which tapping a row toggles its selection, and
 * confirmPickup sends the selected ids. getData asks getSpecimenPickupList for page pageNo of
 * PAGE_SIZE rows. The presenter appends each page to adapter and datas and ends load-more after a
 * short page. A successful confirm shows a toast and calls refresh, which restarts at page 1.
 */
package com.example.controler.fragment;

import android.view.View;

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

public class SpecimenPickupFragment extends CommonFragment<SpecimenResponse.RowsBean> {

    private static final int REQUEST_CODE = 735;
    private ControlService service;
    private static final int PAGE_SIZE = 10;
    private int pageNo;
    private Presenter presenter;
    private Presenter confirmPresenter;
    private SpecimenResponse.RowsBean rowsBean;


    @Override
    protected void initViewAndData() {
        initPresenter();
        adapter = new SpecimenPickUpAdapter(R.layout.item_specimen_tpick_up, true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's selected flag and redraws only that item; confirmPickup later
                // reads the flag from the rows in datas.
                SpecimenResponse.RowsBean data = (SpecimenResponse.RowsBean) adapter.getData().get(position);
                data.setSelected(!data.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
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
                        // A page of 3 rows is under PAGE_SIZE, so load-more ends and is disabled;
                        // a full page of 10 completes and allows the next page.
                        if (rows.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.addData(rows);
                        // Adapter and datas receive the same page, so confirmPickup sees every
                        // loaded row.
                        datas.addAll(rows);
                    } else {
                        // An empty page, as after a last full one: nothing more to load.
                        adapter.loadMoreEnd(true);
                    }
                }
            }
        };
        confirmPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object bean) {
                showToast("取件成功");
                // Reloads from page 1 so the list shows what the server returns after the pickup.
                refresh();
            }
        };
    }

    @Override
    public void refresh() {
        pageNo = 1;
        // Clears only when the adapter already holds rows; in either case page 1 is then
        // requested.
        if (adapter != null && !adapter.getData().isEmpty()) {
            adapter.setNewData(null);
            datas.clear();
        }
        getData();
    }

    @Override
    public void loadMore() {
        // There is no isLoadMoreEnable check here, unlike the other lists: each call advances
        // pageNo and sends a request.
        pageNo++;
        getData();
    }

    @Override
    public void getData() {
        // The session id comes from the jsessionid preference; 1 is the fourth argument of the
        // pickup list call.
        presenter.loadData(service.getSpecimenPickupList(
                SharedPreferencesUtil.readString(getContext(), "jsessionid"),
                pageNo, PAGE_SIZE, 1, MyApplication.getInstance().getAndroidId()), getContext());
    }


    @Override
    public void deleteItem(int deletePosition) {

    }

    public void confirmPickup() {
        if (datas != null && !datas.isEmpty()) {
            // Joins selected ids with commas and trims the trailing one, so ids x and y give x,y;
            // with no selection it returns without a request.
            StringBuilder builder = new StringBuilder();
            for (SpecimenResponse.RowsBean rowsBean : datas) {
                if (rowsBean.isSelected()) {
                    builder.append(rowsBean.getId());
                    builder.append(",");
                }
            }
            // nothing selected
            if (builder.length() == 0) {
                return;
            }
            builder.deleteCharAt(builder.length() - 1);
            // Const.SPECIMEN_STATUS_PICK_UP goes with this status change, while the consignee list
            // sends its own constant.
            confirmPresenter.loadData(service.pickUpSpecimen(SharedPreferencesUtil.readString(getContext(), "jsessionid")
                    , MyApplication.getInstance().getAndroidId()
                    , builder.toString()
                    , Const.SPECIMEN_STATUS_PICK_UP)
                    , getContext());
        }
    }
}
