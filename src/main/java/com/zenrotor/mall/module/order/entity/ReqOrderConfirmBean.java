package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * Request body of the order submit; its fields are set by the order confirm page.
 */
public class ReqOrderConfirmBean implements Serializable {
}
