package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * Customer-service (V5) info of the user; no field is read yet.
 */
public class V5InfoBean implements Serializable {
}
