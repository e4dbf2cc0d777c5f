package com.core.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.core.utils.base.EUtils;

/**
 * Base fragment, the counterpart of BaseActivity. The subclass builds its root view in initView,
 * then initData runs once on that view. onRefresh runs each time the fragment is shown: on every
 * resume and whenever a hidden fragment is shown again (BaseActivity.loadFragment switches tabs by
 * hide/show, which does not resume the fragment).
 */
public abstract class BaseFragment extends Fragment {
    /**
     * All subclasses log under this one tag, with the concrete subclass name in the message.
     */
    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Builds and returns the fragment's root view.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Runs once after initView, when the root view exists.
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Called whenever the fragment is shown. Does nothing here.
     */
    public void onRefresh() {
    }

    /**
     * A new EUtils is built on every call; nothing is cached.
     */
    protected EUtils getUtils() {
        return new EUtils(getContext());
    }

    private String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, getFragmentName() + " -> onCreateView");
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, getFragmentName() + " -> onViewCreated");
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, getFragmentName() + " -> onResume");
        // A fragment added hidden is resumed too, but it is refreshed only once shown.
        if (!isHidden()) {
            onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, getFragmentName() + " -> onHiddenChanged " + hidden);
        if (!hidden && isResumed()) {
            onRefresh();
        }
    }
}
