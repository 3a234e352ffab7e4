package com.lc.ibps.api.base.query;

/**
 * Conditions on table columns, given to a repository as a where-clause and its parameters.
 */
public interface QueryFilter {

    /**
     * Adds the condition that column name compares by op to value, which goes as a parameter.
     */
    void addFilterWithRealValue(String name, Object value, Object realValue, QueryOP op);

    /** The conditions joined with and, each value as a ? placeholder. */
    String getWhereSql();

    /** The values of the placeholders, in order. */
    Object[] getParams();
}
