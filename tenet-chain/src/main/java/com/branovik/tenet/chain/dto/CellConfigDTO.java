/*
 * Maps one graph cell's JSON config, keyed by cellId. It carries an optional list of condition
 * routes, optional loop settings and the node's remaining attributes as a Jackson tree.
 */
package com.branovik.tenet.chain.dto;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.domain.dto.BaseDTO;

import java.util.List;

/**
 * 节点图形配置信息JSON对象映射
 */
public class CellConfigDTO extends BaseDTO {

    private String cellId;
    private List<CondAttribute> condAttributeList;
    private LoopAttribute loopAttribute;
    /**
     * Kept as a JsonNode tree, so node-specific fields pass through without a fixed type.
     */
    private JsonNode nodeAttribute;

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public JsonNode getNodeAttribute() {
        return nodeAttribute;
    }

    public void setNodeAttribute(JsonNode nodesAttribute) {
        this.nodeAttribute = nodesAttribute;
    }

    public List<CondAttribute> getCondAttributeList() {
        return condAttributeList;
    }

    public void setCondAttributeList(List<CondAttribute> condAttributeList) {
        this.condAttributeList = condAttributeList;
    }

    public LoopAttribute getLoopAttribute() {
        return loopAttribute;
    }

    public void setLoopAttribute(LoopAttribute loopAttribute) {
        this.loopAttribute = loopAttribute;
    }

    @Override
    public String toString() {
        // Prints only cellId and nodeAttribute, so the condition and loop attributes do not appear
        // in logs built from this text.
        return "CellConfigDTO{" +
                "cellId='" + cellId + '\'' +
                ", nodeAttribute=" + nodeAttribute +
                '}';
    }
}
