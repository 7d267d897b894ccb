package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

/**
 * One system setting; no field is read yet.
 */
public class SystemSettingBean implements Serializable {
}
