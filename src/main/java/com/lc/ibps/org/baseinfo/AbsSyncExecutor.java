package com.lc.ibps.org.baseinfo;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ReflectUtil;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.baseinfo.sync.entity.AbsSyncModel;
import com.lc.ibps.org.baseinfo.sync.entity.BaseInfoSyncModel;
import com.lc.ibps.org.baseinfo.sync.entity.ResponseDataModel;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;

/**
 * Reads the rows of one party type from the url of its config entry and hands them to writeData.
 */
public abstract class AbsSyncExecutor implements ISyncExecutor {
    private static final Logger log = LoggerFactory.getLogger(AbsSyncExecutor.class);

    /** The SyncMode value this executor runs for, beside SyncMode.ALL. */
    protected abstract String getMode();

    /**
     * syncModel is the config entry. extendMap is null when that entry has no extend.
     */
    protected abstract String writeData(AbsSyncModel syncModel, ResponseDataModel model, Map<String, Object> extendMap);

    /**
     * Runs only for mode all or this executor's own mode, and skips a type that has no config
     * entry. The url is a Spring resource location (http:, file:, classpath:).
     */
    @Override
    public void execute(String mode, String group, String jobName, BaseInfoSyncModel syncModel) {
        // The match is exact, so an unknown mode runs no executor and throws nothing.
        if (!SyncMode.ALL.value().equals(mode) && !getMode().equals(mode)) {
            return;
        }
        // A type absent from config.json arrives as a null entry; it is skipped, not an error.
        if (syncModel == null) {
            log.info("BaseInfoSync PartyType='{}', no config entry, skipped", getMode());
            return;
        }
        try {
            Resource resource = new DefaultResourceLoader().getResource(syncModel.getUrl());
            // The body is decoded as UTF-8 whatever the source declares.
            String responseJson = IoUtil.read(resource.getInputStream(), "UTF-8");
            ResponseDataModel model = JacksonUtil.getDTO(responseJson, ResponseDataModel.class);
            if (log.isInfoEnabled()) {
                // The response must carry datas, or the size read here fails when info logging is
                // on.
                log.info("BaseInfoSync PartyType='{}', Group='{}', JobName='{}', Read data of size '{}'",
                        getMode(), group, jobName, model.getDatas().size());
            }
            this.writeData(syncModel, model, syncModel.getExtend());
        } catch (IOException e) {
            throw new BaseException(e);
        }
    }

    /**
     * Sets each entity field named in the model's fields to the row's value under the mapped key,
     * converting its type. A field name that clazz lacks throws IllegalArgumentException.
     */
    protected <T> T fullObjectValue(AbsSyncModel syncModel, Map<String, Object> data, T t, Class<T> clazz) {
        for (Map.Entry<String, String> field : syncModel.getFields().entrySet()) {
            // A key the row lacks sets the field to null, replacing any value t already had.
            ReflectUtil.setFieldValue(t, ReflectUtil.getField(clazz, field.getKey()), data.get(field.getValue()));
        }
        return t;
    }
}
