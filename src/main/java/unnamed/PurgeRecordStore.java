/*
 * SQLite helper with three tables. records holds items keyed by id with kind, JSON and timestamps,
 * oplog holds entries with an optional undone time, and purged holds an id plus JSON. saveChanges
 * writes upserts, deletions, one oplog entry, purged rows and an undo mark in a single
 * transaction. saveChangesWithDefaults lets callers omit the last three. Readers decode the json
 * column through AppJson.json with SyncItem's serializer and drop rows that fail to decode.
 * getOplog returns at most the 100 newest entries.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Collection;
import java.util.Objects;

import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

// SQLite store for synced records, the operation log and purged records.
public final class PurgeRecordStore extends SQLiteOpenHelper {
	// Fills in the defaults for the arguments whose bits are set in mask.
	public static void saveChangesWithDefaults(
		PurgeRecordStore purgeRecordStore,
		Collection items,
		Collection deletedIds,
		OplogEntry entry,
		BundlePair undoMark,
		Collection purgedItems,
		int mask) {
		OplogEntry entry2;
		// Bit 4 drops the oplog entry, bit 8 drops the undo pair and bit 16 swaps the purged
		// collection for an empty list. Bits 1 and 2 are ignored, so the first two collections always pass
		// through.
		if ((mask & 4) != 0) {
			entry2 = null;
		} else {
			entry2 = entry;
		}
		BundlePair undoMark2;
		if ((mask & 8) != 0) {
			undoMark2 = null;
		} else {
			undoMark2 = undoMark;
		}
		Collection purged;
		if ((mask & 16) != 0) {
			purged = Collections.emptyList();
		} else {
			purged = purgedItems;
		}
		// Example: mask 28 (4|8|16) keeps only the item upserts and the deletions.
		purgeRecordStore.saveChanges(items, deletedIds, entry2, undoMark2, purged);
	}

	/**
	 * Ids missing from the table delete nothing. Each element is cast to String, so a non-String
	 * element throws before setTransactionSuccessful, and endTransaction then rolls back the
	 * deletes already done.
	 */
	public void deletePurged(Collection collection) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			for (Object id : collection) {
				db.delete("purged", "id = ?", new String[]{(String) id});
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Reads every purged row's JSON with no ORDER BY, and returns an empty list when the table is
	 * empty.
	 */
	public ArrayList getPurged() {
		ArrayList arrayList = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM purged", null);
		try {
			while (cursor.moveToNext()) {
				Object decoded;
				try {
					Json json = AppJson.json;
					decoded = (SyncItem) json.decodeFromString(SyncItem.Companion.serializer(), cursor.getString(0));
				} catch (Throwable th) {
					decoded = new Result.Failure(th);
				}
				// Rows that fail to decode are skipped.
				if (decoded instanceof Result.Failure) {
					decoded = null;
				}
				SyncItem syncItem = (SyncItem) decoded;
				if (syncItem != null) {
					arrayList.add(syncItem);
				}
			}
		} catch (Throwable th) {
			// On any failure the throwable is rethrown after closeFinally gets the cursor and it. The
			// close below runs only on the normal path.
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(cursor, th);
			}
		}
		cursor.close();
		return arrayList;
	}

	/**
	 * Selects every row regardless of deleted_at, so items with a deletion time are returned
	 * alongside live ones.
	 */
	public ArrayList getRecords() {
		ArrayList arrayList = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM records", null);
		try {
			while (cursor.moveToNext()) {
				Object decoded;
				try {
					Json json = AppJson.json;
					decoded = (SyncItem) json.decodeFromString(SyncItem.Companion.serializer(), cursor.getString(0));
				} catch (Throwable th) {
					decoded = new Result.Failure(th);
				}
				// Rows that fail to decode are skipped.
				if (decoded instanceof Result.Failure) {
					decoded = null;
				}
				SyncItem syncItem = (SyncItem) decoded;
				if (syncItem != null) {
					arrayList.add(syncItem);
				}
			}
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(cursor, th);
			}
		}
		cursor.close();
		return arrayList;
	}

	public ArrayList getOplog() {
		ArrayList arrayList = new ArrayList();
		// Rows come newest first by created_at, which idx_oplog_created indexes. The limit of 100
		// is bound as a string argument.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, created_at, description, source, json, undone_at FROM oplog ORDER BY created_at DESC LIMIT ?", new String[]{String.valueOf(100)});
		try {
			while (cursor.moveToNext()) {
				// Columns 0, 2, 3 and 4 are required non-null, matching their NOT NULL
				// constraints. The isNull check keeps a missing undone_at as null instead of
				// reading it as a number.
				arrayList.add(new OplogEntry(Objects.requireNonNull(cursor.getString(0)), cursor.getLong(1), Objects.requireNonNull(cursor.getString(2)), Objects.requireNonNull(cursor.getString(3)), Objects.requireNonNull(cursor.getString(4)), cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5))));
			}
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(cursor, th);
			}
		}
		cursor.close();
		return arrayList;
	}

	/**
	 * The steps run in a fixed order: upserts, deletions, oplog entry, purged rows, undo mark.
	 * Deletions follow upserts, so an id in both items and deletedIds ends up absent. Any
	 * exception skips setTransactionSuccessful, and endTransaction rolls back the whole batch.
	 */
	public void saveChanges(Collection items, Collection deletedIds, OplogEntry entry, BundlePair undoMark, Collection purgedItems) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (SyncItem syncItem : (Collection<SyncItem>) items) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", syncItem.getId());
                // kind is the item's Kotlin simple class name. When the class has none, an empty
                // string is stored to satisfy the NOT NULL column.
                String kind = Reflection.getOrCreateKotlinClass(syncItem.getClass()).getSimpleName();
                if (kind == null) {
                    kind = "";
                }
                contentValues.put("kind", kind);
                SyncItem.Companion companion = SyncItem.Companion;
                contentValues.put("json", AppJson.json.encodeToString(companion.serializer(), syncItem));
                contentValues.put("updated_at", Long.valueOf(syncItem.getUpdatedAt()));
                // deleted_at is stored as SQL NULL when the item has no deletion time.
                if (syncItem.getDeletedAt() != null) {
                    contentValues.put("deleted_at", syncItem.getDeletedAt());
                } else {
                    contentValues.putNull("deleted_at");
                }
                // A row with the same id is replaced, not rejected.
                db.insertWithOnConflict("records", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
            for (Object id : deletedIds) {
                db.delete("records", "id = ?", new String[]{(String) id});
            }
            if (entry != null) {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("id", entry.id);
                contentValues2.put("created_at", Long.valueOf(entry.createdAt));
                contentValues2.put("description", entry.description);
                contentValues2.put("source", entry.source);
                contentValues2.put("json", entry.json);
                Long l = entry.undoneAt;
                if (l != null) {
                    contentValues2.put("undone_at", l);
                } else {
                    contentValues2.putNull("undone_at");
                }
                db.insertWithOnConflict("oplog", null, contentValues2, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Writing an item here does not remove it from records unless its id is also in
            // deletedIds.
            for (SyncItem syncItem2 : (Collection<SyncItem>) purgedItems) {
                ContentValues contentValues3 = new ContentValues();
                contentValues3.put("id", syncItem2.getId());
                contentValues3.put("json", AppJson.json.encodeToString(SyncItem.Companion.serializer(), syncItem2));
                db.insertWithOnConflict("purged", null, contentValues3, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // undoMark.second is bound to undone_at and undoMark.first to id. This runs after the oplog
            // insert, so it can mark an entry written in the same call.
            if (undoMark != null) {
                db.execSQL("UPDATE oplog SET undone_at = ? WHERE id = ?", new Object[]{undoMark.second, undoMark.first});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Builds the schema for a fresh database. purged uses IF NOT EXISTS, the same statement as the
     * upgrade step.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE records (id TEXT PRIMARY KEY, kind TEXT NOT NULL, json TEXT NOT NULL, updated_at INTEGER NOT NULL, deleted_at INTEGER)");
        db.execSQL("CREATE TABLE oplog (id TEXT PRIMARY KEY, created_at INTEGER NOT NULL, description TEXT NOT NULL, source TEXT NOT NULL, json TEXT NOT NULL, undone_at INTEGER)");
        db.execSQL("CREATE INDEX idx_oplog_created ON oplog(created_at)");
        db.execSQL("CREATE TABLE IF NOT EXISTS purged (id TEXT PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases older than version 2 lack the purged table. IF NOT EXISTS turns a repeated run
        // into a no-op. No other version step exists here.
        if (oldVersion < 2) {
            db.execSQL("CREATE TABLE IF NOT EXISTS purged (id TEXT PRIMARY KEY, json TEXT NOT NULL)");
        }
    }

    /**
     * The version passed as i is what SQLiteOpenHelper compares against the stored one to decide
     * whether onUpgrade runs.
     */
    public PurgeRecordStore(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }
}
