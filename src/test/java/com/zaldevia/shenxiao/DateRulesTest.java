/*
 * Checks the date helpers directly: lunar conversion, with 1-based months, through assertLunar,
 * and the zodiac and sign lookups with their own argument rules.
 */
package com.zaldevia.shenxiao;

import static org.junit.Assert.assertEquals;

import com.zaldevia.shenxiao.myapp.utils.ChineseCalendarTwo;
import com.zaldevia.shenxiao.myapp.utils.XZandSXUtil;

import org.junit.Test;

public class DateRulesTest {

    private static void assertLunar(String expected, int year, int month, int day) {
        assertEquals(expected, ChineseCalendarTwo.sCalendarSolarToLunar(year, month, day));
    }

    @Test
    public void lunarDateAroundALeapMonth() {
        // 2023 has a leap second month: day 30 of month two is followed by 闰二月初一, and month three
        // starts 29 days later.
        assertLunar("癸卯年二月三十", 2023, 3, 21);
        assertLunar("癸卯年闰二月初一", 2023, 3, 22);
        assertLunar("癸卯年三月初一", 2023, 4, 20);
    }

    @Test
    public void lunarDateBeforeAndOnNewYear() {
        assertLunar("癸卯年腊月三十", 2024, 2, 9);
        assertLunar("甲辰年正月初一", 2024, 2, 10);
    }

    @Test
    public void lunarMonthAndDayWording() {
        // Covers 冬 for the eleventh month and the day forms 十一, 二十 and 廿九.
        assertLunar("丁酉年冬月初一", 2017, 12, 18);
        assertLunar("癸卯年正月十一", 2023, 2, 1);
        assertLunar("癸卯年正月二十", 2023, 2, 10);
        assertLunar("癸卯年正月廿九", 2023, 2, 19);
        assertLunar("辛巳年二月十五", 2001, 3, 9);
    }

    @Test
    public void zodiacOfTheCalendarYear() {
        assertEquals("鼠", XZandSXUtil.getZodiac(2020));
        assertEquals("猪", XZandSXUtil.getZodiac(2019));
        // (1900 - 4) % 12 = 0, so 1900 also maps to 鼠.
        assertEquals("鼠", XZandSXUtil.getZodiac(1900));
    }

    @Test
    public void signChangesOnItsCuspDay() {
        // month is 0-based here
        assertEquals("摩羯座", XZandSXUtil.getConstellation(0, 19));
        assertEquals("水瓶座", XZandSXUtil.getConstellation(0, 20));
        assertEquals("水瓶座", XZandSXUtil.getConstellation(1, 18));
        assertEquals("双鱼座", XZandSXUtil.getConstellation(1, 19));
        assertEquals("天秤座", XZandSXUtil.getConstellation(9, 23));
        assertEquals("天蝎座", XZandSXUtil.getConstellation(9, 24));
        assertEquals("射手座", XZandSXUtil.getConstellation(11, 21));
        // Day 22 reaches CUSP_DAYS[11] = 22, so December rolls over to SIGNS[12], the second 摩羯座.
        assertEquals("摩羯座", XZandSXUtil.getConstellation(11, 22));
    }
}
