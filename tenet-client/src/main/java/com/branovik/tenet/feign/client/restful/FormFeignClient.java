/*
 * Declares a Spring Cloud OpenFeign client, which Spring turns into a proxy where each method call
 * becomes one HTTP request to the remote service. The service name and an optional fixed URL come
 * from properties; they default to "tenet" and to empty, and an empty URL leaves Feign to find the
 * service by name. The contextId keeps this client apart from other Feign clients that share the
 * same service name. The methods fall into three groups: business-object records addressed by a
 * modelling alias, form definitions and form data addressed by a form key, and saving flows. No
 * state is shared between calls, and no call must come before another.
 */
package com.branovik.tenet.feign.client.restful;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.BoDefDTO;
import com.branovik.tenet.feign.client.dto.BpmFlowDTO;
import com.branovik.tenet.feign.client.dto.FormDefinitionDTO;
import com.branovik.tenet.feign.client.dto.FormPreviewDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;

import jakarta.validation.constraints.NotBlank;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 *
 * <pre>
 * 描述：表单TenetRestFul 服务消费 定义
 * </pre>
 */
@FeignClient(name = "${tenet.feign-client.tenet.name:tenet}", url = "${tenet.feign-client.tenet.url:}", contextId = "tenet-form")
public interface FormFeignClient {

	/**
	 * 保存业务数据信息。
	 * 
	 * @param boAlias
	 * @param boData
	 * @param version
	 * @return
	 */
	@RequestMapping(value = "/app/bo/defs/v1/saveBo/{boAlias}", method = RequestMethod.POST,
			produces = { "application/json; charset=utf-8" })
	@Operation(summary = "保存业务数据信息。", description = "保存业务数据信息")
	@Parameters({
			// The alias fills the {boAlias} path segment, and the record data goes out unchanged
			// as the POST body string, so the caller must have serialized it already. The result
			// wraps a string payload in CommonResult, so callers check the wrapper and not an HTTP
			// status alone.
			@Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
			@Parameter(name = "boData", description = "业务数据", in = ParameterIn.QUERY),
			@Parameter(name = "version", description = "应用版本号（为空时取主版本）") })
	public CommonResult<String> saveBo(@PathVariable("boAlias") String boAlias, @RequestBody String boData, @RequestParam Optional<Integer> version);

