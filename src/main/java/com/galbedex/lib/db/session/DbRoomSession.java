/*
 * Stores objects of one entity class as rows of a SQLite table and reads them back by reflection.
 * Every public operation goes through run, which gets the database from db() and turns any failure
 * other than SQLException into one. db() acquires the database from the helper and runs
 * ensureTable on the first use after a release. Column list, key and create statement come from a
 * Table built once per class and shared through the static TABLES map. startReleaseTask schedules
 * releaseHelper on the main looper, and any later call through db() cancels it.
 */
package com.galbedex.lib.db.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galbedex.lib.db.ISmDBCommon;
import com.galbedex.lib.db.SmRoomDbOpenHelper;
import com.galbedex.lib.db.entity.SelectArg;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ISmDBCommon for one entity class over the app database (SmRoomDbOpenHelper). Table name, key and
 * ignored fields come from SmRoomDbOpenHelper.entityInfo; every other field that is not static or
 * transient and has a type SQLite holds (numbers, boolean, String, byte[]) is a column of the same
 * name. Rows become objects by reflection, so the class needs a no-argument constructor.
 * <p>
 * The session takes the database on its first use and holds it until releaseHelper(); a released
 * session takes it again when it is used again; a release from another thread waits for the work
 * in progress. Failures come out as java.sql.SQLException.
 */
public class DbRoomSession<T> implements ISmDBCommon<T> {

    /**
     * Built once per class by computeIfAbsent, so the field scan runs only the first time any
     * session uses that class.
     */
    private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<>();

    private final SmRoomDbOpenHelper helper;
    private final Table table;
    /** Non-null while this session holds the helper. */
    private SupportSQLiteDatabase database;
    /**
     * Set by releaseHelper and cleared when db() takes the database again; a session never used
     * reports false.
     */
    private boolean released;
    /**
     * Created on the first startReleaseTask and kept; it is bound to the main looper, so delayed
     * releases run on the main thread.
     */
    private Handler releaseHandler;
    private Runnable releaseTask;

    public DbRoomSession(Context context, Class<T> clazz) {
        helper = SmRoomDbOpenHelper.getInstance(context);
        table = TABLES.computeIfAbsent(clazz, Table::new);
    }

    @Override
    public long insert(T t) throws SQLException {
        return run(db -> insertRow(db, t));
    }

    @Override
    public void insertList(T... t) throws SQLException {
        // All items share one transaction: an exception from any insert skips
        // setTransactionSuccessful, so none of them is kept.
        runInTransaction(db -> {
            for (T item : t) insertRow(db, item);
            return null;
        });
    }

    @Override
    public int delete(T t) throws SQLException {
        // Returns how many rows went; with no key, every row equal to t in all columns goes, so
        // duplicates go together.
        return run(db -> deleteRow(db, t));
    }

    @Override
    public void deleteList(T... t) throws SQLException {
        runInTransaction(db -> {
            for (T item : t) deleteRow(db, item);
            return null;
        });
    }

    @Override
    public void update(T t) throws SQLException {
        if (table.key == null) {
            throw new SQLException(table.name + " has no @PrimaryKey, so rows cannot be updated");
        }
        // The SET list leaves out the key, which is bound in the WHERE instead; a key that matches
        // no row updates nothing and raises no error.
        run(db -> db.update(table.name, SQLiteDatabase.CONFLICT_ABORT, table.values(t, false),
                "`" + table.key.name + "` = ?", new Object[]{bindable(table.key.field.get(t))}));
    }

    @Override
    public void delete(String fieldName, String fieldValue) throws SQLException {
        run(db -> {
            List<Object> args = new ArrayList<>();
            // fieldName must be a column, or equalWhere throws; a null fieldValue becomes IS NULL
            // rather than a bound argument.
            String where = equalWhere(Collections.singletonMap(fieldName, fieldValue), args);
            return db.delete(table.name, where, args.toArray());
        });
    }

    @Override
    public int deleteAll() throws SQLException {
        return run(db -> db.delete(table.name, null, null));
    }

