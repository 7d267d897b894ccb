/*
 * Does double arithmetic and rounding through BigDecimal.valueOf, which starts from each double's
 * shortest decimal text, so add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004; every result
 * is turned back into a double.
 */
package com.zenrotor.mall.old.MyUtils;

import java.math.BigDecimal;

/**
 * Description: 精确的加减乘与四舍五入（以十进制计算，避免double误差）
 */
public class DoubleArith {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 is a boxed Double, so a null argument throws NullPointerException when it is unboxed.
     */
    public static double mul(Double v1, int v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 四舍五入保留scale位小数，如 round(10.456, 2) = 10.46
     */
    public static double round(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 金额显示：四舍五入到两位小数，去掉末尾的0，如 109.5 -> "109.5"，58.0 -> "58"，3.456 -> "3.46"
     */
    public static String DF(double v) {
        BigDecimal value = BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Anything that rounds to zero, such as 0.004, is returned directly as "0".
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
