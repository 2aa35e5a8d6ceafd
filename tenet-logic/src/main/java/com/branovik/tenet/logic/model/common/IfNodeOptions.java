/*
 * Configuration for an if node: holds the single NodeCondition it is judged by, exposed through a
 * plain getter and setter.
 */
package com.branovik.tenet.logic.model.common;

import com.branovik.tenet.logic.model.AbstractOptions;
import com.branovik.tenet.logic.model.context.NodeCondition;

/**
 *
 * if节点配置
 *
 */
public class IfNodeOptions extends AbstractOptions {
    /**
     * 判定操作
     */
    private NodeCondition condition;

    public NodeCondition getCondition() {
        return condition;
    }

    public void setCondition(NodeCondition condition) {
        this.condition = condition;
    }
}
