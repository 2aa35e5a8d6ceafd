/*
 * Runs one SQL statement on a datasource chosen by alias and publishes the outcome into the
 * LogicContext. When no SQL is configured, before resolves the values of the input and where
 * fields, then asks a SqlGenerator chosen by the node type to build SQL for the datasource's
 * dialect. handle uses Druid to parse the statement and decide between a query and an execute.
 * after stores the result and copies selected parts of it into context properties.
 */
package com.branovik.tenet.logic.component;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.druid.DbType;
import com.alibaba.druid.sql.SQLUtils;
import com.alibaba.druid.sql.ast.SQLStatement;
import com.alibaba.druid.sql.ast.statement.SQLDeleteStatement;
import com.alibaba.druid.sql.ast.statement.SQLInsertStatement;
import com.alibaba.druid.sql.ast.statement.SQLSelectStatement;
import com.alibaba.druid.sql.ast.statement.SQLUpdateStatement;
import com.branovik.base.core.utils.MapUtil;
import com.branovik.base.dynamicdatasource.database.DatabaseContext;
import com.branovik.base.mybatisplus.mvc.manager.CommonManager;
import com.branovik.tenet.logic.core.getter.impl.SqlNodeOptionGetter;
import com.branovik.tenet.logic.core.parser.VariableParseService;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.branovik.tenet.logic.model.sql.SqlOptions;
import com.branovik.tenet.logic.sql.SqlGenerator;
import com.yomahub.liteflow.annotation.LiteflowComponent;

import jakarta.annotation.Resource;

import java.util.List;
import java.util.Map;

@LiteflowComponent(value = "SQL", name = "sql节点")
public class SqlNodeComponent extends AbstractNodeComponent<SqlNodeOptionGetter, SqlOptions> {

    @Resource
    DatabaseContext databaseContext;
    @Resource
    CommonManager commonManager;

    /**
     * Keyed by bean name, so the camel-cased name built in before must match a generator's bean
     * name.
     */
    @Resource
    Map<String, SqlGenerator> sqlGeneratorMap;

    @Resource
    VariableParseService variableParseService;

    public SqlNodeComponent(SqlNodeOptionGetter sqlNodeOptionGetter) {
        super(sqlNodeOptionGetter);
    }

    @Override
    public Object handle(SqlOptions sqlOptions) throws Exception {
        // The datasource switch lasts only for the lambda, and the lambda's return value is what
        // handle returns.
        return databaseContext.switchDS(sqlOptions.getDatasourceAlias(), datasource -> {
            String sql = sqlOptions.getSql();
            Assert.notEmpty(sql, "SQL语句不能为空");
            SQLStatement sqlStatement = SQLUtils.parseSingleStatement(sql, datasource.getDbType());
            // SELECT goes to query, while UPDATE, INSERT and DELETE go to execute. Any other
            // statement type is not run and yields null.
            if (sqlStatement instanceof SQLSelectStatement) {
                return commonManager.query(sql);
            } else if (sqlStatement instanceof SQLUpdateStatement) {
                return commonManager.execute(sql);
            } else if (sqlStatement instanceof SQLInsertStatement) {
                return commonManager.execute(sql);
            } else if (sqlStatement instanceof SQLDeleteStatement) {
                return commonManager.execute(sql);
            }
            return null;
        });
    }

    @Override
    public void before(SqlOptions options) throws Exception {
        // SQL that is already configured runs as written, with no variable substitution. Fields
        // are resolved and SQL generated only when the SQL is blank.
        if (StrUtil.isBlank(options.getSql())) {// sql不存在,则自动生成
            //  先变量替换
            LogicContext context = this.getContextBean(LogicContext.class);
            parseVariable(options, context);
            databaseContext.switchDS(options.getDatasourceAlias(), datasource -> {
                String generatorName = StrUtil.toCamelCase(SqlGenerator.GENERATOR_NAME_PREFIX + options.getType() + SqlGenerator.GENERATOR_NAME_SUFFIX);
                SqlGenerator sqlGenerator = sqlGeneratorMap.get(generatorName);
                // The datasource's type name must match a Druid DbType constant name.
                String sql = sqlGenerator.generate(options, DbType.valueOf(datasource.getDbType()));
                options.setSql(sql);
                return null;
            });


        }

    }

    /**
     * Input and where fields are handled together. Each value is parsed against the context and
     * stored back as a string, or as null when parsing gives null.
     */
    private void parseVariable(SqlOptions options, LogicContext context) {
        List<SqlOptions.Field> fields = CollectionUtil.unionAll(options.getInputs(), options.getWheres());
        for (SqlOptions.Field item : fields) {
            Object parse = variableParseService.parse(item.getType(), item.getValue(), context);
            item.setValue(parse == null ? null : String.valueOf(parse));
        }

    }

    @Override
    public void after(SqlOptions sqlOptions, Object result) {
        // Unlike the API and file-read nodes, this keeps the base behaviour, so the raw result
        // becomes the context result first.
        super.after(sqlOptions, result);
        // Wrapping the result under "result" means each resultField is read from this map, so
        // "result" selects the whole returned value.
        Map<String, Object> resultMap = MapUtil.buildMap("result", result);
        LogicContext logicContext = this.getContextBean(LogicContext.class);
        sqlOptions.getOutputVars().forEach(outputVar -> {
            String resultField = outputVar.getResultField();
            Object property = BeanUtil.getProperty(resultMap, resultField);
            // An empty value stops the node, so every output variable must find a non-empty value.
            Assert.isFalse(ObjectUtil.isEmpty(property), String.format("获取%s时值为空", resultField));
            BeanUtil.setProperty(logicContext, outputVar.getName(), property);
        });
    }
}
