/*
 * Stand-in for the platform's tenant service (tenant datasource alias and datasource), which this
 * project does not hold: answers from the stand-in's own table tn_tenant.
 */
package com.branovik.tenet.platform.controller;

import com.branovik.tenet.feign.client.dto.TenantDataSourceDTO;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 租户数据源；租户不存在时返回空
 */
@RestController
public class TenantController {

    private final JdbcTemplate jdbcTemplate;

    public TenantController(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * 获取租户数据源别名
     */
    @GetMapping(value = "/dev/tenet/v1/getTenantDataSourceAlias", produces = "application/json; charset=utf-8")
    public String getTenantDataSourceAlias(@RequestParam String tenantCode) {
        TenantDataSourceDTO ds = getTenantDataSource(tenantCode);
        return ds == null ? null : ds.getAlias();
    }

    /**
     * 获取租户数据源
     */
    @GetMapping(value = "/dev/tenant/dataSource/v1/getTenantDataSource", produces = "application/json; charset=utf-8")
    public TenantDataSourceDTO getTenantDataSource(@RequestParam String tenantCode) {
        List<TenantDataSourceDTO> found = jdbcTemplate.query(
                "select ds_alias_, ds_name_, db_type_, driver_class_name_, url_, username_, password_ from tn_tenant where code_ = ?",
                (rs, i) -> {
                    TenantDataSourceDTO ds = new TenantDataSourceDTO();
                    ds.setAlias(rs.getString("ds_alias_"));
                    ds.setName(rs.getString("ds_name_"));
                    ds.setDbType(rs.getString("db_type_"));
                    ds.setDriverClassName(rs.getString("driver_class_name_"));
                    ds.setUrl(rs.getString("url_"));
                    ds.setUsername(rs.getString("username_"));
                    ds.setPassword(rs.getString("password_"));
                    return ds;
                }, tenantCode);
        return found.isEmpty() ? null : found.get(0);
    }
}
