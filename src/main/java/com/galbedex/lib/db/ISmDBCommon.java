package com.galbedex.lib.db;

import com.galbedex.lib.db.entity.SelectArg;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/***
 * 实体类数据库通用方法
 */
public interface ISmDBCommon<T> {
    /***
     * 添加单条记录
     * @param t 实体类
     */
    long insert(T t) throws SQLException;
    /***
     * 添加多条记录
     * @param t 实体类
     */
    void insertList(T... t) throws SQLException;
    /***
     * 删除单条记录
     * @param t 实体类
     */
   int delete(T t) throws SQLException;
    /***
     * 删除多条记录
     * @param t 实体类
     */
    void deleteList(T... t) throws SQLException;
    /**
     * 修改单条记录
     * @param t 实体类
     */
    void update(T t) throws SQLException;


    /**
     * 根据实体类中某个字段名对应的某个值删除某些条目
     * @param fieldName
     * @param fieldValue
     * @throws SQLException
     */
    void delete(final String fieldName, final String fieldValue) throws SQLException;

    /**
     * Clears every row of the entity's table with no filter; the int result is the row count the
     * implementation reports, so 0 on an already empty table.
     */
    int deleteAll() throws SQLException;



    /**
     * 动态取所有数据
     * @return
     * @throws SQLException
     */
    List<T> selectAll() throws SQLException;

    /**
     * 分页取数据
     * @param start 开始位置
     * @param count 条数
     * @return
     * @throws SQLException
     */
    List<T> limit(final long start,final long count)throws SQLException;

    /***
     * 根据字段进行相等条件查询
     * @param fieldName 字段名
     * @param fieldValue 字段值
     * @return
     */
    List<T> select(final String fieldName, final String fieldValue) throws SQLException;

    /**
     * 根据相等条件查询
     *
     * @param conditions
     * @return
     * @throws SQLException
     */
    List<T> select(final Map<String, Object> conditions) throws SQLException;
    /**
     * 根据相等条件查询
     *
     * @param conditions
     * @param orderField 排序的字段名
     * @return
     * @throws SQLException
     */
    List<T> select(final Map<String, Object> conditions,String orderField) throws SQLException;

    /**
     * Takes no SelectArg values, unlike selectWhereRaw, so any value in the condition has to be
     * written into the where text by the caller.
     */
    long count(final String where) throws SQLException;

    /***
     * 根据字段进行模糊查询
     * @param fieldName 字段名
     * @param text 匹配值
     * @return
     */
    List<T> selectLike(String fieldName, String text) throws SQLException;

    /***
     * 原生sql方式查询
     * @param where where条件
     * @param field 排序字段名
     * @param conditions 条件
     * @return
     */
    List<T>selectWhereRaw(String where, String field, long limit, SelectArg... conditions) throws SQLException;
    /**
     * Shortest form of selectWhereRaw, with neither an order field nor a row limit; the SelectArg
     * values belong to the where text.
     */
    List<T>selectWhereRaw(String where, SelectArg... conditions) throws SQLException;
    /**
     * Adds the order field of the full form but still sets no row limit.
     */
    List<T>selectWhereRaw(String where, String field, SelectArg... conditions) throws SQLException;


    /**
     * 时间区间排序
     * @param fieldName 数据库字段名
     * @param start 起始值
     * @param end 结束值
     * @param orderBy 排序的数据库字段名
     * @return
     */
    List<T>select(final String fieldName,final long start,final long end,final String orderBy) throws SQLException;

    /**
     * 区间查询
     * @param fieldName 数据库字段名
     * @param start 起始值
     * @param end 结束值
     * @return
     */
    List<T>select(final String fieldName,final Object start,final Object end) throws SQLException;

    /**
     * 开始计时释放database以及帮助类
     * @param dealy
     */
    void startReleaseTask(long dealy);

    /**
     * 释放帮助类
     */
    void releaseHelper();

    /**
     * helper是否已经释放
     * @return
     */
    boolean isRelease();


}
