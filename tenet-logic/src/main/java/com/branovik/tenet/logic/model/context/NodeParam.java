package com.branovik.tenet.logic.model.context;

import lombok.Data;

/**
 * 节点参数：输入的值，或输出时从结果取值（resultField）写入上下文的变量（name）
 */
@Data
public class NodeParam {
    /**
     * 上下文中的变量路径，如 global.url
     */
    private String name;
    /**
     * 参数类型
     */
    private String type;
    /**
     * 参数值
     */
    private NodeValue value;
    /**
     * 结果中的取值路径，如 result[0].w_text
     */
    private String resultField;
}
