/*
 * Plain JUnit tests without an Android runner that pin the rounding and formatting rules behind
 * amount, score and date texts. DoubleArith must add, subtract and multiply as decimals, and its
 * DF text must drop trailing zeros. NumberValueUtils.roundHalfUp must round the decimal value as
 * written, and DateUtils must format and compare months in the JVM's default zone.
 */
package com.zenrotor.mall.utils;

import com.zenrotor.mall.old.MyUtils.DoubleArith;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the amount, score and date texts rest on (DoubleArith, NumberValueUtils, DateUtils). */
public class NumberAndDateRulesTest {

    @Test
    public void doubleArithCountsInDecimalAndFormatsAmountsWithoutTrailingZeros() {
        // In binary doubles, 0.1 + 0.2 is 0.30000000000000004, so this exact check (delta 0) holds
        // only if add works in decimal.
        assertEquals(0.3, DoubleArith.add(0.1, 0.2), 0);
        assertEquals(55.0, DoubleArith.sub(50, -5), 0);
        assertEquals(0.1, DoubleArith.sub(1.0, 0.9), 0);
        assertEquals(3.3, DoubleArith.mul(1.1, 3), 0);
        // The double 2.675 is slightly below 2.675, so 2.675 * 100 gives 267.49999999999997, and
        // Math.round would give 2.67; 2.68 means rounding from the decimal form.
        assertEquals(2.68, DoubleArith.round(2.675, 2), 0);
        assertEquals(0.9, DoubleArith.round(90.0 / 100, 1), 0);
        assertEquals("109.5", DoubleArith.DF(DoubleArith.add(99.5, 10)));
        assertEquals("58", DoubleArith.DF(58.0));
        assertEquals("3.46", DoubleArith.DF(3.456));
        assertEquals("3.3", DoubleArith.DF(DoubleArith.add(1.10, 2.20)));
        // DF keeps at most two decimals, so 0.001 rounds to "0"; 1.0E7 must come out in full
        // digits, not in exponent form.
        assertEquals("0", DoubleArith.DF(0.001));
        assertEquals("10000000", DoubleArith.DF(1.0E7));
    }

    @Test
    public void roundHalfUpRoundsTheDecimalValueShown() {
        assertEquals(4.3f, NumberValueUtils.roundHalfUp(1, 4.25), 0);
        // 4.55 as a double is just below 4.55, so 4.6 rather than 4.5 again requires rounding of
        // the shown decimal.
        assertEquals(4.6f, NumberValueUtils.roundHalfUp(1, 4.55), 0);
        assertEquals(2.68f, NumberValueUtils.roundHalfUp(2, 2.675), 0);
    }

    @Test
    public void datesAreMillisecondsInTheDeviceZone() {
        // GregorianCalendar without a zone uses the default zone, as DateUtils must, so the
        // expected strings hold in any zone. Months count from zero, hence Calendar.MARCH.
        long t = new GregorianCalendar(2024, Calendar.MARCH, 5, 8, 9, 7).getTimeInMillis();
        assertEquals("2024-03-05 08:09:07", DateUtils.convertToString(t));
        assertEquals("2024.03.05", DateUtils.convertToString(t, "yyyy.MM.dd"));
        assertEquals("2024年03月05日", DateUtils.dateToString(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime(), "yyyy年MM月dd日"));

        long marchEnd = new GregorianCalendar(2024, Calendar.MARCH, 31, 23, 59, 59).getTimeInMillis();
        assertTrue(DateUtils.isSameMonth(t, marchEnd));
        // marchEnd + 1000 ms is 2024-04-01 00:00:00, one second past the month boundary.
        assertFalse(DateUtils.isSameMonth(marchEnd, marchEnd + 1000));
        // The same month number in a different year must not count as the same month.
        assertFalse(DateUtils.isSameMonth(t, new GregorianCalendar(2023, Calendar.MARCH, 5).getTimeInMillis()));
        // Never asked yet (stored date 0): not this month, so the subscribe notice shows.
        assertFalse(DateUtils.isSameMonth(0, System.currentTimeMillis()));
    }
}
