/*
 * Single-method contract for the page hosting web content, so code such as BaseWebInterface can
 * close it through close().
 */
package com.xm.ark.base.common;

/**
 * 承载网页的页面
 */
public interface IBaseWebViewContainer {

    void close();
}
