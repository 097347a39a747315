/*
 * Date helpers: whole days until a date, age in completed years, and formatting of a timestamp
 * string given in seconds. All of them work in the device's default time zone through Calendar and
 * SimpleDateFormat.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static int daysUntil(Date date) {
        Calendar nowC = Calendar.getInstance();
        nowC.setTime(date);
        long thenMillis = nowC.getTimeInMillis();
        nowC.setTime(new Date());
        long nowMillis = nowC.getTimeInMillis();
        // 先得到两个日期的毫秒数，然后相减（被除数/除数=商）得到（天数）
        String result = String.valueOf((thenMillis - nowMillis) / (1000 * 60 * 60 * 24));
        // Integer division truncates toward zero, so partial days are dropped: 36 hours ahead
        // gives 1 and 36 hours ago gives -1.
        return Integer.parseInt(result);
    }

    public static int ageInYears(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) { // 出生日期晚于当前时间，无法计算
            return 0;
        }
        int yearNow = cal.get(Calendar.YEAR);  // 当前年份
        int monthNow = cal.get(Calendar.MONTH); // 当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Example: a year difference of 24, same month, today the 10th and the birthday on the
        // 15th, gives 23; a later month, or the same day, keeps 24.
        int age = yearNow - yearBirth;  // 计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--; // 当前日期在生日之前，年龄减一
            } else {
                age--; // 当前月份在生日之前，年龄减一
            }
        }
        return age;
    }
    public static String formatTimestamp(String timestamp, String pattern) {
        // Null, empty, or the literal text "null" all yield an empty string instead of a date.
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null"))
            return "";
        SimpleDateFormat format;
        if (pattern == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  // 默认格式
        } else {
            format = new SimpleDateFormat(pattern);
        }
        // Appending three zeros turns seconds into milliseconds, e.g. "100" becomes 100000 ms;
        // text that is not a number makes Long.valueOf throw NumberFormatException.
        timestamp += "000";
        long l = Long.valueOf(timestamp);
        Date date = new Date(l);
        return format.format(date);
    }

    /** The name MineFragment uses for ageInYears. */
    public static int getAgeYear(Date birthDay) {
        return ageInYears(birthDay);
    }
}
