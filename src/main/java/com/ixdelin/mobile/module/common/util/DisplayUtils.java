/*
 * Static helpers for screen size, px/dp conversion, short display of large counts and money text.
 * All methods except formatCount and centsToYuan read display metrics or string resources from the
 * given context or view.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.R;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * 显示相关通用方法
 */
public class DisplayUtils {

    /**
     * 得到设备屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 得到设备屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Dividing by density and adding 0.5 before truncating rounds to the nearest value: 100 px
        // at density 3 is 33.33 + 0.5 = 33.83, which becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }


    public static int dpToPx(Context context, int dpValue) {
        // applyDimension returns a float that the cast truncates, so 10 dp at density 2.75 is 27.5
        // and becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static String formatCount(int count){
        String result;

        if(count<10000){
            result = String.valueOf(count);
        }
        else{
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            if(count<100000000) {
                // Uses the default locale's format with at most one fraction digit, so 12345
                // becomes 1.2万. A count of 150000000 falls to the 亿 branch and becomes 1.5亿.
                result = nf.format(((float) count)/10000)+"万";
            }
            else{
                result = nf.format(((float) count)/100000000)+"亿";
            }
        }

        return result;
    }

    public static String replaceMoneyUnit(Context context, String orig) {
        // Both the half-width and the full-width yen sign are swapped for the money_unit string.
        orig = orig.replace("¥", context.getResources().getString(R.string.money_unit));
        orig = orig.replace("￥", context.getResources().getString(R.string.money_unit));
        return orig;
    }

    public static BigDecimal centsToYuan(long cents) {
        // Dividing by 100 always terminates, so the exact quotient needs no rounding mode: 1234
        // cents becomes 12.34.
        return new BigDecimal(cents).divide(new BigDecimal(100));
    }

    public static void replaceMoneyUnitInView(TextView textView) {
        String orig = textView.getText().toString();
        orig = orig.replace("¥", textView.getResources().getString(R.string.money_unit));
        orig = orig.replace("￥", textView.getResources().getString(R.string.money_unit));
        textView.setText(orig);
    }
}
