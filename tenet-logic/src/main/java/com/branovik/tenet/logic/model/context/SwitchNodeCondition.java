package com.branovik.tenet.logic.model.context;

import com.branovik.tenet.logic.core.enums.OperatorEnum;

import lombok.Data;

/**
 * switch 的一个分支条件：左值与右值满足运算符时走 path（目标的 tag）
 */
@Data
public class SwitchNodeCondition {
    /**
     * 运算符
     */
    private OperatorEnum operator;
    /**
     * 右侧值
     */
    private NodeValue right;
    /**
     * 分支目标的 tag
     */
    private String path;
}
