/*
 * Builds an UPDATE for the DbType from SqlOptions. Each input becomes a SET assignment, and each
 * where becomes a condition joined with AND. Input values may be null, while where values are
 * required. The statement is rendered to SQL text and is not executed here.
 */
package com.branovik.tenet.logic.sql;

import cn.hutool.core.lang.Assert;

import com.alibaba.druid.DbType;
import com.alibaba.druid.sql.SQLUtils;
import com.alibaba.druid.sql.ast.expr.SQLCharExpr;
import com.alibaba.druid.sql.builder.impl.SQLUpdateBuilderImpl;
import com.branovik.tenet.logic.model.sql.SqlOptions;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * update 更新类型生成器
 */
@Component
public class SqlUpdateGenerator implements SqlGenerator {

    @Override
    public String generate(SqlOptions sqlOptions, DbType dbType) {
        SQLUpdateBuilderImpl updateBuilder = new SQLUpdateBuilderImpl(dbType);
        Assert.notEmpty(sqlOptions.getTableName(), "配置信息中，表名不存在！");
        updateBuilder.from(sqlOptions.getTableName());

        List<SqlOptions.Field> inputs = sqlOptions.getInputs();
        inputs.forEach(item -> {
            Assert.notEmpty(item.getKey(), "更新条件的字段不存在");
            // a null value clears the column (SQL NULL); any other value is rendered as an escaped
            // string literal for the target database
            String value = item.getValue() == null ? "NULL" : SQLUtils.toSQLString(new SQLCharExpr(String.valueOf(item.getValue())), dbType);
            // For example, inputs status done and note null give SET status = 'done', note = NULL.
            updateBuilder.set(String.format("%s = %s", item.getKey(), value));
        });

        List<SqlOptions.Field> wheres = sqlOptions.getWheres();
        wheres.forEach(item -> {
            Assert.notEmpty(item.getKey(), "查询条件的字段不存在");
            // Unlike inputs, a where value cannot be empty. An empty wheres list yields no WHERE
            // clause.
            Assert.notEmpty(item.getValue(), "查询条件的值不存在");
            String value = SQLUtils.toSQLString(new SQLCharExpr(String.valueOf(item.getValue())), dbType);
            // With key id, relation = and value 7, this adds id = '7' to the WHERE clause.
            updateBuilder.whereAnd(String.format("%s %s %s", item.getKey(), item.getRelation(), value));
        });
        return SQLUtils.toSQLString(updateBuilder.getSQLUpdateStatement(), dbType);
    }
}
