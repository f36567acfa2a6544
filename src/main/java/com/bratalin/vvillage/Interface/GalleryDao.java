/*
 * Declares access to the Gallery table: read every GalleryItem, insert a list with
 * replace-on-conflict, and delete all rows, so callers can clear and refill the table.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.GalleryItem;

import java.util.List;

@Dao
public interface GalleryDao {
    @Query("SELECT * FROM Gallery")
    List<GalleryItem> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<GalleryItem> galleryItemList);

    @Query("DELETE FROM Gallery")
    void deleteAll();
}
