/*
 * Has no fields, so its type alone is the whole signal it carries.
 */
package com.zenrotor.mall.event;

public class RefundSuccessEvent {
}
