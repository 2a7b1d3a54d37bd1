package com.example.controler.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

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

/**
 * @describe foot-fragment 通用的
 */

public abstract class CommonFragment<T> extends BaseFragment {

    /**
     * Must be assigned by the subclass before initViewAndData runs, because initRecyclerView
     * registers the load-more listener on it straight away.
     */
    protected BaseQuickAdapter adapter;
    protected List<T> datas = new ArrayList<>();
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Read only once, during initRecyclerView, so changing it after setup neither adds nor removes
     * the swipe menu.
     */
    protected boolean deleteUsable = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common;
    }

    @Override
    protected void initViewAndData() {

        initRefreshLayout();
        initRecyclerView();

        // Runs after both widgets are wired, so the first result lands in a ready list with its
        // listeners in place.
        refresh();
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // Pull-to-refresh and the initial load both go through refresh(), so the subclass handles
        // reloading in one place.
        refreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void initRecyclerView() {
        adapter.setOnLoadMoreListener(() -> loadMore());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getContext(), R.color.line_color)));
        if (deleteUsable) {
            // 设置菜单创建器。
            recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                    // The button width comes from a dimension resource already converted to
                    // pixels.
                    int width = getResources().getDimensionPixelSize(R.dimen.item_delete_width);
                    //设置开启删除按钮
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                            .setBackground(R.drawable.item_delete_selector)// 背景颜色。
                            .setText(getString(R.string.delete)) // 文字。
                            .setTextColor(Color.WHITE) // 文字颜色。
                            .setWidth(width) // 菜单宽度。
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 菜单高度和Item高度一致。
                    rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
                }
            });
            recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge) {
                    // deleteItem receives the adapter position of the swiped row, and the menu
                    // closes before the subclass removes anything.
                    int position = menuBridge.getAdapterPosition();
                    menuBridge.closeMenu();

                    deleteItem(position);
                }
            });
        }
        // The adapter is attached last, after the layout manager, the divider and any swipe menu
        // are configured.
        recyclerView.setAdapter(adapter);
    }

    public abstract void refresh();

    public abstract void loadMore();

    public abstract void deleteItem(int position);

    public abstract void getData();
}
