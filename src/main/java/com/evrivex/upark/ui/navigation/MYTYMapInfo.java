/*
 * Finds a building's POI SQLite database under the map root and reads the label point of a POI by
 * its name and floor name. initPath must run first because it sets the database path that open
 * uses. Each lookup opens the database, reads at most the first matching row and closes it again.
 */
package com.evrivex.upark.ui.navigation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.ty.mapdata.TYLocalPoint;
import com.ty.mapsdk.TYMapEnvironment;

import java.io.File;

/**
 * 自定义地图一些辅助类
 */
public class MYTYMapInfo {

    private SQLiteDatabase database;
    private String path;
    /**
     * The pattern is filled with the building ID, so building B7 uses the file B7_POI.db.
     */
    private static String dbName = "%s_POI.db";

    public final void open() {
        // The database is reopened only if it was never opened or was closed after an earlier
        // lookup.
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openOrCreateDatabase(path, null);
        }
    }

    public final void close() {
        if (database.isOpen()) {
            database.close();
        }
    }


    public boolean initPath(String cityID, String buildingID) {
        TYMapEnvironment.initMapEnvironment();
        String mapPath = Environment.getExternalStorageDirectory() + "/UPark/MapFiles";
        TYMapEnvironment.setRootDirectoryForMapFiles(mapPath);
        String localPath = TYMapEnvironment.getRootDirectoryForMapFiles()
                + "/"
                + cityID + "/" + buildingID;
        // For city C1 and building B7 the path is <map root>/C1/B7/B7_POI.db; only the path is
        // stored, and nothing is opened yet.
        File f = new File(localPath, String.format(dbName, buildingID));
        path = f.getPath();

        return f.exists();
    }

    /**
     * 根据POI名称和楼层名获取地图对应的点
     *
     * @param context   上下文
     * @param poiName   POI名称
     * @param floorName 楼层名
     * @return 点，未找到时为空
     */
    public TYLocalPoint parseMapInfoFromFiles(Context context, String poiName, String floorName) {
        String[] columns = {"LABEL_X", "LABEL_Y", "FLOOR_INDEX"};
        String selection = String.format(" %s = ? and %s = ? ", "NAME", "FLOOR_NAME");
        String[] args = {poiName, floorName};

        open();
        TYLocalPoint labelPoint = null;
        // A distinct query on POI; only the first row is read, so if a name appears twice on one
        // floor the first returned row wins.
        Cursor cursor = database.query(true, "POI", columns, selection, args, null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            double x = cursor.getDouble(0);
            double y = cursor.getDouble(1);
            int floor = cursor.getInt(2);
            // The point takes the label X and Y and the floor index from that row.
            labelPoint = new TYLocalPoint(x, y, floor);
            cursor.close();
            close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed on both paths, so the next lookup opens it again.
            close();
        }
        return labelPoint;
    }


}
