package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * Goods banner of a diary; no field is read yet.
 */
public class MediaGoodsBannerBean implements Serializable {
}
