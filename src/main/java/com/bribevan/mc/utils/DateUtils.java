package com.bribevan.mc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Today as yyyy-MM-dd. */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Parses yyyy-MM-dd HH:mm:ss. */
    public static Date parseDate(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text.trim());
    }

    /** Whole days from start to end. */
    public static long getIntervalDays(Date start, Date end) {
        return (end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000);
    }

    /** Whole minutes from start to end. */
    public static long getIntervalMinutes(Date start, Date end) {
        return (end.getTime() - start.getTime()) / (60L * 1000);
    }

    /** Days from the second yyyy-MM-dd date to the first: 0 on the same day, -1 when one won't parse. */
    public static int DateVaiue(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long diff = format.parse(date1.trim()).getTime() - format.parse(date2.trim()).getTime();
            return (int) (diff / (24L * 60 * 60 * 1000));
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * The date line between two blocks published at time1 and time2 (yyyy-MM-dd HH:mm:ss): the
     * day of time2 as yyyy-MM-dd when it differs from the day of time1, else "".
     */
    public static String processDay(String time1, String time2) throws ParseException {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String day1 = day.format(parseDate(time1));
        String day2 = day.format(parseDate(time2));
        return day1.equals(day2) ? "" : day2;
    }
}
