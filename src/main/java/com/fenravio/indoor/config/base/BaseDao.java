package com.fenravio.indoor.config.base;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * Write operations every Room DAO of the app shares. Single-row insert is left to each DAO,
 * because RecentDao's insert returns the new row id and the others return nothing.
 */
public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<T> list);

    @Delete
    void delete(T element);

    @Delete
    void deleteList(List<T> elements);

    @Delete
    void deleteSome(T... elements);

    @Update
    void update(T element);
}
