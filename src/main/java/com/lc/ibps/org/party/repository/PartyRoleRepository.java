/*
 * Role repository: PartyRolePo rows in table ibps_party_role, with column role_alias_ filling the
 * roleAlias property.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRoleRepository extends AbstractPartyRepository<PartyRolePo> {

    public PartyRoleRepository() {
        super(PartyRolePo.class, "ibps_party_role", "role_alias_", "roleAlias");
    }
}
