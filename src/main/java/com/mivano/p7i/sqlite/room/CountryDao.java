package com.mivano.p7i.sqlite.room;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Read-only lookups of countries in the bundled area database; null means the country has no
 * plate.
 */
@Dao
public interface CountryDao {
    @Query("SELECT * FROM Country WHERE code = :code LIMIT 1")
    Country queryByCode(String code);

    /** enName is matched as given; the stored names are lower case. */
    @Query("SELECT * FROM Country WHERE en_name = :enName LIMIT 1")
    Country queryByEnName(String enName);
}
