/*
 * Role record: the shared id and name plus the alias kept in role_alias_.
 */
package com.lc.ibps.org.party.persistence.entity;

public class PartyRolePo extends AbstractPartyPo {
    private String roleAlias;

    public String getRoleAlias() {
        return this.roleAlias;
    }

    public void setRoleAlias(String roleAlias) {
        this.roleAlias = roleAlias;
    }
}
