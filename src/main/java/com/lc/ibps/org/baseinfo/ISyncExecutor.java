package com.lc.ibps.org.baseinfo;

import com.lc.ibps.org.baseinfo.sync.entity.BaseInfoSyncModel;

/**
 * Syncs one party type from the source system named in its config entry.
 */
public interface ISyncExecutor {

    /**
     * syncModel may be null; AbsSyncExecutor then skips the type.
     */
    void execute(String mode, String group, String jobName, BaseInfoSyncModel syncModel);
}
