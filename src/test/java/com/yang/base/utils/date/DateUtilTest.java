/*
 * Pins the default time zone to Asia/Shanghai around each test so formatted times do not depend on
 * the machine. It then checks the seconds-based and milliseconds-based converters and their empty
 * result for null, empty or non-numeric input.
 */
package com.yang.base.utils.date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * DateUtil's two timestamp units: server timestamps are in seconds, local ones
 * (System.currentTimeMillis() + "") in milliseconds.
 */
public class DateUtilTest {

    /**
     * The zone is JVM-wide, so the previous default is kept and restored after each test.
     */
    private TimeZone saved;

    @Before
    public void shanghai() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void serverTimestampIsInSeconds() {
        // 1546300800 s is 2019-01-01 00:00 UTC, 08:00 in Shanghai.
        assertEquals("2019-01-01 08:00", DateUtil.timeStamp2Strtime("1546300800", "yyyy-MM-dd HH:mm"));
        assertEquals("01月", DateUtil.timeStamp2Strtime("1546300800", "MM月"));
    }

    @Test
    public void localTimestampIsInMilliseconds() {
        // The same instant as the seconds test, multiplied by 1000.
        assertEquals("2019-01-01 08:00", DateUtil.timeStamp2Strtime2("1546300800000", "yyyy-MM-dd HH:mm"));
        assertEquals("01", DateUtil.timeStamp2Strtime2("1546300800000", "MM"));
    }

    @Test
    public void missingOrBadTimestampGivesEmptyText() {
        assertEquals("", DateUtil.timeStamp2Strtime(null, "yyyy-MM-dd HH:mm"));
        assertEquals("", DateUtil.timeStamp2Strtime("", "yyyy-MM-dd HH:mm"));
        assertEquals("", DateUtil.timeStamp2Strtime2("abc", "yyyy"));
    }
}
