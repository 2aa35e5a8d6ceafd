/*
 * Feign client for tenant data source lookups on tenet-rd, where both calls are GETs keyed by the
 * tenantCode query parameter. Unlike FormRdFeignClient, the responses are not wrapped in
 * CommonResult; the body decodes straight into the return type. FeignBaseTenantDataSource
 * delegates to the DTO call, which works because TenantDataSourceDTO is usable as an
 * ExternalDatasource.
 */
package com.branovik.tenet.feign.client.restful;

import com.branovik.tenet.feign.client.dto.TenantDataSourceDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares name and url with FormRdFeignClient, so both resolve to the same service and property
 * settings; the contextId is its own, since Feign registers one bean per contextId.
 */
@FeignClient(name = "${tenet.feign-client.tenet-rd.name:tenet-rd}", url = "${tenet.feign-client.tenet-rd.url:}", contextId = "tenet-rd-tenant")
public interface TenantRdFeignClient {
    /**
     * The plain String return type means the response body text comes back as is, with no further
     * JSON mapping.
     */
    @RequestMapping(value = "/dev/tenet/v1/getTenantDataSourceAlias",
            method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "获取租户数据源别名", description = "获取租户数据源别名")
    @Parameter(name = "tenantCode", description = "租户编码", in = ParameterIn.QUERY)
    String getTenantDataSourceAlias(@RequestParam("tenantCode") String tenantCode);

    /**
     * The response JSON maps onto TenantDataSourceDTO. The method name matches
     * BaseTenantDataSource so the adapter can pass the call through unchanged.
     */
    @RequestMapping(value = "/dev/tenant/dataSource/v1/getTenantDataSource",
            method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "获取租户数据源别名", description = "获取租户数据源别名")
    @Parameter(name = "tenantCode", description = "租户编码", in = ParameterIn.QUERY)
    TenantDataSourceDTO loadTenantExternalDatasource(@RequestParam("tenantCode") String tenantCode);
}
