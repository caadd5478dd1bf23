/*
 * Splits a total number of seconds into days, hours, minutes and seconds, then counts them down
 * one second per call to tick and returns the remaining time as a Chinese text label.
 * setTotalSeconds clears all state before it loads the new value, so it can restart a countdown at
 * any time. Each tick takes one second off the smallest unit that still has some, borrowing from
 * the next larger unit when it runs out. The has* flags record which larger units still have
 * something to borrow from. running turns false once seconds reach zero and no minutes are left.
 */
package com.mivano.laoyoutiao;

public class CountdownTimer {
    private long days = 0;
    private long hours = 0;
    private long minutes = 0;
    private long seconds = 0;
    private boolean hasDays = false;
    private boolean hasHours = false;
    private boolean hasMinutes = false;
    private boolean running = false;

    public CountdownTimer() {

    }

    private void resetFields(){
        days = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
        hasDays = false;
        hasHours = false;
        hasMinutes = false;
        running = false;
    }
    public long getDays() {
        return this.days;
    }

    public long getHours() {
        return this.hours;
    }

    public long getMinutes() {
        return this.minutes;
    }

    public long getSeconds() {
        return this.seconds;
    }

    /**
     * Zero or negative input leaves every field at zero and running false. Example: 3725 becomes
     * 62 minutes and 5 seconds, then 1 hour, 2 minutes and 5 seconds. Days are split off only when
     * the hours exceed 24, so exactly 86400 seconds stays as 24 hours.
     */
    public void setTotalSeconds(long totalSeconds) {
        resetFields();
        if (totalSeconds > 0) {
            running = true;
            seconds = totalSeconds;
            if (totalSeconds >= 60) {
                hasMinutes = true;
                minutes = totalSeconds / 60;
                seconds = totalSeconds % 60;
                if (minutes >= 60) {
                    hasHours = true;
                    hours = minutes / 60;
                    minutes = minutes % 60;
                    if (hours > 24) {
                        hasDays = true;
                        days = hours / 24;
                        hours = hours % 24;
                    }
                }
            }
        }
    }

    public boolean isHasDays() {
        return this.hasDays;
    }

    public boolean isHasHours() {
        return this.hasHours;
    }

    public boolean isHasMinutes() {
        return this.hasMinutes;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * These setters write a single field and leave the has* flags and running unchanged, so
     * hand-set values only count down if the matching flags are set as well.
     */
    public void setDays(long days) {
        this.days = days;
    }

    public void setHasDays(boolean hasDays) {
        this.hasDays = hasDays;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }

    public void setHasHours(boolean hasHours) {
        this.hasHours = hasHours;
    }

    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public void setHasMinutes(boolean hasMinutes) {
        this.hasMinutes = hasMinutes;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * A borrow tick also counts as one second. Example: at 1 hour, 0 minutes, 0 seconds, the hour
     * is taken and the timer shows 59 minutes and 59 seconds; hasHours is cleared because there
     * are no days. The label starts at the largest unit whose value is nonzero and ignores the
     * flags, so 1 hour, 0 minutes, 5 seconds prints as "1小时0分钟5秒".
     */
    public String tick() {
        if (running) {
            if (seconds > 0) {
                seconds--;
                // The countdown ends on the tick that brings the seconds to zero with no minutes
                // left to borrow.
                if (seconds == 0 && !hasMinutes) {
                    //结束了
                    running = false;
                }
            } else if (hasMinutes) {
                if (minutes > 0) {
                    minutes--;
                    seconds = 59;
                    if (minutes == 0 && !hasHours) {
                        hasMinutes = false;
                    }
                } else if (hasHours) {
                    if (hours > 0) {
                        hours--;
                        minutes = 59;
                        seconds = 59;
                        if (hours == 0 && !hasDays) {
                            hasHours = false;
                        }
                    } else if (hasDays) {
                        days--;
                        hours = 23;
                        minutes = 59;
                        seconds = 59;
                        if (days == 0) {
                            hasDays = false;
                        }
                    }
                }
            }
        }
        // 根据时间类型返回相应的文本表示
        if (days == 0 && hours == 0 && minutes == 0) {
            // 只有秒
            return seconds + "秒";
        } else if (days == 0 && hours == 0) {
            // 有分和秒，没有小时和天
            return minutes + "分钟" + seconds + "秒";
        } else if (days == 0) {
            // 有小时、分和秒，没有天
            return hours + "小时" + minutes + "分钟" + seconds + "秒";
        } else {
            // 有天、小时、分和秒
            return days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒";
        }
    }
}
