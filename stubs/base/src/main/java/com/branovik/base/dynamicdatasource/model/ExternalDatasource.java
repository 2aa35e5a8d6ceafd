/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.dynamicdatasource.model;

import lombok.Data;

import java.io.Serializable;

/**
 * 外部数据源信息；dbType 为 druid 的数据库名，如 h2、mysql
 */
@Data
public class ExternalDatasource implements Serializable {
    private String alias;
    private String name;
    private String dbType;
    private String driverClassName;
    private String url;
    private String username;
    private String password;
}
