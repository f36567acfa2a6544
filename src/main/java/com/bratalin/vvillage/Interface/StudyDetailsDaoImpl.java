/*
 * Stores StudyDetails records in the Study_Details table and reads back the records that share one
 * c_id value. The constructor compiles a seven-column insert-or-replace adapter and a delete-all
 * statement, which insert and deleteAll reuse, each inside a transaction. getByCId binds its
 * argument into a pooled one-parameter query. It builds each StudyDetails from six columns, sets
 * status from the seventh, and hands the query back to the pool when done.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.StudyDetails;

import java.util.ArrayList;
import java.util.List;

public class StudyDetailsDaoImpl implements StudyDetailsDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public StudyDetailsDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<StudyDetails>(db) {
            @Override
            public String createQuery() {
                // There are seven placeholders, bound by position in this order: id is 1, c_id is
                // 2, name is 3, education is 4, business is 5, mob_no is 6 and status is 7.
                return "INSERT OR REPLACE INTO `Study_Details`(`id`,`c_id`,`name`,`education`,`business`,`mob_no`,`status`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyDetails studyDetails) {
                if (studyDetails.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, studyDetails.getId());
                }
                // c_id is the column getByCId filters on. A row saved with a null c_id is stored
                // as NULL, and no getByCId call can return it, not even one with a null argument.
                if (studyDetails.getCId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, studyDetails.getCId());
                }
                if (studyDetails.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, studyDetails.getName());
                }
                if (studyDetails.getEducation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, studyDetails.getEducation());
                }
                if (studyDetails.getBusiness() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, studyDetails.getBusiness());
                }
                if (studyDetails.getMobNo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, studyDetails.getMobNo());
                }
                if (studyDetails.getStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, studyDetails.getStatus());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Study_Details";
            }
        };
    }

    @Override
    public List<StudyDetails> getByCId(String c_id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Study_Details where c_id = ?", 1);
        // A null argument binds NULL, and c_id = NULL matches nothing, so the result is an empty
        // list.
        if (c_id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, c_id);
        }
        Cursor cursor = this.database.query(statement);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int cIdIndex = cursor.getColumnIndexOrThrow("c_id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int educationIndex = cursor.getColumnIndexOrThrow("education");
            int businessIndex = cursor.getColumnIndexOrThrow("business");
            int mobNoIndex = cursor.getColumnIndexOrThrow("mob_no");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            // The list is sized to the match count. For example, three rows with c_id "5" give a
            // list of three; no match gives an empty list, not null.
            List<StudyDetails> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes id through mob_no in column order. status is not among its
                // arguments, so it is copied on the next line.
                StudyDetails studyDetails = new StudyDetails(cursor.getString(idIndex), cursor.getString(cIdIndex), cursor.getString(nameIndex), cursor.getString(educationIndex), cursor.getString(businessIndex), cursor.getString(mobNoIndex));
                studyDetails.setStatus(cursor.getString(statusIndex));
                result.add(studyDetails);
            }
            return result;
        } finally {
            // The cursor is closed before the pooled query is released, and both steps run even if
            // a column lookup throws.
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
            // The shared delete statement is released only after the transaction ends, in finally,
            // so it is returned even when the delete fails.
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public void insert(List<StudyDetails> list) {
        // Every item of the list is written in one transaction. A failure on any row skips
        // setTransactionSuccessful, and the whole call is rolled back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
