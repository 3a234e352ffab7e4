package com.lc.ibps.org.baseinfo.sync.entity;

import java.util.List;
import java.util.Map;

/**
 * One entry of sync/config.json.
 */
public class BaseInfoSyncModel extends AbsSyncModel {
    /** A PartyType value. */
    private String type;
    /** Handed to the executor's writeData as extendMap. */
    private Map<String, Object> extend;

    /**
     * The first entry of the given type, or null when the list has none.
     */
    public static BaseInfoSyncModel of(String type, List<BaseInfoSyncModel> models) {
        // The match is exact and case-sensitive, and a later entry of the same type is ignored. A
        // null type or list throws.
        return models.stream().filter(m -> type.equals(m.getType())).findFirst().orElse(null);
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getExtend() {
        return this.extend;
    }

    public void setExtend(Map<String, Object> extend) {
        this.extend = extend;
    }
}
