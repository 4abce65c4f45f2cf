package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper: the platform SQLiteOpenHelper driven
 * by a callback, its file in the no-backup directory when asked. A database that fails to open is
 * deleted and made again when data loss is allowed.
 */
public final class FrameworkOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final OpenHelperCallback callback;
    private final Context context;
    private final String path;
    private final boolean allowDataLoss;

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean noBackupDirectory, boolean allowDataLoss) {
        super(context, path(context, name, noBackupDirectory), null, callback.version);
        this.callback = callback;
        this.context = context;
        this.path = path(context, name, noBackupDirectory);
        this.allowDataLoss = allowDataLoss;
    }

    private static String path(Context context, String name, boolean noBackupDirectory) {
        return name != null && noBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getPath() : name;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (RuntimeException e) {
            if (!allowDataLoss || path == null) {
                throw e;
            }
            context.deleteDatabase(path);
            return super.getWritableDatabase();
        }
    }

    /**
     * Only create and upgrade reach the callback; androidx.sqlite's helper also hands configure,
     * open and downgrade to it, while here downgrade keeps SQLiteOpenHelper's default, which
     * throws.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
