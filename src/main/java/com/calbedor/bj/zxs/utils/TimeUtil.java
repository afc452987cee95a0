/*
 * Converts between epoch times, date-time strings and display text for a Chinese-language Android
 * interface. Epoch values in milliseconds, or in seconds as digit strings, go through a
 * SimpleDateFormat created per call. Relative labels such as 今天, 昨天 or N分钟前 come from comparing an
 * input string with the current clock, by substring slices or through the
 * isToday/isYesterday/isTomorrow/isThisYear checks. The remaining methods build week, month and
 * year boundary dates with Calendar arithmetic and count days, weeks or months between Dates. The
 * only shared mutable state is a per-thread cached "yyyy-MM-dd" formatter, and every conversion
 * uses the device's default time zone.
 */
package com.calbedor.bj.zxs.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Every member is static, and the only static state that changes is the thread-local formatter
 * cache below.
 */
public class TimeUtil {

    /**
     * SimpleDateFormat patterns: HH is the 24-hour clock, MM is the month and mm is minutes, so
     * mixing up their case changes the output silently.
     */
    public static final String HOUR_MINUTE_PATTERN = "HH:mm"; //标准的时钟显示格式
    public static final String MONTH_DAY_PATTERN = "MM-dd";
    public static final String MONTH_DAY_TIME_PATTERN = "MM-dd HH:mm"; //日期显示的标准格式
    public static final String FULL_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"; //完整的日期-时间格式
    public static final String DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * @param time 时间毫秒数
     * @param pattern 时间格式，如 MMdd/mm:HH/yyMMddd ...
     * @return 格式化后的时间
     */
    public static String formatTime(long time, String pattern) {
        // A new formatter on every call keeps the method usable from any thread. The locale
        // affects only text fields such as weekday names. With a UTC+8 default zone, formatTime(0,
        // "HH:mm") returns "08:00".
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date();
        date.setTime(time);
        return formatter.format(date);
    }

    /**
     * 将时间字符串解析成时间毫秒数
     * @param time 时间字符串，如 ”yyyy-MM-dd HH:mm:ss“
     * @param pattern 时间格式，如 MMdd/mm:HH/yyMMddd ...
     * @return 毫秒数
     * @throws ParseException
     */
    public static long parseTimeMillis(String time, String pattern) throws ParseException {
        // The text is read in the default time zone. SimpleDateFormat parsing is lenient and reads
        // only from the start of the string, so trailing characters are ignored. A string that
        // does not match throws ParseException to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        long showTime = formatter.parse(time).getTime();
        return showTime;
    }

    /**
     * 将英文yyyy-MM-dd日期格式转成中文yyyy年MM月dd日格式
     *
     * @param dateStr
     * @return
     */
    public static String toChineseDate(String dateStr) {
        // TextUtils.isEmpty is true for both null and "", and either value is handed back as it
        // is.
        if (TextUtils.isEmpty(dateStr)) {
            return dateStr;
        }else if(!dateStr.matches("\\d{4}-\\d{1,2}-\\d{1,2}")){
            return dateStr;
        }

        String[] strArray = dateStr.split("-");
        // Once the regex has matched, split always yields three parts, so this return is reached
        // only if the regex is loosened.
        if (strArray.length != 3) {
            return dateStr;
        }

        // At most one leading zero is stripped from each part, the year included: "2019-01-05"
        // becomes "2019年1月5日".
        for (int i = 0; i < strArray.length; i++) {
            if (strArray[i].startsWith("0")) {
                strArray[i] = strArray[i].substring(1);
            }
        }
        return strArray[0] + "年" + strArray[1] + "月" + strArray[2] + "日";
    }

