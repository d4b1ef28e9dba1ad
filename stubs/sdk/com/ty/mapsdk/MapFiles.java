/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/** Reads a building's file <root>/<city>/<building>/<building>.tymap: its name and floors, as JSON. */
class MapFiles {
    static class Floor {
        String floorName;
        int floorNumber;
    }

    static class Building {
        String name;
        Floor[] floors;
    }

    static Building read(String cityId, String buildingId) {
        File file = new File(TYMapEnvironment.getRootDirectoryForMapFiles(),
                cityId + "/" + buildingId + "/" + String.format("%s.tymap", buildingId));
        try (Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new Gson().fromJson(r, Building.class);
        } catch (Exception e) {
            return null;
        }
    }
}
