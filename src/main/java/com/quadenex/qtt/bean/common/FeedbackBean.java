/*
 * Public fields for one feedback entry: a numeric type, the text and a mobile value.
 */
package com.quadenex.qtt.bean.common;

//意见反馈
public class FeedbackBean {
    public int type;
    public String content;
    public String mobile;
}
