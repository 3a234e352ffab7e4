package com.lc.ibps.org.baseinfo.sync.entity;

import java.util.List;
import java.util.Map;

/**
 * The source system's answer; its other keys are ignored.
 */
public class ResponseDataModel {
    /**
     * Each map is one source row, keyed as named in an entry's fields.
     */
    private List<Map<String, Object>> datas;

    public List<Map<String, Object>> getDatas() {
        return this.datas;
    }

    public void setDatas(List<Map<String, Object>> datas) {
        this.datas = datas;
    }
}
