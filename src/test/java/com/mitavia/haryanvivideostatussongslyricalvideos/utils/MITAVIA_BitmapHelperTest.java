/*
 * Checks that MITAVIA_BitmapHelper.getBitmap decodes a file URI that exists and returns null,
 * without throwing, for one that does not.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MITAVIA_BitmapHelperTest {
    @Test
    public void decodesAnImageItCanOpenAndGivesNullForOneItCannot() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The cache directory belongs to this test's fresh application, so no file is there until
        // it is written.
        File image = new File(context.getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Bitmap.compress writes a real 4x3 PNG, which gives the decoder valid bytes to read.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(MITAVIA_BitmapHelper.getBitmap(context, Uri.fromFile(image)));
        // missing.png is never written, so opening it fails.
        assertNull(MITAVIA_BitmapHelper.getBitmap(context, Uri.fromFile(new File(context.getCacheDir(), "missing.png"))));
    }
}
