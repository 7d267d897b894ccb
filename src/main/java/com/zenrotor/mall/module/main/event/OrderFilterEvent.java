/*
 * Empty class with no fields, constructors or methods, so only its type carries meaning.
 */
package com.zenrotor.mall.module.main.event;

public class OrderFilterEvent {
}
