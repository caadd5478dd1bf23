/*
 * Process-wide holder of the DAOs, reached through getInstance and filled by init. init replaces
 * the local p7i_data.db with the copy in the app assets. It then opens that file for the City,
 * Province and Distinct DAOs, and opens a separate p7i_history_data.db for GeoHistory. The getters
 * return null until init has run. Each further init copies the asset again and builds new
 * sessions.
 */
package com.mivano.p7i.greendao;

import android.content.Context;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.greendao.database.Database;

/**
 * 省市代码管理类
 */

public class DatabaseManager {

    private DaoSession mDaoSession = null;
    private CityDao cityDao = null;
    private ProvinceDao provinceDao = null;
    private DistinctDao distinctDao = null;
    private GeoHistoryDao geoHistoryDao = null; //历史位置数据

    private DatabaseManager() {

    }

    private static final class Holder {
        /**
         * The nested class is loaded on the first getInstance call, so the instance is created
         * lazily and exactly once, guarded by the JVM's class initialization.
         */
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    /**
     * 把asset里面的数据库文件复制到数据库目录
     * @param databaseName
     * @param context
     * @throws IOException
     */
    private void copyDataBase(String databaseName, Context context) throws IOException {
        // The asset is written to a .tmp sibling first, so a failed copy never leaves a truncated
        // database under the real name.
        InputStream fis = context.getAssets().open(databaseName);
        File file1 = context.getDatabasePath(databaseName);
        File tmp = new File(file1.getPath() + ".tmp");
        writeToFile(fis, tmp);

        // These sidecar names are fixed to p7i_data.db, the only name initDao passes. Deleting
        // them before the rename keeps SQLite from applying a journal left by the old file to the
        // new one.
        File file2 = context.getDatabasePath("p7i_data.db-shm");
        File file3 = context.getDatabasePath("p7i_data.db-wal");

        if (file2.exists()) {
            file2.delete();
        }
        if (file3.exists()) {
            file3.delete();
        }
        if (file1.exists()) {
            file1.delete();
        }
        // renameTo reports failure only by returning false, so the false result is turned into an
        // IOException here.
        if (!tmp.renameTo(file1)) {
            throw new IOException("rename failed: " + tmp);
        }
    }

    private static void writeToFile(InputStream in, File out) throws IOException {
        File parent = out.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The passed stream is taken into the try header, so it is closed along with the output on
        // success or error.
        try (InputStream is = in; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            // A partial file is removed before the error is rethrown.
            out.delete();
            throw e;
        }
    }

    public static DatabaseManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 初始化greenDao
     */
    private void initDao(Context context) {
        String dbPath = "p7i_data.db";
        try {
            // A failed copy is only logged; opening goes on with whatever file is at the database
            // path, or a new empty one.
            copyDataBase(dbPath, context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // region data copied from assets
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                context, dbPath, null);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        cityDao = mDaoSession.getCityDao();
        provinceDao = mDaoSession.getProvinceDao();
        distinctDao = mDaoSession.getDistinctDao();

        // location history
        DaoMaster.DevOpenHelper helper2 = new DaoMaster.DevOpenHelper(
                context, "p7i_history_data.db", null);
        // History lives in its own file, so replacing p7i_data.db on each init leaves saved
        // locations intact.
        geoHistoryDao = new DaoMaster(helper2.getWritableDb()).newSession()
                .getGeoHistoryDao();
    }

    public final CityDao getCityDao() {
        return cityDao;
    }

    public final DistinctDao getDistinctDao() {
        return distinctDao;
    }

    public final GeoHistoryDao getGeoHistoryDao() {
        return geoHistoryDao;
    }

    public final ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public DatabaseManager init(Context context) {
        initDao(context);
        return this;
    }
}
