/*
 * Keeps NewsItem records in the News table. Writes replace rows by key, reads return the whole
 * table, and deleteAll empties it. Two statements built in the constructor are reused on every
 * call: the insert adapter, which binds four text fields per item, and the shared delete
 * statement. The read path instead acquires a pooled query on each call and returns it to the pool
 * afterwards.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratalin.vvillage.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class NewsDaoImpl implements NewsDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public NewsDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<NewsItem>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `News`(`id`,`message`,`image`,`datetime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewsItem newsItem) {
                // id is bound as text like the other fields, so keys are stored and compared as
                // strings.
                if (newsItem.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, newsItem.getId());
                }
                if (newsItem.getMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, newsItem.getMessage());
                }
                if (newsItem.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, newsItem.getImage());
                }
                // datetime is bound as a plain string and is stored and returned in whatever text
                // form the item holds; no date parsing happens here.
                if (newsItem.getDatetime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, newsItem.getDatetime());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM News";
            }
        };
    }

    @Override
    public List<NewsItem> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM News", 0);
        Cursor cursor = this.database.query(statement);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int messageIndex = cursor.getColumnIndexOrThrow("message");
            int imageIndex = cursor.getColumnIndexOrThrow("image");
            int datetimeIndex = cursor.getColumnIndexOrThrow("datetime");
            // Rows come back in whatever order SQLite yields, because the select has no ORDER BY;
            // a caller that needs sorted news must sort the list itself.
            List<NewsItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new NewsItem(cursor.getString(idIndex), cursor.getString(messageIndex), cursor.getString(imageIndex), cursor.getString(datetimeIndex)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(List<NewsItem> list) {
        // An empty list still opens and commits a transaction but writes nothing.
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
            // One statement removes every row. Without setTransactionSuccessful after it,
            // endTransaction would roll the delete back.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }
}
