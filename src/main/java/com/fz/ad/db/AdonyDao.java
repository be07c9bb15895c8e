package com.fz.ad.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fz.ad.bean.Adony;

@Dao
public interface AdonyDao {
    /** Stores a new ad; returns its row id, or -1 when an ad with its title and description is stored. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Adony adony);

    @Update
    int update(Adony adony);

    @Query("SELECT * FROM Adony WHERE title = :title AND description = :description LIMIT 1")
    Adony find(String title, String description);
}
