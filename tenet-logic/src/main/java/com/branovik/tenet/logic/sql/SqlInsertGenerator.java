/*
 * Builds an INSERT statement with a single values row from the table name and the input fields of
 * SqlOptions, then renders it for the DbType. The statement is created without a dialect, so
 * dbType affects only the rendering step.
 */
package com.branovik.tenet.logic.sql;

import cn.hutool.core.lang.Assert;

import com.alibaba.druid.DbType;
import com.alibaba.druid.sql.SQLUtils;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.statement.SQLInsertStatement;
import com.branovik.tenet.logic.model.sql.SqlOptions;

import org.springframework.stereotype.Component;

@Component
public class SqlInsertGenerator implements SqlGenerator {
    @Override
    public String generate(SqlOptions sqlOptions, DbType dbType) {
        SQLInsertStatement insertStatement = new SQLInsertStatement();
        Assert.notEmpty(sqlOptions.getTableName(), "配置信息中，表名不存在！");
        insertStatement.setTableName(new SQLIdentifierExpr(sqlOptions.getTableName()));
        SQLInsertStatement.ValuesClause valuesClause = new SQLInsertStatement.ValuesClause();
        // Columns and values are added in the same pass, so the n-th column always lines up with
        // the n-th value. getInputs must be non-null, and an empty list adds neither.
        sqlOptions.getInputs().forEach(item -> {
            Assert.notEmpty(item.getKey(), "配置信息中，输入的字段不存在");
            Assert.notEmpty(item.getValue(), "配置信息中，输入的值不存在");
            insertStatement.addColumn(new SQLIdentifierExpr(item.getKey()));
            valuesClause.addValue(item.getValue());
        });
        // Only this one values clause is attached, so each call inserts one row.
        insertStatement.addValueCause(valuesClause);
        return SQLUtils.toSQLString(insertStatement, dbType);
    }
}
