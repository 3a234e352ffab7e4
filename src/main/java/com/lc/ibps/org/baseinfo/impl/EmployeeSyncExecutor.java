/*
 * Employee executor: getMode returns the employee value to the shared base class, and writeData
 * checks a hasUser flag in the extension map and returns null.
 */
package com.lc.ibps.org.baseinfo.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.baseinfo.AbsSyncExecutor;
import com.lc.ibps.org.baseinfo.SyncMode;
import com.lc.ibps.org.baseinfo.sync.entity.AbsSyncModel;
import com.lc.ibps.org.baseinfo.sync.entity.ResponseDataModel;

import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class EmployeeSyncExecutor extends AbsSyncExecutor {
    private static final Logger log = LoggerFactory.getLogger(EmployeeSyncExecutor.class);

    @Override
    protected String getMode() {
        return SyncMode.EMPLOYEE.value();
    }

    @Override
    protected String writeData(AbsSyncModel syncModel, ResponseDataModel model, Map<String, Object> extendMap) {
        if (this.hasUser(extendMap)) {

        }

        return null;
    }

    /**
     * An empty map or a missing key counts as false. Otherwise the value's toString goes through
     * Boolean.valueOf, so Boolean.TRUE or "TRUE" give true, while "1" or "yes" give false.
     */
    private boolean hasUser(Map<String, Object> extendMap) {
        if(BeanUtils.isEmpty(extendMap)) return false;
        Object value = extendMap.get("hasUser");
        return Boolean.valueOf(Optional.ofNullable(value).orElse("false").toString());
    }
}
