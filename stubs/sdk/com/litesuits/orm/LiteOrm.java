/* Stand-in for the LiteOrm library (not served): a small working store of plain objects over android.database.sqlite. */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * One table a class. Each row keeps the whole object as JSON, plus a column for each field of a
 * plain type so that where clauses can name it. Values always travel as parameters.
 */
public class LiteOrm {
    private final SQLiteDatabase db;
    private final Gson gson = new Gson();
    private final Set<Class<?>> tables = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        db = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    /**
     * Both factories build the same plain store, unlike LiteOrm, where the cascade instance also
     * saves and loads related objects and the single instance does not.
     */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /**
     * Always inserts a new row, unlike LiteOrm, which saves by primary key and replaces a row that
     * has the same key.
     */
    public long save(Object entity) {
        Class<?> claxx = entity.getClass();
        ensureTable(claxx);
        ContentValues values = new ContentValues();
        values.put("_json", gson.toJson(entity));
        try {
            for (Field f : plainFields(claxx)) {
                Object v = f.get(entity);
                values.put(f.getName(), v == null ? null : String.valueOf(v));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db.insert(tableName(claxx), null, values);
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        ensureTable(claxx);
        ArrayList<T> list = new ArrayList<>();
        Cursor c = db.query(tableName(claxx), new String[]{"_json"}, null, null, null, null, "_id");
        try {
            while (c.moveToNext()) list.add(gson.fromJson(c.getString(0), claxx));
        } finally {
            c.close();
        }
        return list;
    }

    /** Removes every row of the class's table and returns how many there were. */
    public <T> int deleteAll(Class<T> claxx) {
        ensureTable(claxx);
        return db.delete(tableName(claxx), null, null);
    }

    public int delete(WhereBuilder where) {
        ensureTable(where.getTableClass());
        return db.delete(tableName(where.getTableClass()), where.getWhere(), where.getArgs());
    }

    private void ensureTable(Class<?> claxx) {
        if (!tables.add(claxx)) return;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(claxx))
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, _json TEXT");
        for (Field f : plainFields(claxx)) sql.append(", ").append(f.getName()).append(" TEXT");
        db.execSQL(sql.append(')').toString());
    }

    private static String tableName(Class<?> claxx) {
        return claxx.getName().replace('.', '_').replace('$', '_');
    }

    private static ArrayList<Field> plainFields(Class<?> claxx) {
        ArrayList<Field> fields = new ArrayList<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                if (t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }
}
