/*
 * Resolves a content Uri from the documents framework into a filesystem path string, or null.
 * getPath tells external storage, downloads and media documents apart by authority with the
 * is...Document checks, turns the document id into either a direct path or a content query, and
 * hands queries to getDataColumn, which reads one column from the first matching row. Non-document
 * Uris and unrecognised authorities return null, and any exception during resolution is reported
 * through EventReporter and also yields null.
 */
package com.android.speedx.voice.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.EventReporter;

public class UriPathUtils {
    public static String getPath(final Context context, final Uri uri) {
        // The single try covers every branch, so a malformed id, such as one without the separator
        // that makes split[1] throw ArrayIndexOutOfBoundsException, ends in the report-and-null
        // path.
        try {
            //处理文档uri
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    // The document id is split into a type prefix and a remainder; only the first
                    // two parts are used.
                    final String[] split = docId.split(StringFogHelper.encode(""));
                    final String type = split[0];

                    // Only a matching type builds a path under the external storage directory; any
                    // other type leaves the if and the method returns null.
                    if (StringFogHelper.encode("").equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + StringFogHelper.encode("") + split[1];
                    }
                } else if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // newer platforms give the file's own path ("raw:") or its media store id ("msf:")
                    if (id.startsWith("raw:")) {
                        // Strips the four-character prefix, so
                        // "raw:/storage/emulated/0/Download/a.mp3" becomes
                        // "/storage/emulated/0/Download/a.mp3".
                        return id.substring(4);
                    }
                    if (id.startsWith("msf:")) {
                        // The part after "msf:" is matched against the _ID column of the external
                        // files collection.
                        return getDataColumn(context, MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                                BaseColumns._ID + "=?", new String[]{id.substring(4)});
                    }
                    // Any other id is parsed as a number and appended to a base content Uri; a
                    // non-numeric id throws NumberFormatException, which is caught below and gives
                    // null.
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse(StringFogHelper.encode("")), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } else if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(StringFogHelper.encode(""));
                    final String type = split[0];
                    Uri contentUri = null;
                    // The type picks the images, video or audio collection; an unmatched type
                    // leaves contentUri null and the query is still attempted with it.
                    if (StringFogHelper.encode("").equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringFogHelper.encode("").equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringFogHelper.encode("").equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    final String selection = StringFogHelper.encode("");
                    final String[] selectionArgs = new String[]{
                            split[1]
                    };
                    return getDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
        } catch (Exception e) {
            EventReporter.reportException(e);
        }
        return null;
    }

    /**
     * Projects a single column and returns its string from the first row, or null when the cursor
     * is null or empty; the cursor is closed in every case. Exceptions from the query or from
     * getColumnIndexOrThrow are not caught here and reach the caller.
     */
    public static String getDataColumn(Context context, Uri uri,
                                       String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringFogHelper.encode("");
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * Each of these checks compares the Uri's authority with an encoded constant,
     * case-sensitively.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringFogHelper.encode("").equals(uri.getAuthority());
    }


    public static boolean isDownloadsDocument(Uri uri) {
        return StringFogHelper.encode("").equals(uri.getAuthority());
    }


    public static boolean isMediaDocument(Uri uri) {
        return StringFogHelper.encode("").equals(uri.getAuthority());
    }
}
