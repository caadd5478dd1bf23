/*
 * Gives the app one shared AppHistoryDatabase, built on first request under a class lock and kept
 * in a volatile field so that later calls skip the lock.
 */
package com.mivano.p7i.sqlite.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The place search history database. Queries run on the calling thread, the main thread
 * included.
 */
@Database(entities = {GeoHistory.class}, version = 1, exportSchema = false)
public abstract class AppHistoryDatabase extends RoomDatabase {

    private static final String NAME = "p7i_history.db";

    private static volatile AppHistoryDatabase instance;

    public static AppHistoryDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppHistoryDatabase.class) {
                if (instance == null) {
                    // Using the application context keeps no Activity alive; since no migrations
                    // are given, fallbackToDestructiveMigration drops and recreates the table
                    // whenever the stored version differs, which loses the saved history.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppHistoryDatabase.class, NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract GeoHistoryDao geoHistoryDao();
}
