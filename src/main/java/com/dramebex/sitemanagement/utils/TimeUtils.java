/*
 * Date arithmetic and formatting helpers built on Calendar, SimpleDateFormat and raw millisecond
 * differences, plus a check of the device's automatic time settings. The methods are independent
 * static functions that share only the constants at the top. Parsing and formatting use the
 * device's default locale and time zone. millisToLongDHMS produces relative "... back." text for
 * durations up to about an hour and a formatted date beyond that.
 */
package com.dramebex.sitemanagement.utils;

import android.content.Context;
import android.provider.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * The ONE_* constants are lengths in milliseconds, while SECONDS, MINUTES and HOURS count how
     * many of a unit make the next larger one.
     */
    public static final long ONE_SECOND = 1000;
    public static final long SECONDS = 60;

    public static final long ONE_MINUTE = ONE_SECOND * 60;
    public static final long MINUTES = 60;

    public static final long ONE_HOUR = ONE_MINUTE * 60;
    public static final long HOURS = 24;


    /**
     * Written as a literal; it equals 24 * ONE_HOUR.
     */
    public static final long ONE_DAY = 86400000;

    private TimeUtils() {
    }


    /**
     * Calendar.HOUR adds whole hours, so toAdd is in hours and a negative value moves back in
     * time.
     */
    public static Date addToTime(Date time, int toAdd) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.HOUR, toAdd);
        return cal.getTime();
    }


    public static Date addMonthToTime(Date time, int toAdd) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.MONTH, toAdd);
        return cal.getTime();
    }

    /**
     * Counts whole days by truncating division and then adds one, so both ends count: two equal
     * instants give 1, and instants 36 hours apart give 1 + 1 = 2.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();

        long days = diff / ONE_DAY;
        return days + 1;
    }

    public static String millisToLongDHMS(Date today, Date incidentDate) {
        return millisToLongDHMS(today, incidentDate, false);
    }

    public static String millisToLongDHMS(Date today, Date incidentDate, boolean ignoreConstraint) {
        if (today == null || incidentDate == null) return "NA";
        long duration = today.getTime() - incidentDate.getTime();
        // Anything more than an hour old is shown as a date in the pattern "d MMM hh:mm a" instead
        // of as a relative time.
        if (duration > 1000 * 60 * 60 + 1) {
            return parseDateToString(incidentDate, "d MMM hh:mm a");
        }
        StringBuffer res = new StringBuffer();
        {
            // A duration under one second returns "0 sec back."; this includes a negative
            // duration, when incidentDate lies after today.
            if (duration < ONE_SECOND) {
                return "0 sec back.";
            } else {

                long temp;
                // Without ignoreConstraint, each unit block returns as soon as it finds a non-zero
                // count, so only the largest unit is shown: 125000 ms gives "2 mins back.".
                temp = duration / ONE_DAY;
                if (temp > 0) {
                    duration -= temp * ONE_DAY;
                    res.append(temp).append(" day").append(temp > 1 ? "s" : "")
                            .append(duration >= ONE_MINUTE ? ", " : "");
                    if (!ignoreConstraint) return res.toString() + " back.";
                }

                temp = duration / ONE_HOUR;
                if (temp > 0) {
                    duration -= temp * ONE_HOUR;
                    res.append(temp).append(" hour").append(temp > 1 ? "s" : "")
                            .append(duration < ONE_MINUTE ? "" : ", ");
                    if (!ignoreConstraint) return res.toString() + " back.";
                }

                temp = duration / ONE_MINUTE;
                if (temp > 0) {
                    duration -= temp * ONE_MINUTE;
                    res.append(temp).append(" min").append(temp > 1 ? "s" : "");
                    if (!ignoreConstraint) return res.toString() + " back.";
                }

                // With ignoreConstraint, seconds are joined to an earlier unit with " & ", so
                // 125000 ms becomes "2 mins & 5 secs back.".
                if (!res.toString().equals("") && duration >= ONE_SECOND) {
                    res.append(" & ");
                }

                temp = duration / ONE_SECOND;
                if (temp > 0) {
                    res.append(temp).append(" sec").append(temp > 1 ? "s" : "");
                }
                return res.toString() + " back.";
            }
        }
    }

    public static String minToHourString(int mins) {
        int hours = mins / 60;
        int minutes = mins % 60;

        // Minutes are zero-padded and each part picks its singular or plural word: 61 gives "1
        // Hour 01 Minute", 125 gives "2 Hours 05 Minutes" and 0 gives "0 Hours 00 Minutes".
        return hours == 1 ? (minutes == 1 ? String.format("%d Hour %02d Minute", hours, minutes)
                : String.format("%d Hour %02d Minutes", hours, minutes))
                : (minutes == 1 ? String.format("%d Hours %02d Minute", hours, minutes)
                : String.format("%d Hours %02d Minutes", hours, minutes));
    }

    public static int minutesDiffInMins(Date day1, Date day2) {
        long minutes = 0;
        if (day1 != null && day2 != null) {
            // Each time is truncated to whole minutes before subtracting, so instants one second
            // apart across a minute boundary differ by 1, while 59 seconds inside one minute
            // differ by 0; a null date gives 0.
            minutes = ((day2.getTime() / 60000) - (day1.getTime() / 60000));
        }
        return (int) minutes;

    }


    public static String ordinal(int i) {
        String[] sufixes = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        // Numbers ending in 11, 12 or 13 take "th" whatever their last digit, so 112 gives
        // "112th", while 22 gives "22nd" and 103 gives "103rd".
        switch (i % 100) {
            case 11:
            case 12:
            case 13:
                return i + "th";
            default:
                return i + sufixes[i % 10];
        }
    }

    public static Date parseDateFromString(String aDate, String aFormat) {
        SimpleDateFormat format = new SimpleDateFormat(aFormat);
        Date result = null;
        try {
            // An unparsable string prints the stack trace and returns null, so callers must check
            // the result.
            result = format.parse(aDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static String parseDateToString(Date aDate, String aFormat) {
        SimpleDateFormat format = new SimpleDateFormat(aFormat);
        return format.format(aDate);
    }

    public static Date substractFromDate(Date dateTime, int toSubtract) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        // Moves back by toSubtract hours, the reverse of addToTime; subtractFromTime below does
        // the same.
        cal.add(Calendar.HOUR, -toSubtract);
        return cal.getTime();
    }

    public static Date subtractFromTime(Date time, int toAdd) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.HOUR, -toAdd);
        return cal.getTime();
    }

    /**
     * The day that a date picker gives as UTC midnight, as the same calendar day in the device time
     * zone; the time of day is left at now. Behind UTC, reading that instant in local time would
     * give the day before.
     */
    public static Calendar localDayOf(long utcMidnight) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcMidnight);
        Calendar local = Calendar.getInstance();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local;
    }

    public static boolean isTimeZoneAutomatic(Context ctx) {
        try {
            int autoTimeEnabled = Settings.Global.getInt(ctx.getContentResolver(),
                    Settings.Global.AUTO_TIME, 0);
            int autoTimeZoneEnabled = Settings.Global.getInt(ctx.getContentResolver(),
                    Settings.Global.AUTO_TIME_ZONE, 0);
            // True only when both automatic time and automatic time zone are on; a missing setting
            // reads as 0 and so counts as off.
            if (autoTimeEnabled == 1 && autoTimeZoneEnabled == 1) return true;

        } catch (Exception ex) {
            // settings could not be read; treat as automatic
            return true;
        }
        return false;
    }
}
