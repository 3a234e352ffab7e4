/*
 * Synchronises position records the same way as organisations. writeData converts each data map of
 * the response into a PartyPositionPo. save looks up each record by its position alias and splits
 * the list into new and existing entries. The PartyPosition domain bean then creates the new
 * entries and updates the existing ones, logging each non-empty batch size first.
 */
package com.lc.ibps.org.baseinfo.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.baseinfo.AbsSyncExecutor;
import com.lc.ibps.org.baseinfo.SyncMode;
import com.lc.ibps.org.baseinfo.sync.entity.AbsSyncModel;
import com.lc.ibps.org.baseinfo.sync.entity.ResponseDataModel;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PositionSyncExecutor extends AbsSyncExecutor {
    private static final Logger log = LoggerFactory.getLogger(PositionSyncExecutor.class);

    @Autowired
    private PartyPositionRepository partyPositionRepository;

    @Autowired
    private PartyPosition partyPosition;

    @Override
    protected String getMode() {
        return SyncMode.POSITION.value();
    }

    @Override
    protected String writeData(AbsSyncModel syncModel, ResponseDataModel model, Map<String, Object> extendMap) {
        // Parsing covers the whole list first, so an exception during conversion leaves nothing
        // saved from this response.
        List<Map<String, Object>> datas = model.getDatas();

        List<PartyPositionPo> dataList = new ArrayList<>();
        for (Map<String, Object> data : datas) {
            dataList.add(this.parse(syncModel, data));
        }

        this.save(dataList);
        return null;
    }

    /**
     * Lookups run against the stored data only, never against records queued earlier in this
     * batch, so repeated new aliases are each queued for create. Example: incoming P1, P2 with P2
     * already stored gives one create (P1) and one update (P2).
     */
    private void save(List<PartyPositionPo> dataList) {
        String key = "pos_alias_";
        List<PartyPositionPo> creates = new ArrayList<>();
        List<PartyPositionPo> updates = new ArrayList<>();

        for (PartyPositionPo data : dataList) {
            QueryFilter queryFilter = new DefaultQueryFilter();
            String alias = data.getPosAlias();
            queryFilter.addFilterWithRealValue(key, alias, alias, QueryOP.EQUAL);
            List<PartyPositionPo> datas = this.partyPositionRepository.countExists(queryFilter);
            if (BeanUtils.isEmpty(datas)) {
                creates.add(data);
            } else {
                // When the alias already exists, the incoming record takes the first stored
                // match's id, so the update targets that stored position.
                data.setId(datas.get(0).getId());
                updates.add(data);
            }
        }

        // Creates run before updates; each empty batch is skipped, and so is its log line.
        if (BeanUtils.isNotEmpty(creates)) {
            if (log.isInfoEnabled()) {
                log.info("BaseInfoSync PartyType='{}', Sync create of size '{}'", getMode(), creates.size());
            }
            for (PartyPositionPo po : creates) {
                this.partyPosition.create(po);
            }
        }

        if (BeanUtils.isNotEmpty(updates)) {
            if (log.isInfoEnabled()) {
                log.info("BaseInfoSync PartyType='{}', Sync update of size '{}'", getMode(), updates.size());
            }
            for (PartyPositionPo po : updates) {
                this.partyPosition.update(po);
            }
        }
    }

    /**
     * A fresh PartyPositionPo is filled by fullObjectValue from the sync model and the record map.
     */
    private PartyPositionPo parse(AbsSyncModel syncModel, Map<String, Object> data) {
        PartyPositionPo dataPo = new PartyPositionPo();
        return this.fullObjectValue(syncModel, data, dataPo, PartyPositionPo.class);
    }
}
