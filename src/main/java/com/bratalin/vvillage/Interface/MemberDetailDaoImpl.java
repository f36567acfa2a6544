/*
 * Stores and queries MemberDetail rows in the Member_Detail table through a RoomDatabase. The
 * constructor builds, once, an insertion adapter for the twelve columns and a shareable delete
 * statement. insertMembers and deleteAllMembers run these inside a transaction that commits only
 * when the write finishes. The two lookups bind one string argument into a pooled query, map each
 * matching cursor row to a MemberDetail by column index, and return a list, closing the cursor and
 * releasing the query afterwards. The lookups differ only in the column they filter on.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.MemberDetail;

import java.util.ArrayList;
import java.util.List;

public class MemberDetailDaoImpl implements MemberDetailDao {
  private final RoomDatabase __db;

  /**
   * The adapter is compiled once per DAO and reused for each entity insert, binding values through
   * the anonymous bind method below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMemberDetail;

  /**
   * This is a shared DELETE statement. acquire and release in deleteAllMembers hand it out and
   * take it back, so repeated calls need not recompile the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMembers;

  public MemberDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberDetail = new EntityInsertionAdapter<MemberDetail>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders map by position to the column list: id is 1, contact_id is 2,
        // and so on up to status at 12, matching the bind indexes below.
        return "INSERT OR REPLACE INTO `Member_Detail`(`id`,`contact_id`,`name`,`first_char`,`relation`,`business`,`birth_date`,`mob_no`,`age`,`education`,`blood_group`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberDetail value) {
        // Every field follows the same rule: a null getter result is written as SQL NULL,
        // otherwise as text. All twelve columns are bound as strings, including age.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFirstChar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstChar());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRelation());
        }
        if (value.getBusiness() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBusiness());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthDate());
        }
        if (value.getMobNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobNo());
        }
        if (value.getAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAge());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEducation());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBloodGroup());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Member_Detail";
        return _query;
      }
    };
  }

  @Override
  public void insertMembers(List<MemberDetail> members) {
    // All members go in one transaction. If the adapter throws on, say, the third of five rows,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first two rows as
    // well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberDetail.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed whether the insert succeeded
      // or threw.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMembers() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMembers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMembers.release(_stmt);
    }
  }

  @Override
  public List<MemberDetail> getMembersByContactId(String contactId) {
    // Rows are filtered by contact_id. The result is an empty list, not null, when nothing
    // matches.
    final String _sql = "SELECT * FROM Member_Detail where contact_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contactId is bound as SQL NULL. Because contact_id = NULL is never true in SQLite,
    // such a call returns an empty list.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contact_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFirstChar = _cursor.getColumnIndexOrThrow("first_char");
      final int _cursorIndexOfRelation = _cursor.getColumnIndexOrThrow("relation");
      final int _cursorIndexOfBusiness = _cursor.getColumnIndexOrThrow("business");
      final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("birth_date");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("blood_group");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The list is sized from the row count, so adding each item needs no regrowth.
      final List<MemberDetail> _result = new ArrayList<MemberDetail>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits every matching row once. With
      // three matches, the list ends with three items in cursor order.
      while(_cursor.moveToNext()) {
        final MemberDetail _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpContactId;
        _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFirstChar;
        _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        final String _tmpRelation;
        _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        final String _tmpBusiness;
        _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        final String _tmpMobNo;
        _tmpMobNo = _cursor.getString(_cursorIndexOfMobNo);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        final String _tmpBloodGroup;
        _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
        // The constructor takes eleven values in column order up to blood_group. status is not
        // among them, so it is set afterwards from its own column.
        _item = new MemberDetail(_tmpId,_tmpContactId,_tmpName,_tmpFirstChar,_tmpRelation,_tmpBusiness,_tmpBirthDate,_tmpMobNo,_tmpAge,_tmpEducation,_tmpBloodGroup);
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MemberDetail> getMembersByBloodGroup(String bloodGroup) {
    // This uses the same mapping as getMembersByContactId but filters on blood_group instead. A
    // null or unmatched group gives an empty list.
    final String _sql = "SELECT * FROM Member_Detail where blood_group = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // There is only one placeholder, so the argument index stays at 1.
    int _argIndex = 1;
    if (bloodGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bloodGroup);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contact_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFirstChar = _cursor.getColumnIndexOrThrow("first_char");
      final int _cursorIndexOfRelation = _cursor.getColumnIndexOrThrow("relation");
      final int _cursorIndexOfBusiness = _cursor.getColumnIndexOrThrow("business");
      final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("birth_date");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("blood_group");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final List<MemberDetail> _result = new ArrayList<MemberDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemberDetail _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpContactId;
        _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFirstChar;
        _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        final String _tmpRelation;
        _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        final String _tmpBusiness;
        _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        final String _tmpMobNo;
        _tmpMobNo = _cursor.getString(_cursorIndexOfMobNo);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        final String _tmpBloodGroup;
        _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
        _item = new MemberDetail(_tmpId,_tmpContactId,_tmpName,_tmpFirstChar,_tmpRelation,_tmpBusiness,_tmpBirthDate,_tmpMobNo,_tmpAge,_tmpEducation,_tmpBloodGroup);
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
