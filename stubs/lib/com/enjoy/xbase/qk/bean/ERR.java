// Stand-in for the xbase request library (not served by any registry): what a failed request carries.
package com.enjoy.xbase.qk.bean;

public class ERR {
    /** HTTP 状态码 (非 2xx), -1 网络错误, -2 解析错误 */
    public int code;
    public String msg;

    public ERR(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ERR{" + code + ", " + msg + "}";
    }
}
