/*
 * Hands a status outside the app in one of two ways: as a send intent offered through a chooser,
 * or as a plain-text clip on the system clipboard followed by a toast.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

public class MITAVIA_ShareHelper {
    public static void shareText(Context context, String name, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT, description);
        // The chooser makes the started intent ACTION_CHOOSER with the send intent in
        // EXTRA_INTENT, which is what the favourite test unwraps.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void saveInClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces any clip already on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("status", text));
        MITAVIA_Helper.show(context, "Copied to clipboard");
    }
}
