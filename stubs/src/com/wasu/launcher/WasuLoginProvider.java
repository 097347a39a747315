package com.wasu.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the Wasu set-top launcher's login provider (authority
 * "com.wasu.launcher.uri.login", read by WasuLoginViewModel); the launcher is another app and no
 * registry serves it. No launcher account is logged in: "wasumiao_login_status" has an empty
 * login_status and "wasumiao_login_info" has no rows.
 */
public class WasuLoginProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if ("wasumiao_login_status".equals(uri.getLastPathSegment())) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"login_status"});
            cursor.addRow(new Object[]{""});
            return cursor;
        }
        return new MatrixCursor(new String[]{"wasuopenid", "uid", "username"});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
