/*
 * Resolves a tenant's external datasource by passing each tenant code to a remote Feign client and
 * returning its answer unchanged.
 */
package com.branovik.tenet.feign.client.service;

import com.branovik.base.dynamicdatasource.model.ExternalDatasource;
import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.restful.TenantFeignClient;

import jakarta.annotation.Resource;

public class FeignBaseTenantDataSource implements BaseTenantDataSource {

    /**
     * Injected by the container, so this class must be a managed bean; otherwise the field stays
     * null and every lookup throws.
     */
    @Resource
    TenantFeignClient tenantFeignClient;

    @Override
    public ExternalDatasource loadTenantExternalDatasource(String tenantCode) {
        return tenantFeignClient.loadTenantExternalDatasource(tenantCode);
    }
}
