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
 *
 * <pre>
 * 描述：租户TenetRestFul 服务消费 定义
 * </pre>
 */
@FeignClient(name = "${tenet.feign-client.tenet.name:tenet}", url = "${tenet.feign-client.tenet.url:}", contextId = "tenet-tenant")
public interface TenantFeignClient {
	/**
	 * 获取租户数据源别名
	 * 
	 * @param tenantCode
	 * @return
	 */
	@RequestMapping(value = "/dev/tenet/v1/getTenantDataSourceAlias", method = RequestMethod.GET, produces = {
			"application/json; charset=utf-8" })
	@Operation(summary = "获取租户数据源别名", description = "获取租户数据源别名")
	@Parameter(name = "tenantCode", description = "租户编码", in = ParameterIn.QUERY)
	public String getTenantDataSourceAlias(@RequestParam(value = "tenantCode") String tenantCode);

	/**
	 * 获取租户数据源
	 * 
	 * @param tenantCode
	 * @return
	 */
	@RequestMapping(value = "/dev/tenant/dataSource/v1/getTenantDataSource", method = RequestMethod.GET, produces = {
			"application/json; charset=utf-8" })
	@Operation(summary = "获取租户数据源别名", description = "获取租户数据源别名")
	@Parameter(name = "tenantCode", description = "租户编码", in = ParameterIn.QUERY)
	public TenantDataSourceDTO loadTenantExternalDatasource(@RequestParam(value = "tenantCode") String tenantCode);
}
