package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * One entry of the goods future time line; no field is read yet.
 */
public class PredictionDateTimeBean implements Serializable {
}
