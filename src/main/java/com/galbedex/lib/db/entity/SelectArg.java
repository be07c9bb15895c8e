package com.galbedex.lib.db.entity;

/**
 * One value for a '?' of a raw where text (ISmDBCommon.selectWhereRaw); the values are bound in
 * the order they are given, never written into the SQL text.
 */
public class SelectArg {
    private final Object value;

    public SelectArg(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
