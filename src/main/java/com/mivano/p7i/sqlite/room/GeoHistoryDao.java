package com.mivano.p7i.sqlite.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Search history of places; implemented by GeoHistoryDao_Impl.
 */
@Dao
public interface GeoHistoryDao {
    /** Returns the row id; an existing id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(GeoHistory geoHistory);

    @Query("DELETE FROM GeoHistory WHERE id = :id")
    void deleteById(long id);

    @Query("SELECT * FROM GeoHistory")
    List<GeoHistory> getAll();
}
