/*
 * Formats money as text with exactly two decimals, rounding half up, optionally prefixed with ¥.
 * String input is parsed first.
 */
package com.quadenex.qtt.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BankTools {
    //金额: 两位小数, 四舍五入
    public static String showMoney(double money) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so 2.675 gives "2.68" and 3
        // gives "3.00".
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    //金额字符串, 空或非数字按0显示
    public static String showMoney(String money) {
        try {
            return showMoney(Double.parseDouble(money.trim()));
        } catch (Exception e) {
            // Null, blank and non-numeric input all land here; for example, "abc" gives "0.00".
            return showMoney(0);
        }
    }

    public static String showRmbMoney(double money) {
        return "¥" + showMoney(money);
    }

    public static String showRmbMoney(String money) {
        return "¥" + showMoney(money);
    }
}
