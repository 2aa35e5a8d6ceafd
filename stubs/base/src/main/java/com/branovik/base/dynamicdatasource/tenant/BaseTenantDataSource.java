/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.dynamicdatasource.tenant;

import com.branovik.base.dynamicdatasource.model.ExternalDatasource;

/**
 * 取租户的外部数据源
 */
public interface BaseTenantDataSource {

    ExternalDatasource loadTenantExternalDatasource(String tenantCode);
}
