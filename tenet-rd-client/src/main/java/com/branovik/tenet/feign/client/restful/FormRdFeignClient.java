/*
 * Feign client for the form and BPM flow endpoints of the tenet-rd service. It fetches a form's
 * boEnt as untyped JSON, saves or updates one flow, and deletes flows by definition key. Every
 * call returns the service's CommonResult wrapper, so callers read the status and payload from
 * that object.
 */
package com.branovik.tenet.feign.client.restful;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.tenet.feign.client.dto.BpmFlowDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;

import jakarta.validation.constraints.NotBlank;

import java.io.IOException;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The name defaults to tenet-rd. With the url property left empty, Spring Cloud OpenFeign resolves
 * the service by name through load balancing. Setting the url pins the client to a fixed address.
 */
@FeignClient(name = "${tenet.feign-client.tenet-rd.name:tenet-rd}", url = "${tenet.feign-client.tenet-rd.url:}", contextId = "tenet-rd-form")
public interface FormRdFeignClient {

    /**
     * 根据表单定义key获取boEnt
     *
     * @param formKey 表单定义key
     * @return boEnt
     */
    @RequestMapping(value = "/dev/bo/defs/v1/get/boEnt/{formKey}",
            method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "根据表单定义key获取boEnt", description = "根据表单定义key获取boEnt")
    @Parameter(name = "formKey", description = "表单定义key", in = ParameterIn.PATH)
    CommonResult<JsonNode> getBoEntByFormKey(@PathVariable @NotBlank(message = "表单定义key不能为空！") String formKey);

    /**
     * The BpmFlowDTO is serialized as the JSON request body. The String inside the result is
     * whatever the service returns for the saved flow.
     */
    @PostMapping("/dev/bpm/flows/v1/saveOrUpdateBpmFlow")
    CommonResult<String> saveOrUpdateBpmFlow(@RequestBody BpmFlowDTO flow) throws IOException;

    /**
     * The keys travel as a JSON array in the POST body. An empty list still sends a request.
     */
    @PostMapping("/dev/bpm/flows/v1/removeByDefKeys")
    CommonResult<String> removeBpmFlowByDefKeys(@RequestBody List<String> keys);
}
