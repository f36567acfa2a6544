/*
 * Keeps ImportantNumber records in the Important_Number table, implementing ImportantNumberDao
 * directly over a RoomDatabase. The constructor prepares an insert-or-replace adapter for three
 * text columns and a shared delete statement. insert and deleteAll each wrap their statement in a
 * transaction. getAll maps every row of a pooled select into a new ImportantNumber.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.ImportantNumber;

import java.util.ArrayList;
import java.util.List;

public class ImportantNumberDaoImpl implements ImportantNumberDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public ImportantNumberDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<ImportantNumber>(db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a new row that clashes with an existing row on a unique
                // or primary key the table declares removes the old row first. Inserting the same
                // list again therefore acts as an update and does not fail.
                return "INSERT OR REPLACE INTO `Important_Number`(`id`,`name`,`mobile_no`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImportantNumber importantNumber) {
                if (importantNumber.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, importantNumber.getId());
                }
                if (importantNumber.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, importantNumber.getName());
                }
                // mobile_no takes position 3, the last placeholder, and the bind order has to
                // match the column list in the query.
                if (importantNumber.getMobileNo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, importantNumber.getMobileNo());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Important_Number";
            }
        };
    }

    @Override
    public List<ImportantNumber> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Important_Number", 0);
        Cursor cursor = this.database.query(statement);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            // getColumnIndexOrThrow fails at once if the result lacks a named column, before any
            // row is read.
            int mobileNoIndex = cursor.getColumnIndexOrThrow("mobile_no");
            List<ImportantNumber> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new ImportantNumber(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getString(mobileNoIndex)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(List<ImportantNumber> list) {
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
        // The statement is acquired before the transaction begins and released in finally after it
        // ends. It goes back to the shared holder even when the delete throws.
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }
}
