/*
 * Turns markers in the stored "realNum" preference into ad flags. The single digit after "GD"
 * becomes GDOpen, which lanneZoManagerGg.DebugLogLog reads to choose a toast over a log line. The
 * digit after "GG" becomes GGType, and any "ZKSP" sets zksp to 1. A flag keeps its earlier value
 * when its marker is absent.
 */
package com.lannezo.channel_ad;

import android.content.Context;
import android.util.Log;

import com.lannezo.pInterface.lanneZoPrefs;

public class lanneZoManagerTv {
    public int GDOpen = 0;
    public int GGType = 0;//信息流广告分发控制
    public int zksp =0;//是否走中控视频
    public static lanneZoManagerTv instance;
    public static lanneZoManagerTv getInstance() {
        if (instance == null) {
            instance = new lanneZoManagerTv();
        }
        return instance;
    }
    Context context;

    public void init(Context context ) {
        System.out.println("====处理广告值====");
        // With no stored value the default "0" holds no marker, so every flag stays unchanged.
        String realNum = lanneZoPrefs.getValue(context, "realNum", "0");
        Printlog(",realNum:"+realNum);

        this.context=context;
        //获取广告分发信息
        int GDindex = realNum.indexOf("GD");

        if (GDindex != -1) {
            // E.g. "12GD1GG2": GDindex is 2, so substring(4, 5) is "1". A marker at the very end
            // throws StringIndexOutOfBoundsException, and a non-digit after it throws
            // NumberFormatException.
            GDOpen =
                    Integer.valueOf(
                            realNum.substring(GDindex + 2, GDindex + 3));
            Printlog("" + (GDindex) + ",GDOpen:" + GDOpen);
        }
        //信息流广告分发
        int GGTypeindex = realNum.indexOf("GG");

        if (GGTypeindex != -1) {
            // In "12GD1GG2" GGTypeindex is 5, so substring(6, 7) gives 2.
            GGType =
                    Integer.valueOf(
                            realNum.substring(GGTypeindex + 2, GGTypeindex + 3));
            Printlog("" + (GGTypeindex) + ",GGType:" + GGType);
        }


        int ZKSPEnabledindex = realNum.indexOf("ZKSP");// 获取是否走中控视频

        // Only the presence of the marker counts; no digit is read after it.
        if (ZKSPEnabledindex != -1) {
            zksp =1;
            Printlog("" + (ZKSPEnabledindex) + ",GDOpen:" + GDOpen);
        }

    }




    /**
     * Counts leading digits: "123ab" gives 3, "12345" gives 5, and "ab" or "" gives 0.
     */
    public int getUmNumeLen(String realNum) {
        String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        int i = 0;
        while (i < realNum.length()) {
            String ch = realNum.substring(i, i + 1);
            boolean isDigit = false;
            for (int k = 0; k < digits.length; k++) {
                if (ch.equals(digits[k])) {
                    isDigit = true;
                    break;
                }

            }
            //遇到第一个非数字字符时返回其位置
            if (!isDigit) {
                return i;
            }

            i++;
        }
        return i;

    }

    public int getGGType() {
        return GGType;
    }


    public int getGDOpen() {
        return GDOpen;
    }

    public void Printlog(String content) {
        Log.i("print", content);
    }
}
