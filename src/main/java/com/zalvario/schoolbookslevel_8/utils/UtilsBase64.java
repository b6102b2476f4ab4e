/*
 * Converts between strings, bitmaps and Base64: it builds an encoded version-and-time string, and
 * encodes or decodes images as JPEG Base64.
 */
package com.zalvario.schoolbookslevel_8.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UtilsBase64 {

    public static final String FULL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Encodes "<db version>//<local time>" as Base64. Example: stored version 5 gives "5//"
     * followed by the time in FULL_DATE_FORMAT, or "-1//..." if no version is stored. The DEFAULT
     * flag adds line breaks to the output.
     */
    public static String encodeToBase64() {
        StringBuilder builder = new StringBuilder();
        builder.append(SettingsApp.getInstance().getVersionLevelBd())
                .append("//")
                .append(new SimpleDateFormat(FULL_DATE_FORMAT).format(Calendar.getInstance().getTime()));

        Log.d("BASE_^$", builder.toString());

        String data = builder.toString();
        byte[] stringArray = data.getBytes();
        String password = android.util.Base64.encodeToString(stringArray, android.util.Base64.DEFAULT);

        Log.e("BYTE", password);

        return password;
    }

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 50 is lossy and drops transparency, so decoding gives back an
        // approximate image.
        image.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        Log.e("LOOK", imageEncoded);
        return imageEncoded;
    }

    // Decode Base64 string to an image
    public static Bitmap decodeFromBase64(String imageString) {
        // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
        // returns null if the bytes are not an image.
        byte[] decodedString = Base64.decode(imageString, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
}
