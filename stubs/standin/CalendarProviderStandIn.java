/*
 * Stand-in for the system calendar provider (CalendarContract's authority), which Robolectric does
 * not have. It is not the real provider: a plain ContentProvider keeping calendars, events and
 * reminders in SQLite tables named by their CalendarContract columns. Tests and the start command
 * register it for CalendarContract.AUTHORITY; the app never does.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;

public final class CalendarProviderStandIn extends ContentProvider {
    private static final int CALENDARS = 1;
    private static final int CALENDAR_ID = 2;
    private static final int EVENTS = 3;
    private static final int EVENT_ID = 4;
    private static final int REMINDERS = 5;
    private static final String[] TABLES = {null, "calendars", "calendars", "events", "events", "reminders"};
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        matcher.addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS);
        matcher.addURI(CalendarContract.AUTHORITY, "calendars/#", CALENDAR_ID);
        matcher.addURI(CalendarContract.AUTHORITY, "events", EVENTS);
        matcher.addURI(CalendarContract.AUTHORITY, "events/#", EVENT_ID);
        matcher.addURI(CalendarContract.AUTHORITY, "reminders", REMINDERS);
        helper = new SQLiteOpenHelper(getContext(), "calendar-standin.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName TEXT,"
                        + " account_name TEXT, account_type TEXT, calendar_access_level INTEGER DEFAULT 700,"
                        + " visible INTEGER DEFAULT 1)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL,"
                        + " title TEXT, description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER,"
                        + " duration TEXT, allDay INTEGER DEFAULT 0, rrule TEXT, eventTimezone TEXT,"
                        + " hasAlarm INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, customAppPackage TEXT,"
                        + " customAppUri TEXT)");
                db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER NOT NULL,"
                        + " minutes INTEGER, method INTEGER DEFAULT 1)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private int match(Uri uri) {
        int code = matcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("unknown calendar uri " + uri);
        }
        return code;
    }

    /** The selection of uri, narrowed to its row when it names one (its id is the first argument). */
    private static String where(int code, Uri uri, String selection) {
        if (code != CALENDAR_ID && code != EVENT_ID) {
            return selection;
        }
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    /** The selection's arguments, led by the row's id when uri names one. */
    private static String[] args(int code, Uri uri, String[] selectionArgs) {
        if (code != CALENDAR_ID && code != EVENT_ID) {
            return selectionArgs;
        }
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        Cursor cursor = helper.getReadableDatabase().query(TABLES[code], projection, where(code, uri, selection),
                args(code, uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        long id = helper.getWritableDatabase().insert(TABLES[code], null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int rows = helper.getWritableDatabase().update(TABLES[code], values, where(code, uri, selection), args(code, uri, selectionArgs));
        if (rows > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rows;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] args = args(code, uri, selectionArgs);
        db.beginTransaction();
        try {
            if (code == EVENT_ID || code == EVENTS) {
                // An event's reminders go with it.
                db.execSQL("DELETE FROM reminders WHERE event_id IN (SELECT _id FROM events WHERE "
                        + (where(code, uri, selection) == null ? "1" : where(code, uri, selection)) + ")",
                        args == null ? new Object[0] : args);
            }
            int rows = db.delete(TABLES[code], where(code, uri, selection), args);
            db.setTransactionSuccessful();
            if (rows > 0) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        String table = TABLES[code];
        return (code == CALENDAR_ID || code == EVENT_ID ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/") + table;
    }
}
