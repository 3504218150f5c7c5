package org.app.mydukan.db.entity;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stores a Date as TEXT in UTC with fixed-width fields, so that ORDER BY on the column sorts
 * chronologically. A null value stays null both ways.
 */
public class TimestampConverter {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    private static SimpleDateFormat formatter() {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @TypeConverter
    public static String dateToTimestamp(Date date) {
        return date == null ? null : formatter().format(date);
    }

    @TypeConverter
    public static Date fromTimestamp(String value) {
        if (value == null) {
            return null;
        }
        try {
            return formatter().parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
