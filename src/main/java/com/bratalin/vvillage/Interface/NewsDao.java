package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.NewsItem;

import java.util.List;

/**
 * Room DAO for the News table.
 */
@Dao
public interface NewsDao {

    /*--- to get all records in News Table ---*/
    @Query("SELECT * FROM News")
    List<NewsItem> getAll();

    /*--- to insert Record in table ---*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<NewsItem> newsItems);

    /*--- to delete all record from table ---*/
    @Query("DELETE FROM News")
    void deleteAll();

}
