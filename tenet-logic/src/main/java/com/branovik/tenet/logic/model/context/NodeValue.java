package com.branovik.tenet.logic.model.context;

import lombok.Data;

/**
 * 节点值：按类型（fixed、groovy 等）解析的表达式或值
 */
@Data
public class NodeValue {
    /**
     * 值的类型
     */
    private String type;
    /**
     * 值或表达式
     */
    private Object value;
}
