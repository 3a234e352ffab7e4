/*
 * Lists the sync kinds, one sync and one delete entry per party type plus ALL; each pairs a
 * display label with the lowercase value that executors return from getMode.
 */
package com.lc.ibps.org.baseinfo;

public enum SyncMode {
    ROLE("角色同步", "role"),
    ROLEDEL("角色删除", "roledel"),
    ORG("组织同步", "org"),
    ORGDEL("组织删除", "orgdel"),
    POSITION("岗位同步", "position"),
    POSITIONDEL("岗位删除", "positiondel"),
    EMPLOYEE("员工同步", "employee"),
    EMPLOYEEDEL("员工删除", "employeedel"),
    ALL("所有", "all");

    private final String value;
    private final String label;

    /**
     * The constructor takes the label first and the value second, the reverse of the field order.
     */
    SyncMode(String label, String value) {
        this.value = value;
        this.label = label;
    }

    public String label() {
        return this.label;
    }

    public String value() {
        return this.value;
    }
}
