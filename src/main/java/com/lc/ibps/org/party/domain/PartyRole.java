/*
 * Spring bean that creates and updates role records through the PartyRolePo repository.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import org.springframework.stereotype.Component;

@Component
public class PartyRole extends AbstractPartyDomain<PartyRolePo> {
}
