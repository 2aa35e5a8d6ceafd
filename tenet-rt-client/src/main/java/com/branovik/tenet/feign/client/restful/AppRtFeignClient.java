/*
 * Declares a Spring Cloud OpenFeign client for application definitions on the runtime service: one
 * call fetches a single definition by id, the other posts a query filter and gets back a page of
 * definitions. Both decode the JSON response into AppDefinitionDTO.
 */
package com.branovik.tenet.feign.client.restful;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.tenet.feign.client.dto.AppDefinitionDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.parameters.RequestBody;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The service name defaults to tenet-rt and the url to empty, which leaves the target to be
 * resolved by service name; the contextId keeps this client's bean apart from the other clients
 * that share the same name.
 */
@FeignClient(name = "${tenet.feign-client.tenet-rt.name:tenet-rt}", url = "${tenet.feign-client.tenet-rt.url:}", contextId = "tenet-rt-app")
public interface AppRtFeignClient {

    @RequestMapping(value = "/app/application/defs/v1/{id}/detail",
            method = RequestMethod.GET,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "应用定义数据详情", description = "应用定义数据详情")
    @Parameter(name = "id", description = "应用id", in = ParameterIn.PATH)
    AppDefinitionDTO getAppDetail(@PathVariable("id") String id);

    @RequestMapping(value = "/app/application/defs/v1/page",
            method = RequestMethod.POST,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "应用查询", description = "应用查询")
    PageList<AppDefinitionDTO> queryApps(@RequestBody QueryFilter<AppDefinitionDTO> queryFilter);
}
