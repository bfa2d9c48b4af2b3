package com.zaldevia.shenxiao.myapp.utils;

/**
 * Zodiac animal of a year and western sign of a birthday.
 */
public class XZandSXUtil {
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /** The day of each month on which the next sign starts. */
    private static final int[] CUSP_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /** 2020 is 鼠, the first of the twelve. */
    public static String getZodiac(int year) {
        return ANIMALS[(year - 4) % ANIMALS.length];
    }

    /**
     * @param month 0-based
     */
    public static String getConstellation(int month, int day) {
        return day < CUSP_DAYS[month] ? SIGNS[month] : SIGNS[month + 1];
    }
}
