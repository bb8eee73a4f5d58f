/*
 * The media content provider the tests register. Every setting and record lives in a static field,
 * so it outlasts the provider instance and each test. Tests that use it reset those fields first,
 * as RingtoneTest.setUp does.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests' media store: answers each query below uriPrefix, but for the addresses withoutRows,
 * with the rows it is given, and keeps what is inserted and deleted, and the cursors of path
 * queries; while refusing, inserts throw.
 */
public class MediaProvider extends ContentProvider {
    public static String uriPrefix = "content://media/";
    public static String[] columns = {"_data"};
    public static List<Object[]> rows = new ArrayList<>();
    public static List<ContentValues> inserted = new ArrayList<>();
    public static List<String> deleted = new ArrayList<>();
    public static List<String> withoutRows = new ArrayList<>();
    public static List<Cursor> pathCursors = new ArrayList<>();
    public static boolean refusing;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns come from the static columns field, never from the projection the caller asks
        // for.
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            // The check depends only on the URI, so a query gets either every row or none.
            if (uri.toString().startsWith(uriPrefix) && !withoutRows.contains(uri.toString())) {
                cursor.addRow(row);
            }
        }
        // Queries asking for exactly one column count as path lookups; their cursors are kept so a
        // test can check they were closed.
        if (projection != null && projection.length == 1) {
            pathCursors.add(cursor);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (refusing) {
            throw new SecurityException("insert refused");
        }
        inserted.add(values);
        return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the first selection argument is recorded, and the reported deleted-row count is
        // always 0.
        deleted.add(selectionArgs[0]);
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
