package p.a.a.a.N;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Stand-in: the obfuscated name of commons-lang3's {@link DateUtils}, as the code calls it.
 */
public final class d_2 {
    private d_2() {
    }

    public static boolean a(Date date1, Date date2) {
        return DateUtils.isSameDay(date1, date2);
    }

    public static Date a(Date date, int amount) {
        return DateUtils.addDays(date, amount);
    }
}
