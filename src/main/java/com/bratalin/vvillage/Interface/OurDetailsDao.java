package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.OurDetails;

import java.util.List;

/**
 * Room DAO for the Our_Details table.
 */
@Dao
public interface OurDetailsDao {
    /*--- to get records with the given status ---*/
    @Query("SELECT * FROM Our_Details where status = :status")
    List<OurDetails> getByStatus(String status);

    /*--- to insert Record in table ---*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<OurDetails> ourDetails);

    /*--- to delete all record from table ---*/
    @Query("DELETE FROM Our_Details")
    void deleteAll();

}
