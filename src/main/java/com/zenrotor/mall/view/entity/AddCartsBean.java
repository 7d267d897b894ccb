/*
 * A Serializable bean exposing one int, the cart count, through a getter only; a new instance
 * reads 0.
 */
package com.zenrotor.mall.view.entity;

import java.io.Serializable;

/**
 * Answer to adding goods to the cart: the cart count after the add.
 */
public class AddCartsBean implements Serializable {

    private int cartCount;

    public int getCartCount() {
        return cartCount;
    }
}
