/*
 * Declares the Feign client for business-object data and form definitions on the runtime service,
 * using the same configurable service name and url as the other runtime clients but with its own
 * contextId. The business-object calls name a model by an alias in the path and take an optional
 * version as a query parameter; the form calls name a form by its key. Two form calls pass an
 * unannotated DTO, which Feign sends as the request body. Responses are decoded from JSON into
 * CommonResult wrappers, pages of maps, raw JSON trees or form DTOs.
 */
package com.branovik.tenet.feign.client.restful;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.BoDefDTO;
import com.branovik.tenet.feign.client.dto.FormDefinitionDTO;
import com.branovik.tenet.feign.client.dto.FormPreviewDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;

import jakarta.validation.constraints.NotBlank;

import java.util.Map;
import java.util.Optional;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <pre>
 * 描述：表单
 * </pre>
 */
@FeignClient(name = "${tenet.feign-client.tenet-rt.name:tenet-rt}", url = "${tenet.feign-client.tenet-rt.url:}", contextId = "tenet-rt-form")
public interface FormRtFeignClient {

    /**
     * 保存业务数据
     */
    @RequestMapping(value = "/app/bo/defs/v1/saveBo/{boAlias}",
            method = RequestMethod.POST,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "保存业务数据信息。", description = "保存业务数据信息")
    @Parameters({
            // The body is a raw String, so the caller passes business data that is already
            // serialized and this client sends it on without converting it. Parameters with no
            // explicit name, such as version, take their query key from the Java parameter name,
            // so renaming one changes the key that is sent.
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "boData", description = "业务数据", in = ParameterIn.QUERY),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）"),
    })
    CommonResult<String> saveBo(@PathVariable("boAlias") String boAlias, @RequestBody String boData, @RequestParam Optional<Integer> version);


    /**
     * 根据id删除业务信息
     */
    @RequestMapping(value = "/app/bo/defs/v1/deleteBo/{boAlias}",
            method = RequestMethod.POST,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "根据id删除业务信息。", description = "根据id删除业务信息")
    @Parameters({
            // ids travels as one query string and the alias goes in the path of a POST. The
            // @NotBlank only declares that ids must not be blank; the interface holds no code that
            // checks it.
            @Parameter(name = "ids", description = "主键id", in = ParameterIn.QUERY),
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY),
    })
    CommonResult<String> deleteBo(@RequestParam @NotBlank(message = "主键id不能为空！") String ids, @PathVariable("boAlias") String boAlias, @RequestParam Optional<Integer> version);

    /**
     * 根据id编辑业务信息
     */
    @RequestMapping(value = "/app/bo/defs/v1/editBo/{boAlias}",
            method = RequestMethod.POST,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "根据id编辑业务信息。", description = "根据id编辑业务信息")
    @Parameters({
            // Same shape as saveBo but with the body first and the alias second; Feign binds
            // values by their annotations, not by position, so the order matters only to callers.
            @Parameter(name = "boData", description = "业务数据", in = ParameterIn.QUERY),
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY),
    })
    CommonResult<String> editBo(@RequestBody String boData, @PathVariable("boAlias") String boAlias, @RequestParam Optional<Integer> version);


    /**
     * 获取bo实体列表（带分页信息）
     */
    @RequestMapping(value = "/app/bo/defs/v1/list/{boAlias}",
            method = RequestMethod.POST,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "获取bo实体列表（带分页信息）", description = "获取bo实体列表")
    @Parameters({
            // The QueryFilter goes as the JSON body while boEntName and version go in the query
            // string. Each row decodes into a String-keyed map with no typed mapping, so callers
            // read values by key.
            @Parameter(name = "queryFilter", description = "通用查询对象", in = ParameterIn.QUERY),
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "boEntName", description = "实体名称", in = ParameterIn.QUERY),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY),

    })
    PageList<Map<String, Object>> listJsonByAlias(@RequestBody QueryFilter<BoDefDTO> queryFilter, @PathVariable("boAlias") String boAlias, @RequestParam @NotBlank(message = "实体名称不能为空！") String boEntName, @RequestParam Optional<Integer> version);

    /**
     * 根据bo别名和主键返回业务数据
     */
    @RequestMapping(value = "/app/bo/defs/v1/getDetail/{boAlias}",
            method = RequestMethod.GET,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "根据bo别名和主键返回业务数据", description = "根据bo别名和主键返回业务数据")
    @Parameters({
            // A GET call whose result is an untyped JsonNode tree inside CommonResult, so the
            // shape of the data depends on the model named by boAlias.
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "id", description = "主键", in = ParameterIn.QUERY),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）"),
    })
    CommonResult<JsonNode> getDetail(@PathVariable("boAlias") String boAlias, @RequestParam @NotBlank(message = "主键不能为空！") String id, @RequestParam Optional<Integer> version);


    /**
     * 根据表单key获取表单预览信息
     */
    @RequestMapping(value = "/app/form/definitions/v1/getPreviewFormByKey",
            method = RequestMethod.GET,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "根据表单key获取表单预览详情", description = "根据表单key获取表单预览详情（主版本）")
    @Parameter(name = "key", description = "表单key", in = ParameterIn.QUERY)
    FormPreviewDTO getPreviewFormByKey(@RequestParam("key") @NotBlank(message = "表单key不能为空！") String formKey);


    /**
     * 保存表单数据
     * @param boDataHandlerDTO 表单数据入参
     * @return 保存结果
     */
    @RequestMapping(value = "/app/form/definitions/v1/handlerBoData",
            method = RequestMethod.POST,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "保存表单数据", description = "保存表单数据")
    CommonResult<String> handlerBoData(BoDataHandlerDTO boDataHandlerDTO);

    /**
     * 获取表单数据
     * @param boDataGetDTO 表单数据入参
     * @return 表单业务数据
     */
    @RequestMapping(value = "/app/form/definitions/v1/getFormBoData",
            method = RequestMethod.POST,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "获取表单数据", description = "获取表单数据")
    CommonResult<JsonNode> getFormBoData(BoDataGetDTO boDataGetDTO);


    /**
     * 删除表单数据
     * @param formKey 表单key
     * @param businessKeys 业务主键，多个用逗号分隔
     * @return 删除结果
     */
    @RequestMapping(value = "/app/form/definitions/v1/removeBoData",
            method = RequestMethod.DELETE,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "删除表单数据", description = "删除表单数据")
    @Parameters({
            // Uses HTTP DELETE with both values in the query string; several keys are joined into
            // the one businessKeys string before the call, for example "a1,b2".
            @Parameter(name = "formKey", description = "表单key", in = ParameterIn.QUERY),
            @Parameter(name = "businessKeys", description = "业务主键，多个用逗号分隔", in = ParameterIn.QUERY),
    })
    CommonResult<String> removeBoData(@RequestParam @NotBlank(message = "表单key不能为空！") String formKey, @RequestParam @NotBlank(message = "业务主键不能为空！") String businessKeys);


    /**
     * 根据表单key获取表单主版本
     */
    @RequestMapping(value = "/app/form/definitions/v1/getMainByFormKey",
            method = RequestMethod.GET,
            produces = "application/json; charset=utf-8")
    @Operation(summary = "根据表单key获取表单主版本", description = "根据表单key获取表单主版本")
    FormDefinitionDTO getMainByFormKey(@RequestParam @NotBlank(message = "表单key不能为空！") String formKey);
}
