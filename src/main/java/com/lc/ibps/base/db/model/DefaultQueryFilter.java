/*
 * Builds a where-clause by adding one "column op ?" condition per call and keeping its value in a
 * parallel list, so placeholders and parameters match by insertion order.
 */
package com.lc.ibps.base.db.model;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;

import java.util.ArrayList;
import java.util.List;

public class DefaultQueryFilter implements QueryFilter {
    private final List<String> conditions = new ArrayList<>();
    private final List<Object> params = new ArrayList<>();

    @Override
    public void addFilterWithRealValue(String name, Object value, Object realValue, QueryOP op) {
        this.conditions.add(name + " " + op.op() + " ?");
        this.params.add(value);
    }

    @Override
    public String getWhereSql() {
        // Two conditions give, for example, "name_ = ? and role_alias_ = ?", with params in that
        // same order.
        return String.join(" and ", this.conditions);
    }

    @Override
    public Object[] getParams() {
        return this.params.toArray();
    }
}
