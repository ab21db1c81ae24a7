/*
 * Converts bitmaps to byte arrays and downloads a bitmap from a URL. bmpToByteArray encodes
 * losslessly as PNG, bitmap2Bytes falls back to JPEG at lower and lower quality to approach a byte
 * limit, and getBitmap decodes a remote image and returns null on any exception.
 */
package com.raltenia.xhlpw.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtil {

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling is safe here because the pixels were already written to the stream; the caller
        // must not draw the bitmap afterwards.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static byte[] bitmap2Bytes(Bitmap bmp,int size) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int options = 100;

            // The first check is against the PNG bytes, and if they fit they are returned
            // unchanged. Otherwise each pass writes JPEG at the current quality and then lowers it
            // by 10, so the qualities tried are 100, 90, down to 20 (nine passes). The loop stops
            // when options reaches 10, so the result can still be larger than size.
            while ( baos.toByteArray().length > size&&options!=10) {  //循环判断压缩后图片是否大于size,大于继续压缩
                baos.reset();//重置baos即清空baos
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;
            }

        return baos.toByteArray();
    }

    public static Bitmap getBitmap(String url) {
        Bitmap bm=null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            // The cast throws ClassCastException for non-HTTP URLs; the catch below turns that
            // into a null result. getContentLength is -1 when the server sends no length.
            int contentLength=((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream( );
            // 未知长度时使用默认缓冲区
            BufferedInputStream bis = contentLength > 0
                    ? new BufferedInputStream(is,contentLength)
                    : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }
}
