package com.lc.ibps.org.baseinfo.sync.entity;

import java.util.Map;

/**
 * Where a party type's rows come from, and which row key fills which entity field.
 */
public abstract class AbsSyncModel {
    /**
     * A Spring resource location, read as UTF-8 JSON with a datas array.
     */
    private String url;
    /** Entity field name to the source row's key. */
    private Map<String, String> fields;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Must not be null when fullObjectValue runs; an empty map sets no field.
     */
    public Map<String, String> getFields() {
        return this.fields;
    }

    public void setFields(Map<String, String> fields) {
        this.fields = fields;
    }
}
