// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the kit's message-time text: "HH:mm" today,
// "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, "yyyy-MM-dd" before.
package com.tencent.qcloud.tim.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    public static String getTimeFormatText(Date date) {
        if (date == null) return "";
        Calendar now = Calendar.getInstance(), then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis(), t = date.getTime();
        String pattern = t >= start ? "HH:mm" : t >= start - 24 * 3600 * 1000L ? "昨天 HH:mm"
                : then.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
