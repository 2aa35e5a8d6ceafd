/*
 * Configuration for a switch node: a left-hand NodeValue and a list of SwitchNodeCondition
 * entries. Both are stored and returned by reference through plain accessors.
 */
package com.branovik.tenet.logic.model.common;

import com.branovik.tenet.logic.model.AbstractOptions;
import com.branovik.tenet.logic.model.context.NodeValue;
import com.branovik.tenet.logic.model.context.SwitchNodeCondition;

import java.util.List;

/**
 *
 * switch节点配置
 *
 */
public class SwitchNodeOptions extends AbstractOptions {
    /**
     * 左侧值
     */
    private NodeValue left;
    /**
     * 判定条件列表
     */
    private List<SwitchNodeCondition> conditions;


    public NodeValue getLeft() {
        return left;
    }

    public void setLeft(NodeValue left) {
        this.left = left;
    }

    /**
     * Returns the same list given to the setter, which stays null until one is set.
     */
    public List<SwitchNodeCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<SwitchNodeCondition> conditions) {
        this.conditions = conditions;
    }
}
