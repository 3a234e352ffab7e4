/*
 * Org record: the shared id and name plus the alias stored in org_alias_.
 */
package com.lc.ibps.org.party.persistence.entity;

public class PartyOrgPo extends AbstractPartyPo {
    private String orgAlias;

    public String getOrgAlias() {
        return this.orgAlias;
    }

    public void setOrgAlias(String orgAlias) {
        this.orgAlias = orgAlias;
    }
}
