/*
 * Implements the advertisement DAO with hand-written SQL against a RoomDatabase for the Adverties
 * table. The constructor builds two reusable pieces: an insertion adapter that binds an
 * Advertisement's nineteen string properties into an INSERT OR REPLACE, and a shared DELETE
 * statement. The three methods run these inside database transactions. Reading goes the other way:
 * a SELECT cursor is walked row by row and each row is turned back into an Advertisement. The
 * column names and their order must stay in step across the insert query, the bind indexes and the
 * cursor lookups.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseDaoImpl implements AdvertiseDao {
    /**
     * Every query and transaction here goes through this database, and the adapter and delete
     * statement are tied to it too.
     */
    private final RoomDatabase database;

    /**
     * Compiles the insert SQL once and rebinds it for each entity passed to insert.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Holds the delete statement so repeated calls reuse one compiled statement instead of
     * preparing it again. Each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public AdvertiseDaoImpl(RoomDatabase database) {
        this.database = database;
        // In this anonymous adapter, createQuery supplies the SQL and bind fills its placeholders
        // for one Advertisement.
        this.insertionAdapter = new EntityInsertionAdapter<com.bratalin.vvillage.model.Advertisement>(database) {
            @Override
            public String createQuery() {
                // There are nineteen columns and nineteen placeholders, and the nth placeholder
                // receives the value bound at index n below. Adding a column means changing this
                // list, the bind calls and the cursor reads together.
                return "INSERT OR REPLACE INTO `Adverties`(`id`,`business_name`,`logo`,`Address`,`image`,`image2`,`image3`,`image4`,`image5`,`information_text`,`owner_name`,`owner_name1`,`mob_no`,`mob_no1`,`text_color`,`website_link`,`status`,`statusDel`,`map_address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds each property to its 1-based placeholder. For example, getImage2 goes to index
            // 6, the sixth column listed, `image2`.
            @Override
            public void bind(SupportSQLiteStatement stmt, com.bratalin.vvillage.model.Advertisement value) {
                // A null property is bound as SQL NULL explicitly instead of being handed to
                // bindString, so any optional field can be stored empty. The same pattern repeats
                // for every column.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBusinessName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBusinessName());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLogo());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }
                if (value.getImage2() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImage2());
                }
                if (value.getImage3() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImage3());
                }
                if (value.getImage4() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImage4());
                }
                if (value.getImage5() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImage5());
                }
                if (value.getInformationText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getInformationText());
                }
                if (value.getOwnerName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOwnerName());
                }
                if (value.getOwnerName1() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOwnerName1());
                }
                if (value.getMobNo() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMobNo());
                }
                if (value.getMobNo1() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMobNo1());
                }
                if (value.getTextColor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTextColor());
                }
                if (value.getWebsiteLink() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getWebsiteLink());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getStatus());
                }
                // The delete-status property is stored in the `statusDel` column, whose name
                // differs from the property name.
                if (value.getDeleteStatus() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDeleteStatus());
                }
                if (value.getMapAddress() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMapAddress());
                }
            }
        };
        // A statement with no parameters that clears the whole table.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Adverties";
            }
        };
    }

    /**
     * Runs SELECT * over the table and builds one Advertisement per row. Rows come back in
     * whatever order SQLite returns them, since the query has no ORDER BY.
     */
    @Override
    public List<com.bratalin.vvillage.model.Advertisement> getAdvertises() {
        final String _sql = "SELECT * FROM Adverties";
        // The query has no bind arguments, hence zero. The object comes from a pool and is given
        // back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. If any column is
            // missing, getColumnIndexOrThrow throws and no list is returned.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("business_name");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("Address");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image2");
            final int _cursorIndexOfImage3 = _cursor.getColumnIndexOrThrow("image3");
            final int _cursorIndexOfImage4 = _cursor.getColumnIndexOrThrow("image4");
            final int _cursorIndexOfImage5 = _cursor.getColumnIndexOrThrow("image5");
            final int _cursorIndexOfInformationText = _cursor.getColumnIndexOrThrow("information_text");
            final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner_name");
            final int _cursorIndexOfOwnerName1 = _cursor.getColumnIndexOrThrow("owner_name1");
            final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
            final int _cursorIndexOfMobNo1 = _cursor.getColumnIndexOrThrow("mob_no1");
            final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
            final int _cursorIndexOfWebsiteLink = _cursor.getColumnIndexOrThrow("website_link");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDeleteStatus = _cursor.getColumnIndexOrThrow("statusDel");
            final int _cursorIndexOfMapAddress = _cursor.getColumnIndexOrThrow("map_address");
            // The list is sized to the row count up front, and an empty table yields an empty
            // list, not null.
            final List<com.bratalin.vvillage.model.Advertisement> _result = new ArrayList<com.bratalin.vvillage.model.Advertisement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final com.bratalin.vvillage.model.Advertisement _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpBusinessName;
                _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                final String _tmpImage2;
                _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
                final String _tmpImage3;
                _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
                final String _tmpImage4;
                _tmpImage4 = _cursor.getString(_cursorIndexOfImage4);
                final String _tmpImage5;
                _tmpImage5 = _cursor.getString(_cursorIndexOfImage5);
                final String _tmpInformationText;
                _tmpInformationText = _cursor.getString(_cursorIndexOfInformationText);
                final String _tmpOwnerName;
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                final String _tmpOwnerName1;
                _tmpOwnerName1 = _cursor.getString(_cursorIndexOfOwnerName1);
                final String _tmpMobNo;
                _tmpMobNo = _cursor.getString(_cursorIndexOfMobNo);
                final String _tmpMobNo1;
                _tmpMobNo1 = _cursor.getString(_cursorIndexOfMobNo1);
                final String _tmpTextColor;
                _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
                final String _tmpWebsiteLink;
                _tmpWebsiteLink = _cursor.getString(_cursorIndexOfWebsiteLink);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpMapAddress;
                _tmpMapAddress = _cursor.getString(_cursorIndexOfMapAddress);
                // The constructor takes eighteen values in its own order, which differs from the
                // column order: the owner names, mobile numbers, colour, link and status come
                // before image2 to image5, the information text and the map address. Reordering
                // these arguments would put values into the wrong fields without any error.
                _item = new com.bratalin.vvillage.model.Advertisement(_tmpId,_tmpBusinessName,_tmpLogo,_tmpAddress,_tmpImage,_tmpOwnerName,_tmpOwnerName1,_tmpMobNo,_tmpMobNo1,_tmpTextColor,_tmpWebsiteLink,_tmpStatus,_tmpImage2,_tmpImage3,_tmpImage4,_tmpImage5,_tmpInformationText,_tmpMapAddress);
                final String _tmpDeleteStatus;
                _tmpDeleteStatus = _cursor.getString(_cursorIndexOfDeleteStatus);
                // The delete status is not a constructor argument, so it is read separately and
                // set on the built object.
                _item.setDeleteStatus(_tmpDeleteStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on exception, so the cursor is closed and the query object
            // returned to its pool either way.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAdvertises(List<com.bratalin.vvillage.model.Advertisement> advertises) {
        // Wraps the whole batch in one transaction so the rows are committed together. If insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back.
        this.database.beginTransaction();
        try {
            // Executes the adapter's statement once per list element, and because of OR REPLACE a
            // conflicting row replaces the stored one.
            this.insertionAdapter.insert(advertises);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllAdvertises() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in the finally block.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            // Removes every row in the table; the affected-row count it returns is not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }
}
