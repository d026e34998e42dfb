package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseQuickAdapter of the BaseRecyclerViewAdapterHelper library
 * (com.github.CymChad), which no registry here serves. It holds only what this app calls: one row
 * layout, item and child clicks, and load-more without a footer view.
 *
 * Load-more: when the last row is bound, load-more is on and no load is running, ended or failed,
 * onLoadMoreRequested is posted to the RecyclerView. loadMoreComplete allows the next load,
 * loadMoreEnd stops loading and loadMoreFail marks the load failed; loadMoreComplete or
 * setEnableLoadMore(true) starts again.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int IDLE = 0, LOADING = 1, END = 2, FAIL = 3;

    protected Context mContext;
    private int mLayoutResId;
    private List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
        if (position == mData.size() - 1 && mRequestLoadMoreListener != null && mLoadMoreEnable && mLoadMoreStatus == IDLE) {
            mLoadMoreStatus = LOADING;
            // Posted so the listener does not run inside the RecyclerView's layout pass.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable && mLoadMoreStatus != LOADING) {
            mLoadMoreStatus = IDLE;
        }
    }

    public void loadMoreComplete() {
        mLoadMoreStatus = IDLE;
    }

    public void loadMoreEnd() {
        mLoadMoreStatus = END;
    }

    public void loadMoreFail() {
        mLoadMoreStatus = FAIL;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