    @Override
    public List<T> selectAll() throws SQLException {
        return run(db -> query(db, null, null, -1, 0, new ArrayList<>()));
    }

    @Override
    public List<T> limit(long start, long count) throws SQLException {
        // start is the offset and count the row count, e.g. limit(20, 10) gives LIMIT 10 OFFSET
        // 20, the 21st to 30th rows.
        return run(db -> query(db, null, null, count, start, new ArrayList<>()));
    }

    @Override
    public List<T> select(String fieldName, String fieldValue) throws SQLException {
        return select(Collections.singletonMap(fieldName, fieldValue), null);
    }

    @Override
    public List<T> select(Map<String, Object> conditions) throws SQLException {
        return select(conditions, null);
    }

    /**
     * Every entry must match (a null value matches NULL); orderField is ORDER BY text such as
     * " idfromserver asc ".
     */
    @Override
    public List<T> select(Map<String, Object> conditions, String orderField) throws SQLException {
        return run(db -> {
            List<Object> args = new ArrayList<>();
            // A null map gives a null WHERE and an empty one gives empty text; query treats both
            // as no condition and returns every row.
            return query(db, equalWhere(conditions, args), orderField, -1, 0, args);
        });
    }

    @Override
    public long count(String where) throws SQLException {
        return run(db -> {
            // where is SQL text put in as given, with no bound arguments; blank text counts every
            // row.
            String sql = "SELECT COUNT(*) FROM `" + table.name + "`"
                    + (blank(where) ? "" : " WHERE " + where);
            try (Cursor c = db.query(sql)) {
                return c.moveToFirst() ? c.getLong(0) : 0L;
            }
        });
    }

    /**
     * Rows whose field contains text anywhere.
     */
    @Override
    public List<T> selectLike(String fieldName, String text) throws SQLException {
        return run(db -> {
            List<Object> args = new ArrayList<>();
            // A null text gives %%, which matches every non-NULL value; % and _ inside text act as
            // wildcards, and SQLite's LIKE ignores ASCII case by default.
            args.add("%" + (text == null ? "" : text) + "%");
            return query(db, "`" + table.column(fieldName) + "` LIKE ?", null, -1, 0, args);
        });
    }

    /**
     * where holds '?' placeholders bound from conditions in order; field is ORDER BY text; a limit
     * of 0 or less sets none.
     */
    @Override
    public List<T> selectWhereRaw(String where, String field, long limit, SelectArg... conditions) throws SQLException {
        return run(db -> {
            List<Object> args = new ArrayList<>();
            if (conditions != null) {
                // Values are bound in the order given, so they must line up with the '?' marks in
                // where; a null SelectArg binds NULL.
                for (SelectArg arg : conditions) args.add(arg == null ? null : bindable(arg.getValue()));
            }
            return query(db, where, field, limit > 0 ? limit : -1, 0, args);
        });
    }

    @Override
    public List<T> selectWhereRaw(String where, SelectArg... conditions) throws SQLException {
        return selectWhereRaw(where, null, -1, conditions);
    }

    @Override
    public List<T> selectWhereRaw(String where, String field, SelectArg... conditions) throws SQLException {
        return selectWhereRaw(where, field, -1, conditions);
    }

    @Override
    public List<T> select(String fieldName, long start, long end, String orderBy) throws SQLException {
        return between(fieldName, start, end, orderBy);
    }

    @Override
    public List<T> select(String fieldName, Object start, Object end) throws SQLException {
        return between(fieldName, start, end, null);
    }

    /**
     * Releases this session's hold on the database after dealy milliseconds, unless the session
     * is used again before then.
     */
    @Override
    public synchronized void startReleaseTask(long dealy) {
        // Dropping the earlier task first makes repeated calls restart the delay: calls at 0 ms
        // and 500 ms with dealy 1000 release once, at 1500 ms.
        cancelReleaseTask();
        if (releaseHandler == null) releaseHandler = new Handler(Looper.getMainLooper());
        releaseTask = this::releaseHelper;
        // releaseHelper is synchronized, so on the main thread it waits for a run in progress on
        // another thread before letting go of the database.
        releaseHandler.postDelayed(releaseTask, dealy);
    }

