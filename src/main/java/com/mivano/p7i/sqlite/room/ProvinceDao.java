/*
 * Room DAO that declares two reads of Province: every row, and the row whose code equals the
 * argument.
 */
package com.mivano.p7i.sqlite.room;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ProvinceDao {
    @Query("SELECT * FROM Province")
    List<Province> getAll();

    @Query("SELECT * FROM `Province` WHERE code = :areaCode")
    Province queryByCode(String areaCode);
}
