package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.VillageFamily;

import java.util.List;

/**
 * Room DAO for the Village_Family table.
 */
@Dao
public interface VillageFamilyDao {
    /*--- to get records of the given family ---*/
    @Query("SELECT * FROM Village_Family where parivar_id = :parivar_id")
    List<VillageFamily> getByParivarId(String parivar_id);

    /*--- to insert Record in table ---*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<VillageFamily> villageFamilies);

    /*--- to delete all record from table ---*/
    @Query("DELETE FROM Village_Family")
    void deleteAll();

}
