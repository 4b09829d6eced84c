/*
 * Gives every activity a shared shell: a layout with a top area, a title bar and a back button,
 * into which the subclass layout is inflated before any hook runs. onCreate calls the hooks in a
 * fixed order and stops after initCreate if the page was finished there, so the later hooks can
 * assume the activity stays open.
 */
package com.quadenex.qtt.base.xxbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quadenex.qtt.R;

/**
 * 页面基类: 自带标题栏, 内容为 getLayoutId();
 * 顺序 initCreate → initView → initListener → initData, 在 initCreate 中关闭的页面不再往下走
 */
public abstract class BaseXActivity extends FragmentActivity {

    private View base_top;
    private View base_title_bar;
    private TextView base_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_x);
        base_top = findViewById(R.id.base_top);
        base_title_bar = findViewById(R.id.base_title_bar);
        base_title = findViewById(R.id.base_title);
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button behaves exactly like the system back action, including
                // any onBackPressed override.
                onBackPressed();
            }
        });
        // The subclass layout is attached to the content container before initCreate, so its views
        // can be found in every hook.
        LayoutInflater.from(this).inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_content), true);
        initCreate(savedInstanceState);
        // A page that calls finish() in initCreate skips initView, initListener and initData.
        if (isFinishing()) return;
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initCreate(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public void setTitleText(String title) {
        base_title.setText(title);
    }

    //整个顶部区域
    public void isTopVisible(boolean visible) {
        base_top.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //标题栏
    public void isTitleVisible(boolean visible) {
        base_title_bar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
