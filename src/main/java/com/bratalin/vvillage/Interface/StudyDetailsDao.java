/*
 * Declares Room access to the Study_Details table: fetch rows for one c_id value, insert or
 * replace a list, and delete all rows.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.StudyDetails;

import java.util.List;

@Dao
public interface StudyDetailsDao {

    /**
     * A null c_id matches no row, since c_id = NULL is never true in SQL.
     */
    @Query("SELECT * FROM Study_Details where c_id = :c_id")
    List<StudyDetails> getByCId(String c_id);

    /**
     * Replaces a row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<StudyDetails> studyDetails);

    @Query("DELETE FROM Study_Details")
    void deleteAll();

}
