package com.branovik.tenet.logic.model.context;

import com.branovik.tenet.logic.core.enums.OperatorEnum;

import lombok.Data;

/**
 * 判定条件：左值 运算符 右值
 */
@Data
public class NodeCondition {
    /**
     * 左侧值
     */
    private NodeValue left;
    /**
     * 运算符
     */
    private OperatorEnum operator;
    /**
     * 右侧值
     */
    private NodeValue right;
}
