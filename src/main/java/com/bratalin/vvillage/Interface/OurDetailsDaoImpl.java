/*
 * Reads and writes OurDetails rows in the Our_Details table, offering a read filtered by status in
 * place of a full read. getByStatus binds the requested status into a pooled query and reads all
 * six columns of each matching row. It builds each OurDetails from five of those columns and sets
 * statusDel afterwards. insert and deleteAll reuse statements built once in the constructor, and
 * each runs in its own transaction, so a failure rolls back only that call.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.OurDetails;

import java.util.ArrayList;
import java.util.List;

public class OurDetailsDaoImpl implements OurDetailsDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public OurDetailsDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<OurDetails>(db) {
            @Override
            public String createQuery() {
                // There are six placeholders, bound by position 1 to 6 in this column order;
                // status and statusDel are separate columns and both are written.
                return "INSERT OR REPLACE INTO `Our_Details`(`id`,`heading`,`name`,`mob_no`,`status`,`statusDel`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OurDetails ourDetails) {
                if (ourDetails.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, ourDetails.getId());
                }
                if (ourDetails.getHeading() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, ourDetails.getHeading());
                }
                if (ourDetails.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, ourDetails.getName());
                }
                if (ourDetails.getMobNo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, ourDetails.getMobNo());
                }
                if (ourDetails.getStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, ourDetails.getStatus());
                }
                if (ourDetails.getStatusDel() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, ourDetails.getStatusDel());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Our_Details";
            }
        };
    }

    @Override
    public List<OurDetails> getByStatus(String status) {
        // The second argument, 1, is the number of bind arguments and matches the single
        // placeholder in the query.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Our_Details where status = ?", 1);
        // In SQL, status = NULL is never true. A null status therefore binds NULL and the call
        // returns an empty list, even if some rows hold a null status.
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        Cursor cursor = this.database.query(statement);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int headingIndex = cursor.getColumnIndexOrThrow("heading");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int mobNoIndex = cursor.getColumnIndexOrThrow("mob_no");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int statusDelIndex = cursor.getColumnIndexOrThrow("statusDel");
            List<OurDetails> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes only id, heading, name, mob_no and status. statusDel is
                // read from its own index and set on the next line; without that step it would be
                // missing from the returned objects.
                OurDetails ourDetails = new OurDetails(cursor.getString(idIndex), cursor.getString(headingIndex), cursor.getString(nameIndex), cursor.getString(mobNoIndex), cursor.getString(statusIndex));
                ourDetails.setStatusDel(cursor.getString(statusDelIndex));
                result.add(ourDetails);
            }
            return result;
        } finally {
            // The cursor is closed first and the pooled query released second, both in finally, so
            // a missing column still frees them.
            cursor.close();
            statement.release();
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
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public void insert(List<OurDetails> list) {
        // The whole list is written in one transaction. If a row throws, setTransactionSuccessful
        // is skipped and no row from this call is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
