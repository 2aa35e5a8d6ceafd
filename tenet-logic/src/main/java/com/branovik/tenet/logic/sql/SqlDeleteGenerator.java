/*
 * Builds, but does not run, a DELETE statement for the given Druid DbType from SqlOptions. The
 * table name and each where field are checked first, and every where becomes a condition joined
 * with AND. The finished statement is rendered as SQL text for that dialect by SQLUtils.
 */
package com.branovik.tenet.logic.sql;

import cn.hutool.core.lang.Assert;

import com.alibaba.druid.DbType;
import com.alibaba.druid.sql.SQLUtils;
import com.alibaba.druid.sql.ast.expr.SQLCharExpr;
import com.alibaba.druid.sql.builder.impl.SQLDeleteBuilderImpl;
import com.branovik.tenet.logic.model.sql.SqlOptions;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SqlDeleteGenerator implements SqlGenerator {

    @Override
    public String generate(SqlOptions sqlOptions, DbType dbType) {
        SQLDeleteBuilderImpl deleteBuilder = new SQLDeleteBuilderImpl(dbType);
        // Hutool Assert throws IllegalArgumentException with the given message when the check
        // fails.
        Assert.notEmpty(sqlOptions.getTableName(), "配置信息中，表名不存在！");
        deleteBuilder.from(sqlOptions.getTableName());
        List<SqlOptions.Field> wheres = sqlOptions.getWheres();
        // getWheres must return a non-null list. An empty list adds no condition, so the statement
        // has no WHERE clause.
        wheres.forEach(item -> {
            Assert.notEmpty(item.getKey(), "配置信息中，条件的字段不存在");
            Assert.notEmpty(item.getValue(), "配置信息中，条件的值不存在");
            // the value is rendered as an escaped string literal for the target database
            String value = SQLUtils.toSQLString(new SQLCharExpr(String.valueOf(item.getValue())), dbType);
            // Key and relation are inserted as written. For example, key age, relation > and value
            // 18 give age > '18'.
            deleteBuilder.whereAnd(String.format("%s %s %s", item.getKey(), item.getRelation(), value));
        });
        return SQLUtils.toSQLString(deleteBuilder.getSQLDeleteStatement(), dbType);
    }
}
