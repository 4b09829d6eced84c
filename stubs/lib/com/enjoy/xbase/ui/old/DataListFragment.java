// Stand-in for the xbase UI library (not served by any registry): a fragment showing a list of
// objects in a RecyclerView, with an optional view above the rows; subclasses give the row types,
// holders and binding.
package com.enjoy.xbase.ui.old;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListFragment extends Fragment {
    private final List<Object> data = new ArrayList<>();
    private RecyclerView dataView;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return getRvItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateRvViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindRvViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getBackgroundColor());
        View top = onCreateTopView(root);
        if (top != null) root.addView(top);
        dataView = new RecyclerView(getContext());
        dataView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataView.setAdapter(adapter);
        root.addView(dataView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /** 列表上方的固定视图, 无则 null */
    protected View onCreateTopView(ViewGroup parent) {
        return null;
    }

    protected int getBackgroundColor() {
        return Color.WHITE;
    }

    protected void setDataViewBackgroundColor(int color) {
        dataView.setBackgroundColor(color);
    }

    protected void initView() {
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public Object getData(int position) {
        return data.get(position);
    }

    public List<Object> getAllData() {
        return data;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    protected abstract int getRvItemViewType(int position);

    protected abstract RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position);
}
