/*
 * Static helpers for the student app: dp-to-pixel conversion, Chinese numerals for small integers,
 * timestamp strings, toasts, manifest metadata lookup, external storage state and two sorting
 * routines. The class keeps no state of its own. Map sorting copies entries into a TreeMap ordered
 * by LeadingNumberComparator, which reads each key's number through parseLeadingInt defined here.
 * List sorting reorders the caller's list in place with a FieldComparator.
 */
package com.bravolor.student.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Toast;

import com.bravolor.student.homework.bean.HomeworkBean;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 * <p/>
 */
public final class CommonUtils {

    /**
     * dp 转 px
     * @param dpValue 待转dp数值
     * @return
     */
    public static int dpToPx(Context context,float dpValue) {
        final float scale = context.getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 2.75 is 8.25, plus 0.5 gives 8.75, cast to 8. Negative results truncate toward
        // zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Covers only 0 to 20. Any other value, negative ones included, falls through to default and
     * returns the empty string.
     */
    public static String intToChinese(int number){
        String text = "";
        switch (number){
            case 0:
                text = "零";
                break;
            case 1:
                text = "一";
                break;
            case 2:
                text = "二";
                break;
            case 3:
                text = "三";
                break;
            case 4:
                text = "四";
                break;
            case 5:
                text = "五";
                break;
            case 6:
                text = "六";
                break;
            case 7:
                text = "七";
                break;
            case 8:
                text = "八";
                break;
            case 9:
                text = "九";
                break;
            case 10:
                text = "十";
                break;
            case 11:
                text = "十一";
                break;
            case 12:
                text = "十二";
                break;
            case 13:
                text = "十三";
                break;
            case 14:
                text = "十四";
                break;
            case 15:
                text = "十五";
                break;
            case 16:
                text = "十六";
                break;
            case 17:
                text = "十七";
                break;
            case 18:
                text = "十八";
                break;
            case 19:
                text = "十九";
                break;
            case 20:
                text = "二十";
                break;
            default:
                break;
        }
        return text;
    }


    public static String appendTimestamp(String prefix) {
        // A null prefix yields just the current milliseconds, which avoids the literal text null
        // that string concatenation would produce.
        if (null == prefix) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return prefix + System.currentTimeMillis();
        }
    }


    public static String formatTimestamp(String timestamp, String pattern) {
        // The text null is treated like a missing value and also gives an empty string.
        if (null == timestamp || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        if (null == pattern || pattern.isEmpty())
            pattern = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The input is read as seconds and turned into milliseconds by appending three zeros to
        // the text, so 1500000000 becomes 1500000000000. Non-numeric text makes Long.valueOf throw
        // NumberFormatException, which is not caught here. Formatting uses the device's default
        // time zone and locale.
        return sdf.format(new Date(Long.valueOf(timestamp + "000")));
    }


    /**
     * 对map中的key进行排序
     * @param map 待排序的map
     * @return 排序完成的map
     */
    public static Map<String, List<HomeworkBean>> sortMapByLeadingNumber(Map<String, List<HomeworkBean>> map) {
        // Null or empty input returns null rather than an empty map, so callers must check the
        // result for null.
        if(null == map || map.isEmpty())
            return null;

        // Keys are ordered by their leading number, largest first, and keys without leading digits
        // count as 0. Keys with equal leading numbers compare as equal, so putAll keeps one entry
        // per number, holding whichever value was put last.
        TreeMap<String, List<HomeworkBean>> treeMap = new TreeMap<>(new LeadingNumberComparator());
        treeMap.putAll(map);
        return treeMap;
    }

    public static void showToast(Context context,String text){
        Toast.makeText(context,text,Toast.LENGTH_LONG).show();
    }

    /**
     * 按照对象属性的字段排序
     *
     * @param <T> 任意对象
     * @param targetList 待排序的列表
     * @param orderByFieldName 字段名称
     * @param order 字符串ASC或null表示升序,否则为降序
     */
    public static <T> void sortListByField(List<T> targetList, String orderByFieldName,final String order) {

        // Null lists and lists with one element are returned untouched.
        if (null == targetList || targetList.size() < 2){
            return;
        }

        FieldComparator comparator = new FieldComparator(orderByFieldName, order);
        // Collections.sort is stable, so pairs the comparator reports as equal keep their original
        // relative order. This includes every pair whose field could not be read.
        Collections.sort(targetList, comparator);

    }

    /**
     * 判断外存空间是否可用
     * @return boolean
     */
    public static boolean isExternalStorageMounted()
    {
        // Only the fully mounted state counts; a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * 从AndroidManifest.xml的metadata标签中读取value
     * @param context 上下文
     * @param name  metadata的key
     * @return  value 找不到应用信息时返回空字符串
     */
    public static String getMetaDataString(Context context, String name) {
        String value = "";
        try {
            // The value stays empty only when the package lookup throws. A key absent from the
            // metadata makes Bundle.getString return null instead.
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return value;
    }

    /**
     * 由字符串的前导数字构建数字
     * @param s 字符串
     * @return 返回数字,失败时返回0
     */
    static int parseLeadingInt(String s){
        int ret = 0;
        try{
            // The ^ anchor limits the match to digits at the very start, so 12abc gives 12 and
            // abc12 gives 0.
            Pattern pattern = Pattern.compile("^\\d+");
            Matcher matcher = pattern.matcher(s);
            if(matcher.find())
                ret = Integer.valueOf(matcher.group());
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return ret;
    }

}
