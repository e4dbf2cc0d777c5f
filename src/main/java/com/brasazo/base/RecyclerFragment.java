/*
 * Base fragment for list screens. It inflates a layout holding one RecyclerView and exposes that
 * view. It calls the abstract onLoad both from initData and from reload.
 */
package com.brasazo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.R;

/**
 * Note：列表类型的fragment继承此类
 */
public abstract class RecyclerFragment extends LeFragment {

  private RecyclerView recyclerView;

  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_recycler, null);
    // Until initView runs, the field is null, so getRecyclerView returns null before then.
    recyclerView = view.findViewById(R.id.rootView);
    return view;
  }

  protected RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    onLoad();
  }

  /**
   * 重新加载
   */
  public void reload() {
    // Only reload turns the progress indicator on; the first load through initData does not.
    getUtils().progress(true);
    onLoad();
  }

  public abstract void onLoad();
}
