/*
 * Loads images into ImageViews. Each call shows a placeholder, tags the view with the requested
 * url and downloads it with the shared OkHttp client. The bytes are decoded on the callback
 * thread, and the bitmap is set on the main thread only if the view's tag still equals that url.
 */
package com.quadenex.qtt.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quadenex.qtt.R;
import com.quadenex.qtt.app.Const;
import com.quadenex.qtt.base.xxbase.http.OKHttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载: 先显示占位图, 下载成功后换成图片; 控件已复用给别的地址时不再设置
 */
public class ImgDown {
    /**
     * Posts decoded bitmaps back to the main thread, where views may be changed.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void load(ImageView imageView, String url) {
        load(imageView, url, R.drawable.icon_img_def);
    }

    public static void loadGoods(ImageView imageView, String url) {
        load(imageView, url, R.drawable.icon_goods_def);
    }

    private static void load(final ImageView imageView, final String url, int placeholder) {
        imageView.setImageResource(placeholder);
        // The tag marks the latest request. A recycled view that is loaded again with another url
        // makes any older response drop its bitmap.
        imageView.setTag(R.id.img_down_url, url);
        HttpUrl httpUrl = TextUtils.isEmpty(url) ? null : HttpUrl.parse(Const.url(url));
        // Empty or unparsable urls stop here and leave the placeholder.
        if (httpUrl == null) return;
        OKHttp.getClient().newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            // Failures are ignored, so the placeholder stays.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful() || response.body() == null) return;
                    byte[] bytes = response.body().bytes();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // Bytes that cannot be decoded also leave the placeholder.
                    if (bitmap == null) return;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(imageView.getTag(R.id.img_down_url))) imageView.setImageBitmap(bitmap);
                        }
                    });
                } finally {
                    // Closes the response on every path, including the early returns.
                    response.close();
                }
            }
        });
    }
}
