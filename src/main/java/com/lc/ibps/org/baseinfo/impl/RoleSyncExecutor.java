/*
 * Synchronises role records. writeData converts each entry in the response's data list into a
 * PartyRolePo through fullObjectValue. save matches each record to stored roles by its role alias.
 * New roles go through PartyRole.create and matched roles through PartyRole.update, with creates
 * first and each non-empty batch size logged.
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
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RoleSyncExecutor extends AbsSyncExecutor {
    private static final Logger log = LoggerFactory.getLogger(RoleSyncExecutor.class);

    @Autowired
    private PartyRoleRepository partyRoleRepository;

    @Autowired
    private PartyRole partyRole;

    @Override
    protected String getMode() {
        return SyncMode.ROLE.value();
    }

    @Override
    protected String writeData(AbsSyncModel syncModel, ResponseDataModel model, Map<String, Object> extendMap) {
        // Conversion of the full list happens before saving, so a parse failure aborts the call
        // with no role written.
        List<Map<String, Object>> datas = model.getDatas();

        List<PartyRolePo> dataList = new ArrayList<>();
        for (Map<String, Object> data : datas) {
            dataList.add(this.parse(syncModel, data));
        }

        this.save(dataList);
        return null;
    }

    /**
     * All lookups happen before any create or update, so a new alias repeated in one batch is
     * queued for create twice. Example: roles R1, R2, R3 with R1 and R3 stored give creates [R2]
     * and updates [R1, R3].
     */
    private void save(List<PartyRolePo> dataList) {
        String key = "role_alias_";
        List<PartyRolePo> creates = new ArrayList<>();
        List<PartyRolePo> updates = new ArrayList<>();

        for (PartyRolePo data : dataList) {
            QueryFilter queryFilter = new DefaultQueryFilter();
            String alias = data.getRoleAlias();
            queryFilter.addFilterWithRealValue(key, alias, alias, QueryOP.EQUAL);
            List<PartyRolePo> datas = this.partyRoleRepository.countExists(queryFilter);
            if (BeanUtils.isEmpty(datas)) {
                creates.add(data);
            } else {
                // The first stored match's id is copied onto the incoming role, so the update
                // applies to that stored role.
                data.setId(datas.get(0).getId());
                updates.add(data);
            }
        }

        if (BeanUtils.isNotEmpty(creates)) {
            if (log.isInfoEnabled()) {
                log.info("BaseInfoSync PartyType='{}', Sync create of size '{}'", getMode(), creates.size());
            }
            for (PartyRolePo po : creates) {
                this.partyRole.create(po);
            }
        }

        if (BeanUtils.isNotEmpty(updates)) {
            if (log.isInfoEnabled()) {
                log.info("BaseInfoSync PartyType='{}', Sync update of size '{}'", getMode(), updates.size());
            }
            for (PartyRolePo po : updates) {
                this.partyRole.update(po);
            }
        }
    }

    /**
     * Builds the role PO by passing an empty instance, the sync model and the record to the
     * inherited fullObjectValue.
     */
    private PartyRolePo parse(AbsSyncModel syncModel, Map<String, Object> data) {
        PartyRolePo dataPo = new PartyRolePo();
        return this.fullObjectValue(syncModel, data, dataPo, PartyRolePo.class);
    }

}
