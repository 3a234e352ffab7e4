package com.lc.ibps.org.party.persistence.entity;

/**
 * The id and name that every party record has.
 */
public abstract class AbstractPartyPo {
    /**
     * Null until AbstractPartyDomain.create assigns a random UUID, unless already set.
     */
    private String id;
    private String name;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
