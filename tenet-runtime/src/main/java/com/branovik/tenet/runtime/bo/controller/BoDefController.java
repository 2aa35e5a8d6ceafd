/*
 * Exposes business-object definition and data endpoints under /app/bo/defs/v1/, each delegating to
 * the one injected BoDefManager. The definition reads (by code, as a paged list, or as a JSON
 * structure) convert the manager's results into DTOs or JSON. The data endpoints (save, edit,
 * delete, paged entity list and detail) forward the alias, the payload and an optional version to
 * the manager and return its result. Whenever a version query parameter is absent, it is unwrapped
 * to null before it reaches the manager. The controller keeps no state beyond its manager
 * reference.
 */
package com.branovik.tenet.runtime.bo.controller;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.core.bo.manage.BoDefManager;
import com.branovik.tenet.core.bo.model.BoData;
import com.branovik.tenet.core.bo.model.BoDef;
import com.branovik.tenet.feign.client.dto.BoDefDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.validation.constraints.NotBlank;

import java.util.Map;
import java.util.Optional;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实体定义
 *
 */
@RestController("appBoDefController")
@RequestMapping("/app/bo/defs/v1/")
@Tag(name = "bo定义控制器")
public class BoDefController {
    @Resource
    BoDefManager boDefManager;

    /**
     * 根据数据模型编码获取列表数据详情
     *
     * @param code 数据模型编码
     * @return BoDefDTO
     */
    @Operation(summary = "根据数据模型编码获取列表数据详情", description = "根据数据模型编码获取列表数据详情")
    @GetMapping("/byCode")
    @Parameter(name = "code", description = "数据模型编码", in = ParameterIn.QUERY)
    public BoDefDTO getByCode(@RequestParam @NotBlank(message = "数据模型编码不能为空！") String code) {
        // The definition is read through the manager's cache and then copied into a BoDefDTO by
        // property name.
        return boDefManager.getByCodeFormCache(code).copyProperties(BoDefDTO.class);
    }

    /**
     * 获取bo定义列表（带分页信息）
     *
     * @param queryFilter 查询条件
     * @return PageList<BoDefDTO>
     */
    @Operation(summary = "获取bo定义列表（带分页信息）", description = "获取bo定义列表（带分页信息）")
    @PostMapping("/list")
    @Parameter(name = "queryFilter", description = "通用查询", in = ParameterIn.QUERY)
    public PageList<BoDefDTO> listJson(@RequestBody QueryFilter<BoDef> queryFilter) {
        // The manager returns a page of BoDef entities; transRowsType converts the rows into
        // BoDefDTO.
        return boDefManager.query(queryFilter).transRowsType(BoDefDTO.class);
    }

    /**
     * 根据bo定义返回bo对应的JSON数据结构
     *
     * @param alias bo别名
     * @param version 版本号
     * @return JsonNode
     */
    @RequestMapping(value = "getBoJson", method = RequestMethod.GET, produces = {
            "application/json; charset=utf-8"})
    @Operation(summary = "根据bo别名返回bo对应的JSON数据结构", description = "根据bo定义返回bo对应的JSON数据结构")
    @Parameters({
            // A call looks like GET /app/bo/defs/v1/getBoJson?alias=a1&version=3; when version is
            // left out, Spring binds Optional.empty().
            @Parameter(name = "alias", description = "bo定义别名", in = ParameterIn.QUERY),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）")
    })
    public JsonNode getBoJson(@RequestParam String alias, @RequestParam Optional<Integer> version) throws Exception {
        // An absent version reaches the manager as null, the case the parameter description
        // assigns to the main version.
        BoData boData = boDefManager.getByBoDefAlias(alias, version.orElse(null));
        // The BoData's string form is parsed back into a JsonNode, so the structure returned
        // depends entirely on what BoData.toString produces.
        JsonNode boJson = JsonUtil.toJsonNode(boData.toString());
        // The parsed tree is nested under the main entity's name: for an entity named "order" the
        // response is {"order": {...}} rather than the bare structure.
        return JsonUtil.getMapper().createObjectNode().set(boData.getBoEnt().getName(), boJson);
    }

