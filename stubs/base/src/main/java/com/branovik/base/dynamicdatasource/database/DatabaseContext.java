/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.dynamicdatasource.database;

import cn.hutool.core.util.StrUtil;

import com.alibaba.druid.util.JdbcUtils;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.dynamicdatasource.model.ExternalDatasource;

import javax.sql.DataSource;
import java.sql.Connection;

/**
 * 按别名切换数据源执行；LOCAL（或空）为应用自身的数据源
 */
public class DatabaseContext {

    public static final String LOCAL = "LOCAL";

    private final DataSource dataSource;

    private ExternalDatasource local;

    public DatabaseContext(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public <R> R switchDS(String alias, DatasourceFunction<R> fn) throws Exception {
        if (StrUtil.isNotBlank(alias) && !LOCAL.equals(alias)) {
            throw new BaseException("未知的数据源别名: " + alias);
        }
        if (local == null) {
            ExternalDatasource datasource = new ExternalDatasource();
            datasource.setAlias(LOCAL);
            try (Connection connection = dataSource.getConnection()) {
                datasource.setUrl(connection.getMetaData().getURL());
            }
            datasource.setDbType(JdbcUtils.getDbType(datasource.getUrl(), null));
            local = datasource;
        }
        return fn.apply(local);
    }

    @FunctionalInterface
    public interface DatasourceFunction<R> {
        R apply(ExternalDatasource datasource) throws Exception;
    }
}
