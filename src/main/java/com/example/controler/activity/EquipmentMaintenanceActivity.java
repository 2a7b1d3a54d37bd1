/*
 * Shows a paged list of equipment records loaded from the service, with an add button and
 * tap-to-edit that both open EquipmentMaintenanceEditActivity for a result. refresh resets pageNo
 * to 1 and empties datas and the adapter, then getData requests one page. The list presenter
 * appends each page to both datas and the adapter, and ends load-more on a short or empty page. A
 * "rowsBean" returned to onActivityResult is sent through updateEquipmentInfo, whose success
 * triggers refresh. deleteItem records the position so the delete callback can drop that entry
 * from datas and rebuild the adapter from a copy.
 */
package com.example.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.EquipmentInfoAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.EquipmentInfoResponse;
import com.example.controler.utils.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 设备信息维护页面
 */
public class EquipmentMaintenanceActivity extends CommonActivity<EquipmentInfoResponse.RowsBean> {
    /**
     * Used for both the add and the edit launch; onActivityResult matches only this, not the
     * result code.
     */
    private static final int REQUEST_CODE = 0x01C2;
    /**
     * Rows per page; a page with fewer rows ends load-more, e.g. 4 rows means no further page is
     * requested.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page index: refresh sets it to 1 and loadMore adds 1 before each request.
     */
    private int pageNo;
    /**
     * -1 until deleteItem stores the tapped position, so the delete callback knows which entry to
     * drop.
     */
    private int deletePosition = -1;
    private Presenter presenter;//设备信息列表
    private Presenter addPresenter;//新增、修改
    private Presenter deletePresenter;//删除
    /**
     * Last record returned by the edit screen; addPresenter reads its id to choose the toast text.
     */
    private EquipmentInfoResponse.RowsBean rowsBean;
    private ControlService service;

    @Override
    protected void initViewAndData() {
        ImageView mRightImgBtn = mToolbarHelper.getRightImgBtn();
        mRightImgBtn.setVisibility(View.VISIBLE);
        mRightImgBtn.setImageResource(R.drawable.ic_add);
        mRightImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(EquipmentMaintenanceEditActivity.class, REQUEST_CODE);
            }
        });
        // The service and presenters must exist before super.initViewAndData runs, since getData
        // and deleteItem dereference them.
        initPresenter();
        super.deleteUsable = true;
        adapter = new EquipmentInfoAdapter(R.layout.item_equipment_info);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes the adapter's data; the row goes to the edit screen under the
                // key "rowsBean".
                EquipmentInfoResponse.RowsBean rowsBean = (EquipmentInfoResponse.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("rowsBean", rowsBean);
                readyGoForResult(EquipmentMaintenanceEditActivity.class, REQUEST_CODE, bundle);
            }
        });
        super.initViewAndData();
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<EquipmentInfoResponse>() {
            @Override
            public void requestSuccess(EquipmentInfoResponse equipmentInfoResponse) {
                // The spinner is stopped first, so it also stops on a null response.
                refreshLayout.setRefreshing(false);
                if (equipmentInfoResponse != null) {
                    List<EquipmentInfoResponse.RowsBean> rows = equipmentInfoResponse.getRows();
                    if (rows!=null&&!rows.isEmpty()) {
                        // With PAGE_SIZE 10, 4 rows end and disable load-more; exactly 10 rows
                        // only complete this load, so scrolling asks for the next page.
                        if (rows.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                            adapter.setEnableLoadMore(false);
                        }else{
                            adapter.loadMoreComplete();
                        }
                        // Both lists get the same rows so that an adapter position also indexes
                        // datas when deleting.
                        datas.addAll(rows);
                        adapter.addData(rows);
                    } else {
                        // An empty page, as after a last full one: nothing more to load.
                        adapter.loadMoreEnd(true);
                    }
                }
            }
        };
        addPresenter = new Presenter() {
            @Override
            public void requestSuccess(Object o) {
                // An empty id is shown as an add, any other as an edit; refresh then reloads from
                // page 1.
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
            public void requestSuccess(Object o) {
                if (-1 != deletePosition) {
                    datas.remove(deletePosition);
                    // A copy is given so the adapter does not share the datas list.
                    adapter.setNewData(new ArrayList<>(datas));
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
            }
        };
    }

    @Override
    public void refresh() {
        pageNo = 1;
        datas.clear();
        if (null != adapter) {
            // The null check covers a refresh before initViewAndData assigns the adapter.
            adapter.setNewData(null);
        }
        getData();
    }

    @Override
    public void loadMore() {
        // Once a short page disables load-more, pageNo stops growing.
        if (adapter.isLoadMoreEnable()) {
            pageNo = pageNo + 1;
            getData();
        }
    }

    @Override
    public void getData() {
        // Sends the stored "jsessionid", the page number, PAGE_SIZE and the device Android id.
        presenter.loadData(service.getEquipmentInfoList(SharedPreferencesUtil.readString(this, "jsessionid"), pageNo, PAGE_SIZE, MyApplication.getInstance().getAndroidId()), this);
    }

    @Override
    public void deleteItem(int position) {
        // Set before the request because the success callback reads it.
        deletePosition = position;
        EquipmentInfoResponse.RowsBean rowsBean = (EquipmentInfoResponse.RowsBean) adapter.getData().get(position);
        deletePresenter.loadData(service.deleteEquipmentInfo(SharedPreferencesUtil.readString(this, "jsessionid"), rowsBean.getId()), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent or a missing "rowsBean" extra sends no request.
        if (REQUEST_CODE == requestCode) {
            if (null != data) {
                rowsBean = data.getParcelableExtra("rowsBean");
                if (null != rowsBean) {
                    addPresenter.loadData(service.updateEquipmentInfo(SharedPreferencesUtil.readString(this, "jsessionid"), MyApplication.getInstance().getAndroidId(), rowsBean.getDevtype().getId(), rowsBean.getDevNo(), rowsBean.getDevName(), rowsBean.getFixValue()), this);
                }
            }
        }
    }
}