    @Override
    public synchronized void releaseHelper() {
        cancelReleaseTask();
        // Only a held database is given back, so each acquire meets one release and a second
        // releaseHelper call only sets released.
        if (database != null) {
            database = null;
            helper.release();
        }
        released = true;
    }

    @Override
    public synchronized boolean isRelease() {
        return released;
    }

    private List<T> between(String fieldName, Object start, Object end, String orderBy) throws SQLException {
        return run(db -> {
            List<Object> args = new ArrayList<>();
            args.add(bindable(start));
            args.add(bindable(end));
            return query(db, "`" + table.column(fieldName) + "` BETWEEN ? AND ?", orderBy, -1, 0, args);
        });
    }

    private synchronized SupportSQLiteDatabase db() {
        // Any use of the session calls this first, so work arriving while a release is scheduled
        // cancels it.
        cancelReleaseTask();
        if (database == null) {
            SupportSQLiteDatabase db = helper.acquire();
            try {
                // ensureTable runs on every acquire, not only the first; if it throws, the hold
                // just taken is given back before the exception goes on.
                helper.ensureTable(db, table.name, table.createSql, table.columnTypes);
            } catch (RuntimeException e) {
                helper.release();
                throw e;
            }
            database = db;
            released = false;
        }
        return database;
    }

    private void cancelReleaseTask() {
        if (releaseTask != null) {
            releaseHandler.removeCallbacks(releaseTask);
            releaseTask = null;
        }
    }

    private long insertRow(SupportSQLiteDatabase db, T t) throws Exception {
        // Read before the insert, because values(t, true) leaves an unset generated key out and
        // SQLite chooses it; the key != null test guards keyGenerated, which reads key.
        boolean generate = table.key != null && table.keyGenerated(t);
        long id = db.insert(table.name, SQLiteDatabase.CONFLICT_ABORT, table.values(t, true));
        // SupportSQLiteDatabase.insert returns -1 when no row was written, which becomes
        // SQLException here.
        if (id == -1) throw new SQLException("insert into " + table.name + " failed");
        if (generate) table.setKey(t, id);
        return id;
    }

    /**
     * By primary key; a class without one matches rows equal in every column.
     */
    private int deleteRow(SupportSQLiteDatabase db, T t) throws Exception {
        Map<String, Object> match = new LinkedHashMap<>();
        for (Column col : table.columns) {
            // With a key only the key column goes in; without one every column does, null ones
            // matched by IS NULL.
            if (table.key == null || col == table.key) match.put(col.name, col.field.get(t));
        }
        List<Object> args = new ArrayList<>();
        return db.delete(table.name, equalWhere(match, args), args.toArray());
    }

    /**
     * Appends each bound value to args in the same pass that writes its '?', so the two stay in
     * step, e.g. {a=1, b=null} gives `a` = ? AND `b` IS NULL with args [1].
     */
    private String equalWhere(Map<String, Object> conditions, List<Object> args) throws SQLException {
        if (conditions == null) return null;
        StringBuilder where = new StringBuilder();
        for (Map.Entry<String, Object> e : conditions.entrySet()) {
            if (where.length() > 0) where.append(" AND ");
            where.append('`').append(table.column(e.getKey())).append('`');
            if (e.getValue() == null) {
                where.append(" IS NULL");
            } else {
                where.append(" = ?");
                args.add(bindable(e.getValue()));
            }
        }
        return where.toString();
    }

