package com.mivano.p7i.sqlite.room;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Read-only lookups of districts in the bundled area database.
 */
@Dao
public interface DistinctDao {
    /** The districts of the city with this city code; empty when none. */
    @Query("SELECT * FROM `Distinct` WHERE city_code = :cityCode")
    List<Distinct> queryByCityCode(String cityCode);
}
