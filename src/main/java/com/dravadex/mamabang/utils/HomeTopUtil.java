package com.dravadex.mamabang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Cycle arithmetic for the home head card. From the first day of a period (yyyy-MM-dd), the cycle's
 * length and the period's length in days it tells which phase today is in and how many days are
 * left to the next ovulation day or the next period. The ovulation day is 14 days before the next
 * period; the fertile window runs from 5 days before it to 4 days after.
 */
public class HomeTopUtil {

    private static final String PATTERN = "yyyy-MM-dd";
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static String date2String(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    /** Left big text: the phase today is in. */
    public static String ovulatePhase(String beginTime, int allDays, int days) {
        int k = dayOfCycle(beginTime, allDays);
        if (k < 0) {
            return "";
        }
        // The 0-based day of ovulation. A 28-day cycle gives day 14 and fertile days 9 to 18.
        int ovulation = allDays - 14;
        // The period is checked first. In a short cycle whose fertile window reaches into the
        // period, those days still read 月经期.
        if (k < days) {
            return "月经期";
        }
        if (k == ovulation) {
            return "排卵日";
        }
        if (k >= ovulation - 5 && k <= ovulation + 4) {
            return "易孕期";
        }
        return "安全期";
    }

    /** Right title: what the count in the centre is counting to. */
    public static String ovulateCountTitle(String beginTime, int allDays, int days) {
        int k = dayOfCycle(beginTime, allDays);
        if (k < 0) {
            return "";
        }
        // The switch is at the ovulation day itself, the same point where ovulateDaysLeft starts
        // counting to the period.
        return k < allDays - 14 ? "距离排卵日还有" : "距离下次月经还有";
    }

    /** Right centre text: the days left to the next ovulation day, or else to the next period. */
    public static String ovulateDaysLeft(String beginTime, int allDays, int days) {
        int k = dayOfCycle(beginTime, allDays);
        if (k < 0) {
            return "";
        }
        int ovulation = allDays - 14;
        // For a 28-day cycle, day 10 gives 4 days to ovulation, and day 20 gives 8 days to the
        // next period.
        return String.valueOf(k < ovulation ? ovulation - k : allDays - k);
    }

    /** Today's day within the current cycle (0 is the first day of the period), -1 if unknown. */
    private static int dayOfCycle(String beginTime, int allDays) {
        if (beginTime == null || allDays <= 0) {
            return -1;
        }
        try {
            // Today is formatted in the local zone and then read back in UTC, so both sides are
            // whole UTC days.
            long passed = epochDay(date2String(new Date())) - epochDay(beginTime.trim());
            // The double modulo keeps the result in 0..allDays-1 even when beginTime is in the
            // future. For example, -3 with 28 gives 25.
            return (int) (((passed % allDays) + allDays) % allDays);
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Whole days since 1970-01-01 of a yyyy-MM-dd date, read in UTC so no daylight hour is lost. */
    private static long epochDay(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(date).getTime() / DAY;
    }
}
