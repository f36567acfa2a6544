/*
 * Stores and reads VillageFamily rows through Room: a batch upsert, a lookup of every row sharing
 * one parivar_id, and a wipe of the table. The insert adapter and delete statement are compiled
 * once in the constructor and reused on each call, while the lookup borrows a pooled query per
 * call and returns it. Each write runs in its own transaction, so a batch lands whole or not at
 * all.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.VillageFamily;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for Village_Family. It has four string columns, keyed by id and filtered by
 * parivar_id.
 */
public class VillageFamilyDaoImpl implements VillageFamilyDao {
    private final RoomDatabase database;
    /**
     * Reused for each row of every batch insert.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * deleteAll borrows this one compiled statement and returns it on every call.
     */
    private final SharedSQLiteStatement deleteStatement;

    public VillageFamilyDaoImpl(RoomDatabase db) {
        this.database = db;
        // INSERT OR REPLACE overwrites a row whose id already exists. The bind slots 1 to 4 follow
        // the order of the column list.
        this.insertionAdapter = new EntityInsertionAdapter<VillageFamily>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Village_Family`(`id`,`parivar_id`,`name`,`mobile_no`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VillageFamily villageFamily) {
                // Each nullable getter binds SQL NULL rather than passing null to bindString.
                if (villageFamily.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, villageFamily.getId());
                }
                if (villageFamily.getParivarId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, villageFamily.getParivarId());
                }
                if (villageFamily.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, villageFamily.getName());
                }
                if (villageFamily.getMobileNo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, villageFamily.getMobileNo());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Village_Family";
            }
        };
    }

    @Override
    public List<VillageFamily> getByParivarId(String parivar_id) {
        // The query takes one bind argument, the parivar_id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Village_Family where parivar_id = ?", 1);
        // A null parivar_id binds NULL. SQL "parivar_id = NULL" is never true, so an empty list
        // comes back.
        if (parivar_id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, parivar_id);
        }
        Cursor cursor = this.database.query(statement);
        try {
            // Indexes are looked up once, before the loop; a result missing one of these columns
            // throws here.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int parivarIdIndex = cursor.getColumnIndexOrThrow("parivar_id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int mobileNoIndex = cursor.getColumnIndexOrThrow("mobile_no");
            // getCount presizes the list; no matching rows gives an empty list, never null.
            List<VillageFamily> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new VillageFamily(cursor.getString(idIndex), cursor.getString(parivarIdIndex), cursor.getString(nameIndex), cursor.getString(mobileNoIndex)));
            }
            return result;
        } finally {
            // Runs even if a row read throws, so the cursor is closed and the query goes back to
            // the pool.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void deleteAll() {
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        // The statement is acquired before the transaction starts and released only after it ends.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public void insert(List<VillageFamily> list) {
        this.database.beginTransaction();
        try {
            // If this throws partway, the success mark is skipped and endTransaction rolls back
            // the rows already written; an empty list commits nothing.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
