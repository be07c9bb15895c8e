package app.db.helper

import com.google.gson.JsonObject

/**
 * The lunar database: the almanac tables (see [LunarTables]) read row by row.
 */
class LunarDatabase : DbHelper() {

    /**
     * The rows of [table] that match [selection] (a WHERE clause with `?` for each of
     * [selectionArgs], or null for every row). Each row comes as a JSON object of its columns, every
     * value as text, e.g. `{"jx":"2","gz":"40","yi":"祭祀 祈福","ji":"动土"}`.
     */
    fun query(table: String, selection: String?, selectionArgs: Array<String>?): List<String> {
        // A table name cannot be bound as a parameter; only plain names are accepted.
        require(TABLE_NAME.matches(table)) { "bad table name $table" }
        val db = getDatabase() ?: throw IllegalStateException("lunar database is closed")
        val rows = ArrayList<String>()
        db.query(table, null, selection, selectionArgs, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                val row = JsonObject()
                for (i in 0 until cursor.columnCount) {
                    row.addProperty(cursor.getColumnName(i), cursor.getString(i))
                }
                rows.add(row.toString())
            }
        }
        return rows
    }

    private companion object {
        val TABLE_NAME = Regex("[A-Za-z_][A-Za-z0-9_]*")
    }
}
