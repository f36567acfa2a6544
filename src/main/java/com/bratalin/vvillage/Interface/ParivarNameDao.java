/*
 * Declares Room access to the Parivar_Name table: read every row, insert a batch that replaces
 * conflicting rows, or delete all rows.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.FamilyName;

import java.util.List;

@Dao
public interface ParivarNameDao {

    @Query("SELECT * FROM Parivar_Name")
    List<FamilyName> getParivarNames();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertParivarNames(List<FamilyName> parivarNames);

    @Query("DELETE FROM Parivar_Name")
    void deleteAllParivarNames();
}
