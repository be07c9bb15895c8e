package com.fz.ad.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.fz.ad.bean.Adony;

/**
 * The local record of the ads the app was given: one row per ad (title and description) with how
 * often it was shown and whether it was clicked.
 */
@Database(entities = {Adony.class}, version = 8, exportSchema = false)
public abstract class AdonyDatabase extends RoomDatabase {
    public abstract AdonyDao getAdonyDao();
}
