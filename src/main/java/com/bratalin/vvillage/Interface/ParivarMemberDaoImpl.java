/*
 * Stores and reads ParivarMember rows in the All_Parivar_Member table through a RoomDatabase. The
 * constructor prepares, once, an insertion adapter for the fifteen columns and a reusable delete
 * statement. insertAll and deleteAll each run inside a transaction that commits only when the
 * write completes. findByCategoryId binds the category into a pooled query, maps every matching
 * row to a ParivarMember by column index, and closes the cursor and releases the query before
 * returning.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.ParivarMember;

import java.util.ArrayList;
import java.util.List;

public class ParivarMemberDaoImpl implements ParivarMemberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfParivarMember;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The database handle is kept so each method can open its own transaction or query.
   */
  public ParivarMemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParivarMember = new EntityInsertionAdapter<ParivarMember>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this column order: id is 1, surname 2, category_id 3, and so on up
        // to status at 15. With OR REPLACE, a row whose key clashes with a stored row overwrites
        // it.
        return "INSERT OR REPLACE INTO `All_Parivar_Member`(`id`,`surname`,`category_id`,`first_char`,`name`,`address`,`vadil_name`,`business`,`vadil_mob_no`,`business_Address`,`office_mob_no`,`home_mob_no`,`whatsapp_no1`,`whatsapp_no2`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParivarMember value) {
        // Each of the fifteen fields writes SQL NULL when its getter returns null and text
        // otherwise, so absent numbers are stored as NULL.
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
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getFirstChar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstChar());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getVadilName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVadilName());
        }
        if (value.getBusiness() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBusiness());
        }
        if (value.getVadilMobNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVadilMobNo());
        }
        if (value.getBusinessAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBusinessAddress());
        }
        if (value.getOfficeMobNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOfficeMobNo());
        }
        if (value.getHomeMobNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHomeMobNo());
        }
        if (value.getWhatsappNo1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWhatsappNo1());
        }
        if (value.getWhatsappNo2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWhatsappNo2());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM All_Parivar_Member";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<ParivarMember> members) {
    // Each list is inserted in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and every row from this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfParivarMember.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally closes the transaction on both the success path and the
      // exception path.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so a failing delete still hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ParivarMember> findByCategoryId(String category_id) {
    final String _sql = "SELECT * FROM All_Parivar_Member where category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds SQL NULL. Because category_id = NULL never matches, the method returns
    // an empty list rather than the rows that have no category.
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once by name. A missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSurname = _cursor.getColumnIndexOrThrow("surname");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfFirstChar = _cursor.getColumnIndexOrThrow("first_char");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfVadilName = _cursor.getColumnIndexOrThrow("vadil_name");
      final int _cursorIndexOfBusiness = _cursor.getColumnIndexOrThrow("business");
      final int _cursorIndexOfVadilMobNo = _cursor.getColumnIndexOrThrow("vadil_mob_no");
      final int _cursorIndexOfBusinessAddress = _cursor.getColumnIndexOrThrow("business_Address");
      final int _cursorIndexOfOfficeMobNo = _cursor.getColumnIndexOrThrow("office_mob_no");
      final int _cursorIndexOfHomeMobNo = _cursor.getColumnIndexOrThrow("home_mob_no");
      final int _cursorIndexOfWhatsappNo1 = _cursor.getColumnIndexOrThrow("whatsapp_no1");
      final int _cursorIndexOfWhatsappNo2 = _cursor.getColumnIndexOrThrow("whatsapp_no2");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The capacity comes from the row count. The list is returned empty, not null, when no row
      // matches.
      final List<ParivarMember> _result = new ArrayList<ParivarMember>(_cursor.getCount());
      // Each pass advances one row. For two matching rows, the loop builds two items in cursor
      // order.
      while(_cursor.moveToNext()) {
        final ParivarMember _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpFirstChar;
        _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpVadilName;
        _tmpVadilName = _cursor.getString(_cursorIndexOfVadilName);
        final String _tmpBusiness;
        _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        final String _tmpVadilMobNo;
        _tmpVadilMobNo = _cursor.getString(_cursorIndexOfVadilMobNo);
        final String _tmpBusinessAddress;
        _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        final String _tmpOfficeMobNo;
        _tmpOfficeMobNo = _cursor.getString(_cursorIndexOfOfficeMobNo);
        final String _tmpHomeMobNo;
        _tmpHomeMobNo = _cursor.getString(_cursorIndexOfHomeMobNo);
        final String _tmpWhatsappNo1;
        _tmpWhatsappNo1 = _cursor.getString(_cursorIndexOfWhatsappNo1);
        final String _tmpWhatsappNo2;
        _tmpWhatsappNo2 = _cursor.getString(_cursorIndexOfWhatsappNo2);
        // The thirteen values are passed in an order that differs from the column list, with
        // _tmpVadilMobNo before _tmpBusiness. Each argument must therefore be matched by its
        // variable, not by its column position.
        _item = new ParivarMember(_tmpId,_tmpCategoryId,_tmpFirstChar,_tmpName,_tmpAddress,_tmpVadilName,_tmpVadilMobNo,_tmpBusiness,_tmpBusinessAddress,_tmpOfficeMobNo,_tmpHomeMobNo,_tmpWhatsappNo1,_tmpWhatsappNo2);
        // surname and status are not passed to the constructor, so they are copied in through
        // setters after construction.
        _item.setSurname(_cursor.getString(_cursorIndexOfSurname));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
