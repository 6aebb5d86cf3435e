/*
 * Two bitmap utilities: one decodes an image from a content URI through the content resolver, and
 * one draws a string centred inside a canvas's clip bounds.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.IOException;

public class MITAVIA_BitmapHelper {
    public static Bitmap getBitmap(Context context, Uri imageUri) {
        Bitmap image = null;
        try {
            // The file is opened read-only. A failed open throws FileNotFoundException, which is
            // an IOException, so the method then returns null instead of throwing.
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(imageUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    private static void drawCenter(Canvas pCanvas, Paint pPaint, String pText) {
        Rect r = new Rect();

        pCanvas.getClipBounds(r);
        int cHeight = r.height();
        int cWidth = r.width();
        // LEFT alignment makes the drawText x value the left origin that getTextBounds measures
        // from.
        pPaint.setTextAlign(Paint.Align.LEFT);
        pPaint.getTextBounds(pText, 0, pText.length(), r);
        // Text bounds are measured relative to the baseline origin, so left and bottom are
        // subtracted. For example, a clip 200 wide and text bounds with left 2 and width 80 give x
        // = 100 - 40 - 2 = 58.
        float x = cWidth / 2f - r.width() / 2f - r.left;
        float y = cHeight / 2f + r.height() / 2f - r.bottom;
        pCanvas.drawText(pText, x, y, pPaint);
    }
}
