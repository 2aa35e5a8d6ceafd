/*
 * Supplies a tenant's external data source to the dynamic data source layer by forwarding the
 * tenant code to the tenet-rt service through the injected Feign client.
 */
package com.branovik.tenet.feign.client.service;

import com.branovik.base.dynamicdatasource.model.ExternalDatasource;
import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.restful.TenantRtFeignClient;

import jakarta.annotation.Resource;

public class FeignBaseTenantDataSource implements BaseTenantDataSource {
	@Resource
	TenantRtFeignClient tenantRtFeignClient;
	@Override
	public ExternalDatasource loadTenantExternalDatasource(String tenantCode) {
		// Sends tenantCode as a query parameter and returns the service's response unchanged; any
		// exception from the remote call reaches the caller.
		return tenantRtFeignClient.loadTenantExternalDatasource(tenantCode);
	}
}
