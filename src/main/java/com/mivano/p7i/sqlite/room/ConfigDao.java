package com.mivano.p7i.sqlite.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

/**
 * The locally kept copy of the server switches.
 */
@Dao
public interface ConfigDao {
    @Insert
    long insert(Config config);

    @Query("DELETE FROM Config")
    void deleteAll();

    /** The switch of this AdType code, or null when none is stored. */
    @Query("SELECT * FROM Config WHERE type = :type LIMIT 1")
    Config getByType(Integer type);
}
