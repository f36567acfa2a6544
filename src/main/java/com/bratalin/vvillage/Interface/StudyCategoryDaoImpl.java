/*
 * Maps StudyCategory objects to the Study_Category table directly over a RoomDatabase,
 * implementing StudyCategoryDao. Writes use two statements compiled once in the constructor and
 * reused, and each call runs inside its own transaction. getAll acquires a pooled query, copies
 * the id, name and status of every row into a new StudyCategory, and then returns the query to the
 * pool.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.StudyCategory;

import java.util.ArrayList;
import java.util.List;

public class StudyCategoryDaoImpl implements StudyCategoryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public StudyCategoryDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<StudyCategory>(db) {
            @Override
            public String createQuery() {
                // Positions 1, 2 and 3 in bind must follow id, name and status as listed here.
                return "INSERT OR REPLACE INTO `Study_Category`(`id`,`name`,`status`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyCategory studyCategory) {
                if (studyCategory.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, studyCategory.getId());
                }
                if (studyCategory.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, studyCategory.getName());
                }
                // A null status is written as SQL NULL and is not passed to bindString.
                if (studyCategory.getStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, studyCategory.getStatus());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Study_Category";
            }
        };
    }

    @Override
    public List<StudyCategory> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Study_Category", 0);
        Cursor cursor = this.database.query(statement);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            List<StudyCategory> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The two-argument constructor covers only id and name. status has to be copied
                // from the cursor separately or it would be missing from each returned object.
                StudyCategory studyCategory = new StudyCategory(cursor.getString(idIndex), cursor.getString(nameIndex));
                studyCategory.setStatus(cursor.getString(statusIndex));
                result.add(studyCategory);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(List<StudyCategory> list) {
        // The list is written in one transaction: if a row throws, no row of this call is kept.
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
            // endTransaction and release both sit in finally, so the shared delete statement is
            // returned even on failure and the next deleteAll can reuse it.
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }
}
