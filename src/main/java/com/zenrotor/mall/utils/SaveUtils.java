/*
 * The entry points turn a bitmap or a file path into an InputStream plus a display name and MIME
 * type, and all of them go through save. save chooses MediaStore insertion or a direct file write
 * by API level, copies the stream, and closes both streams in its finally block.
 */
package com.zenrotor.mall.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 保存图片、视频到系统相册：Android 10及以上写入MediaStore，以下写入公共目录后通知媒体库扫描。
 */
public class SaveUtils {

    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compresses as JPEG at quality 100. If compress returns false, it returns before anything
        // is inserted into the gallery.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)) {
            return false;
        }
        // The display name is the current time in milliseconds plus ".jpg".
        return save(context, new ByteArrayInputStream(bytes.toByteArray()), System.currentTimeMillis() + ".jpg", "image/jpeg", false);
    }

    public static void saveImgFileToAlbum(Context context, String path) {
        saveFile(context, path, "image/jpeg", false);
    }

    public static void saveVideoToAlbum(Context context, String path) {
        saveFile(context, path, "video/mp4", true);
    }

    private static void saveFile(Context context, String path, String mimeType, boolean isVideo) {
        try {
            // A missing path makes FileInputStream throw before save runs. That is only logged,
            // and these file-based methods report nothing to the caller.
            save(context, new FileInputStream(path), new File(path).getName(), mimeType, isVideo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把输入流写入相册，成功返回true；输入流在这里关闭
     */
    private static boolean save(Context context, InputStream in, String fileName, String mimeType, boolean isVideo) {
        String dirType = isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        File file = null;
        OutputStream out = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                // RELATIVE_PATH places the item under Pictures or Movies in shared storage, with
                // no separate file path needed.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirType);
                Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Uri uri = context.getContentResolver().insert(collection, values);
                // insert returns null when the row can't be created, and that leads to the false
                // return below.
                out = uri == null ? null : context.getContentResolver().openOutputStream(uri);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(dirType);
                // The mkdirs result is ignored. If the directory is missing, FileOutputStream
                // throws and the catch returns false.
                dir.mkdirs();
                file = new File(dir, fileName);
                out = new FileOutputStream(file);
            }
            if (out == null) {
                return false;
            }
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Closed before scanning so the scanner sees the complete file. The finally block
            // closes it again and ignores any exception from that.
            out.close();
            if (file != null) {
                // file is non-null only on the pre-Android 10 path, so only direct writes are
                // passed to the media scanner. MediaStore inserts need no scan.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // in is closed on every path, including the early false returns, so the stream passed
            // in is always consumed here.
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
