package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;

import com.dravadex.mamabang.utils.HomeTopUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The head card's cycle figures: phase, what is counted to, and the days left. */
public class HomeTopUtilTest {

    /**
     * Today minus the given days, in date2String's format.
     */
    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return HomeTopUtil.date2String(c.getTime());
    }

    private static void check(String begin, int allDays, String phase, String title, String left) {
        // The begin date is the assertion message, so a failure names the date.
        assertEquals(begin, phase, HomeTopUtil.ovulatePhase(begin, allDays, 5));
        assertEquals(begin, title, HomeTopUtil.ovulateCountTitle(begin, allDays, 5));
        assertEquals(begin, left, HomeTopUtil.ovulateDaysLeft(begin, allDays, 5));
    }

    @Test
    public void phasesOfTheCycle() {
        assertEquals("2024-03-09", HomeTopUtil.date2String(new GregorianCalendar(2024, 2, 9).getTime()));
        String toOvulation = "距离排卵日还有", toPeriod = "距离下次月经还有";
        // 28 days, 5 of period: ovulation 14 days before the next period, fertile from 5 days
        // before it to 4 days after.
        check(daysAgo(0), 28, "月经期", toOvulation, "14");
        check(daysAgo(4), 28, "月经期", toOvulation, "10");
        check(daysAgo(5), 28, "安全期", toOvulation, "9");
        check(daysAgo(9), 28, "易孕期", toOvulation, "5");
        check(daysAgo(14), 28, "排卵日", toPeriod, "14");
        check(daysAgo(18), 28, "易孕期", toPeriod, "10");
        check(daysAgo(19), 28, "安全期", toPeriod, "9");
        check(daysAgo(27), 28, "安全期", toPeriod, "1");
        // A begin date some cycles back counts from the latest period.
        check(daysAgo(3 * 30 + 16), 30, "排卵日", toPeriod, "14");
        // A cycle that began in the month before this one: today is its last fertile day.
        int days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 5;
        check(daysAgo(days), days + 10, "易孕期", toPeriod, "10");
    }
}
