/*
 * Turns a content or file Uri into a filesystem path string, or null when none is found.
 * getFilePath branches on the kind of Uri: storage access framework documents by provider
 * authority (external storage, downloads, media), other content Uris, and file Uris. Several
 * branches end in getDataColumn, which asks a provider for the "_data" column of the first
 * matching row. No state is kept between calls.
 */
package app.util.file

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils

class FilePathResolver {
    /**
     * Returns the first row's "_data" value, or null when the query gives no cursor or no rows;
     * the cursor is closed in finally even when a call throws.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    fun getFilePath(context: Context, uri: Uri):String? {
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", giving the external storage directory plus "/DCIM/a.jpg"; other
                // volumes reach the final null.
                var split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val id = DocumentsContract.getDocumentId(uri)
                var displayName: String? = null
                var cursor: Cursor? = null

                try {
                    // The download's display name is appended to the external storage "/Download/"
                    // folder, e.g. "report.pdf" gives ".../Download/report.pdf".
                    cursor = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
                    cursor!!.moveToNext()
                    displayName = cursor.getString(0)
                    val downloadFolder = "/Download/"
                    val downloadDirPath = Environment.getExternalStorageDirectory().toString() + downloadFolder
                    var path = downloadDirPath + displayName
                    if (!TextUtils.isEmpty(path)) return path
                } finally {
                    cursor?.close()
                }

                if (id.startsWith("raw:")) {
                    return id.replaceFirst("raw:".toRegex(), "")
                } else {
                    return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads"), id.toLong()), null, null)
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                // An id such as "image:42" selects the image collection and queries it with _id =
                // 42.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null

                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
            // For this authority the last path segment is returned unchanged.
            if ("com.google.android.apps.photos.content" == uri.authority) {
                return uri.lastPathSegment
            }
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

}
