package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * Answer of a wallet payment; no field is read yet.
 */
public class WalletPayResultBean implements Serializable {
}
