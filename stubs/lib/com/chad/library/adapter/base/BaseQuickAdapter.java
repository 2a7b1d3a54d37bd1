/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: only the members this app
 * calls, written from its callers (the adapters in com.example.controler.adapter and the list
 * screens in com.example.controler.activity and com.example.controler.fragment).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Single-layout RecyclerView adapter over a list of items. Each row is inflated from the layout
 * given to the constructor and bound by {@link #convert(BaseViewHolder, Object)}.
 *
 * <p>Load more: while it is enabled and a listener is set, binding the last row of a non-empty
 * list asks the listener for the next page once (posted to the main thread, never from inside a
 * layout pass). No further page is asked for until {@link #loadMoreComplete()} answers it.
 * {@link #loadMoreEnd(boolean)} on a non-empty list means there is nothing more, until new data
 * is set with {@link #setNewData(List)}, which starts a fresh list and re-enables loading more.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Context of the RecyclerView the rows are shown in; set before the first convert call.
     */
    protected Context mContext;

    /**
     * Layout every row is inflated from.
     */
    private final int mLayoutResId;

    /**
     * The list the rows show; never null. It is the very list given to setNewData.
     */
    private List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;

    /**
     * Whether load more is switched on (it is only used once a listener is set too).
     */
    private boolean mLoadMoreEnable = true;
    /**
     * True from asking for a page until loadMoreComplete / loadMoreEnd / setNewData answers.
     */
    private boolean mLoading = false;
    /**
     * True after loadMoreEnd: nothing more to load until new data is set.
     */
    private boolean mLoadMoreEnd = false;
    /**
     * Bumped by setNewData, so a request posted for an older list is dropped.
     */
    private int mDataGeneration = 0;

    private Handler mMainHandler;

    /**
     * @param layoutResId layout inflated for every row
     */
    public BaseQuickAdapter(int layoutResId) {
        this.mLayoutResId = layoutResId;
        this.mData = new ArrayList<T>();
    }

    /**
     * Binds one item to its row.
     *
     * @param helper the row's holder
     * @param item   the item at the row's position
     */
    protected abstract void convert(BaseViewHolder helper, T item);

    // ---------------------------------------------------------------- data

    /**
     * The list the adapter holds (the same list given to setNewData, or a new one it made).
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Shows the given list, keeping that very list (later changes to it show after a notify
     * call). Null starts a new empty list. A fresh list also re-enables load more and clears its
     * loading and ended states.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mDataGeneration++;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    /**
     * Appends the items to the end of the list and shows them.
     */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        int count = newData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, count);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // ---------------------------------------------------------------- rows

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        K holder = createViewHolder(view);
        if (mOnItemClickListener != null) {
            bindItemClick(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (mContext == null) {
            mContext = holder.itemView.getContext();
        }
        // A listener set after this row was created is hooked up here; a click listener already
        // on the row (ours, or one set by a wrapping adapter) is left alone.
        if (mOnItemClickListener != null && !holder.getRowView().hasOnClickListeners()) {
            bindItemClick(holder);
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            requestLoadMoreIfNeeded();
        }
    }

    @SuppressWarnings("unchecked")
    private K createViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private void bindItemClick(final K holder) {
        holder.getRowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
    }

    // ---------------------------------------------------------------- item clicks

    /**
     * Called when a row is tapped.
     */
    public interface OnItemClickListener {
        /**
         * @param adapter  the adapter of the row
         * @param view     the row's view
         * @param position the row's adapter position
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Sets the listener told about taps on rows; null removes it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // ---------------------------------------------------------------- load more

    /**
     * Asked for the next page when the last row is shown.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Sets the listener asked for further pages; load more works only once this is set.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
    }

    /**
     * The page asked for has arrived; the next one may be asked for when the last row shows.
     */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * There is nothing more to load; no further page is asked for until new data is set. On an
     * empty list it changes nothing: the list screens clear their rows on refresh only when there
     * are some, so an empty first page must not end the paging of the next search.
     *
     * @param gone whether a "no more" footer would be hidden; this stand-in shows no footer
     */
    public void loadMoreEnd(boolean gone) {
        if (mData.isEmpty()) {
            return;
        }
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /**
     * Switches load more on or off.
     */
    public void setEnableLoadMore(boolean enable) {
        this.mLoadMoreEnable = enable;
    }

    /**
     * Whether load more is on: a listener is set and it has not been switched off.
     */
    public boolean isLoadMoreEnable() {
        return mRequestLoadMoreListener != null && mLoadMoreEnable;
    }

    /**
     * Switches load more off when every row fits in the RecyclerView (nothing to scroll to). When
     * the list has not been laid out with the current data yet, the check waits for its next
     * layout.
     */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        if (!needsLayout(recyclerView)) {
            disableIfAllRowsFit(recyclerView);
            return;
        }
        final int generation = mDataGeneration;
        final ViewTreeObserver.OnGlobalLayoutListener[] listenerRef =
                new ViewTreeObserver.OnGlobalLayoutListener[1];
        listenerRef[0] = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (needsLayout(recyclerView)) {
                    return;// wait for the list's own layout
                }
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(listenerRef[0]);
                // A newer list was set meanwhile: it starts with load more on, as setNewData says.
                if (generation == mDataGeneration) {
                    disableIfAllRowsFit(recyclerView);
                }
            }
        };
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(listenerRef[0]);
    }

    private static boolean needsLayout(RecyclerView recyclerView) {
        return !ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested()
                || recyclerView.hasPendingAdapterUpdates();
    }

    /**
     * Turns load more off when every adapter position is laid out and lies fully inside the
     * RecyclerView's padded bounds along its scrolling direction(s).
     */
    private void disableIfAllRowsFit(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The RecyclerView may show this adapter through a wrapper with extra rows; count those.
        RecyclerView.Adapter<?> shown = recyclerView.getAdapter();
        int total = shown != null ? shown.getItemCount() : getItemCount();

        boolean vertical = layoutManager.canScrollVertically();
        boolean horizontal = layoutManager.canScrollHorizontally();
        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();

        Set<Integer> fullyShown = new HashSet<Integer>();
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            int position = layoutManager.getPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean inside = true;
            if (vertical) {
                inside = layoutManager.getDecoratedTop(child) >= top
                        && layoutManager.getDecoratedBottom(child) <= bottom;
            }
            if (horizontal) {
                inside = inside && layoutManager.getDecoratedLeft(child) >= left
                        && layoutManager.getDecoratedRight(child) <= right;
            }
            if (inside) {
                fullyShown.add(position);
            }
        }
        boolean allFit = true;
        for (int position = 0; position < total; position++) {
            if (!fullyShown.contains(position)) {
                allFit = false;
                break;
            }
        }
        if (allFit) {
            setEnableLoadMore(false);
        }
    }

    /**
     * Called when the last row is bound: asks for the next page once, posted to the main thread.
     */
    private void requestLoadMoreIfNeeded() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadMoreEnd
                || mData.isEmpty()) {
            return;
        }
        mLoading = true;
        final int generation = mDataGeneration;
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation != mDataGeneration) {
                    return;// asked for an older list; setNewData already reset the state
                }
                if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoadMoreEnd) {
                    // Switched off (or ended) since the request was posted: nothing is loading.
                    mLoading = false;
                    return;
                }
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
    }
}
