package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.ImportantNumber;

import java.util.List;

/**
 * Room DAO for the Important_Number table.
 */
@Dao
public interface ImportantNumberDao {
    /*--- to get all records in Important_Number Table ---*/
    @Query("SELECT * FROM Important_Number")
    List<ImportantNumber> getAll();

    /*--- to insert Record in table ---*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ImportantNumber> importantNumbers);

    /*--- to delete all record from table ---*/
    @Query("DELETE FROM Important_Number")
    void deleteAll();
}
