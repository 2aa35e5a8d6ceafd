/*
 * Implements BaseTenantDataSource by delegating each lookup to tenet-rd over Feign.
 */
package com.branovik.tenet.feign.client.service;

import com.branovik.base.dynamicdatasource.model.ExternalDatasource;
import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.restful.TenantRdFeignClient;

import jakarta.annotation.Resource;

public class FeignBaseTenantDataSource implements BaseTenantDataSource {
    /**
     * Injected after the auto-configuration constructs this object, so the field stays null until
     * injection finishes.
     */
    @Resource
    TenantRdFeignClient tenantRdFeignClient;

    @Override
    public ExternalDatasource loadTenantExternalDatasource(String tenantCode) {
        // Each call makes a remote request, and nothing is cached here.
        return tenantRdFeignClient.loadTenantExternalDatasource(tenantCode);
    }
}
