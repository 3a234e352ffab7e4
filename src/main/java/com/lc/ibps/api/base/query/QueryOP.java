package com.lc.ibps.api.base.query;

/**
 * Comparison operators of a query filter condition, with their SQL text.
 */
public enum QueryOP {
    EQUAL("=");

    private final String op;

    QueryOP(String op) {
        this.op = op;
    }

    /**
     * This text is placed between the column name and its ? placeholder.
     */
    public String op() {
        return this.op;
    }
}
