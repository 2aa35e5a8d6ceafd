/*
 * Holds one routing rule of a conditional node: the target node id to follow, a numeric condition
 * type and the script text that defines the condition.
 */
package com.branovik.tenet.chain.dto;

import com.branovik.base.core.common.domain.dto.BaseDTO;

/**
 * 条件分支路由属性设置
 */
public class CondAttribute extends BaseDTO {

    /**
     * 目标节点id
     */
    private String targetNodeId;
    /**
     * 条件类型
     */
    private Integer conditionType;
    /**
     * 条件配置脚本
     */
    private String conditionScript;

    public String getTargetNodeId() {
        return targetNodeId;
    }

    public void setTargetNodeId(String targetNodeId) {
        this.targetNodeId = targetNodeId;
    }

    /**
     * This is a boxed Integer, so it stays null when the source JSON omits the type.
     */
    public Integer getConditionType() {
        return conditionType;
    }

    public void setConditionType(Integer conditionType) {
        this.conditionType = conditionType;
    }

    public String getConditionScript() {
        return conditionScript;
    }

    public void setConditionScript(String conditionScript) {
        this.conditionScript = conditionScript;
    }
}
