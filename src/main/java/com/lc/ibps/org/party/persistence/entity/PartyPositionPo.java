/*
 * Position record: the shared id and name plus the alias stored in pos_alias_.
 */
package com.lc.ibps.org.party.persistence.entity;

public class PartyPositionPo extends AbstractPartyPo {
    private String posAlias;

    public String getPosAlias() {
        return this.posAlias;
    }

    public void setPosAlias(String posAlias) {
        this.posAlias = posAlias;
    }
}
