/*
 * Declares Room access to the Study_Category table: read every row, insert or replace a list, and
 * delete all rows.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.StudyCategory;

import java.util.List;

@Dao
public interface StudyCategoryDao {

    @Query("SELECT * FROM Study_Category")
    List<StudyCategory> getAll();

    /**
     * Replaces a row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<StudyCategory> studyCategories);

    /**
     * Empties the table but keeps it; on an empty table this changes nothing.
     */
    @Query("DELETE FROM Study_Category")
    void deleteAll();

}
