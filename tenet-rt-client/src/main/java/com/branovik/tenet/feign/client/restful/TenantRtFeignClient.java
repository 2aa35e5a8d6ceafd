package com.branovik.tenet.feign.client.restful;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.tenet.feign.client.dto.ComponentDatasetParamsDTO;
import com.branovik.tenet.feign.client.dto.TenantDataSourceDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 租户接口API
 */
@FeignClient(
		value = "${tenet.feign-client.tenet-rt.name:tenet-rt}",
		url = "${tenet.feign-client.tenet-rt.url:}",
		contextId = "tenet-rt-tenant")
public interface TenantRtFeignClient {
	/**
	 * 获取租户数据源别名
	 * @param tenantCode 租户编码
	 * @return 数据源别名
	 */
	@Operation(summary = "获取租户数据源别名", description = "获取租户数据源别名")
	@Parameter(name = "tenantCode", description = "租户编码",in = ParameterIn.QUERY)
	@RequestMapping(value = "/dev/tenet/v1/getTenantDataSourceAlias", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	String getTenantDataSourceAlias(@RequestParam("tenantCode") String tenantCode);

	/**
	 * 获取租户外部数据源
	 * @param tenantCode 租户编码
	 * @return 外部数据源
	 */
	@Operation(summary = "获取租户数据源别名", description = "获取租户数据源别名")
	@Parameter(name = "tenantCode", description = "租户编码",in = ParameterIn.QUERY)
	@RequestMapping(value = "/dev/tenant/dataSource/v1/getTenantDataSource", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	TenantDataSourceDTO loadTenantExternalDatasource(@RequestParam("tenantCode") String tenantCode);

	/**
	 * 自定义对话框数据获取
	 * @param id 自定义对话框id
	 * @param datasetParams 自定义对话框参数
	 * @return 自定义对话框数据
	 */
	@Operation(summary = "自定义对话框数据获取", description = "自定义对话框数据获取")
	@Parameters(
			@Parameter(name = "id", description = "自定义对话框id", required = true, in = ParameterIn.PATH))
	@RequestMapping(value = "/app/componentDialogs/v1/getListData/{id}", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	CommonResult<Object> getComponentDialogListData(@PathVariable("id") String id, @RequestBody ComponentDatasetParamsDTO datasetParams);
}
