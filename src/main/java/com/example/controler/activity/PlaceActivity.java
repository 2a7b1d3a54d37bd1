/*
 * Manages the list of specimen positions, ten per page, using the list, refresh layout, adapter,
 * datas and delete support inherited from CommonActivity. The toolbar add button and a tap on a
 * row both open PlaceEditActivity for a result; the returned bean is sent with
 * updateSpecimenNumber and the list is reloaded on success. Deleting a row sends its id and, on
 * success, removes the row at the remembered position. datas mirrors the adapter's rows so that
 * the removal can rebuild the adapter from it.
 */
package com.example.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.PlaceAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.SpecimenNumberResponse;
import com.example.controler.utils.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;
import java.util.List;

/********************************************
 *******************标本位管理*****************
 *******************************************/
public class PlaceActivity extends CommonActivity<SpecimenNumberResponse.RowsBean> {

    /**
     * One request code serves both adding and editing; the returned bean's id tells them apart.
     */
    private static final int REQUEST_CODE = 389;
    private static final int PAGE_SIZE = 10;// 分页大小

    private Presenter presenter;
    private Presenter addPresenter;
    private Presenter deletePresenter;
    private ControlService service;

    private int pageNo;// 当前页
    /**
     * -1 means no delete has been requested yet; the delete callback does nothing then.
     */
    private int deletePosition = -1;
    /**
     * The bean last returned by the editor, read again by addPresenter to pick its toast.
     */
    private SpecimenNumberResponse.RowsBean rowsBean;

    @Override
    protected void initViewAndData() {
        ImageView addImgBtn = mToolbarHelper.getRightImgBtn();
        addImgBtn.setVisibility(View.VISIBLE);
        addImgBtn.setImageResource(R.drawable.ic_add);
        addImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(PlaceEditActivity.class, REQUEST_CODE);
            }
        });

        initPresenter();

        deleteUsable = true;

        adapter = new PlaceAdapter(R.layout.item_specimen_number);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped row's bean is passed under "rowsBean" so the editor opens prefilled.
                SpecimenNumberResponse.RowsBean itemBean = (SpecimenNumberResponse.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("rowsBean", itemBean);
                readyGoForResult(PlaceEditActivity.class, REQUEST_CODE, bundle);
            }
        });

        super.initViewAndData();
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<SpecimenNumberResponse>() {
            @Override
            public void requestSuccess(SpecimenNumberResponse response) {
                refreshLayout.setRefreshing(false);
                if (response == null) {
                    return;
                }
                List<SpecimenNumberResponse.RowsBean> datas = response.getRows();
                // A null or empty page adds nothing and ends load-more.
                if (datas != null && !datas.isEmpty()) {
                    // 若返回的数量小于分页大小，则禁用加载更多功能
                    if (datas.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd(true);// 加载结束
                        adapter.setEnableLoadMore(false);// 禁用加载更多功能
                    } else {
                        adapter.loadMoreComplete();// 返回正常加载完毕状态
                    }
                    // datas and the adapter are appended together so their positions match for
                    // deleteItem.
                    PlaceActivity.this.datas.addAll(datas);
                    adapter.addData(datas);// 追加数据
                } else {
                    // An empty page, as after a last full one: nothing more to load.
                    adapter.loadMoreEnd(true);
                }
            }
        };
        addPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object o) {
                // An empty id marks a newly added entry ("添加成功", added), otherwise an edit
                // ("修改成功", modified).
                if (TextUtils.isEmpty(rowsBean.getId())) {
                    showToast("添加成功");
                } else {
                    showToast("修改成功");
                }
                // The whole list is reloaded from page 1 rather than patched.
                refresh();// 刷新数据
            }
        };
        deletePresenter = new Presenter() {
            @Override
            public void requestSuccess(Object o) {
                // Deleting position 2, for example, drops the third entry of datas, and the
                // adapter is then reset to the shortened list.
                if (-1 != deletePosition) {
                    datas.remove(deletePosition);
                    adapter.setNewData(new ArrayList<>(datas));
                    // 判断能否加载更多
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
            }
        };
    }

    @Override
    public void refresh() {
        pageNo = 1;
        // datas is cleared even when the adapter is still null, keeping the two lists in step.
        datas.clear();
        if (adapter != null) {
            adapter.setNewData(null);
        }
        getData();
    }

    @Override
    public void loadMore() {
        if (adapter.isLoadMoreEnable()) {
            ++pageNo;
            getData();
        }
    }

    @Override
    public void getData() {
        String jSessionID = SharedPreferencesUtil.readString(this, "jsessionid");
        String androidId = MyApplication.getInstance().getAndroidId();
        presenter.loadData(service.getSpecimenNumber(jSessionID, pageNo, PAGE_SIZE, androidId), this);
    }

    @Override
    public void deleteItem(int position) {
        // Stored before the request because the success callback only knows the position from this
        // field.
        this.deletePosition = position;
        SpecimenNumberResponse.RowsBean delete = (SpecimenNumberResponse.RowsBean) adapter.getData().get(position);
        deletePresenter.loadData(service.deleteSpecimenNumber(SharedPreferencesUtil.readString(this, "jsessionid"), delete.getId()), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode) {// 当前页返回
            // The editor returns no Intent when it is closed without saving, so nothing is sent
            // then.
            if (data == null) {
                return;
            }
            rowsBean = data.getParcelableExtra("rowsBean");
            if (rowsBean == null) {
                return;
            }
            // Adding and editing use the same call, differing only in the id that is sent.
            addPresenter.loadData(service.updateSpecimenNumber(SharedPreferencesUtil.readString(this, "jsessionid"),
                    rowsBean.getId(), MyApplication.getInstance().getAndroidId(), rowsBean.getSpecimenNumNo(),
                    rowsBean.getSpecimenNumName()), this);
        }
    }
}
