/*
 * Base for list screens with pull-to-refresh, load-more paging and an optional swipe-to-delete
 * menu. Subclasses supply the adapter, fill datas and implement refresh, loadMore and deleteItem.
 * initViewAndData wires the refresh layout and the recycler view, then calls refresh once for the
 * first load. The same refresh runs on each pull gesture, and loadMore runs when the adapter asks
 * for the next page.
 */
package com.example.controler.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.controler.R;
import com.example.controler.widget.RecycleViewDivider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonActivity<T> extends ToolBarActivity {

    /**
     * Must be set before initViewAndData runs; the swipe menu is added only during setup, so
     * changing this later has no effect.
     */
    protected boolean deleteUsable = false;

    SwipeMenuRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Row data for subclasses; this class never reads it.
     */
    protected List<T> datas = new ArrayList<T>();

    /**
     * Must be assigned by the subclass before initViewAndData, because setup calls
     * setOnLoadMoreListener on it directly.
     */
    protected BaseQuickAdapter adapter;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initViewAndData() {
        initRefreshLayout();
        initRecyclerView();
        // Setup comes first so that the first load finds the adapter already attached.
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
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(CommonActivity.this));
        recyclerView.addItemDecoration(new RecycleViewDivider(CommonActivity.this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.line_color)));
        // The delete menu and its click handler are installed only when deleteUsable is true;
        // otherwise no delete menu appears.
        if (deleteUsable) {
            SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                    // Each row gets one right-side item, as tall as the row, with its width taken
                    // from the delete dimension.
                    int width = getResources().getDimensionPixelSize(R.dimen.item_delete_width);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(CommonActivity.this)
                            .setBackground(R.drawable.item_delete_selector)
                            .setText(getString(R.string.delete))
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                }
            };
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge) {
                    int adapterPosition = menuBridge.getAdapterPosition();
                    // The adapter position is read first, then the menu is closed before the
                    // subclass's deleteItem runs.
                    menuBridge.closeMenu();
                    deleteItem(adapterPosition);
                }
            };
            recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    public abstract void deleteItem(int position);

    public abstract void getData();

    public abstract void refresh();

    public abstract void loadMore();
}
