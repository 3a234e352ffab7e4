/*
 * Spring bean that creates and updates position records through the PartyPositionPo repository.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Component;

@Component
public class PartyPosition extends AbstractPartyDomain<PartyPositionPo> {
}
