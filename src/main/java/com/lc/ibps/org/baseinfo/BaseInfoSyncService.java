/*
 * Runs one base-information sync pass. It reads a list of sync settings from a JSON file on the
 * classpath, then builds a model from that list for each of four qualified executors and calls
 * them in a fixed order: role, organisation, position, employee. All four receive the same mode,
 * group and job name, and the settings are read once per call.
 */
package com.lc.ibps.org.baseinfo;

import cn.hutool.core.io.IoUtil;

import com.google.common.collect.Lists;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.baseinfo.sync.entity.BaseInfoSyncModel;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.stereotype.Component;

@Component
public class BaseInfoSyncService {

    @Autowired
    @Qualifier("roleSyncExecutor")
    private ISyncExecutor roleSyncExecutor;

    @Autowired
    @Qualifier("orgSyncExecutor")
    private ISyncExecutor orgSyncExecutor;

    @Autowired
    @Qualifier("positionSyncExecutor")
    private ISyncExecutor positionSyncExecutor;

    @Autowired
    @Qualifier("employeeSyncExecutor")
    private ISyncExecutor employeeSyncExecutor;

    /**
     * The executors run one after another on the calling thread, so a runtime exception in one
     * stops the later ones; a failure in the org step leaves position and employee unsynced.
     */
    public void execute(String mode, String group, String jobName) {
        try {
            List<BaseInfoSyncModel> baseInfoSyncModels = readBaseInfoSyncModels();

            BaseInfoSyncModel roleBaseInfoSyncModel = BaseInfoSyncModel.of(PartyType.ROLE.getValue(), baseInfoSyncModels);
            this.roleSyncExecutor.execute(mode, group, jobName, roleBaseInfoSyncModel);

            BaseInfoSyncModel orgBaseInfoSyncModel = BaseInfoSyncModel.of(PartyType.ORG.getValue(), baseInfoSyncModels);
            this.orgSyncExecutor.execute(mode, group, jobName, orgBaseInfoSyncModel);

            BaseInfoSyncModel positionBaseInfoSyncModel = BaseInfoSyncModel.of(PartyType.POSITION.getValue(), baseInfoSyncModels);
            this.positionSyncExecutor.execute(mode, group, jobName, positionBaseInfoSyncModel);

            BaseInfoSyncModel employeeBaseInfoSyncModel = BaseInfoSyncModel.of(PartyType.EMPLOYEE.getValue(), baseInfoSyncModels);
            this.employeeSyncExecutor.execute(mode, group, jobName, employeeBaseInfoSyncModel);
        } catch (IOException e) {
            // An IOException from the try block, such as a missing config file, is rethrown as the
            // unchecked BaseException.
            throw new BaseException(e);
        }
    }

    private List<BaseInfoSyncModel> readBaseInfoSyncModels() throws IOException {
        // This location has neither a classpath*: prefix nor a wildcard, so the resolver returns a
        // single classpath resource and index 0 below exists; a missing file shows up only when
        // its stream is opened, as an IOException.
        String config = "/sync/config.json";

        ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        Resource[] resources = resolver.getResources(config);

        Resource resource = resources[0];
        String configJson = IoUtil.read(resource.getInputStream(), "UTF-8");
        List<BaseInfoSyncModel> baseInfoSyncModels = JacksonUtil.getDTOList(configJson, BaseInfoSyncModel.class);
        // A null parse result becomes an empty list, so every BaseInfoSyncModel.of call above gets
        // a non-null list.
        return Optional.ofNullable(baseInfoSyncModels).orElse(Lists.newArrayList());
    }
}
