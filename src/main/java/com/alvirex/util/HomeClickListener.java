/*
 * Callback HomeButton invokes once its release animation has finished.
 */
package com.alvirex.util;

/**
 * 主页面根据点击进入页面监听器
 *
 */
public interface HomeClickListener {
	public void onclick();
}
