/*
 * Holds one subtask, compared by value: two subtasks with the same text and done flag are equal.
 */
package com.galbedex.lib.db.entity;

import java.util.Objects;

/**
 * One subtask of a to-do: its text and whether it is done (1) or not (0).
 */
public class BackLogSubDetailJson {
    private String text;
    private int isDone;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    /**
     * Only an object of exactly this class can be equal, not a subclass; two null texts count as
     * the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BackLogSubDetailJson that = (BackLogSubDetailJson) o;
        return isDone == that.isDone && Objects.equals(text, that.text);
    }

    /**
     * Uses the same two fields as equals, so equal subtasks hash alike in sets and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(text, isDone);
    }
}
