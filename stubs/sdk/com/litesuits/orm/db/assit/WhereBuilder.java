/* Stand-in for the LiteOrm library (not served): a small working store of plain objects over android.database.sqlite. */
package com.litesuits.orm.db.assit;

/** A where clause with ? placeholders and its values, for one class's table. */
public class WhereBuilder {
    private final Class<?> tableClass;
    private String where;
    private String[] args;

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public WhereBuilder where(String where, Object[] whereArgs) {
        this.where = where;
        if (whereArgs != null) {
            args = new String[whereArgs.length];
            for (int i = 0; i < whereArgs.length; i++) args[i] = String.valueOf(whereArgs[i]);
        }
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public String[] getArgs() {
        return args;
    }
}
