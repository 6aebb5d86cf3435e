/*
 * Shows a short toast, which MITAVIA_ShareHelper uses to confirm a copy.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

import android.content.Context;
import android.widget.Toast;

public class MITAVIA_Helper {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
