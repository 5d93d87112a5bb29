package com.GarsaFen.vc.views.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Days between two yyyy-MM-dd dates.
 */
public class DateRangeUtils {

    /** Every day from start to end, both included, as yyyy-MM-dd; empty when a date can't be read. */
    public static List<String> getDateRange(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        List<String> days = new ArrayList<>();
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(start));
            Calendar last = Calendar.getInstance();
            last.setTime(format.parse(end));
            while (!day.after(last)) {
                days.add(format.format(day.getTime()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }
}
