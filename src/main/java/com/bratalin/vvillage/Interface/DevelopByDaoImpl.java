/*
 * Stores and reads DeveloperInfo rows in the Develop_By table through a RoomDatabase. The
 * constructor prepares an insertion adapter and a reusable delete statement once. insert and
 * deleteAll then run these inside a database transaction. getDevelopBy builds a pooled query, maps
 * the first cursor row into a DeveloperInfo, and releases the cursor and the query afterwards. The
 * three methods share only the database handle and these two prepared objects.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.DeveloperInfo;

public class DevelopByDaoImpl implements DevelopByDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDeveloperInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DevelopByDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeveloperInfo = new EntityInsertionAdapter<DeveloperInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: logo is 1, website 2, number 3 and
        // email 4. OR REPLACE makes a row whose key conflicts with a stored row overwrite it.
        return "INSERT OR REPLACE INTO `Develop_By`(`logo`,`website`,`number`,`email`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeveloperInfo value) {
        // A null field is bound as SQL NULL because bindString does not accept null. A
        // DeveloperInfo with only email set stores NULL in the first three columns.
        if (value.getLogo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLogo());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWebsite());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Develop_By";
        return _query;
      }
    };
  }

  @Override
  public void insert(DeveloperInfo developerInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeveloperInfo.insert(developerInfo);
      // This is reached only if the insert did not throw; otherwise endTransaction rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned in finally, so a later deleteAll can reuse it even when
      // this one failed.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DeveloperInfo getDevelopBy() {
    final String _sql = "SELECT * FROM Develop_By";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final DeveloperInfo _result;
      // Only the first row is read. An empty table gives null, so callers must check the result
      // before using it.
      if (_cursor.moveToFirst()) {
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result = new DeveloperInfo(_tmpLogo,_tmpWebsite,_tmpNumber,_tmpEmail);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
