package com.mivano.p7i.sqlite.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.IOException;
import java.io.InputStream;

/**
 * The area database (countries, provinces, cities, districts): read-only reference data copied
 * on first open from the asset {@value #NAME}. Queries run on the calling thread, the main thread
 * included. Without the asset the tables start empty.
 */
@Database(entities = {Country.class, Province.class, City.class, Distinct.class}, version = 1, exportSchema = false)
public abstract class AppGeoDatabase extends RoomDatabase {

    static final String NAME = "p7i_geo.db";

    private static volatile AppGeoDatabase instance;

    public static AppGeoDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppGeoDatabase.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    RoomDatabase.Builder<AppGeoDatabase> builder = Room
                            .databaseBuilder(app, AppGeoDatabase.class, NAME)
                            .allowMainThreadQueries();
                    if (hasAsset(app, NAME)) {
                        builder.createFromAsset(NAME);
                    }
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    private static boolean hasAsset(Context context, String name) {
        try (InputStream ignored = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public abstract ProvinceDao provinceDao();

    public abstract CityDao cityDao();

    public abstract DistinctDao distinctDao();

    public abstract CountryDao countryDao();
}
