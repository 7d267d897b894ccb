/*
 * A plain carrier: the count passed to the constructor is its only value and is never changed.
 */
package com.zenrotor.mall.event;

/**
 * Posted after goods were added to the cart; carries the new number of goods in the cart.
 */
public class CartsCountEvent {
    private int unReadCount;

    public CartsCountEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