    private List<T> query(SupportSQLiteDatabase db, String where, String orderBy, long limit, long offset,
                          List<Object> args) throws Exception {
        StringBuilder sql = new StringBuilder("SELECT * FROM `").append(table.name).append('`');
        if (!blank(where)) sql.append(" WHERE ").append(where);
        if (!blank(orderBy)) sql.append(" ORDER BY ").append(orderBy);
        // LIMIT and OFFSET are bound after every WHERE argument, matching their place at the end
        // of the SQL; LIMIT -1 OFFSET 5 skips 5 rows and returns the rest.
        if (limit >= 0 || offset > 0) {
            sql.append(" LIMIT ? OFFSET ?");
            args.add(limit);
            args.add(offset);
        }
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(new SimpleSQLiteQuery(sql.toString(), args.toArray()))) {
            int[] indexes = new int[table.columns.size()];
            // Indexes are looked up once per query; a column the table lacks gets -1 and
            // Table.read leaves that field as the constructor set it.
            for (int i = 0; i < indexes.length; i++) indexes[i] = c.getColumnIndex(table.columns.get(i).name);
            while (c.moveToNext()) result.add(table.read(c, indexes));
        }
        return result;
    }

    /**
     * Synchronized so a session runs one operation at a time and a release waits for it; any
     * exception other than SQLException is wrapped with the table name.
     */
    private synchronized <R> R run(Work<R> work) throws SQLException {
        try {
            return work.run(db());
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new SQLException(table.name + ": " + e.getMessage(), e);
        }
    }

    private <R> R runInTransaction(Work<R> work) throws SQLException {
        // The transaction runs inside run, so the session lock is held from begin to end; if work
        // throws, setTransactionSuccessful is skipped and endTransaction rolls everything back.
        return run(db -> {
            db.beginTransaction();
            try {
                R result = work.run(db);
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        });
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Values as SQLite binds them: booleans as 1/0, any other object than a number or bytes as text. */
    private static Object bindable(Object value) {
        if (value == null || value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte || value instanceof Double || value instanceof Float
                || value instanceof String || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Boolean) return ((Boolean) value) ? 1L : 0L;
        // Any other type, such as Character or an enum, binds as its String.valueOf text.
        return String.valueOf(value);
    }

    private interface Work<R> {
        R run(SupportSQLiteDatabase db) throws Exception;
    }

    private static final class Column {
        final Field field;
        final String name;

        Column(Field field) {
            this.field = field;
            this.name = field.getName();
        }

        /**
         * Chooses the getter by the field's Java type, not by what the column holds; Table keeps
         * only fields whose type sqlType maps, so the last line reads String fields.
         */
        Object read(Cursor c, int index) {
            Class<?> type = field.getType();
            if (type == long.class || type == Long.class) return c.getLong(index);
            if (type == int.class || type == Integer.class) return c.getInt(index);
            if (type == short.class || type == Short.class) return c.getShort(index);
            // Narrowed from int, e.g. a stored 300 reads back as 44.
            if (type == byte.class || type == Byte.class) return (byte) c.getInt(index);
            if (type == boolean.class || type == Boolean.class) return c.getInt(index) != 0;
            if (type == double.class || type == Double.class) return c.getDouble(index);
            if (type == float.class || type == Float.class) return c.getFloat(index);
            if (type == byte[].class) return c.getBlob(index);
            return c.getString(index);
        }
    }

    /** Table, columns and key of one entity class, read once. */
    private static final class Table {
        final Class<?> clazz;
        final String name;
        final List<Column> columns = new ArrayList<>();
        /** Non-key columns, name to SQL type, for adding the ones an older table lacks. */
        final Map<String, String> columnTypes = new LinkedHashMap<>();
        final String createSql;
        final boolean autoGenerate;
        /**
         * Null when no field has the key name from entityInfo; update then refuses, and deleteRow
         * matches on all columns.
         */
        Column key;
        private Constructor<?> constructor;

        Table(Class<?> clazz) {
            this.clazz = clazz;
            SmRoomDbOpenHelper.EntityInfo info = SmRoomDbOpenHelper.entityInfo(clazz);
            name = info.getTableName();
            autoGenerate = info.getAutoGenerate();
            List<String> ignored = Arrays.asList(info.getIgnoredFields());
            List<Class<?>> chain = new ArrayList<>();
            // Superclasses are put first, so inherited fields precede the class's own in columns
            // and in the CREATE statement, e.g. a base id and a subclass name give (`id`, `name`).
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
            StringBuilder defs = new StringBuilder();
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    String type = sqlType(f.getType());
                    // Fields with no sqlType mapping, such as a List or Date, get no column, nor
                    // do static, transient, synthetic or ignored ones.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || ignored.contains(f.getName()) || type == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    Column col = new Column(f);
                    String column = col.name;
                    columns.add(col);
                    if (defs.length() > 0) defs.append(", ");
                    defs.append('`').append(column).append("` ").append(type);
                    if (column.equals(info.getKeyField())) {
                        key = col;
                        // The key column goes only into the create statement, not into
                        // columnTypes, so it is never added to a table that already exists.
                        defs.append(autoGenerate ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                    } else {
                        columnTypes.put(column, type);
                    }
                }
            }
            // IF NOT EXISTS lets this run on every acquire without touching a table that already
            // has rows.
            createSql = "CREATE TABLE IF NOT EXISTS `" + name + "` (" + defs + ")";
        }

        static String sqlType(Class<?> t) {
            if (t == long.class || t == Long.class || t == int.class || t == Integer.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                    || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
            if (t == String.class) return "TEXT";
            if (t == byte[].class) return "BLOB";
            return null;
        }

        /** The column of a field name; names outside the table are refused. */
        String column(String fieldName) throws SQLException {
            // Names are trimmed, so " title " finds title; a null name becomes empty text, matches
            // nothing and throws.
            String wanted = fieldName == null ? "" : fieldName.trim();
            for (Column col : columns) {
                if (col.name.equals(wanted)) return col.name;
            }
            throw new SQLException(name + " has no column " + fieldName);
        }

        /** True when the key is auto-generated and unset: null, or 0 in a primitive field. */
        boolean keyGenerated(Object t) throws IllegalAccessException {
            if (!autoGenerate) return false;
            Object value = key.field.get(t);
            return value == null || (key.field.getType().isPrimitive() && ((Number) value).longValue() == 0);
        }

        void setKey(Object t, long id) throws IllegalAccessException {
            // Narrows the row id to the field's type, e.g. row id 7 into a short field stores
            // (short) 7; long and Long fields take it unchanged.
            Class<?> type = key.field.getType();
            if (type == int.class || type == Integer.class) key.field.set(t, (int) id);
            else if (type == short.class || type == Short.class) key.field.set(t, (short) id);
            else if (type == byte.class || type == Byte.class) key.field.set(t, (byte) id);
            else key.field.set(t, id);
        }

        /** For insert every column but an unset generated key; for update every column but the key. */
        ContentValues values(Object t, boolean forInsert) throws IllegalAccessException {
            ContentValues values = new ContentValues();
            for (Column col : columns) {
                // For update the key is always skipped because it is the WHERE value; for insert
                // only when it is generated and unset, so SQLite picks it.
                if (col == key && (!forInsert || keyGenerated(t))) continue;
                Object v = bindable(col.field.get(t));
                if (v == null) values.putNull(col.name);
                else if (v instanceof Long) values.put(col.name, (Long) v);
                else if (v instanceof Integer) values.put(col.name, (Integer) v);
                else if (v instanceof Short) values.put(col.name, (Short) v);
                else if (v instanceof Byte) values.put(col.name, (Byte) v);
                else if (v instanceof Double) values.put(col.name, (Double) v);
                else if (v instanceof Float) values.put(col.name, (Float) v);
                else if (v instanceof byte[]) values.put(col.name, (byte[]) v);
                else values.put(col.name, (String) v);
            }
            return values;
        }

        @SuppressWarnings("unchecked")
        <T> T read(Cursor c, int[] indexes) throws ReflectiveOperationException {
            if (constructor == null) {
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
            }
            T t = (T) constructor.newInstance();
            for (int i = 0; i < indexes.length; i++) {
                Column col = columns.get(i);
                if (indexes[i] < 0) continue;
                if (c.isNull(indexes[i])) {
                    // A NULL leaves a primitive field at its constructor value, since setting null
                    // on it would throw.
                    if (!col.field.getType().isPrimitive()) col.field.set(t, null);
                } else {
                    col.field.set(t, col.read(c, indexes[i]));
                }
            }
            return t;
        }
    }
}
