package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

/**
 * One help document; no field is read yet.
 */
public class HelpDocBean implements Serializable {
}
