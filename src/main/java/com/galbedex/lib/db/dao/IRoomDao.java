package com.galbedex.lib.db.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Queries every Room DAO of the app offers over its own table; each DAO interface that extends it
 * writes the table name into the @Query text of its overrides.
 */
public interface IRoomDao<T> {

    void delete(String column, String param);

    int count();

    List<T> selectLike(String dateFieldName, String like);

    /**
     * Returns the number of rows removed.
     */
    int deleteAll();

    List<T> selectAll();

    List<T> selectOrderAsc(String dateFieldName, long low, long height, String orderFieldName);

    List<T> selectOrderDesc(String dateFieldName, long low, long height, String orderFieldName);

    List<T> selectRaw(SupportSQLiteQuery query);
}
