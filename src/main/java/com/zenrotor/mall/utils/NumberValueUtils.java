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
        // new BigDecimal(double) keeps the exact binary value, so 2.675 with scale 2 rounds to
        // 2.67, not 2.68.
        BigDecimal b = new BigDecimal(d);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