	/**
	 * 根据id删除业务信息。
	 * 
	 * @param ids
	 * @param boAlias
	 * @param version
	 * @return
	 */
	@RequestMapping(value = "/app/bo/defs/v1/deleteBo/{boAlias}", method = RequestMethod.POST,
			produces = { "application/json; charset=utf-8" })
	@Operation(summary = "根据id删除业务信息。", description = "根据id删除业务信息")
	@Parameters({
			// All ids travel in one query-string value. The @NotBlank constraint records that an
			// empty or whitespace-only value is not acceptable. The message is only produced where
			// method validation runs on this interface.
			@Parameter(name = "ids", description = "主键id", in = ParameterIn.QUERY),
			@Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
			@Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY)
	})
	public CommonResult<String> deleteBo(@RequestParam @NotBlank(message = "主键id不能为空！") String ids, @PathVariable("boAlias") String boAlias,
			@RequestParam Optional<Integer> version);

	/**
	 * 根据id编辑业务信息。
	 * 
	 * @param boData
	 * @param boAlias
	 * @param version
	 * @return
	 */
	@RequestMapping(value = "/app/bo/defs/v1/editBo/{boAlias}", method = RequestMethod.POST,
			produces = { "application/json; charset=utf-8" })
	@Operation(summary = "根据id编辑业务信息。", description = "根据id编辑业务信息")
	@Parameters({
			// The shape matches saveBo: the alias goes in the path, the pre-serialized data in the
			// raw body and the optional version in the query. Only the editBo endpoint path
			// differs, so a caller picks create or update by choosing the method and not by
			// anything in the payload.
			@Parameter(name = "boData", description = "业务数据", in = ParameterIn.QUERY),
			@Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
			@Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY)
	})
	public CommonResult<String> editBo(@RequestBody String boData, @PathVariable("boAlias") String boAlias, @RequestParam Optional<Integer> version);

	/**
	 * 获取bo实体列表（带分页信息）
	 * 
	 * @param queryFilter 查询对象
	 * @param boAlias     建模别名
	 * @param boEntName   实体名称
	 * @param version     应用版本（为空时取主版本）
	 * @return
	 */
	@RequestMapping(value = "/app/bo/defs/v1/list/{boAlias}", method = RequestMethod.POST, produces = { "application/json; charset=utf-8" })
	@Operation(summary = "获取bo实体列表（带分页信息）", description = "获取bo实体列表")
	@Parameters({
			// The query filter is serialized as the JSON body, while boEntName and version go in
			// the query string. Of these three calls, only this one returns PageList directly
			// instead of CommonResult. Each row arrives as a string-keyed map instead of a typed
			// DTO, so callers read columns by name.
			@Parameter(name = "queryFilter", description = "通用查询对象", in = ParameterIn.QUERY),
			@Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
			@Parameter(name = "boEntName", description = "实体名称", in = ParameterIn.QUERY),
			@Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY)
	})
	public PageList<Map<String, Object>> listJsonByAlias(@RequestBody QueryFilter<BoDefDTO> queryFilter, @PathVariable("boAlias") String boAlias,
			@RequestParam @NotBlank(message = "实体名称不能为空！") String boEntName,
			@RequestParam Optional<Integer> version);

	/**
	 * 根据bo别名和主键返回业务数据
	 * 
	 * @param boAlias
	 * @param id
	 * @param version
	 * @return
	 */
	@RequestMapping(value = "/app/bo/defs/v1/getDetail/{boAlias}", method = RequestMethod.GET, produces = {
			"application/json; charset=utf-8" })
	@Operation(summary = "根据bo别名和主键返回业务数据", description = "根据bo别名和主键返回业务数据")
	@Parameters({
			// A GET request with the alias in the path and the key in the query. The record comes
			// back as an untyped Jackson JsonNode inside CommonResult, so callers walk its fields
			// by name. No DTO binding takes place, which means renamed fields are not caught at
			// compile time.
			@Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
			@Parameter(name = "id", description = "主键", in = ParameterIn.QUERY),
			@Parameter(name = "version", description = "应用版本号（为空时取主版本）")
	})
	public CommonResult<JsonNode> getDetail(@PathVariable("boAlias") String boAlias, @RequestParam @NotBlank(message = "主键不能为空！") String id,
			@RequestParam Optional<Integer> version);

	/**
	 * 根据表单key获取表单预览详情
	 * 
	 * @param key 表单key
	 * @return 表单预览详情
	 */
	@RequestMapping(value = "/app/form/definitions/v1/getPreviewFormByKey", method = RequestMethod.GET, produces = { "application/json; charset=utf-8" })
	@Operation(summary = "根据表单key获取表单预览详情", description = "根据表单key获取表单预览详情（主版本）")
	@Parameter(name = "key", description = "表单key", in = ParameterIn.QUERY)
	public FormPreviewDTO getPreviewFormByKey(@RequestParam @NotBlank(message = "表单key不能为空！") String key);

	/**
	 * 保存表单数据
	 * 
	 * @param boDataHandlerDTO
	 * @return
	 */
	@RequestMapping(value = "/app/form/definitions/v1/handlerBoData", method = RequestMethod.POST, produces = { "application/json; charset=utf-8" })
	@Operation(summary = "保存表单数据", description = "保存表单数据")
	public CommonResult<String> handlerBoData(BoDataHandlerDTO boDataHandlerDTO);

	/**
	 * 获取表单数据
	 * 
	 * @param boDataGetDTO
	 * @return
	 */
	@RequestMapping(value = "/app/form/definitions/v1/getFormBoData", method = RequestMethod.POST, produces = { "application/json; charset=utf-8" })
	@Operation(summary = "获取表单数据", description = "获取表单数据")
	public CommonResult<JsonNode> getFormBoData(BoDataGetDTO boDataGetDTO);

	/**
	 * 删除表单数据
	 * 
	 * @param formKey
	 * @param businessKeys
	 * @return
	 */
	@RequestMapping(value = "/app/form/definitions/v1/removeBoData", method = RequestMethod.DELETE, produces = { "application/json; charset=utf-8" })
	@Operation(summary = "删除表单数据", description = "删除表单数据")
	@Parameters({
			// Sent as HTTP DELETE with both values in the query string and no body. Several
			// records go in one call by joining their keys with commas, as in "k1,k2" for two
			// keys.
			@Parameter(name = "formKey", description = "表单key", in = ParameterIn.QUERY),
			@Parameter(name = "businessKeys", description = "业务主键，多个用逗号分隔", in = ParameterIn.QUERY),
	})
	public CommonResult<String> removeBoData(@RequestParam @NotBlank(message = "表单key不能为空！") String formKey,
												@RequestParam @NotBlank(message = "业务主键不能为空！") String businessKeys);

	/**
	 * 根据表单定义key获取boEnt
	 * 
	 * @param formKey
	 * @return
	 */
	@RequestMapping(value = "/dev/bo/defs/v1/get/boEnt/{formKey}", method = RequestMethod.GET, produces = {
			"application/json; charset=utf-8" })
	@Operation(summary = "根据表单定义key获取boEnt", description = "根据表单定义key获取boEnt")
	@Parameter(name = "formKey", description = "表单定义key", in = ParameterIn.PATH)
	public CommonResult<JsonNode> getBoEntByFormKey(@PathVariable @NotBlank(message = "表单定义key不能为空！") String formKey);

	/**
	 * 保存或更新流程
	 * 
	 * @param bpmFlowDto 流程数据
	 * @return CommonResult实例化对象
	 * @throws IOException IO异常
	 */
	@PostMapping("/dev/bpm/flows/v1/saveOrUpdateBpmFlow")
	CommonResult<String> saveOrUpdateBpmFlow(@RequestBody BpmFlowDTO bpmFlowDto) throws IOException;

	/**
	 * 跟据formkey获取正式表单
	 * 
	 * @param formKey
	 * @return
	 */
	@RequestMapping(value = "/app/form/definitions/v1/getMainByFormKey", method = RequestMethod.GET, produces = { "application/json; charset=utf-8" })
	@Operation(summary = "根据表单key获取表单主版本", description = "根据表单key获取表单主版本")
	FormDefinitionDTO getMainByFormKey(@RequestParam @NotBlank(message = "表单key不能为空！") String formKey);
}
