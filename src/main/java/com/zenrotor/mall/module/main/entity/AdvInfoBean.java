/*
 * Read-only data for one launch-page ad. It has no constructor or setter, so unset ints read as 0
 * and unset references as null.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 启动页广告
 */
public class AdvInfoBean {
    /**
     * 资源类型 1图片 2视频
     */
    private int resourceType;
    /**
     * 图片或视频地址
     */
    private String resourceUrl;
    /**
     * 视频时长(秒)
     */
    private int duration;
    /**
     * status has no meaning defined in this code; it is only stored and returned.
     */
    private int status;
    /**
     * 广告推广的内容，为空时点击广告不跳转
     */
    private List<Object> promotionResources;

    public int getResourceType() {
        return resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself; its elements are typed Object, so callers must inspect or
     * cast each entry.
     */
    public List<Object> getPromotionResources() {
        return promotionResources;
    }
}
