/*
 * Declares the storage operations for the Develop_By table: a replace-on-conflict insert of one
 * DeveloperInfo, a read that returns a single DeveloperInfo, and a delete of every row.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.DeveloperInfo;

@Dao
public interface DevelopByDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeveloperInfo developerInfo);

    @Query("SELECT * FROM Develop_By")
    DeveloperInfo getDevelopBy();


    @Query("DELETE FROM Develop_By")
    void deleteAll();
}
