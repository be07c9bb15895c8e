/*
 * Room DAO for the db_sm_ad_tip table, filling the IRoomDao contract for SmAdTip rows. Fixed
 * statements are annotated methods that Room generates. The LIKE and range queries are default
 * methods that build a SimpleSQLiteQuery and pass it to selectRaw.
 */
package com.galbedex.lib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.galbedex.lib.db.entity.SmAdTip;

import java.util.List;

@Dao
public interface ISmAdTipDao extends IRoomDao<SmAdTip> {
    /**
     * Both insert methods use REPLACE, so a row whose primary key already exists is overwritten
     * instead of raising a conflict; the returned list holds one row id per argument, in argument
     * order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(SmAdTip... obj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSingle(SmAdTip obj);

    @Delete
    int delete(SmAdTip... obj);

    @Update
    void update(SmAdTip obj) ;

    @Delete
    int deleteSingle(SmAdTip obj);

    @Override
    @Query("DELETE FROM db_sm_ad_tip WHERE :column = :param")
    void delete(String column, String param);

    @Override
    @Query("SELECT COUNT(*) FROM db_sm_ad_tip")
    int count();

    @Override
    default List<SmAdTip> selectLike(String dateFieldName, String like) {
        // The field name is pasted into the SQL text, so it must be an existing column; only the
        // pattern is bound, and the caller supplies any % wildcards, e.g. "%abc%".
        return selectRaw(new SimpleSQLiteQuery("SELECT * FROM db_sm_ad_tip WHERE " + dateFieldName + " LIKE ?",
                new Object[]{like}));
    }


    @Override
    @Query("DELETE FROM db_sm_ad_tip")
    int deleteAll();

    @Query("SELECT * from db_sm_ad_tip")
    @Override
    List<SmAdTip> selectAll();

    @Override
    default List<SmAdTip> selectOrderAsc(String dateFieldName, long low, long height, String orderFieldName) {
        // Both bounds are inclusive: low 100 and height 200 keep rows at exactly 100 and 200.
        // Column names are spliced in as text while the two bounds are bound.
        return selectRaw(new SimpleSQLiteQuery("SELECT * FROM db_sm_ad_tip WHERE " + dateFieldName + " >= ? AND "
                + dateFieldName + " <= ? ORDER BY " + orderFieldName + " ASC", new Object[]{low, height}));
    }

    @Override
    default List<SmAdTip> selectOrderDesc(String dateFieldName, long low, long height, String orderFieldName) {
        return selectRaw(new SimpleSQLiteQuery("SELECT * FROM db_sm_ad_tip WHERE " + dateFieldName + " >= ? AND "
                + dateFieldName + " <= ? ORDER BY " + orderFieldName + " DESC", new Object[]{low, height}));
    }

    /**
     * Room runs whatever statement the default methods build, and maps each row to SmAdTip by
     * column name.
     */
    @Override
    @RawQuery
    List<SmAdTip> selectRaw(SupportSQLiteQuery query);

}
