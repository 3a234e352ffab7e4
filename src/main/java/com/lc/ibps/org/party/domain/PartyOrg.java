/*
 * Spring bean that creates and updates org records through the PartyOrgPo repository.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Component;

@Component
public class PartyOrg extends AbstractPartyDomain<PartyOrgPo> {
}
