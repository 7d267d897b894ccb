package com.zenrotor.mall.view.video;

/**
 * Callbacks for a paged vertical video list.
 */
public interface OnViewPagerListener {
    /**
     * 初始化
     */
    void onInitComplete();

    /**
     * 释放
     *
     * @param isNext   是下一个还是前一个
     * @param position 当前页面的索引
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     */
    void onPageSelected(int position, boolean isBottom);
}
