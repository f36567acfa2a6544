/*
 * Stores GalleryItem rows in the Gallery table and reads them back, implementing GalleryDao
 * directly over a RoomDatabase. The constructor builds two statements that are reused on every
 * call: an insert-or-replace adapter and a delete-all statement. The write methods run those
 * statements inside their own transactions. getAll acquires a pooled read query and maps each
 * cursor row to a new GalleryItem, and all four columns are handled as text.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.GalleryItem;

import java.util.ArrayList;
import java.util.List;

public class GalleryDaoImpl implements GalleryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public GalleryDaoImpl(RoomDatabase db) {
        this.database = db;
        // The adapter compiles the insert once and binds each item in turn. The bind positions 1
        // to 4 must follow the column order in the query string, so id goes to 1 and status to 4.
        this.insertionAdapter = new EntityInsertionAdapter<GalleryItem>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Gallery`(`id`,`name`,`image`,`status`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GalleryItem galleryItem) {
                // A null field is bound as SQL NULL and is never passed to bindString; the same
                // test guards each of the four columns.
                if (galleryItem.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, galleryItem.getId());
                }
                if (galleryItem.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, galleryItem.getName());
                }
                if (galleryItem.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, galleryItem.getImage());
                }
                if (galleryItem.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, galleryItem.getStatus());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Gallery";
            }
        };
    }

    @Override
    public List<GalleryItem> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Gallery", 0);
        Cursor cursor = this.database.query(statement);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int imageIndex = cursor.getColumnIndexOrThrow("image");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            // The list is sized to the row count, so an empty table gives an empty list, never
            // null.
            List<GalleryItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new GalleryItem(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getString(imageIndex), cursor.getString(statusIndex)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertAll(List<GalleryItem> list) {
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally hands the shared statement back even when the delete throws, so
            // the next deleteAll can reuse it.
            this.deleteStatement.release(stmt);
        }
    }
}
