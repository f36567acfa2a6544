/*
 * Implements the family-name DAO directly on a RoomDatabase for the Parivar_Name table, using its
 * two string columns, id and surname. Inserts go through an adapter that binds each FamilyName
 * into an INSERT OR REPLACE, and deletes reuse one shared statement; both run inside a
 * transaction. Reads map each cursor row back to a FamilyName.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.FamilyName;

import java.util.ArrayList;
import java.util.List;

public class ParivarNameDaoImpl implements ParivarNameDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public ParivarNameDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FamilyName>(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the id and placeholder 2 the surname, matching the bind
                // indexes below.
                return "INSERT OR REPLACE INTO `Parivar_Name`(`id`,`surname`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FamilyName value) {
                // A null value is bound as SQL NULL instead of being handed to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getSurname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSurname());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Parivar_Name";
            }
        };
    }

    @Override
    public List<FamilyName> getParivarNames() {
        final String _sql = "SELECT * FROM Parivar_Name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Columns are looked up by name, so the code does not depend on column order in SELECT
            // *. A missing column throws before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSurname = _cursor.getColumnIndexOrThrow("surname");
            final List<FamilyName> _result = new ArrayList<FamilyName>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FamilyName _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpSurname;
                _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                // FamilyName's constructor takes the id first, then the surname.
                _item = new FamilyName(_tmpId,_tmpSurname);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether or not reading fails, so the cursor is closed and the pooled query
            // released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertParivarNames(List<FamilyName> parivarNames) {
        // The batch runs in one transaction. An exception skips setTransactionSuccessful, so
        // endTransaction rolls back every row of the list.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(parivarNames);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllParivarNames() {
        // Acquired before the transaction and released after it ends. The statement has no
        // parameters and clears all rows.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }
}
