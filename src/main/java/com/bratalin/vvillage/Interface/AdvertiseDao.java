/*
 * Declares Room access to the Adverties table: read every advertisement, store a batch, or clear
 * the table.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.Advertisement;

import java.util.List;

@Dao
public interface AdvertiseDao {

    @Query("SELECT * FROM Adverties")
    public List<Advertisement> getAdvertises();

    /**
     * A row that conflicts on a key replaces the stored one rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAdvertises(List<Advertisement> advertises);

    @Query("DELETE FROM Adverties")
    public void deleteAllAdvertises();

}
