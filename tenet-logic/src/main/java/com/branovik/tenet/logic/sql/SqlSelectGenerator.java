/*
 * Builds a SELECT for the DbType from SqlOptions: the output columns with aliases, then the sort
 * keys, then the where conditions joined with AND, and finally a fixed row limit. getOutputs,
 * getSorts and getWheres must each return non-null lists, and every key and where value is checked
 * before use.
 */
package com.branovik.tenet.logic.sql;

import cn.hutool.core.lang.Assert;

import com.alibaba.druid.DbType;
import com.alibaba.druid.sql.SQLUtils;
import com.alibaba.druid.sql.ast.SQLLimit;
import com.alibaba.druid.sql.ast.expr.SQLCharExpr;
import com.alibaba.druid.sql.builder.impl.SQLSelectBuilderImpl;
import com.branovik.tenet.logic.model.sql.SqlOptions;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Component;

/**
 * select 查询类型生成器
 */
@Component
public class SqlSelectGenerator implements SqlGenerator {

    @Override
    public String generate(SqlOptions sqlOptions, DbType dbType) {
        SQLSelectBuilderImpl selectBuilder = new SQLSelectBuilderImpl(dbType);
        Assert.notEmpty(sqlOptions.getTableName(), "配置信息中，表名不存在！");
        selectBuilder.from(sqlOptions.getTableName());

        List<SqlOptions.Field> outputs = sqlOptions.getOutputs();
        outputs.forEach(item -> {
            Assert.notEmpty(item.getKey(), "查询的字段不存在");
            // When no alias is given the key itself is used, so key name with a null alias is
            // selected under the alias name.
            String alias = Optional.ofNullable(item.getAlias()).orElse(item.getKey());
            selectBuilder.selectWithAlias(item.getKey(), alias);
        });

        List<SqlOptions.Field> sorts = sqlOptions.getSorts();
        sorts.forEach(item -> {
            Assert.notEmpty(item.getKey(), "排序条件的字段不存在");
            // Only the key is passed, with no direction. Sort keys are added in list order.
            selectBuilder.orderBy(item.getKey());
        });

        List<SqlOptions.Field> wheres = sqlOptions.getWheres();
        wheres.forEach(item -> {
            Assert.notEmpty(item.getKey(), "条件的字段不存在");
            Assert.notEmpty(item.getValue(), "条件的值不存在");
            // the value is rendered as an escaped string literal for the target database
            String value = SQLUtils.toSQLString(new SQLCharExpr(String.valueOf(item.getValue())), dbType);
            // Each where, for example key status, relation = and value 1, becomes status = '1'.
            selectBuilder.whereAnd(String.format("%s %s %s", item.getKey(), item.getRelation(), value));
        });
        // limit 与 order by 同在外层，生成的 order by 才在 limit 之前
        selectBuilder.getSQLSelect().setLimit(new SQLLimit(50));
        // The limit is fixed at 50 rows and is not read from SqlOptions.
        return SQLUtils.toSQLString(selectBuilder.getSQLSelectStatement(), dbType);
    }
}
