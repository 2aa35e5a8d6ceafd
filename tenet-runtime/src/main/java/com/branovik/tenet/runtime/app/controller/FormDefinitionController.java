/*
 * Exposes form-definition REST endpoints under /app/form/definitions/v1, and each one hands its
 * request straight to the inherited baseService manager. Only getByModuleId reshapes the result,
 * by copying entities into FormDefinitionDTO. The preview, main-version and business-data save,
 * get and remove endpoints return whatever the manager produces, including its CommonResult
 * wrappers. The controller holds no state of its own, and its endpoints need no particular call
 * order. Checked exceptions declared by the handlers propagate out of the controller to Spring's
 * exception handling.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.FormDefinitionManager;
import com.branovik.tenet.core.app.model.FormDefinition;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.FormDefinitionDTO;
import com.branovik.tenet.feign.client.dto.FormPreviewDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.constraints.NotBlank;

import java.io.IOException;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 表单定义管理
 *
 */
@RestController
@RequestMapping("/app/form/definitions/v1")
@Tag(name="表单定义控制器")
public class FormDefinitionController extends BaseController<FormDefinitionManager, FormDefinition> {

    /**
     * 模块下的表单
     * @param id 模块id
     * @return 表单集合
     */
    @Operation(summary = "模块下的表单")
    @GetMapping("module/{id}/forms")
    @Parameters({
            // Bound from the {id} segment of the path, so GET
            // /app/form/definitions/v1/module/m1/forms calls the manager with id "m1".
            @Parameter(name = "id", description = "模块id", required = true, in = ParameterIn.PATH),
    })
    public List<FormDefinitionDTO> getByModuleId(@PathVariable String id) {
        // Each entity is copied into a new FormDefinitionDTO by matching property names, so a DTO
        // field with no same-named entity property stays unset.
        List<FormDefinition> forms = baseService.getByModuleId(id);
        return BeanUtil.copyToList(forms, FormDefinitionDTO.class);
    }

    /**
     * 根据表单主键获取表单预览详情
     *
     * @param id 表单主键
     * @return FormPreviewDTO
     * @throws IOException
     */
    @Operation(summary = "根据表单主键获取表单预览详情", description = "根据表单主键获取表单预览详情")
    @GetMapping("/getPreviewForm")
    @Parameter(name = "id", description = "表单主键", in = ParameterIn.QUERY)
    public FormPreviewDTO getPreviewForm(@RequestParam @NotBlank(message = "表单主键不能为空！") String id) throws IOException {
        // Looks the form up by its primary key; any IOException raised while the manager builds
        // the preview propagates unchanged out of the endpoint, as the method signature declares.
        return baseService.getPreviewFormById(id);
    }

    /**
     * 根据表单key获取表单预览详情（主版本）
     *
     * @param key 表单key
     * @return FormPreviewDTO
     * @throws IOException
     */
    @Operation(summary = "根据表单key获取表单预览详情（主版本）", description = "根据表单key获取表单预览详情（主版本）")
    @GetMapping("/getPreviewFormByKey")
    @Parameter(name = "key", description = "表单key", in = ParameterIn.QUERY)
    public FormPreviewDTO getPreviewFormByKey(@RequestParam @NotBlank(message = "表单key不能为空！") String key) throws IOException {
        // Returns the same kind of preview as getPreviewForm, but the manager resolves the form
        // from its key rather than its primary key, and the endpoint summary ties the result to
        // the main version.
        return baseService.getPreviewFormByKey(key);
    }

    /**
     * 根据表单key获取表单主版本
     *
     * @param formKey 表单key
     * @return FormDefinitionDTO
     */
    @Operation(summary = "根据表单key获取表单主版本", description = "根据表单key获取表单主版本")
    @GetMapping("/getMainByFormKey")
    @Parameter(name = "formKey", description = "表单key", in = ParameterIn.QUERY)
    public FormDefinitionDTO getMainByFormKey(@RequestParam @NotBlank(message = "表单key不能为空！") String formKey) {
        // The manager already returns a FormDefinitionDTO, so there is no copying step here,
        // unlike getByModuleId, which converts entities itself.
        return baseService.getMainByFormKey(formKey);
    }

    /**
     * 保存表单数据
     *
     * @param boDataVo BoDataHandlerDTO 表单数据保存参数对象
     * @return CommonResult<String>
     * @throws Exception
     */
    @Operation(summary = "保存表单数据", description = "保存表单数据")
    @RequestMapping(value = "/handlerBoData", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @Parameter(name = "boDataVo", description = "表单数据保存参数对象", in = ParameterIn.QUERY)
    public CommonResult<String> handlerBoData(@RequestBody BoDataHandlerDTO boDataVo) throws Exception {
        // The BoDataHandlerDTO is read from the JSON request body, and the manager's CommonResult
        // becomes the response as is, so the manager alone decides how success and failure are
        // reported.
        return baseService.handlerBoData(boDataVo);
    }

    /**
     * 获取表单数据
     *
     * @param boDataGetVO BoDataGetDTO 获取表单数据参数对象
     * @return CommonResult<JsonNode>
     * @throws Exception
     */
    @Operation(summary = "获取表单数据", description = "获取表单数据")
    @RequestMapping(value = "/getFormBoData", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @Parameter(name = "boDataGetVO", description = "获取表单数据参数对象", in = ParameterIn.QUERY)
    public CommonResult<JsonNode> getFormBoData(@RequestBody BoDataGetDTO boDataGetVO) throws Exception {
        // As in handlerBoData, the lookup parameters travel in a POST body rather than the query
        // string, and the data comes back as a JsonNode inside the manager's CommonResult.
        return baseService.getFormBoData(boDataGetVO);
    }

    /**
     * 删除表单数据
     *
     * @param formKey 表单key
     * @param businessKeys 业务主键，多个用逗号分隔
     * @return CommonResult<String>
     * @throws Exception
     */
    @Operation(summary = "删除表单数据", description = "删除表单数据")
    @RequestMapping(value = "/removeBoData", method = RequestMethod.DELETE, produces = {"application/json; charset=utf-8"})
    @Parameters({
            // A call looks like DELETE
            // /app/form/definitions/v1/removeBoData?formKey=f1&businessKeys=a,b.
            @Parameter(name = "formKey", description = "表单key", in = ParameterIn.QUERY),
            @Parameter(name = "businessKeys", description = "业务主键，多个用逗号分隔", in = ParameterIn.QUERY),
    })
    public CommonResult<String> removeBoData(@RequestParam @NotBlank(message = "表单key不能为空！") String formKey,
                                             @RequestParam @NotBlank(message = "业务主键不能为空") String businessKeys) throws Exception {
        // businessKeys is passed on as one string, so for "a,b" the manager receives "a,b"
        // unchanged; any splitting into separate keys happens there, not in the controller.
        return baseService.removeBoData(formKey, businessKeys);
    }
}
