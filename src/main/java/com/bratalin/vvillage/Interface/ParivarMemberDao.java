/*
 * Declares access to the All_Parivar_Member table: a replace-on-conflict insert of a member list,
 * a lookup of members whose category_id equals the given value, and deletion of every row.
 */
package com.bratalin.vvillage.Interface;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratalin.vvillage.model.ParivarMember;

import java.util.List;

@Dao
public interface ParivarMemberDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ParivarMember> members);

    @Query("SELECT * FROM All_Parivar_Member where category_id = :category_id")
    List<ParivarMember> findByCategoryId(String category_id);

    @Query("DELETE FROM All_Parivar_Member")
    void deleteAll();
}
