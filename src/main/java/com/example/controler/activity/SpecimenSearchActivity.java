/*
 * Lets the user search specimens by keyword and page through the results. Tapping the toolbar
 * search button checks the text box, clears the list, resets pageNo, stores the keyword in
 * searchName and requests page 1. After that, the adapter's load-more callback requests further
 * pages using the stored keyword. One presenter appends each returned page to the adapter and ends
 * load-more when a page is short or empty.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.controler.MyApplication;
import com.example.controler.R;
import com.example.controler.adapter.SpecimenSearchAdapter;
import com.example.controler.net.ApiManager;
import com.example.controler.net.ControlService;
import com.example.controler.net.Presenter;
import com.example.controler.net.response.SpecimenSearchResponse;
import com.example.controler.utils.SharedPreferencesUtil;
import com.example.controler.widget.RecycleViewDivider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * Description: 样品查询
 */

public class SpecimenSearchActivity extends BaseActivity {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    private ControlService service;
    private Presenter presenter;
    private BaseQuickAdapter adapter;
    /**
     * Holds the 1-based page number of the next request. Each new search sets it to 1 and each
     * load-more increments it.
     */
    private int pageNo;
    /**
     * Keyword of the search shown, which its later pages are asked for with.
     */
    private String searchName;
    /**
     * A page with fewer than 10 rows is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_specimen_search;
    }

    @Override
    protected void initViewAndData() {
        // The toolbar's right button is the search button (onViewClicked); it starts hidden.
        mToolbarHelper.getRightImgBtn().setVisibility(View.VISIBLE);
        mToolbarHelper.getRightImgBtn().setImageResource(android.R.drawable.ic_menu_search);
        initPresenter();
        initRecyclerView();
    }

    private void initPresenter() {
        service = ApiManager.getInstance().getService(this);
        presenter = new Presenter<SpecimenSearchResponse>() {
            @Override
            public void requestSuccess(SpecimenSearchResponse specimenSearchResponse) {
                // A null response changes nothing, neither the rows nor the load-more state.
                if (specimenSearchResponse != null) {
                    List<SpecimenSearchResponse.RowsBean> rowsBeans = specimenSearchResponse.getRows();
                    // An empty or null page adds nothing; an empty one ends load-more.
                    if (rowsBeans != null && !rowsBeans.isEmpty()) {
                        // For example, 7 rows is fewer than 10, so this was the last page and
                        // load-more is turned off. A full page of 10 leaves load-more open.
                        if (rowsBeans.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                            // Once this is disabled, the isLoadMoreEnable guard in the load-more
                            // callback stops any further page requests.
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.addData(rowsBeans);
                    } else {
                        // An empty page, as after a last full one: nothing more to load.
                        adapter.loadMoreEnd(true);
                    }
                }
            }
        };

    }

    private void initRecyclerView() {
        adapter = new SpecimenSearchAdapter(R.layout.item_specimen_search);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Guards against asking for more pages after a short page has switched load-more
                // off.
                if (adapter.isLoadMoreEnable()) {
                    pageNo++;
                    // Later pages are of the search shown, even if the box was edited since.
                    getData(searchName);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(this, R.color.line_color)));
    }

    /**
     * Handles the back arrow and the search button. The binding class routes both clicks here.
     */
    @OnClick({R.id.back, R.id.right_img_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_img_btn:
                String name = searchEdit.getText().toString();
                // An empty box only shows a hint. The current results, page and keyword stay as
                // they are.
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.specimen_search_hint);
                    return;
                }
                // 清空原数据: a fresh list, shown at once, with load more on again
                adapter.setNewData(null);
                //重置为第一页
                pageNo = 1;
                searchName = name;
                // Page 1 is requested with the current keyword.
                getData(name);
                break;
            default:
                break;
        }
    }

    public void getData(String keyWord) {
        // The request carries the session id from preferences, the current pageNo, the page size,
        // the keyword and the device's Android id.
        presenter.loadData(service.searchSpecimen(SharedPreferencesUtil.readString(SpecimenSearchActivity.this, "jsessionid"),
                pageNo, PAGE_SIZE, "", keyWord, MyApplication.getInstance().getAndroidId()), this);
    }
}
