/*
 * Date helpers: today's date as yyyy-MM-dd text, parsing a string to epoch milliseconds, and a
 * date picker that writes the chosen day into a TextView.
 */
package com.syrevel.dhbyd.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static long getStringToDate(String date, String pattern) {
        try {
            // A string that does not match the pattern yields the current time, not an error.
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    public static void showDatePickerDialog(Activity activity, TextView textView, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The picker opens on the day given by time. Its month is zero-based, hence month + 1, so
        // the third month is written as "03", and the day is also padded to two digits.
        new DatePickerDialog(activity, (view, year, month, dayOfMonth) ->
                textView.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
