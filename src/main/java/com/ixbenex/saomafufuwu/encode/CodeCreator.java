/*
 * Turns text into a black-on-white QR bitmap. ZXing first encodes the text into a matrix at 400 by
 * 400. That matrix is then copied pixel by pixel into an ARGB bitmap.
 */
package com.ixbenex.saomafufuwu.encode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class CodeCreator {

    /**
     * Requested width and height in pixels; QRCodeWriter scales the modules up and pads, so the
     * matrix comes back at this size.
     */
    private static final int QR_SIZE = 400;

    /**
     * A QR code of the text, black on white. Null or empty text can't be encoded.
     */
    public static Bitmap createQRCode(String text) throws WriterException {
        if (TextUtils.isEmpty(text)) throw new WriterException("no text to encode");
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Encodes non-ASCII text as UTF-8 bytes instead of the writer's default character set.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A quiet zone one module wide instead of ZXing's default of four, leaving more room for
        // the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order: pixel (x, y) sits at y * width + x, e.g. with width 400, (3, 2)
                // lands at index 803.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because each run of width entries in the array is exactly
        // one bitmap row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
