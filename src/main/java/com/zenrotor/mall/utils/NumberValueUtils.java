/*
 * Rounds a double half-up to the given number of decimal places using BigDecimal, so
 * roundHalfUp(2, 2.345) gives 2.35f.
 */
package com.zenrotor.mall.utils;

import java.math.BigDecimal;

public class NumberValueUtils {

    /**
     * 四舍五入小数点
     * @param scale
     * @param d
     * @return
     */
    public static float roundHalfUp(int scale, double d){
        BigDecimal b = BigDecimal.valueOf(d);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
