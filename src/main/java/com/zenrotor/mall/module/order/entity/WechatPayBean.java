package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * Answer of a WeChat pay request; no field is read yet.
 */
public class WechatPayBean implements Serializable {
}
