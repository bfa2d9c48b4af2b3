/*
 * Converts a Gregorian date to Chinese lunar wording: a cyclic year name, an optional 闰 for a leap
 * month, the month and the day. sCalendarSolarToLunar counts days from the first lunar day of
 * 1900, then subtracts whole lunar years with yearDays and months with monthDays and leapDays,
 * where leapMonth says which month is followed by its leap copy. All lengths come from the
 * LUNAR_INFO entry at year minus 1900, so every year the walk reaches must have an entry.
 */
package com.zaldevia.shenxiao.myapp.utils;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Gregorian to Chinese lunar date, for the years 1900 to 2100.
 */
public class ChineseCalendarTwo {

    /**
     * One entry a lunar year from 1900: bits 15 to 4 are months 1 to 12 (set: 30 days, clear: 29),
     * the low 4 bits the leap month (0: none), and bit 16 set when the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};

    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿"};
    private static final String[] UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * @param month 1-based
     * @return for example 戊戌年三月十六, or 庚子年闰四月初十 in a leap month
     */
    public static String sCalendarSolarToLunar(int year, int month, int day) {
        // Days since 1900-01-31, the first day of the lunar year 1900.
        int offset = (int) ((utcMillis(year, month, day) - utcMillis(1900, 1, 31))
                / DateUtils.DAY_IN_MILLIS);
        // Whole lunar years are removed while the remainder still covers one; what is left is the
        // day index inside lunarYear.
        int lunarYear = 1900;
        while (offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear);
            lunarYear++;
        }
        // Months run 1, 2, and so on; once month leap is used up the next pass is its leap copy,
        // and counting then resumes at leap plus one. With leap 0 no month matches, so the leap
        // branch is never taken.
        int leap = leapMonth(lunarYear);
        int lunarMonth = 1;
        boolean isLeap = false;
        while (true) {
            int days = isLeap ? leapDays(lunarYear) : monthDays(lunarYear, lunarMonth);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!isLeap && lunarMonth == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        // offset is now 0-based inside the month, so day 1 is offset 0.
        int lunarDay = offset + 1;
        // Days 10, 20 and 30 are written out because the general rule would give TENS[1] +
        // UNITS[9], a doubled 十, for day 10. Otherwise day 11 is 十 + 一, day 29 is TENS[2] +
        // UNITS[8], 廿九, and days 1 to 9 take 初.
        String dayText = lunarDay == 10 ? "初十" : lunarDay == 20 ? "二十" : lunarDay == 30 ? "三十"
                : TENS[lunarDay / 10] + UNITS[(lunarDay - 1) % 10];
        // Both cycles are counted from year 4: for 2023, 2019 % 10 = 9 gives 癸 and 2019 % 12 = 3
        // gives 卯, so 癸卯.
        return GAN.charAt((lunarYear - 4) % GAN.length()) + "" + ZHI.charAt((lunarYear - 4) % ZHI.length())
                + "年" + (isLeap ? "闰" : "") + MONTHS[lunarMonth - 1] + "月" + dayText;
    }

    private static long utcMillis(int year, int month, int day) {
        // UTC with clear() makes both ends exact midnights with no daylight-saving shift, so their
        // difference divides evenly by DAY_IN_MILLIS; month - 1 is because Calendar months are
        // 0-based.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static int yearDays(int year) {
        // 348 is twelve months of 29 days; the loop tests the twelve month bits from 0x8000 down
        // to 0x10 and adds a day for each 30-day month.
        int days = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((LUNAR_INFO[year - 1900] & bit) != 0) {
                days++;
            }
        }
        return days + leapDays(year);
    }

    private static int leapMonth(int year) {
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    private static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int year, int month) {
        // Month 1 reads bit 0x8000 and month 12 reads 0x10, the same bits yearDays counts.
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }
}
