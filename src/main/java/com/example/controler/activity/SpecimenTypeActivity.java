/*
 * Lists specimen types page by page and lets the user add, edit or delete them. The add button and
 * a row tap both open SpecimenTypeEditActivity for a result, and a row tap also passes that row's
 * bean. The returned bean is sent to updateSpecimenType. On success, the toast tells add from edit
 * by whether the bean has an id, and the list reloads. Deletion goes through the base deleteItem
 * hook: it saves the position and, when the server succeeds, removes that row. datas mirrors the
 * adapter's rows and must be kept in step with it.
 */
package com.example.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.SpecimenTypeAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.SpecimenTypeResponse;
import com.example.controler.utils.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 样品分类
 */

public class SpecimenTypeActivity extends CommonActivity<SpecimenTypeResponse.RowsBean> {
    private ControlService service;
    private Presenter presenter, addPresenter, deletePresenter;
    private int pageNo;
    private static final int PAGE_SIZE = 10;
    /**
     * Add and edit launches share this request code. onActivityResult tells them apart only by
     * whether the returned bean has an id.
     */
    private static final int REQUEST_CODE = 450;
    /**
     * A value of -1 means no delete has been requested yet. Only one pending delete position is
     * kept at a time.
     */
    private int deletePosition = -1;
    /**
     * 用于记录修改或者添加用的对象
     */
    private SpecimenTypeResponse.RowsBean rowsBean;

    @Override
    protected void initViewAndData() {
        ImageView imageView = mToolbarHelper.getRightImgBtn();
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_add);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGoForResult(SpecimenTypeEditActivity.class, REQUEST_CODE);
            }
        });
        initPresenter();

        deleteUsable = true;
        adapter = new SpecimenTypeAdapter(R.layout.item_specimen_type);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The row's bean is passed to the edit screen, which returns it with its id
                // intact, so saving it counts as an edit.
                SpecimenTypeResponse.RowsBean responseBean = (SpecimenTypeResponse.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("rowsBean", responseBean);
                readyGoForResult(SpecimenTypeEditActivity.class, REQUEST_CODE, bundle);
            }
        });
        super.initViewAndData();
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<SpecimenTypeResponse>() {
            @Override
            public void requestSuccess(SpecimenTypeResponse data) {
                refreshLayout.setRefreshing(false);
                if (data != null) {
                    List<SpecimenTypeResponse.RowsBean> rowsBeans = data.getRows();
                    if (rowsBeans != null && !rowsBeans.isEmpty()) {
                        // For example, 6 rows is fewer than 10, so this was the last page and
                        // load-more is switched off. A full page of 10 keeps it open.
                        if (rowsBeans.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // datas gets the same rows as the adapter so deletion can work from datas.
                        datas.addAll(rowsBeans);
                        adapter.addData(rowsBeans);
                    } else {
                        // An empty page, as after a last full one: nothing more to load.
                        adapter.loadMoreEnd(true);
                    }
                }
            }
        };

        addPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object data) {
                // A bean the edit screen creates for an add never gets an id there, so an empty or
                // null id means the request added a type.
                if (TextUtils.isEmpty(rowsBean.getId())) {
                    showToast("添加成功");
                } else {
                    showToast("修改成功");
                }
                refresh();
            }
        };

        deletePresenter = new Presenter() {
            @Override
            public void requestSuccess(Object data) {
                if (-1 != deletePosition) {
                    // The adapter receives a copy instead of datas itself. Because each page is
                    // added to both lists, sharing one list would show every later row twice.
                    datas.remove(deletePosition);
                    adapter.setNewData(new ArrayList<>(datas));
                    // If the remaining rows no longer fill the view, load-more is switched off.
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }

            }
        };
    }

    @Override
    public void refresh() {
        pageNo = 1;
        // datas is cleared even when the adapter is null, so a reload never stacks onto old rows.
        datas.clear();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        getData();
    }

    @Override
    public void loadMore() {
        // Stops page requests once a short page has disabled load-more.
        if (adapter.isLoadMoreEnable()) {
            pageNo++;
            getData();
        }
    }

    @Override
    public void getData() {
        presenter.loadData(service.getSpecimenType(SharedPreferencesUtil.readString(SpecimenTypeActivity.this, "jsessionid"),
                pageNo, PAGE_SIZE, MyApplication.getInstance().getAndroidId()), this);
    }

    @Override
    public void deleteItem(int position) {
        // The position is saved for deletePresenter, which removes this index from datas when the
        // server reports success.
        deletePosition = position;
        SpecimenTypeResponse.RowsBean rowsBean = (SpecimenTypeResponse.RowsBean) adapter.getData().get(position);
        deletePresenter.loadData(service.deleteSpecimenType(SharedPreferencesUtil.readString(SpecimenTypeActivity.this, "jsessionid"),
                rowsBean.getId()), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the edit screen with back returns no intent, so nothing is sent in that case.
        if (REQUEST_CODE == requestCode && data != null) {
            // The bean is kept in a field so addPresenter can read its id when choosing the
            // success message.
            rowsBean = data.getParcelableExtra("rowsBean");
            if (rowsBean != null) {
                // Both adds and edits use this call. For an add, the id is whatever the new bean
                // holds, which the edit screen never sets.
                addPresenter.loadData(service.updateSpecimenType(SharedPreferencesUtil.readString(SpecimenTypeActivity.this, "jsessionid"),
                        rowsBean.getId(), MyApplication.getInstance().getAndroidId(),
                        rowsBean.getSpecimenTypeNo(), rowsBean.getSpecimenTypeName(), rowsBean.getSpecimenPeriod()), this);
            }
        }
    }
}
