/*
 * Holds file names and String.format patterns whose %s takes a name, kept as public static fields
 * that are not final.
 */
package com.evrivex.upark.ui.navigation.file;

public class FileName {
    public static String TYMap="TYMap.db";
    public static String licence="Licenses.json";
    public static String stymap="%s.tymap";
    public static String poi="%_POI.db";
    public static String landmark="%s_LANDMARK.json";
    public static String buiding="Brands_Building_%s.json";
    public static String scheme="%s_RenderingScheme.json";
    public static String render="RenderingScheme.json";
    public static String route="%s_Route.db";
}
