/*
 * An empty marker class whose type is its only information.
 */
package com.zenrotor.mall.event;

public class ShareSuccessEvent {
}
