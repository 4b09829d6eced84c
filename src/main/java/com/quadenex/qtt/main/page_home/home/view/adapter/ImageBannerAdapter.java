/*
 * Banner adapter that builds a plain ImageView for each page and loads one image url into it.
 */
package com.quadenex.qtt.main.page_home.home.view.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadenex.qtt.tools.ImgDown;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

//轮播图: 每页一张图片
public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.ImgHolder> {

    public ImageBannerAdapter(List<String> imgList) {
        super(imgList);
    }

    @Override
    public ImgHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView img = new ImageView(parent.getContext());
        // ViewPager2 的页面必须铺满
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImgHolder(img);
    }

    @Override
    public void onBindView(ImgHolder holder, String url, int position, int size) {
        // The holder's itemView is the ImageView built in onCreateHolder, which is why the cast
        // holds.
        ImgDown.load((ImageView) holder.itemView, url);
    }

    /**
     * Holds nothing beyond the image view itself.
     */
    static class ImgHolder extends RecyclerView.ViewHolder {
        ImgHolder(ImageView view) {
            super(view);
        }
    }
}
