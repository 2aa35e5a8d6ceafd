/*
 * Pairs one business record, held as an attribute-name-to-value map in insertion order, with the
 * BoEnt that defines it. toString renders only the map as JSON, so the entity never appears in
 * that output.
 */
package com.branovik.tenet.core.bo.model;

import com.branovik.base.core.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 描述：bo业务数据，带其实体定义；toString 为数据的JSON
 */
public class BoData {

    /**
     * 数据所属实体
     */
    private BoEnt boEnt;

    /**
     * 属性名到值
     */
    private Map<String, Object> data = new LinkedHashMap<>();

    public BoData() {
    }

    /**
     * Keeps the given map by reference, so a null map here replaces the empty default and later
     * changes by the caller show through getData.
     */
    public BoData(BoEnt boEnt, Map<String, Object> data) {
        this.boEnt = boEnt;
        this.data = data;
    }

    public BoEnt getBoEnt() {
        return boEnt;
    }

    public void setBoEnt(BoEnt boEnt) {
        this.boEnt = boEnt;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return JsonUtil.toJsonString(data);
    }
}
