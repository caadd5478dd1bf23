package com.mivano.p7i.sqlite.room;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Read-only lookups of cities in the bundled area database.
 */
@Dao
public interface CityDao {
    /** The cities of the province with this shorthand; empty when none. */
    @Query("SELECT * FROM City WHERE province_short_hand = :provinceShortHand")
    List<City> queryByProvinceShortHand(String provinceShortHand);

    /** The city with this six-digit area code, or null. */
    @Query("SELECT * FROM City WHERE area_code = :areaId LIMIT 1")
    City queryByAreaId(String areaId);
}
