package com.mivano.p7i.sqlite.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The database of the server switches (ad slots, red packet button). Queries run on the calling
 * thread, the main thread included.
 */
@Database(entities = {Config.class}, version = 1, exportSchema = false)
public abstract class ConfigDatabase extends RoomDatabase {

    private static final String NAME = "p7i_config.db";

    private static volatile ConfigDatabase instance;

    public static ConfigDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ConfigDatabase.class, NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ConfigDao getConfigDao();
}
