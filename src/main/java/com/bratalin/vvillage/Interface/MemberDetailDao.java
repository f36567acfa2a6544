/*
 * Declares Room access to the Member_Detail table: two lookups by exact column match, a batch
 * insert and a full clear.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.MemberDetail;

import java.util.List;

@Dao
public interface MemberDetailDao {

    /**
     * The :contact_id placeholder is bound from the parameter of the same name, and only rows
     * whose contact_id equals it exactly are returned.
     */
    @Query("SELECT * FROM Member_Detail where contact_id = :contact_id")
    List<MemberDetail> getMembersByContactId(String contact_id);

    @Query("SELECT * FROM Member_Detail where blood_group = :blood_group")
    List<MemberDetail> getMembersByBloodGroup(String blood_group);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMembers(List<MemberDetail> members);

    @Query("DELETE FROM Member_Detail")
    void deleteAllMembers();
}