    /**
     * 保存业务数据信息。
     *
     * @param boAlias   string bo别名
     * @param boData    string 业务数据
     * @param version   string 应用版本号（为空时取主版本）
     * @return CommonResult
     */
    @RequestMapping(value = "saveBo/{boAlias}", method = RequestMethod.POST,
            produces = { "application/json; charset=utf-8" })
    @Operation(summary = "保存业务数据信息。", description = "保存业务数据信息")
    @Parameters({@Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "boData", description = "业务数据", in = ParameterIn.QUERY),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）")
    })
    public CommonResult<String> saveBo(
            @PathVariable("boAlias") String boAlias, @RequestBody String boData,
            @RequestParam Optional<Integer> version)
            throws Exception {
        // The raw request body string is handed to the manager unparsed, together with the path
        // alias and the version, which is null when absent.
        return boDefManager.saveBo(boData, boAlias, version.orElse(null));
    }

    /**
     * 根据id删除业务信息。
     *
     * @param ids 主键id
     * @param boAlias   string bo别名
     * @param version   string 应用版本号（为空时取主版本）
     * @return CommonResult
     */
    @RequestMapping(value = "deleteBo/{boAlias}", method = RequestMethod.POST,
            produces = { "application/json; charset=utf-8" })
    @Operation(summary = "根据id删除业务信息。", description = "根据id删除业务信息")
    @Parameters({
            // Although the method is POST, ids travels in the query string, as in POST
            // /app/bo/defs/v1/deleteBo/a1?ids=10.
            @Parameter(name = "ids", description = "主键id", in = ParameterIn.QUERY),
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY)
    })
    public CommonResult<String> deleteBo(@RequestParam @NotBlank(message = "主键id不能为空！") String ids,
                                         @PathVariable("boAlias") String boAlias,
                                         @RequestParam Optional<Integer> version)
            throws Exception {
        // ids is forwarded as one string, so any parsing of it into several keys is left to the
        // manager.
        return boDefManager.deleteBo(ids, boAlias, version.orElse(null));
    }

    /**
     * 根据id编辑业务信息。
     *
     * @param boData      业务数据
     * @param boAlias     bo别名
     * @param version     应用版本号（为空时取主版本）
     * @return CommonResult
     */
    @RequestMapping(value = "editBo/{boAlias}", method = RequestMethod.POST,
            produces = { "application/json; charset=utf-8" })
    @Operation(summary = "根据id编辑业务信息。", description = "根据id编辑业务信息")
    @Parameters({
            @Parameter(name = "boData", description = "业务数据", in = ParameterIn.QUERY),
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY)
    })
    public CommonResult<String> editBo(@RequestBody String boData,
                                       @PathVariable("boAlias") String boAlias, @RequestParam Optional<Integer> version)
            throws Exception {
        // Makes the same manager saveBo call, with the same arguments, as saveBo, so the edit and
        // save endpoints behave identically apart from their URLs.
        return boDefManager.saveBo(boData, boAlias, version.orElse(null));
    }

    /**
     * 获取bo实体列表（带分页信息）
     *
     * @param queryFilter 通用查询对象
     * @param boEntName   bo实体名称
     * @param boAlias     bo实体别名
     * @param version     应用版本号（为空时取主版本）
     * @return PageList<Map<String, Object>>
     */
    @RequestMapping(value = "list/{boAlias}", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @Operation(summary = "获取bo实体列表（带分页信息）", description = "获取bo实体列表")
    @Parameters({
            // The QueryFilter comes from the JSON body, while boEntName and version come from the
            // query string, as in POST /app/bo/defs/v1/list/a1?boEntName=e1.
            @Parameter(name = "queryFilter", description = "通用查询对象", in = ParameterIn.QUERY),
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "boEntName", description = "实体名称", in = ParameterIn.QUERY),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）", in = ParameterIn.QUERY)

    })
    public PageList<Map<String, Object>> listJsonByAlias(@RequestBody QueryFilter<BoDef> queryFilter, @PathVariable("boAlias") String boAlias,
                                                         @RequestParam @NotBlank(message = "实体名称不能为空！") String boEntName,
                                                         @RequestParam Optional<Integer> version) throws Exception {
        // The arguments are reordered for the manager as alias, entity name, filter and version,
        // and each row of the returned page is a Map<String, Object> rather than a typed DTO.
        return boDefManager.listJsonByAlias(boAlias, boEntName, queryFilter, version.orElse(null));
    }

    /**
     * 根据bo别名和主键返回业务数据
     *
     * @param boAlias bo定义别名
     * @param id      实体id主键
     * @param version 应用版本号（为空时取主版本）
     * @return CommonResult<JsonNode>
     */
    @RequestMapping(value = "getDetail/{boAlias}", method = RequestMethod.GET,
            produces = { "application/json; charset=utf-8" })
    @Operation(summary = "根据bo别名和主键返回业务数据", description = "根据bo别名和主键返回业务数据")
    @Parameters({
            // Called as GET /app/bo/defs/v1/getDetail/a1?id=42, with version optional.
            @Parameter(name = "boAlias", description = "建模别名", in = ParameterIn.PATH),
            @Parameter(name = "id",description = "主键",in = ParameterIn.QUERY),
            @Parameter(name = "version", description = "应用版本号（为空时取主版本）")
    })
    public CommonResult<JsonNode> getDetail(@PathVariable("boAlias") String boAlias,
                                            @RequestParam @NotBlank(message = "主键不能为空！") String id,
                                            @RequestParam Optional<Integer> version) throws Exception {
        // The path alias is used as the definition code when loading the BoDef, and an absent
        // version becomes null as in the other endpoints.
        BoDef boDef = boDefManager.getByCode(boAlias, version.orElse(null));
        // The record is read by id against the loaded definition, and this endpoint always passes
        // null as the third argument.
        return boDefManager.getDataById(boDef, id, null);
    }
}