    /**
     * @param time “yyyy-MM-dd HH:mm:ss”
     * @return
     */
    public static long parseDateTimeMillis(String time) {
        // A parse failure is caught and 0 is returned, which callers cannot tell apart from the
        // epoch itself.
        Calendar cal = Calendar.getInstance();
        long timeMillis = 0;
        try {
            // The pattern needs the full date and seconds, read in the default zone and locale;
            // "2019-11-01 16:48" fails and yields 0.
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
            timeMillis = cal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**格式化输入的时间字符串--------今天的时间只显示小时分钟，今年的时间只显示月份和日期，非今年的时间则显示完整日期*/
    public static String formatDateOrTime(String time){
        String result;
        try {
            // The literal string "null" is treated like a missing value and produces "".
            if(time==null||"".equals(time)||"null".equals(time))
                return "";
            // Slashes are turned into dashes so that "2019/11/01 16:48:48" lines up with the fixed
            // offsets used below.
            if(time.contains("/")){
                time= time.replaceAll("/","-");
            }
            // The offsets below assume the layout "yyyy-MM-dd HH:mm:ss" with two-digit month and
            // day, which puts the space at 10. Without a space, index is -1, substring throws, and
            // the catch returns "".
            int index=time.indexOf(" ");//获取网络请求时间字符串中的去我个空格断开的索引位置
            String d1= time.substring(index-2,index);//获取输入时间的日期
            String y1=time.substring(0,4);//获取输入时间的年
            String m1=time.substring(5,7);//截取输入时间中的月

            String format="yyyy-MM-dd HH:mm:ss";//2019-11-01 16:48:48
            // The current time is rendered in the same layout, so year, month and day are compared
            // as text slices.
            String currDate=new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
            // The start offset comes from the input's space and the end from the current string's
            // space; with a standard input both are 10, which yields the current day.
            String d2=currDate.substring(index-2,currDate.indexOf(" "));//获取当前时间的精确到天
            String y2=currDate.substring(0,4);//获取当前时间的年
            String m2=currDate.substring(5,7);//获取当前时间的月
            // Now 2019-11-01 20:00: "2019-11-01 16:48:48" gives "16:48"; "2019-10-05 09:00:00"
            // gives "10-05 " with a trailing space; "2018-10-05 09:00:00" gives "2018-10-05".
            if(y2.equals(y1)){
                if(m2.equals(m1)){
                    // For today the last three characters (":ss") are dropped, leaving HH:mm.
                    if(d2.equals(d1))
                        result=time.substring(index+1,time.length()-3);
                    else
                        result=time.substring(5,index+1);
                }else{
                    result=time.substring(5,index+1);
                }
            }else{
                result=time.substring(0,index);
            }
            return result;
        }catch (Exception e){
            return "";
        }
    }

    /**格式化输入的时间字符串为"英文月份缩写 日"，非今年的时间再追加年份*/
    public static String formatMonthAbbrevDay(String time){
        // Every branch in the same year produces the same text: the month abbreviation, a space,
        // then the day parsed as an int to drop its zero, as in "2019-11-05 ..." to "Nov 5".
        String result="";
        try {
            if(time==null||"".equals(time)||"null".equals(time))
                return "";
            if(time.contains("/")){
                time= time.replaceAll("/","-");
            }
            // The same offset rules as formatDateOrTime apply: a standard layout puts the space at
            // 10, and a missing space sends control to the catch.
            int index=time.indexOf(" ");//获取网络请求时间字符串中的去我个空格断开的索引位置
            String d1= time.substring(index-2,index);//获取输入时间的日期
            String y1=time.substring(0,4);//获取输入时间的年
            String m1=time.substring(5,7);//截取输入时间中的月

            String format="yyyy-MM-dd HH:mm:ss";//2019-11-01 16:48:48
            String currDate=new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
            String d2=currDate.substring(index-2,currDate.indexOf(" "));//获取当前时间的精确到天
            String y2=currDate.substring(0,4);//获取当前时间的年
            String m2=currDate.substring(5,7);//获取当前时间的月
            if(y2.equals(y1)){
                if(m2.equals(m1)){
                    if(d2.equals(d1))
                        result=toMonthAbbreviation(m1)+" "+Integer.parseInt(time.substring(8,index));
                    else
                        result=toMonthAbbreviation(m1)+" "+Integer.parseInt(time.substring(8,index));
                }else{
                    result=toMonthAbbreviation(m1)+" "+Integer.parseInt(time.substring(8,index));
                }
            }else{
                // Only in another year is the 4-digit year appended, giving "Nov 5 2018".
                result=toMonthAbbreviation(m1)+" "+Integer.parseInt(time.substring(8,index))+" "+y1;
            }
            return result;
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Only the two-digit strings "01" to "12" are matched; "1" or any other value gives "".
     */
    private static String toMonthAbbreviation(String number) {
        String mon="";
        switch (number) {
            case "01":
                mon =  "Jan";
                break;
            case "02":
                mon =  "Feb";
                break;
            case "03":
                mon = "Mar";
                break;
            case "04":
                mon = "Apr";
                break;
            case "05":
                mon = "May";
                break;
            case "06":
                mon = "Jun";
                break;
            case "07":
                mon = "Jul";
                break;
            case "08":
                mon = "Aug";
                break;
            case "09":
                mon = "Sept";
                break;
            case "10":
                mon = "Oct";
                break;
            case "11":
                mon = "Nov";
                break;
            case "12":
                mon = "Dec";
                break;
        }
        return mon;
    }

    /**格式化输入的时间字符串--------今天的时间显示时分秒，今年的时间只显示月份和日期，非今年的时间则显示完整日期*/
    public static String formatDateTimeWithSeconds(String time){
        // Works like formatDateOrTime, except that today's time keeps its seconds, as in
        // "16:48:48".
        String result;
        try {
            if(time==null||"".equals(time)||"null".equals(time))
                return "";
            if(time.contains("/")){
                time= time.replaceAll("/","-");
            }
            int index=time.indexOf(" ");//获取网络请求时间字符串中的去我个空格断开的索引位置
            String d1= time.substring(index-2,index);//获取输入时间的日期
            String y1=time.substring(0,4);//获取输入时间的年
            String m1=time.substring(5,7);//截取输入时间中的月

            String format="yyyy-MM-dd HH:mm:ss";//2019-11-01 16:48:48
            String currDate=new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
            String d2=currDate.substring(index-2,currDate.indexOf(" "));//获取当前时间的精确到天
            String y2=currDate.substring(0,4);//获取当前时间的年
            String m2=currDate.substring(5,7);//获取当前时间的月
            if(y2.equals(y1)){
                if(m2.equals(m1)){
                    if(d2.equals(d1))
                        result=time.substring(index+1,time.length());
                    else
                        result=time.substring(5,index+1);
                }else{
                    result=time.substring(5,index+1);
                }
            }else{
                result=time.substring(0,index);
            }
            return result;
        }catch (Exception e){
            return "";
        }
    }

    /**按给定格式解析时间字符串，返回Unix秒数的字符串*/
    public static String parseToUnixSeconds(String time,String format){
        // On a parse failure the method returns null, which formatRelativeDateTime and
        // formatRelativeDay catch with TextUtils.isEmpty.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(format, Locale.CHINA);
        String longTime=null;
        try {
            Date date=simpleDateFormat.parse(time);
            // Taking the first 10 digits of the millisecond count gives seconds only while that
            // count has 13 digits: 1572598128000 becomes "1572598128". A shorter count makes
            // substring throw, and the catch leaves null.
            longTime=String.valueOf(date.getTime()).substring(0,10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return longTime;
    }

    /**
     * 格式化输入的Unix秒数时间字符串
     * @param time
     * @param format
     * @return
     */
    public static String formatUnixSeconds(String time,String format){
        // Integer.parseInt caps the input at Integer.MAX_VALUE seconds, and a larger or
        // non-numeric value throws NumberFormatException to the caller.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(format);
        Long currentTime=Long.valueOf(time);
        int a = Integer.parseInt(time);
        // The int is widened to long before multiplying by 1000, so the product cannot overflow
        // int.
        Date mDate = new Date((long)a*1000);
        return simpleDateFormat.format(mDate);
    }

    /**
     * 格式化输入的时间,类似微信的样式
     * @param inTime 输入的时间（格式"yyyy-MM-dd hh:mm:ss"）
     * @param showTime 是否显示时间(格式"MM-dd hh:mm")
     * @return 格式化后的时间
     */
    public static String formatRelativeDateTime(String inTime,boolean showTime) {
        // Parsing to seconds comes first and doubles as validation: a bad input returns "" before
        // any day check runs.
        String outTime = "", unixTime = "";
        String pattern = "yyyy-MM-dd HH:mm:ss";
        unixTime=parseToUnixSeconds(inTime,pattern);
        if(TextUtils.isEmpty(unixTime))
            return outTime;
        try {
                // Year is tested first, then today, then tomorrow. Today gives "今天 16:48", or "今天
                // " with a trailing space when showTime is false. Tomorrow always shows HH:mm,
                // whatever showTime says. Other days this year, past ones included, give "11-05
                // 09:00" or "11-05".
                if (isThisYear(inTime)) {
                    if (isToday(inTime)) {//今天
                        if(showTime){
                            outTime = "今天 " + formatUnixSeconds(unixTime,"HH:mm");//今天
                        }else{
                            outTime = "今天 ";//今天
                        }
                    }else if(isTomorrow(inTime)){
                        outTime = "明天 "+ formatUnixSeconds(unixTime,"HH:mm");//明天
                    }
                    else {
                        if (showTime) {
                            outTime = formatUnixSeconds(unixTime,"MM-dd HH:mm");//今年+带时间
                        } else {
                            outTime = formatUnixSeconds(unixTime,"MM-dd");//今年+不带时间
                        }
                    }
                }else {
                    // Another year always shows the full date and minutes, whatever showTime says.
                    outTime = formatUnixSeconds(unixTime,"yyyy-MM-dd HH:mm");
                }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    /**
     * 格式化输入的时间,类似微信的样式(若是今天则显示为"今天"，昨天显示为"昨天"，其他显示日期)
     * @param inTime 输入的时间（格式"yyyy-MM-dd hh:mm:ss"）
     * @return 格式化后的时间
     */
    public static String formatRelativeDay(String inTime) {
        // Like formatRelativeDateTime, but it labels yesterday instead of tomorrow, and has no
        // showTime switch.
        String outTime = "", unixTime = "";
        String pattern = "yyyy-MM-dd HH:mm:ss";
        unixTime=parseToUnixSeconds(inTime,pattern);
        if(TextUtils.isEmpty(unixTime))
            return outTime;
        try {
             if (isThisYear(inTime)) {
                    if (isToday(inTime)) {//今天
                            outTime = "今天 " + formatUnixSeconds(unixTime,"HH:mm");//今天
                    } else if(isYesterday(inTime)){
                        outTime = "昨天 "+ formatUnixSeconds(unixTime,"HH:mm");//昨天
                    }else {
                        // Every other day this year, future ones included, shows only "MM-dd", for
                        // example "11-05".
                        outTime = formatUnixSeconds(unixTime,"MM-dd");//今年+不带时间
                    }
                }else {
                    // Another year shows the date without a time, as in "2018-11-05".
                    outTime = formatUnixSeconds(unixTime,"yyyy-MM-dd");
                }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }


    /**
     * 判断给定时间和当前时间对比是否为今天
     * @param inTime 输入的时间（格式"yyyy-MM-dd hh:mm:ss"）
     * @return
     * @throws ParseException
     */
    public static boolean isToday(String inTime) throws ParseException {
        // The cached formatter's pattern covers only "yyyy-MM-dd", so parsing stops after the date
        // and the time of day in inTime has no effect.
        boolean b = false;
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(System.currentTimeMillis()));

        Calendar today = Calendar.getInstance();
        today.setTime(getCachedDateFormat().parse(inTime));

        // True only when the year matches and the day-of-year difference is 0. The -1 and 1 cases
        // give false, the same as any other difference.
        if (today.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            int temp = today.get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR);
            switch (temp) {
                case -1:
                    b = false;
                    break;
                case 0:
                    b = true;
                    break;
                case 1:
                    b = false;
                    break;
            }
        }
        return b;
    }

    /**
     * 判断给定时间和当前时间对比是否为昨天
     * @param inTime 输入的时间（格式"yyyy-MM-dd hh:mm:ss"）
     * @return
     * @throws ParseException
     */
    public static boolean isYesterday(String inTime) throws ParseException {
        // The shared formatter reads the date part only.
        boolean b = false;
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date(System.currentTimeMillis()));

        Calendar inTimeCalendar = Calendar.getInstance();
        inTimeCalendar.setTime(getCachedDateFormat().parse(inTime));

        // Both dates must fall in the same calendar year, so on 1 January the 31 December before
        // gives false.
        if (inTimeCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            // The difference is now minus input, so 1 means the input is the day before today.
            int temp = currentCalendar.get(Calendar.DAY_OF_YEAR) - inTimeCalendar.get(Calendar.DAY_OF_YEAR);
            switch (temp) {
                case -1:
                    b = false;
                    break;
                case 0:
                    b = false;
                    break;
                case 1:
                    b = true;
                    break;
            }
        }
        return b;
    }


    /**
     * 判断给定时间和当前时间对比是否为今天
     * @param timeMillis 输入时间的毫秒数
     * @return
     */
    public static boolean isTodayMillis(long timeMillis) {
        // Works from milliseconds, so nothing is parsed, but only the year and day-of-year of each
        // instant are compared, in the default zone.
        boolean b = false;
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(System.currentTimeMillis()));

        Calendar today = Calendar.getInstance();
        today.setTime(new Date(timeMillis));

        if (today.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            int temp = today.get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR);
            switch (temp) {
                case -1:
                    b = false;
                    break;
                case 0:
                    b = true;
                    break;
                case 1:
                    b = false;
                    break;
            }
        }
        return b;
    }


    /**
     * 判断给定时间和当前时间对比是否为明天
     * @param inTime 输入的时间（格式"yyyy-MM-dd hh:mm:ss"）
     * @return
     * @throws ParseException
     */
    public static boolean isTomorrow(String inTime) throws ParseException {
        // Parses the date part only, through the shared per-thread formatter.
        boolean b = false;
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date(System.currentTimeMillis()));

        Calendar inTimeCalendar = Calendar.getInstance();
        inTimeCalendar.setTime(getCachedDateFormat().parse(inTime));

        if (inTimeCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            // The difference is input minus now, so 1 means the day after today; across a year
            // boundary the years differ and the result is false.
            int temp = inTimeCalendar.get(Calendar.DAY_OF_YEAR) - currentCalendar.get(Calendar.DAY_OF_YEAR);
            switch (temp) {
                case -1:
                    b = false;
                    break;
                case 0:
                    b = false;
                    break;
                case 1:
                    b = true;
                    break;
            }
        }
        return b;
    }

    /**
     * 判断给定时间和当前时间对比是否为今年
     * @param inTime 输入的时间（格式"yyyy-MM-dd hh:mm:ss"）
     * @return
     * @throws ParseException
     */
    public static boolean isThisYear(String inTime) throws ParseException {
        // Only the YEAR fields are compared; the rest of the parsed date is irrelevant.
        boolean b = false;
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date(System.currentTimeMillis()));// 当前

        Calendar inTimeCalendar = Calendar.getInstance();
        inTimeCalendar.setTime(getCachedDateFormat().parse(inTime));

        if (inTimeCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            b = true;
        }
        return b;
    }

    /**
     * 每个线程缓存一个SimpleDateFormat，避免多线程共用导致的问题
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();

    /**
     * Creates one "yyyy-MM-dd" formatter per thread on first use and returns the same instance
     * afterwards. SimpleDateFormat keeps mutable state while parsing, so it cannot be shared
     * across threads. Code on one thread shares this instance, so callers must not change its
     * pattern, zone or leniency.
     */
    public static SimpleDateFormat getCachedDateFormat() {
        if (dateFormatCache.get() == null) {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.CHINA);
            dateFormatCache.set(sdf);
        }
        return dateFormatCache.get();
    }

    //处理为微信风格的时间
    public static String formatTimeAgo(String time) {
        long oldtime = 0;
        try {
            // The separator picks the pattern. If the string has neither "/" nor "-", or parsing
            // fails, oldtime stays 0 and the elapsed time is measured from the epoch, which lands
            // in the months branch.
            if (time.contains("/")) {
                oldtime = parseTimeMillis(time, "yyyy/MM/dd HH:mm:ss");
            } else if (time.contains("-")) {
                oldtime = parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long curtime = System.currentTimeMillis();
        // Elapsed whole minutes, truncated by integer division. 90 gives "1小时前", 3000 gives
        // 3000/60/24 = "2天前", and 50000 gives 50000/43200 = "1月前", a month being 30 days here. A
        // future time yields a negative count and falls into the minutes branch.
        long newtime = (curtime - oldtime) / 1000 / 60;            // 0代表同一分钟   60代表多少个对应分钟
        if (newtime < 60) {
            return newtime + "分钟前";
        } else if (newtime >= 60 && newtime < 24 * 60) {
            return newtime / 60 + "小时前";
        } else if (newtime >= 24 * 60 && newtime < (24 * 60 * 30)) {
            return newtime / 60 / 24 + "天前";
        } else {
            return newtime / 60 / 24 / 30 + "月前";
        }
    }

//装换阅读数（阅读数固定为0，输入不参与计算）
    public static String formatReadCount(String str) {
        int numbers = 0;

        // 0 / 10000f is the float 0.0, so the result reads "0.0阅".
        float number = numbers / 10000f;

        return number + "阅";
    }

    //处理为微信风格的时间
    public static String formatRelativeTimestamp(long timestamp) {  //传毫秒
        // Both values are truncated to whole seconds before subtracting, and the gaps below count
        // elapsed 24-hour spans, not calendar days.
        long currentTime = System.currentTimeMillis() / 1000;  //获取当前时间的秒数
        long newtime = currentTime - (timestamp / 1000) ;
        // More than 3 days gives "yyyy-MM-dd HH:mm"; above 2 days up to 3 gives "前天 yy-MM-dd
        // HH:mm"; above 1 day up to 2 gives "昨天 ...". Anything up to one day, or in the future,
        // gives "今天 ...". For example, 200000 seconds ago is "前天".
        if (newtime > 259200) { // 3 * 24 * 60 * 60;
            return formatDate(timestamp) + " " + formatTimeOfDay(timestamp);
        } else if (newtime > 172800 && newtime <= 259200)//2 * 24 * 60 * 60;
        {
            return "前天 " + formatShortDateTime(timestamp);
        } else if (newtime > 86400 && newtime <= 172800)// 24 * 60 * 60;
        {
            return "昨天 " + formatShortDateTime(timestamp);
        } else if (newtime > 3600 && newtime <= 86400)// 60 * 60;
        {
            return "今天 " + formatShortDateTime(timestamp);
        } else if (newtime > 60 && newtime <= 3600) {
            return "今天 " + formatShortDateTime(timestamp);
        } else {
            return "今天 " + formatShortDateTime(timestamp);
        }
    }/* 格式化输出 */
    /**
     * Gives the two-digit-year "yy-MM-dd HH:mm" form with no relative label.
     */
    public static String formatDefaultDateTime(long timestamp) {//传mills
        return formatShortDateTime(timestamp);
    }

    //处理微信时间--不转化秒(毫秒级)
    public static String formatRelativeTimeMillis(long timestamp) {
        // Uses the same thresholds as formatRelativeTimestamp, but in raw milliseconds with no
        // truncation to seconds, so results right at a boundary can differ by a fraction of a
        // second.
        long currentTime = System.currentTimeMillis();//获取当前时间
        long newtime = currentTime - timestamp;
        if (newtime > 259200000) { // 3 * 24 * 60 * 60*1000;
            return formatDate(timestamp) + " " + formatTimeOfDay(timestamp);
        } else if (newtime > 172800000 && newtime <= 259200000)//2 * 24 * 60 * 60*1000;
        {
            return "前天 " + formatShortDateTime(timestamp);
        } else if (newtime <= 172800000 && newtime > 86400000)// 24 * 60 * 60*1000;
        {
            return "昨天 " + formatShortDateTime(timestamp);
        } else {
            return "今天 " + formatShortDateTime(timestamp);
        }
    }

    /*日期*/
    public static String formatDate(long timestamp) {
        // Each helper here builds its formatter per call, in the default zone and locale.
        SimpleDateFormat yMDDateformat = new SimpleDateFormat("yyyy-MM-dd");
        return yMDDateformat
                .format(new Date(timestamp)); // 这里是原数据转换成对应格式
    }

    /*时间*/
    public static String formatTimeOfDay(long timestamp) {// 时间戳
        SimpleDateFormat sdfDateformat = new SimpleDateFormat("HH:mm");
        return sdfDateformat.format(new Date(timestamp));
    }

    public static String formatShortDateTime(long timestamp) {
        // The year has two digits, so "2019-11-01 16:48" prints as "19-11-01 16:48".
        SimpleDateFormat yMDDHmDateformat = new SimpleDateFormat(
                "yy-MM-dd HH:mm");
        return yMDDHmDateformat.format(new Date(timestamp));
    }

    /**
     * Private patterns for the epoch-seconds converters below.
     */
    private static final String DEFAULT_DATE_TIME = "yyyy-MM-dd HH:mm";//年月日时分
    private static final String YMD_DATE = "yyyy.MM.dd";//年月日
    private static final String YEAR_TIME = "yyyy";//年
    private static final String MONTH_DAY_TIME = "MM-dd";
    private static final String CLOCK_TIME = "HH:mm";//时分
    private static final String DEFAULT_TIME = "MM-dd HH:mm:ss";//月日时分秒
    private static final String CLOCK_SDH_TIME = "HH:mm:ss";//时分秒
    /**
     * The pattern has two spaces before EEEE, the full weekday name in the default locale.
     */
    private static final String WEEK_TIME = "yyyy.MM.dd  EEEE";//星期

    /*时间戳转换成日期(转秒到分钟)*/
    public static String formatEpochSecondsToMinute(String strTime) {
        // Only this converter checks for empty or "null" input. With a UTC+8 default zone,
        // "1572598128" gives "2019-11-01 16:48".
        if (TextUtils.isEmpty(strTime) || "null".equals(strTime)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_TIME);
        // Long.valueOf throws NumberFormatException on text that is not a number; the seconds are
        // then turned into milliseconds, a long product.
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    /*时间戳转换成日期(转秒到秒)*/
    public static String formatEpochSecondsToDateTime(String strTime) {
        // Empty or "null" input reaches Long.valueOf and throws NumberFormatException to the
        // caller; the same holds for the converters below.
        SimpleDateFormat sdf = new SimpleDateFormat(FULL_DATE_TIME_PATTERN);
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    /*时间戳转换成日期(年.月.日)*/
    public static String formatEpochSecondsDotted(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE);
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    /*时间戳转换成日期(年)*/
    public static String formatEpochSecondsYear(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(YEAR_TIME);
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    /*时间戳转换成日期(月日)*/
    public static String formatEpochSecondsMonthDay(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(MONTH_DAY_TIME);
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    /*时间戳转换成日期(时分)*/
    public static String formatEpochSecondsTime(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(CLOCK_TIME);
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    /*时间戳转换成日期(时分秒)*/
    public static String formatEpochSecondsClock(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(CLOCK_SDH_TIME);
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    /*时间戳转换成日期(月日时分秒)*/
    public static String formatEpochSecondsMonthDayTime(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_TIME);
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    /*当前时间的Unix秒数字符串*/
    public static String currentUnixSeconds() {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE);
        // The first 10 digits of the current 13-digit millisecond count are the seconds:
        // 1572598128000 gives "1572598128".
        String strTime = String.valueOf((new Date(time)).getTime()).substring(0, 10);//13位数的时间毫秒数转换为10位
        return strTime;
    }

    /*时间戳转换成日期(年.月.日 星期*)*/
    public static String formatEpochSecondsWeekday(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(WEEK_TIME);
        Long lt = Long.valueOf(strTime);
        return sdf.format(new Date(lt * 1000));
    }

    //格式化数据为中文例如1、2、3月
    public static String monthToChinese(String time) {
        if (time == null || "".equals(time) || "null".equals(time))
            return "";
        if (time.contains("/")) {
            time = time.replaceAll("/", "-");
        }

        // The month must sit at characters 5–6 as two digits. A shorter string throws
        // StringIndexOutOfBoundsException, which is not caught here; any other two characters give
        // "".
        String month = time.substring(5, 7);
        if ("01".equals(month)) return "一月";
        if ("02".equals(month)) return "二月";
        if ("03".equals(month)) return "三月";
        if ("04".equals(month)) return "四月";
        if ("05".equals(month)) return "五月";
        if ("06".equals(month)) return "六月";
        if ("07".equals(month)) return "七月";
        if ("08".equals(month)) return "八月";
        if ("09".equals(month)) return "九月";
        if ("10".equals(month)) return "十月";
        if ("11".equals(month)) return "十一";
        if ("12".equals(month)) return "十二";

        return "";
    }


    public static String extractDayOfMonth(String strTime) {
        if (strTime == null || "".equals(strTime) || "null".equals(strTime))
            return "";
        if (strTime.contains("/")) {
            strTime = strTime.replaceAll("/", "-");
        }
        // Returns the two characters before the first space, leading zero kept: "2019-11-01
        // 16:48:48" gives "01". Without a space, substring(-3, -1) throws to the caller.
        int index = strTime.indexOf(" ");//获取网络请求时间字符串中的去我个空格断开的索引位置
        return strTime.substring(index - 2, index);//获取输入时间的日期
    }

    public static int parseDayOfMonth(String strTime) {
        // Lenient parsing rolls overflowing days forward: "2019-02-30" becomes 2 March and returns
        // 2. A parse failure returns 0, outside the 1–31 range.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(strTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取某年开始时间
     * @param yearMoveCount 年份偏移量
     *                      例如：0 表示今年，1 表示是今年的明年，-1 表示去年
     * @return
     */
    public static String getYearStartDate(int yearMoveCount){
        Calendar calendar = Calendar.getInstance();// 获取Calendar对象
        int year = calendar.get(Calendar.YEAR);// 获取年
        // clear() resets every field, so setting only YEAR afterwards yields 1 January 00:00 of
        // that year; when the current year is Y and the offset is -1, the result is "(Y-1)-01-01".
        calendar.clear();// 清空Calendar对象里的所有字段
        calendar.set(Calendar.YEAR, year + yearMoveCount);// 设置偏移后的年份
        Date date = calendar.getTime();// 获取个日期对象
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 获取某年结束日期
     * @param yearMoveCount 年份偏移量
     *                      例如：0 表示今年，1 表示是今年的明年，-1 表示去年
     * @return
     */
    public static String getYearEndDate(int yearMoveCount){
        Calendar calendar = Calendar.getInstance();// 获取Calendar对象
        int year = calendar.get(Calendar.YEAR);// 获取年
        // Clearing leaves a calendar for 1 January of the offset year, the point the roll below
        // starts from.
        calendar.clear();// 清空Calendar对象里的所有字段
        calendar.set(Calendar.YEAR, year + yearMoveCount);// 设置偏移后的年份
        // roll changes DAY_OF_YEAR within the same year without carrying into YEAR, so day 1 minus
        // one wraps to 31 December, day 365 or 366; add would have moved into the year before.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);// 在本年内从1月1日回滚到最后一天
        Date date = calendar.getTime();// 获取一个日期对象
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     *  根据时间字符串获取星期数(周日(星期天)，周一，周二...周六（星期六）)
     * @param strTime [yyyy-MM-dd(2018-07-13)]
     * @return 表示， 1 表示是周日，2 表示是周一，7 表示是周六
     */
    public static int getDayOfWeek(String strTime){
        // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, and a parse failure returns 0,
        // outside that range.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(strTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取某周的开始日期
     * @param weekMoveCount 周的偏移量
     *                      例如：0 表示本周，1 表示是本周的下一周，-1表示上一周
     * @return 格式：("yyyy-MM-dd")
     */
    public static String getWeekStartDate(int weekMoveCount){

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_WEEK);//当前是周几（周日为1）
        // 1 - day steps back to this week's Sunday whatever the locale's first day is. A Wednesday
        // (4) moves -3 days, and with an offset of -1 it moves -10.
        cal.add(Calendar.DATE, 1 - day + weekMoveCount * 7);
        return f.format(cal.getTime());
    }

    public static String getWeekEndDate(int weekMoveCount){

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_WEEK);//当前是周几（周日为1）
        // 7 - day moves forward to Saturday: a Wednesday moves +3, so a week here runs Sunday to
        // Saturday.
        cal.add(Calendar.DATE, 7 - day + weekMoveCount * 7);
        return f.format(cal.getTime());
    }

    /**
     * 获取某月的开始日期
     * @param monthMoveCount 月的偏移量
     *                      例如：0 表示本月，1 表示是本月的下一月，-1表示上一月
     * @return
     */
    public static String getMonthStartDate(int monthMoveCount){
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // add carries into the year (December + 1 is January of the next year) and clamps the day
        // to the target month's length; the day is then set to 1.
        cal.add(Calendar.MONTH, monthMoveCount);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return f.format(cal.getTime());
    }

    /**
     * 获取某月的结束日期
     * @param monthMoveCount 月的偏移量
     *                      例如：0 表示本月，1 表示是本月的下一月，-1表示上一月
     * @return
     */
    public static String getMonthEndDate(int monthMoveCount){
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // The month after the target is reached first; day 0 then normalises to the last day of
        // the month before it. In November with offset 0: December, day 0, so 30 November.
        endCal.add(Calendar.MONTH, monthMoveCount + 1);
        endCal.set(Calendar.DAY_OF_MONTH, 0);
        return f.format(endCal.getTime());
    }

    /**
     * month is 1-based here and turned into Calendar's 0-based MONTH.
     */
    public static String formatMonthStart(int year,int month){
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR,year);
        cal.set(Calendar.MONTH,month-1);
        // set defers recomputation until getTime, so the current day of month never spills over
        // while YEAR and MONTH change; only the final day 1 is used.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return f.format(cal.getTime());
    }

    /**
     * The 1-based month, used directly as a 0-based index, points at the following month, and day
     * 0 steps back to the requested month's last day. (2019, 2) sets March, day 0, giving
     * "2019-02-28"; month 12 rolls into January of the next year and gives 31 December.
     */
    public static String formatMonthEnd(int year,int month){
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return f.format(calendar.getTime());
    }

    public static int parseYear(String strTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(strTime);
            // Date.getYear counts from 1900, hence the +1900; a parse failure returns 0.
            int year = date.getYear();
            return year+1900;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int parseMonth(String strTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(strTime);
            // Date.getMonth is 0-based, hence the +1, so the result runs 1–12; a parse failure
            // returns 0.
            int month = date.getMonth();
            return month+1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null when the text does not parse as "yyyy-MM-dd", so callers must check the result.
     */
    @Nullable
    public static Calendar parseCalendar(String strTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(strTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据月份获取该月份的总天数
     * @param year 要求的年份
     * @param month 要求的月份
     * @return
     */
    public static int getDaysInMonth(int year, int month) {
        // Uses the same day-0 step as formatMonthEnd, with month 1-based: (2020, 2) points at
        // March, day 0 is 29 February, so 29 is returned.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the largest YEAR value the calendar allows; the argument affects it only through the
     * era of the year that is set.
     */
    public static int getActualMaxYear(int year){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        return calendar.getActualMaximum(Calendar.YEAR);
    }

    /**
     * 计算两个时间差，返回的是的周数（先各自对齐到所在周的周日）。
     */
    public static int getWeeksBetween(Date beginDate, Date endDate){
        // Both dates move back to their week's Sunday, keeping their time of day, before the days
        // are counted. Saturday to the next Monday spans two Sundays one week apart, so the result
        // is 1, although only two days pass.
        beginDate = getWeekStart(beginDate);
        endDate = getWeekStart(endDate);
        Calendar one = Calendar.getInstance();
        one.setTime(beginDate);

        Calendar two = Calendar.getInstance();
        two.setTime(endDate);
        // getDaysBetween returns an absolute value, so the order of the arguments does not matter,
        // and integer division drops partial weeks.
        return (int) (getDaysBetween(beginDate, endDate)/7);
    }

    // 获取所在周的周日
    private static Date getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // d runs from 0 for a Sunday to -6 for a Saturday.
        int d = 1-calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_MONTH, d);
        return calendar.getTime();
    }


    /**计算两个时间差，返回的是的天数
     * @param one 日期 精确到日
     * @param two 日期
     * @return 相差多少天
     */
    public static long getDaysBetween(Date one, Date two) {
        // The result is never negative, and only the calendar dates of the two arguments count.
        long difference;
        Calendar cal = Calendar.getInstance();
        cal.setTime(one);
        // Both dates are reset to midnight so that partial days do not count. The division then
        // rounds to whole days, and Math.abs makes the order of the arguments irrelevant.
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND,cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(two);
        // cal's minimums are used for cal2 too; both fields come from the same Gregorian calendar,
        // so the values are the same.
        cal2.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal2.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal2.set(Calendar.SECOND,cal.getMinimum(Calendar.SECOND));
        cal2.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));

        difference = cal2.getTime().getTime() - cal.getTime().getTime();

        // Rounding absorbs days of 23 or 25 hours at daylight-saving changes: 23 hours / 24 =
        // 0.958, which rounds to 1.
        return Math.abs(Math.round(difference / (1000.0 * 60 * 60 * 24)));
    }

    /**
     * 计算两个时间差，返回的是的月数
     */
    public static long getMonthsBetween(Date beginDate, Date endDate){
        // Counts month boundaries crossed, ignoring the days of month.
        Calendar one = Calendar.getInstance();
        Calendar two = Calendar.getInstance();
        one.setTime(beginDate);
        two.setTime(endDate);
        int yearOne = one.get(Calendar.YEAR);
        int yearTwo = two.get(Calendar.YEAR);
        int monthOne = one.get(Calendar.MONTH);
        int monthTwo = two.get(Calendar.MONTH);
        // In the same year the result is the plain month difference.
        if (yearOne == yearTwo) {
            return Math.abs(monthOne - monthTwo);
        } else {
            // Across years: the months left after the begin month, plus the end month's 1-based
            // number, plus 12 for each full year between. November 2018 to February 2019 gives 1 +
            // 2 + 0 = 3. Reversed, February 2019 to November 2018 gives -24 + 10 + 11 = -3, and
            // abs makes it 3.
            int monthOneTo12 = 12 - (monthOne+1);
            int monthTwoTo01 = monthTwo + 1;
            int yearInterval = yearTwo - yearOne -1;
            return Math.abs(yearInterval * 12 + monthOneTo12 + monthTwoTo01);
        }
    }

    /** A list item's time, WeChat style ("5分钟前"). */
    public static String getTime(String time) {
        // The null and empty check comes first because formatTimeAgo calls time.contains right
        // away.
        return time == null || time.isEmpty() ? "" : formatTimeAgo(time);
    }

    /** A countdown in milliseconds as "HH:mm:ss", with the days in front when there are any. */
    public static String formatCountdown(long millis) {
        // Negative input is clamped to 0, and sub-second remainders are truncated.
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        // 90061000 ms is 90061 s: 1 day and 3661 s, so the clock is "01:01:01" and the result "1天
        // 01:01:01".
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60);
        return days > 0 ? days + "天 " + clock : clock;
    }

    /** Year, 1-based month, day, hour and minute of a "yyyy-MM-dd HH:mm..." time (zeros when it does not parse). */
    public static int[] parseDateFields(String time) {
        // The array stays all zeros when parsing fails; a null input's NullPointerException is
        // caught as well.
        int[] fields = new int[5];
        try {
            Calendar calendar = Calendar.getInstance();
            // Slashes become dashes, and anything past the minutes is ignored: "2019/11/01
            // 16:48:48" gives [2019, 11, 1, 16, 48].
            calendar.setTime(new SimpleDateFormat(DATE_MINUTE_PATTERN).parse(time.replace('/', '-')));
            fields[0] = calendar.get(Calendar.YEAR);
            fields[1] = calendar.get(Calendar.MONTH) + 1;
            fields[2] = calendar.get(Calendar.DAY_OF_MONTH);
            fields[3] = calendar.get(Calendar.HOUR_OF_DAY);
            fields[4] = calendar.get(Calendar.MINUTE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fields;
    }
}
