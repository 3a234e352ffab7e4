/*
 * Position repository: PartyPositionPo rows in table ibps_party_position, with column pos_alias_
 * filling the posAlias property.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyPositionRepository extends AbstractPartyRepository<PartyPositionPo> {

    public PartyPositionRepository() {
        super(PartyPositionPo.class, "ibps_party_position", "pos_alias_", "posAlias");
    }
}
