package com.lc.ibps.org.party.domain;

import com.lc.ibps.org.party.persistence.entity.AbstractPartyPo;
import com.lc.ibps.org.party.repository.AbstractPartyRepository;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Creates and updates the records of one party type through the repository of its entity.
 */
public abstract class AbstractPartyDomain<T extends AbstractPartyPo> {

    /**
     * Spring resolves this by generic type, so each T needs exactly one repository bean.
     */
    @Autowired
    private AbstractPartyRepository<T> repository;

    /**
     * Inserts the record, under a new unique id when the po has none.
     */
    public void create(T po) {
        // Only null gets a new id; an empty string is kept and inserted as it is.
        if (po.getId() == null) {
            po.setId(UUID.randomUUID().toString());
        }
        this.repository.insert(po);
    }

    public void update(T po) {
        this.repository.update(po);
    }
}
