/*
 * Wraps each fragment's own layout in a shared frame that also holds a loading overlay.
 * onCreateView builds the frame and passes the inner layout to initCreate; the other hooks run in
 * onViewCreated, once the view is attached to the fragment.
 */
package com.quadenex.qtt.base.xxbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.quadenex.qtt.R;

/**
 * Fragment 基类: initCreate(布局) → initView → initListener → initData; 自带加载中遮罩
 */
public abstract class BaseXFragment extends Fragment {

    private View layoutView;
    private View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_base_x, container, false);
        layoutView = inflater.inflate(getLayoutId(), root, false);
        // Index 0 places the page layout beneath the overlay already in the frame, so the overlay
        // draws on top of it.
        root.addView(layoutView, 0);
        loadingView = root.findViewById(R.id.base_loading);
        initCreate(layoutView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initCreate(View layoutView) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Searches only the inner page layout, not the frame, and works only after onCreateView has
     * set layoutView.
     */
    public View findViewById(int id) {
        return layoutView.findViewById(id);
    }

    public void showLoadingView() {
        // The null check covers calls made before onCreateView, or from a frame layout that has no
        // loading view.
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }
}
