/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.autoconfigure;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.branovik.base.core.common.groovy.GroovyScriptEngine;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.base.dynamicdatasource.database.DatabaseContext;
import com.branovik.base.mybatisplus.mvc.manager.CommonManager;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnSingleCandidate;
import org.springframework.boot.autoconfigure.jdbc.JdbcTemplateAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.time.LocalDateTime;

/**
 * 注册基础库的 bean；数据源相关的只在有数据源时注册
 */
@AutoConfiguration(after = JdbcTemplateAutoConfiguration.class)
public class BaseAutoConfiguration {

    @Bean
    public static AppUtil appUtil() {
        return new AppUtil();
    }

    @Bean
    @ConditionalOnMissingBean
    public GroovyScriptEngine groovyScriptEngine() {
        return new GroovyScriptEngine();
    }

    @Configuration(proxyBeanMethods = false)
    @ConditionalOnClass(JdbcTemplate.class)
    @ConditionalOnSingleCandidate(DataSource.class)
    static class DataSourceConfiguration {

        @Bean
        @ConditionalOnMissingBean
        public CommonManager commonManager(JdbcTemplate jdbcTemplate) {
            return new CommonManager(jdbcTemplate);
        }

        @Bean
        @ConditionalOnMissingBean
        public DatabaseContext databaseContext(DataSource dataSource) {
            return new DatabaseContext(dataSource);
        }
    }

    @Configuration(proxyBeanMethods = false)
    @ConditionalOnClass(MetaObjectHandler.class)
    static class AutoFillConfiguration {

        @Bean
        @ConditionalOnMissingBean
        public MetaObjectHandler autoFillMetaObjectHandler() {
            return new MetaObjectHandler() {
                @Override
                public void insertFill(MetaObject metaObject) {
                    strictInsertFill(metaObject, "createTime", LocalDateTime::now, LocalDateTime.class);
                    strictInsertFill(metaObject, "updateTime", LocalDateTime::now, LocalDateTime.class);
                }

                @Override
                public void updateFill(MetaObject metaObject) {
                    setFieldValByName("updateTime", LocalDateTime.now(), metaObject);
                }
            };
        }
    }
}
