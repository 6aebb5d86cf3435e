/*
 * Converts design units on a 1080x1920 grid into screen pixels and writes them into the view's
 * existing layout params. The view must already have params, for example from being inflated into
 * a parent.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views in proportion to the 1080x1920 layout the adapters scale from.
 */
public class MITAVIA_Ui {
    public static void setHeightWidth(Context context, View view, int height, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplying before dividing keeps integer precision: on a 720-pixel-wide screen, a width
        // of 984 gives 720*984/1080 = 656.
        params.height = metrics.heightPixels * height / 1920;
        params.width = metrics.widthPixels * width / 1080;
        view.setLayoutParams(params);
    }

    public static void setHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = context.getResources().getDisplayMetrics().heightPixels * height / 1920;
        view.setLayoutParams(params);
    }
}
