package com.quadenex.qtt.bean.base;

import java.util.List;

/**
 * 分页结果: 一页数据, 当前页 (从 1 开始), 总页数
 */
public class PageBean<T> {
    public List<T> list;
    public int pageNumber;
    public int totalPage;
}
