/*
 * Shows a centered confirm dialog with a message and two buttons. The constructor forwards its
 * arguments to the base popup, which hands them back in the same order through iniCreateData;
 * initView then fills the texts and initListener wires the buttons.
 */
package com.quadenex.qtt.base.xxbase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quadenex.qtt.R;
import com.quadenex.qtt.tools.NoDoubleClickListener;

/**
 * 提示弹窗: 一段文字, 两个按钮; 点按钮先关闭再回调
 */
public class XXPopup extends BaseXPopup {

    private String msg;
    private String okText;
    private String cancelText;
    private NoDoubleClickListener okListener;
    private NoDoubleClickListener cancelListener;

    public XXPopup(Context context, String msg, String okText, String cancelText, NoDoubleClickListener okListener, NoDoubleClickListener cancelListener) {
        super(context, TYPE_CENTER, msg, okText, cancelText, okListener, cancelListener);
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // Positions must follow the super call: message, ok text, cancel text, ok listener, cancel
        // listener. A different order fails with ClassCastException. These fields have no
        // initializers, so what is set here survives the end of the base constructor.
        msg = (String) objects[0];
        okText = (String) objects[1];
        cancelText = (String) objects[2];
        okListener = (NoDoubleClickListener) objects[3];
        cancelListener = (NoDoubleClickListener) objects[4];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_xx;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.pop_xx_msg)).setText(msg);
        ((TextView) findViewById(R.id.pop_xx_ok)).setText(okText);
        ((TextView) findViewById(R.id.pop_xx_cancel)).setText(cancelText);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.pop_xx_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs. Both listeners must be non-null,
                // because they are called without a check.
                hide();
                okListener.onClick(v);
            }
        });
        findViewById(R.id.pop_xx_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                cancelListener.onClick(v);
            }
        });
    }
}
