/*
 * Each subclass fixes the entity class, the table, the alias column and the entity property that
 * holds the alias, and every statement is built from these four. countExists selects the three
 * columns under names matching the po's properties, so BeanPropertyRowMapper can fill a new po per
 * row. insert and update share values(), whose order of name, alias and id fits the placeholders
 * of both statements.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.org.party.persistence.entity.AbstractPartyPo;

import java.util.List;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Reads and writes one party table of the columns id_, name_ and an alias column.
 */
public abstract class AbstractPartyRepository<T extends AbstractPartyPo> {
    private final Class<T> clazz;
    private final String table;
    private final String aliasColumn;
    private final String aliasField;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    protected AbstractPartyRepository(Class<T> clazz, String table, String aliasColumn, String aliasField) {
        this.clazz = clazz;
        this.table = table;
        this.aliasColumn = aliasColumn;
        this.aliasField = aliasField;
    }

    /**
     * The stored records that match the filter's conditions.
     */
    public List<T> countExists(QueryFilter queryFilter) {
        String sql = "select id_ id, name_ name, " + this.aliasColumn + " " + this.aliasField
                + " from " + this.table + " where " + queryFilter.getWhereSql();
        // The where text and the params come from the same filter, so their order matches; no
        // matching row gives an empty list.
        return this.jdbcTemplate.query(sql, new BeanPropertyRowMapper<>(this.clazz), queryFilter.getParams());
    }

    public void insert(T po) {
        this.jdbcTemplate.update("insert into " + this.table + " (name_, " + this.aliasColumn + ", id_) values (?, ?, ?)",
                this.values(po));
    }

    /**
     * Sets the name and alias of the stored record with the po's id.
     */
    public void update(T po) {
        // An id that no row has changes nothing, and the zero row count is not checked.
        this.jdbcTemplate.update("update " + this.table + " set name_ = ?, " + this.aliasColumn + " = ? where id_ = ?",
                this.values(po));
    }

    private Object[] values(T po) {
        // The alias is read by property name through its getter, so orgAlias calls getOrgAlias; id
        // r1, name Admin and alias admin give {Admin, admin, r1}.
        return new Object[] {po.getName(), new BeanWrapperImpl(po).getPropertyValue(this.aliasField), po.getId()};
    }
}
