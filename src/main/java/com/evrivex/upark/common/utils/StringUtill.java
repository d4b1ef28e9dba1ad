/*
 * Groups static helpers: regex patterns, some of which back the phone and password checks, time
 * and size formatting, MD5 hex hashing, view offset sums, and status-bar styling. The check
 * methods report each failure as a toast through the HttpPresenter they receive and return false.
 * Time units differ between methods: formatTime and calculateTimeFromNow take Unix seconds, while
 * StringToTimeStamp returns milliseconds. setStatusBarColor calls setTranslucentStatus before it
 * sets the tint.
 */
package com.evrivex.upark.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.evrivex.upark.R;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.ui.common.BuildProperties;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StringUtill {

    /**
     * An 11-digit number, where 1 and one digit from 3, 4, 5, 7 or 8 are followed by eight digits.
     * For example, 13812345678 matches. Used with String.matches, so the whole string must fit.
     */
    public static final String TEL = "(13[0-9]|14[0-9]|15[0-9]|18[0-9]|17[0-9])\\d{8}";
    /**
     * One or more characters in the range U+4E00 to U+9FA5, with nothing else allowed when used
     * with matches.
     */
    public static final String CHINESE = "([\\u4e00-\\u9fa5]){1,}";
    public static final String CODE = "[0-9]{6}";
    /**
     * Six to twelve word characters, meaning letters, digits or underscore; "abc_12" passes and
     * "abc12" (five characters) fails.
     */
    public static final String PWD = "^\\w{6,12}$";
    /**
     * Six two-digit hex pairs joined by colons, in either letter case.
     */
    public static final String MAC = "([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}";
    /**
     * Exactly five characters: four ASCII letters or digits, then one more letter, digit or
     * character in the U+4E00 to U+9FA5 range.
     */
    public static final String CARID = "[A-Za-z0-9]{4}([A-Za-z0-9\\u4e00-\\u9fa5]){1}";
    /**
     * An 8-4-4-4-12 grouping of ASCII letters and digits, so letters beyond A to F are also
     * accepted.
     */
    public static final String UUID = "[0-9A-Za-z]{8}-([0-9A-Za-z]{4}-){3}[0-9A-Za-z]{12}";
    /**
     * A MAC as above, then a comma, then any characters (including none), so "AA:BB:CC:DD:EE:FF,"
     * matches.
     */
    public static final String QRCODE = MAC+"[,][\\s|\\S]*";

    /**
     * 获取百度地图坐标
     * @return
     */
    public static LatLng getBD09llLalng(double la,double lng) {
        CoordinateConverter converter  = new CoordinateConverter();
        // The input is declared as COMMON coordinates, and convert() returns the converted point.
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        converter.coord(new LatLng(la, lng));
        return converter.convert();
    }
    /**
     * 生成MD5 String
     * @param pwd
     * @return
     */
    public static String getMD5Str(String pwd) {
        MessageDigest messageDigest = null;
        String md5StrBuff = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.reset();

            // A null pwd throws NullPointerException here, which neither catch clause handles.
            messageDigest.update(pwd.getBytes("UTF-8"));

            byte[] byteArray = messageDigest.digest();

            StringBuilder md5StrBuffer = new StringBuilder();

            for (int i = 0; i < byteArray.length; i++) {
                // Pads single-digit bytes: 0x0A gives "a", which becomes "0a", so the result is
                // always two lowercase hex digits per byte, 32 in all for MD5.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuffer.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuffer.append(Integer.toHexString(0xFF & byteArray[i]));
            }
            md5StrBuff = md5StrBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Still null if the MD5 algorithm or UTF-8 encoding was unavailable, because the catch
        // blocks only print the stack trace.
        return md5StrBuff;
    }
    /**
     * 时间戳转时间
     * @param times
     * @return
     */
    public static String formatTimeBySec(long times) {
        return formatTime(times, "HH:mm:ss");
    }
    public static String formatTimeByMin(long times) {
        return formatTime(times, "HH:mm");
    }
    public static String formatTimeByMinUpper(long times, String end) {
        // end is appended to the pattern itself, so any letters in it are read as pattern symbols
        // unless quoted.
        return formatTime(times, "HH:mm" + end);
    }
    public static String formatTimeByMonth(long times) {
        return formatTime(times, "MM月dd日 HH:mm");
    }
    public static String formatTimeByYear(long times) {
        return formatTime(times, "yyyy年MM月dd日 HH:mm");
    }
    public static String formatTime(long times, String format) {
        String formatTime = "";
        SimpleDateFormat sFormat = new SimpleDateFormat(format, Locale.CHINA);
        // times is in seconds, so it is scaled to milliseconds. For example, 3600 formats as one
        // hour after the epoch in the device's default time zone.
        Date date = new Date(times * 1000);
        formatTime = sFormat.format(date);
        return formatTime;
    }
    /**
     * 与当前停车时间差 小时单位整数
     * @return
     */
    public static double calculateTimeFromNow(long times) {
        // Elapsed seconds are divided by 3600 and rounded up: 3601 s gives 1.0003, so the result
        // is 2.0; exactly 3600 s gives 1.0; a times value in the future gives zero or a negative
        // result.
        return Math.ceil(((System.currentTimeMillis() / 1000) - times) / 3600d);
    }

    /**
     * 计算停车时间
     * @param second 停车时间(秒)
     * @return
     */
    public static String calculateStopTime(long second,String Prefix) {
        String result = "";
        // Rounds down to whole minutes, so leftover seconds are dropped once a minute is reached.
        // For example, 125 s gives 2 minutes and becomes "2分钟".
        long minutes = TimeUnit.SECONDS.toMinutes(second);
        if (minutes== 0) {
            // Below 60 s the raw seconds are shown, for example 59 gives "59秒".
            result = Prefix+second+"秒";
        }else if (minutes < 60) {
            result = Prefix+minutes+"分钟";
        }else if (minutes == 60) {
            result = Prefix+"1小时";
        }else{
            // Splits the minutes into hours and a remainder: 5400 s is 90 min, which gives
            // 1小时30分钟, and 7200 s is 120 min, which gives 2小时.
            int hour = (int) minutes / 60;
            int minute =(int)minutes % 60;
            if (minute == 0) {
                result = Prefix+hour+"小时";
            }else{
                result = Prefix+hour+"小时"+minute+"分钟";
            }
        }
        return result;
    }

    public static String calculateStopTime(long second) {
        return calculateStopTime(second, "");
    }
    /**
     * 字符串转时间戳
     * @param timeStr yyyy-MM-dd-HH-mm
     * @return
     */
    public static long StringToTimeStamp(String timeStr) {
        long times = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.SIMPLIFIED_CHINESE);
        Date date;
        try {
            date = sdf.parse(timeStr);
            // Returns epoch milliseconds, not seconds; a string that fails to parse yields 0 after
            // the stack trace is printed.
            times = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }
    public static long StringToTimeStamp(String timeStr,String Format) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat(Format, Locale.SIMPLIFIED_CHINESE);
        Date date;
        long times = 0;
        try {
            date = simpleFormat.parse(timeStr);
            times = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 判断连接蓝牙环境
     * @return
     */
    public static boolean checkBleEnvironment(Context mContext) {
        // Needs both the BLE system feature and API 18 (JELLY_BEAN_MR2) or higher; either one
        // missing gives false.
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                ||Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }else{
            return true;
        }
    }
    /**
     * 车牌号可选字符
     */
    public static final String[] CAR_PRE = new String[] {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋",
            "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁",
            "琼", "V", "Z", "E", "K", "H", "B", "S", "L", "J",
            "N", "G", "C", "武"};
    public static final String[] CAR_UPPER = new String[] {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};
    public static final String[] CAR_NUM = new String[] {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};
    /**
     * Same as CAR_NUM, followed by extra Chinese suffix characters for the last position.
     */
    public static final String[] CAR_NUM_END = new String[] {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z","警","学","领","试","港","奥","超","使","练"};

    public static String[] quest = new String[] {
           "如何支付",
           "怎么取消预订",
           "什么是预定入场时间",
           "预定入场时间不够怎么办",
           "如何获得优惠卷"
    };
    /**
     * 验证手机号码
     *
     * @param phone
     * @return
     */
    public static boolean checkPhone(String phone,final HttpPresenter presenter) {
        // A null or empty phone takes the else branch; presenter is only used on failure, but then
        // it must be non-null.
        if (!TextUtils.isEmpty(phone) && !phone.equals("")) {
            if (!phone.matches(TEL)) {
                presenter.showToast("手机号码格式错误");
                return false;
            }
            return true;
        } else {
            presenter.showToast("手机号码不能为空");
            return false;
        }
    }
    /**
     * 验证密码
     *
     * @param userPwd
     * @return
     */
    public static boolean checkPwd(String userPwd,final HttpPresenter presenter) {
        // Same flow as checkPhone, with the PWD pattern and its own toast messages.
        if (!TextUtils.isEmpty(userPwd) && !userPwd.equals("")) {
            if(!userPwd.matches(PWD)){
                presenter.showToast("密码格式错误");
                return false;
            }
            return true;
        }else {
            presenter.showToast("密码不能为空");
            return false;
        }
    }
    /**
     * 将流量转成标准格式
     *
     * @param size
     * @return
     */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);
        // The thresholds are powers of 1024; at the top tier there is always one decimal place.
        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            // Values above 100 drop the decimal: 150 × 1024 × 1024 bytes gives "150 MB", while
            // exactly 100.0 still prints "100.0 MB". String.format uses the default locale, so the
            // decimal separator can vary.
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else
            return String.format("%d B", size);
    }

    /**
     * 转成特定的格式
     *
     * @param second
     * @return
     */
    public static String convert(long second) {
        // Splits the total into seconds, minutes and hours. For example, 3725 gives s=5, l_m=62,
        // m=2 and h=1, so the output is "1小时02分钟05秒"; 65 gives "01分钟05秒".
        long s = second % 60;
        long l_m = second / 60;
        long m = l_m % 60;
        long h = l_m / 60;
        if (h != 0)
            return String.format("%d小时%02d分钟%02d秒", h,m,s);
        else if (m != 0)
            return String.format("%02d分钟%02d秒", m,s);
        else
            return String.format("%02d秒", s);
    }
    /****************
     * 分转换成元
     * @param value
     * @return
     */
    public static String covertFen2Yuan(int value) {
        DecimalFormat dm = new DecimalFormat();
        dm.setMinimumIntegerDigits(1);
        // Divides by 100.0 to get yuan and formats with the default-locale DecimalFormat, which
        // drops trailing zeros: 1050 gives "10.5", and 5 gives "0.05" because at least one integer
        // digit is required.
        return dm.format(value / 100.0);
    }
    /**
     * 将dip转为pix
     * @param dp
     * @param resources
     * @return
     */
    public static int dpToPx(float dp, Resources resources) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        // The cast truncates toward zero: 3 dp at density 1.5 is 4.5, which becomes 4.
        return (int) px;
    }
    /**
     * 获取子控件对于顶端的距离
     * @param myView
     * @return
     */
    public static int getRelativeTop(View myView) {
        // Adds each getTop() while walking up the parents, including the content view's own top.
        // The view must sit under android.R.id.content, because every parent it passes through is
        // cast to View.
        if(myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }
    /**
     * 获取子控件相对于左边的距离
     * @param myView
     * @return
     */
    public static int getRelativeLeft(View myView) {
        // Same parent walk as getRelativeTop, using getLeft().
        if(myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }
    /**
     * 适配MIUI状态栏透明及字体颜色
     */
    public static void setMIUIStatusBarTextColor(Activity context, int type) {
        Window window = context.getWindow();
        Class<? extends Window> clazz = window.getClass();
        try {
            // Reflection on MIUI-only classes: elsewhere forName throws, the catch prints the
            // trace, and the window is left unchanged.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
            int tranceFlag = field.getInt(layoutParams);
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // type 0 sets only the transparent flag, type 1 sets transparent plus dark mode, and
            // any other value passes 0 with the dark-mode flag as the second argument.
            if (type == 0) {
                extraFlagField.invoke(window, tranceFlag, tranceFlag);
            } else if (type == 1) {
                extraFlagField.invoke(window, tranceFlag | darkModeFlag, tranceFlag | darkModeFlag);
            }else
                extraFlagField.invoke(window, 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMiUIV6V7() {
        try {
            final BuildProperties prop = BuildProperties.newInstance();
            final String versionName = prop.getProperty("ro.miui.ui.version.name", "");
            // Returns true only for the exact strings "V6" or "V7"; a missing property reads as ""
            // and an IOException gives false.
            return "V7".equals(versionName) || "V6".equals(versionName);
        } catch (final IOException e) {
            return false;
        }
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags as
            // they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // setAttributes is the call that applies the changed flags to the window.
        win.setAttributes(winParams);
    }

    public static void setStatusBarColor(Activity activity) {
        // Translucency is only requested on KitKat and later, the level setTranslucentStatus
        // targets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(activity, true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        // API 21 and up uses R.color.primary and API 19 to 20 uses R.color.primary_dark; below 19
        // the tint is enabled but no color resource is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            tintManager.setStatusBarTintResource(R.color.primary);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            tintManager.setStatusBarTintResource(R.color.primary_dark);
    }
}
