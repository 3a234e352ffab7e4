/*
 * Org repository: PartyOrgPo rows in ibps_party_org, with column org_alias_ filling the orgAlias
 * property.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgRepository extends AbstractPartyRepository<PartyOrgPo> {

    public PartyOrgRepository() {
        super(PartyOrgPo.class, "ibps_party_org", "org_alias_", "orgAlias");
    }
}
