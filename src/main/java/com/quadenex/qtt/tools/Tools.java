/*
 * Formats a double without trailing zeros; toPlainString keeps 100.0 as "100" instead of the
 * exponent form 1E+2.
 */
package com.quadenex.qtt.tools;

import java.math.BigDecimal;

public class Tools {
    /**
     * 去掉多余的0和小数点: 2.0 -> "2", 2.50 -> "2.5"
     */
    public static String subZeroAndDot(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
