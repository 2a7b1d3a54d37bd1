/*
 * Shows a paged list of specimen receipt records, requested with status argument 0, and lets the
 * user add, edit, delete and confirm them. initPresenter builds the service and four presenters.
 * getData asks for page pageNo of PAGE_SIZE rows, and the list presenter appends each page to both
 * adapter and datas so their positions line up. Tapping a row or calling addSpecimenConsignee
 * opens SpecimenConsigneeEditActivity, and onActivityResult sends the returned record through
 * addPresenter. confirmConsignee sends the ids of selected rows and deleteItem removes one row
 * once the server call succeeds; add and confirm end with refresh, which reloads from page 1.
 */
package com.example.controler.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.activity.SpecimenConsigneeEditActivity;
import com.example.controler.adapter.ConsigneeAdapter;
import com.example.controler.bean.Const;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.SpecimenResponse;
import com.example.controler.utils.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpecimenConsigneeFragment extends CommonFragment<SpecimenResponse.RowsBean> {

    /**
     * Both the row click and addSpecimenConsignee pass this code to readyGoForResult, and
     * onActivityResult only handles results carrying it.
     */
    private static final int REQUEST_CODE = 735;
    private ControlService service;
    private static final int PAGE_SIZE = 10;
    private int pageNo;
    private Presenter presenter;
    private Presenter addPresenter;
    private Presenter confirmPresenter;
    /**
     * Holds the record last returned by the edit screen; addPresenter reads its id once the save
     * succeeds, so it must be set before that request is sent.
     */
    private SpecimenResponse.RowsBean rowsBean;
    /**
     * Row index of the pending delete, stored by deleteItem and read by deletePresenter; -1 means
     * no delete has been requested.
     */
    private int deletePosition = -1;
    private Presenter deletePresenter;


    @Override
    protected void initViewAndData() {
        // The service and presenters are created first so they exist before getData, deleteItem or
        // the result handler use them.
        initPresenter();
        deleteUsable = true;
        adapter = new ConsigneeAdapter(R.layout.item_consignee, true);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //获取点击的某项
                SpecimenResponse.RowsBean data = (SpecimenResponse.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The key matches the one onActivityResult reads back with getParcelableExtra.
                bundle.putParcelable("rowsBean", data);
                readyGoForResult(SpecimenConsigneeEditActivity.class, REQUEST_CODE, bundle);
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
                        // Fewer than PAGE_SIZE rows marks the last page: with 7 rows load-more
                        // ends and is disabled, so loadMore stops; with exactly 10 it completes
                        // and the next page may be requested.
                        if (rows.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Rows go to both adapter and datas, so a position taken from the adapter
                        // can index datas, as the delete callback does.
                        adapter.addData(rows);
                        datas.addAll(rows);
                    } else {
                        // An empty page, as after a last full one: nothing more to load.
                        adapter.loadMoreEnd(true);
                    }
                }
            }
        };
        addPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object bean) {
                // An empty id marks a new record and shows the added toast, while any other id
                // shows the updated toast; refresh then reloads from page 1.
                if (TextUtils.isEmpty(rowsBean.getId())) {
                    showToast("添加成功");
                } else {
                    showToast("修改成功");
                }
                refresh();
            }
        };
        confirmPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object bean) {
                showToast("确认收件成功");
                // Reloading from page 1 replaces the local selection flags with the list as the
                // server now returns it.
                refresh();
            }
        };

        deletePresenter = new Presenter() {
            @Override
            public void requestSuccess(Object bean) {
                // Removes the same index from datas, hands the adapter a separate copy of the
                // list, and turns off load-more when the remaining rows no longer fill the view.
                if (-1 != deletePosition) {
                    datas.remove(deletePosition);
                    adapter.setNewData(new ArrayList<>(datas));
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
            }
        };
    }

    @Override
    public void refresh() {
        // Page 1 plus an emptied adapter and datas keep the first page from being appended after
        // old rows; adapter can still be null before initViewAndData has run.
        pageNo = 1;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        datas.clear();
        getData();
    }

    @Override
    public void loadMore() {
        // Once a short page has disabled load-more, further calls leave pageNo unchanged and send
        // nothing.
        if (adapter.isLoadMoreEnable()) {
            pageNo++;
            getData();
        }
    }

    @Override
    public void getData() {
        // The session id comes from the jsessionid preference; the fourth argument 0 picks this
        // list, while the other receipt lists pass 1 and 2.
        presenter.loadData(service.getSpecimenReceiptList(
                SharedPreferencesUtil.readString(getContext(), "jsessionid"),
                pageNo, PAGE_SIZE, 0, MyApplication.getInstance().getAndroidId()), getContext());
    }

    @Override
    public void deleteItem(int position) {
        // Stored before the request so deletePresenter can remove this row once the server
        // answers; the record id is read from the adapter at the same position.
        deletePosition = position;
        SpecimenResponse.RowsBean rowsBean = (SpecimenResponse.RowsBean) adapter.getData().get(position);
        deletePresenter.loadData(service.deleteSpecimenConsignee(SharedPreferencesUtil.readString(getContext(), "jsessionid")
                , rowsBean.getId()), getContext());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && data != null) {
            // Kept in a field because addPresenter needs its id after the asynchronous save
            // returns.
            rowsBean = data.getParcelableExtra("rowsBean");
            if (rowsBean != null) {
                // Sends the edited fields with the literal "remarks"; today's date as yyyy-MM-dd
                // fills two parameters, and the specimen count is passed twice.
                addPresenter.loadData(service.addSpecimenConsignee(
                        SharedPreferencesUtil.readString(getContext(), "jsessionid")
                        , rowsBean.getId()
                        , MyApplication.getInstance().getAndroidId()
                        , "remarks"
                        , rowsBean.getSpecimenCount()
                        , rowsBean.getSpecimenNo()
                        , rowsBean.getSpecimenName()
                        , rowsBean.getSpecimenReceiptTime()
                        , rowsBean.getSpecimenModelTime()
                        , new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                        , rowsBean.getSpecimenStatus()
                        , rowsBean.getSpecimenNum().getId()
                        , rowsBean.getSpecimenNum().getSpecimenNumName()
                        , rowsBean.getSpecimenType().getId()
                        , new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                        , rowsBean.getSpecimenCount()
                        )
                        , getContext());
            }
        }
    }

    public void addSpecimenConsignee() {
        // No bundle is passed, so the edit screen gets no rowsBean; when its returned record has
        // an empty id, addPresenter shows the added toast.
        readyGoForResult(SpecimenConsigneeEditActivity.class, REQUEST_CODE);
    }

    public void confirmConsignee() {
        if (datas != null && !datas.isEmpty()) {
            // Builds a comma list of selected ids from datas: with rows a and c selected it reads
            // a,c, and the trailing comma is dropped to give a,c.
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
            // Sends the id list with Const.SPECIMEN_STATUS_CONSIGNEE; an empty datas or no
            // selection sends nothing.
            confirmPresenter.loadData(service.pickUpSpecimen(SharedPreferencesUtil.readString(getContext(), "jsessionid")
                    , MyApplication.getInstance().getAndroidId()
                    , builder.toString()
                    , Const.SPECIMEN_STATUS_CONSIGNEE)
                    , getContext());
        }
    }
}
