/*
 * Centered popup for typing a quantity. It opens with the current number and rounds the confirmed
 * value up to a multiple of step. It then closes and reports the result through the listener as
 * callback code 100 with a formatted string.
 */
package com.quadenex.qtt.main.page_home.zone_all.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quadenex.qtt.R;
import com.quadenex.qtt.base.xxbase.BaseXPopup;
import com.quadenex.qtt.tools.Tools;

/**
 * 输入数量: 确定后按步长向上取整, 以字符串回调 (100); 空输入为 0
 */
public class XInputNumPop extends BaseXPopup {

    private double num;
    private double step;
    private EditText pop_num_edt;

    /**
     * num and step are boxed as Double for the base popup and unboxed in iniCreateData, so they
     * arrive as objects[0] and objects[1] in that order.
     */
    public XInputNumPop(Context context, double num, double step) {
        super(context, TYPE_CENTER, num, step);
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        num = (Double) objects[0];
        step = (Double) objects[1];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_input_num;
    }

    @Override
    protected void initView() {
        super.initView();
        pop_num_edt = (EditText) findViewById(R.id.pop_num_edt);
        pop_num_edt.setText(Tools.subZeroAndDot(num));
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.pop_num_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        findViewById(R.id.pop_num_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = pop_num_edt.getText().toString().trim();
                // A blank field becomes 0. Double.parseDouble throws NumberFormatException on text
                // that is not a number.
                double n = TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
                // Example: step 5 and input 12 give ceil(2.4) * 5 = 15, and input 10 stays 10. A
                // step of zero or less keeps the raw value.
                if (step > 0) n = Math.ceil(n / step) * step;
                // The popup hides before the callback runs, so the listener sees it already
                // closed.
                hide();
                getListener().onCallback(100, Tools.subZeroAndDot(n));
            }
        });
    }
}
