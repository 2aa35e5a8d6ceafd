package com.branovik.tenet.logic.model.context;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * 逻辑上下文：每次执行链路时由 LiteFlow 新建
 */
@Data
public class LogicContext {
    /**
     * 全局变量，节点间传值（不为 null）
     */
    private Map<String, Object> global = new HashMap<>();
    /**
     * 最近一个节点的结果
     */
    private Object result;
}
