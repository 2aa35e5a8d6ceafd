/*
 * Holds a SQL node's settings: either a literal sql, or a type, a table and field lists from which
 * a statement is built. outputVars copy values from the result into the context. Every list starts
 * empty rather than null, so callers can iterate without checks.
 */
package com.branovik.tenet.logic.model.sql;

import com.branovik.tenet.logic.model.AbstractOptions;
import com.branovik.tenet.logic.model.context.NodeParam;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * sql节点配置：给定 sql，或由类型、表名与字段生成
 */
@Getter
@Setter
public class SqlOptions extends AbstractOptions {
    /**
     * 数据源别名，LOCAL 或空为应用自身的数据源
     */
    private String datasourceAlias;
    /**
     * 给定的 sql；为空时自动生成
     */
    private String sql;
    /**
     * 类型：select、insert、update、delete
     */
    private String type;
    /**
     * 表名
     */
    private String tableName;
    /**
     * 查询的字段
     */
    private List<Field> outputs = new ArrayList<>();
    /**
     * 插入或更新的字段
     */
    private List<Field> inputs = new ArrayList<>();
    /**
     * 条件
     */
    private List<Field> wheres = new ArrayList<>();
    /**
     * 排序字段
     */
    private List<Field> sorts = new ArrayList<>();
    /**
     * 从结果取值写入上下文的变量
     */
    private List<NodeParam> outputVars = new ArrayList<>();

    /**
     * 字段：列名、别名、关系（条件用）、值及值的类型
     */
    @Data
    public static class Field {
        /**
         * In the tests, key is a column such as int_ and alias renames it in outputs, as text_
         * becomes w_text.
         */
        private String key;
        private String alias;
        /**
         * relation is a comparison such as = for wheres, and value may carry a ${global.x}
         * placeholder when type is fixed.
         */
        private String relation;
        private String value;
        private String type;
    }
}
