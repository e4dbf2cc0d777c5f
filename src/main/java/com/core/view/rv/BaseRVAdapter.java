/*
 * Base RecyclerView adapter that passes creating, binding and counting on to the subclass's
 * onCreateVH, onBindVH and getCount. It holds the context and an inflater for the subclass to use.
 * It also stores item click and long-click listeners, sends insert and remove notifications, and
 * builds a horizontal linear layout manager.
 */
package com.core.view.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Decription RecyclerView basic adapter
 */
public abstract class BaseRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;

    public BaseRVAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindVH(holder, position);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    protected abstract int getCount();

    protected abstract RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType);

    protected abstract void onBindVH(RecyclerView.ViewHolder holder, int position);

    //if anyone p is obtained,could dynamic add or remove item anywere
    //remove(position) and notifyItemRemoved(position)
    // p!=RecyclerView.NO_POSITION  RecyclerView.NO_POSITION = -1
    public void addItem(int position) {
        // Only notifies: the subclass must already have inserted the item into its data so that
        // getCount() includes it, or RecyclerView's idea of the list falls out of step with the
        // data.
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // Negative positions are skipped. Like addItem, this only notifies, so the item must
        // already be gone from the data.
        if (position < 0) return;
        notifyItemRemoved(position);
    }


    //item click listener
    //1.interface
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClicked(View v, int p);
    }

    //2.interface instance
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    /**
     * Stays null until set, and nothing in this class calls it, so a subclass that wires up clicks
     * must check for null before invoking it.
     */
    public OnRecyclerItemClickListener getOnRecyclerItemClickListener() {
        return onRecyclerItemClickListener;
    }

    //3.interface set
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    //item long click listener
    //1.interface
    public interface OnRecyclerItemLongClickListener {
        void onRecyclerItemLongClicked(View v, int p);
    }

    //2.interface instance
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    public OnRecyclerItemLongClickListener getOnRecyclerItemLongClickListener() {
        return onRecyclerItemLongClickListener;
    }

    //3.interface set
    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        this.onRecyclerItemLongClickListener = listener;
    }

    //horizontal linear layout manager
    public LinearLayoutManager getLinearLayoutManager() {
        // Builds a new manager on each call, since a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }
}
