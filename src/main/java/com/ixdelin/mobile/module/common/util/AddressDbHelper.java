/*
 * Keeps a region table of code, name and parent code in an SQLite file in the app's database
 * folder, and answers lookups on it. importData fills the table once from a comma-separated
 * stream. The list methods read the children of one parent code (provinces sit under "0"), and
 * getZoneName walks parent codes upward to build a full name. Each open or getDatabase call opens
 * a new connection; importData closes its own, while the query methods work on a connection the
 * caller passes in and closes.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixdelin.mobile.module.common.widget.wheel.model.City;
import com.ixdelin.mobile.module.common.widget.wheel.model.District;
import com.ixdelin.mobile.module.common.widget.wheel.model.Province;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The regions (province, city, district) for addresses, in a local database filled once from the
 * raw "province" data: one region a line, "code,name,parent code" (0 for a province).
 */
public class AddressDbHelper {

    public static final String DB_NAME = "region.db";
    public static final String TABLE_NAME = "region";

    /**
     * One shared instance per process, created on the first getInstance call.
     */
    private static AddressDbHelper instance;
    private final Context context;

    private AddressDbHelper(Context context) {
        // The application context, so the singleton keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized AddressDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AddressDbHelper(context);
        }
        return instance;
    }

    private SQLiteDatabase open(String dbName) {
        // Creates the database file if it is absent; no cursor factory is used.
        return SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(dbName).getPath(), null);
    }

    public SQLiteDatabase getDatabase() {
        return open(DB_NAME);
    }

    /**
     * Fills the table from the data unless it already holds rows. Any error is only logged.
     */
    public void importData(InputStream in, String dbName, String tableName) {
        // openOrCreateDatabase cannot create the file while its folder is missing, so the folder
        // is made first.
        context.getDatabasePath(dbName).getParentFile().mkdirs();
        SQLiteDatabase db = open(dbName);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (code TEXT PRIMARY KEY, name TEXT, parent TEXT)");
            Cursor count = db.rawQuery("SELECT COUNT(*) FROM " + tableName, null);
            count.moveToFirst();
            // Any row at all makes the import a no-op, so data is only ever read into an empty
            // table.
            boolean empty = count.getInt(0) == 0;
            count.close();
            if (!empty) {
                // This return still runs the finally block, which closes both the database and the
                // stream.
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            // All inserts share one transaction and are committed together at
            // setTransactionSuccessful, rather than one commit per row.
            db.beginTransaction();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] row = line.split(",");
                // Lines without exactly three fields are skipped, e.g. a blank line or a name
                // containing a comma; "440300,Shenzhen,440000" stores code 440300 under parent
                // 440000.
                if (row.length == 3) {
                    ContentValues values = new ContentValues();
                    values.put("code", row[0].trim());
                    values.put("name", row[1].trim());
                    values.put("parent", row[2].trim());
                    // code is the primary key, so a repeated code makes insert return -1 and that
                    // row is dropped.
                    db.insert(tableName, null, values);
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (IOException e) {
            ToastUtils.logError("region import failed: " + e);
        } finally {
            db.close();
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private List<String[]> children(SQLiteDatabase db, String parent) {
        List<String[]> rows = new ArrayList<>();
        // Codes are TEXT, so ORDER BY sorts them as strings; that matches numeric order only when
        // the codes have equal length.
        Cursor c = db.rawQuery("SELECT code, name FROM " + TABLE_NAME + " WHERE parent = ? ORDER BY code", new String[]{parent});
        while (c.moveToNext()) {
            rows.add(new String[]{c.getString(0), c.getString(1)});
        }
        c.close();
        return rows;
    }

    public List<Province> getProvinces(SQLiteDatabase db) {
        List<Province> list = new ArrayList<>();
        // Provinces are the rows whose parent is "0".
        for (String[] row : children(db, "0")) list.add(new Province(row[0], row[1]));
        return list;
    }

    public List<City> getCities(SQLiteDatabase db, String provinceCode) {
        List<City> list = new ArrayList<>();
        for (String[] row : children(db, provinceCode)) list.add(new City(row[0], row[1]));
        return list;
    }

    public List<District> getDistricts(SQLiteDatabase db, String cityCode) {
        List<District> list = new ArrayList<>();
        for (String[] row : children(db, cityCode)) list.add(new District(row[0], row[1]));
        return list;
    }

    public List<Province> queryProvinces(SQLiteDatabase db) {
        return getProvinces(db);
    }

    public List<City> queryCities(SQLiteDatabase db, String provinceCode) {
        return getCities(db, provinceCode);
    }

    public List<District> queryDistricts(SQLiteDatabase db, String cityCode) {
        return getDistricts(db, cityCode);
    }

    /**
     * The names from the province down to this region, e.g. "Guangdong Shenzhen Nanshan"; "" for
     * an unknown code.
     */
    public String getZoneName(SQLiteDatabase db, String code) {
        String name = "";
        while (!TextUtils.isEmpty(code) && !"0".equals(code)) {
            Cursor c = db.rawQuery("SELECT name, parent FROM " + TABLE_NAME + " WHERE code = ?", new String[]{code});
            // Cleared before the lookup so that an unknown code ends the loop.
            code = null;
            if (c.moveToFirst()) {
                // Names are prepended while walking upward, so the province ends up first; a
                // parent missing from the table stops the walk with the names found so far.
                name = name.isEmpty() ? c.getString(0) : c.getString(0) + " " + name;
                code = c.getString(1);
            }
            c.close();
        }
        return name;
    }

    public String getAreaName(SQLiteDatabase db, String code) {
        return getZoneName(db, code);
    }

    public String getRegionName(SQLiteDatabase db, String code) {
        return getZoneName(db, code);
    }
}
