/*
 * Checks number formatting: trailing zeros drop, money has two decimals, and bad or null text
 * counts as zero.
 */
package com.quadenex.qtt.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyToolsTest {
    @Test
    public void subZeroAndDotDropsTrailingZeros() {
        assertEquals("2", Tools.subZeroAndDot(2.0));
        assertEquals("2.5", Tools.subZeroAndDot(2.50));
        assertEquals("0.05", Tools.subZeroAndDot(0.05));
        assertEquals("100", Tools.subZeroAndDot(100));
    }

    @Test
    public void moneyHasTwoDecimalsAndBadTextIsZero() {
        assertEquals("¥9.90", BankTools.showRmbMoney("9.9"));
        assertEquals("¥0.00", BankTools.showRmbMoney("abc"));
        assertEquals("¥0.00", BankTools.showRmbMoney((String) null));
        // Expects 1.01, although the double nearest 1.005 is slightly below it.
        assertEquals("¥1.01", BankTools.showRmbMoney(1.005));
        assertEquals("12.50", BankTools.showMoney(12.5));
    }
}
