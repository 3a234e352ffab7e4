package com.lc.ibps.api.org.constant;

/**
 * Party types. The value string is the type of a sync config entry.
 */
public enum PartyType {
    ROLE("role"),
    ORG("org"),
    POSITION("position"),
    EMPLOYEE("employee");

    private final String value;

    PartyType(String value) {
        this.value = value;
    }

    /**
     * Must equal the type of a sync/config.json entry exactly, case included.
     */
    public String getValue() {
        return this.value;
    }
}
