// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper, not served by any registry): a RecyclerView
// adapter over a list, one layout per row, an optional header block and item / child click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** 头部块的 view type */
    public static final int HEADER_VIEW = 0x111;

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /* ---------- 数据 ---------- */

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** 直接使用传入的列表 (不复制); null 为空列表 */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(getHeaderLayoutCount() + start, data.size());
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
    }

    /* ---------- 头部: 所有头部 view 在一个竖向 LinearLayout 里, 作为第 0 项 ---------- */

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /** index 小于 0 或大于现有头部数时加到末尾; 返回实际位置 */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean had = getHeaderLayoutCount() == 1;
        if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
        int n = mHeaderLayout.getChildCount();
        if (index < 0 || index > n) index = n;
        mHeaderLayout.addView(header, index);
        if (!had) notifyItemInserted(0);
        return index;
    }

    /** 0 或 1: 头部块存在且有子 view 时为 1 */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    /* ---------- 监听 ---------- */

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /* ---------- RecyclerView.Adapter ---------- */

    @Override
    public int getItemCount() {
        // Counts only the header block and the data. BRVAH 2.x also counts an empty view, a footer
        // block and a load-more row.
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int h = getHeaderLayoutCount();
        return position < h ? HEADER_VIEW : getDefItemViewType(position - h);
    }

    /** 数据项的 view type (position 为数据位置); 子类按需覆盖 */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() instanceof ViewGroup)
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            holder = createBaseViewHolder(mHeaderLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            final K h = holder;
            // Sets a row click handler on every data holder and reads the listener at click time,
            // ignoring positions outside the data. BRVAH 2.x attaches it only when an item
            // listener was already set when the holder was created.
            holder.itemView.setOnClickListener(v -> {
                int p = h.getLayoutPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && p >= 0 && p < mData.size())
                    mOnItemClickListener.onItemClick(this, v, p);
            });
        }
        holder.setAdapter(this);
        return holder;
    }

    /** 数据项的 holder; 子类可按 viewType 选布局 (见 createBaseViewHolder(parent, layoutResId)) */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** 按子类声明的 K 反射创建 holder (顶层/静态类需有 (View) 构造, 本适配器的内部类需有 (外部类, View)); 找不到 K 时用 BaseViewHolder */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> z = holderClass();
        if (z == null || z == BaseViewHolder.class) return (K) new BaseViewHolder(view);
        try {
            Constructor<?> c;
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                c = z.getDeclaredConstructor(z.getDeclaringClass(), View.class);
                c.setAccessible(true);
                return (K) c.newInstance(this, view);
            }
            c = z.getDeclaredConstructor(View.class);
            c.setAccessible(true);
            return (K) c.newInstance(view);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // Throws when the holder cannot be built. BRVAH 2.x prints the error and falls back to
            // a plain BaseViewHolder.
            throw new IllegalStateException("cannot create holder " + z.getName(), e);
        }
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                Type r = a instanceof ParameterizedType ? ((ParameterizedType) a).getRawType() : a;
                if (r instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) r)) return (Class<?>) r;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.setAdapter(this);
        if (holder.getItemViewType() == HEADER_VIEW) return;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }
}
