/*
 * REST endpoints for application definitions under /app/application/defs/v1. Each handler
 * delegates to the AppDefinitionManager that the generic BaseController exposes as baseService.
 * Reads return DTOs, either built by the manager or copied from entities by property name. Writes
 * return a fixed status text, or nothing when the manager writes the response itself. Handlers
 * inherited from BaseController are served alongside these.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.AppDefinitionManager;
import com.branovik.tenet.core.app.model.AppDefinition;
import com.branovik.tenet.feign.client.dto.AppDefinitionDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/app/application/defs/v1")
@Tag(name = "应用定义控制器")
public class AppDefinitionController extends BaseController<AppDefinitionManager, AppDefinition> {

    @GetMapping("/{id}/detail")
    @Operation(summary = "应用定义数据详情", description = "应用定义数据详情")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public AppDefinitionDTO getApp(@PathVariable String id) {
        // getDetail already yields the DTO, so no copying is done here. The id is the path segment
        // before /detail.
        return this.baseService.getDetail(id);
    }

    @PostMapping("/app/desc")
    @Operation(summary = "应用详情", description = "应用详情")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.QUERY)
    })
    public String modifyAppDesc(@RequestBody AppDefinitionDTO appDefinitionVO) {
        // Only the boolean outcome reaches the caller, as one of two messages; the HTTP status is
        // the same either way.
        boolean update = this.baseService.modifyAppDesc(appDefinitionVO);
        return update ? "更新成功" : "更新失败";
    }

    @PostMapping("/page")
    @Operation(summary = "获取应用分页信息", description = "获取应用分页信息")
    public PageList<AppDefinitionDTO> getAppPage(@RequestBody QueryFilter<AppDefinition> queryFilter) {
        PageList<AppDefinition> pageList = this.baseService.queryApps(queryFilter);
        // BeanUtil copies by matching property names. Entity fields with no counterpart in the DTO
        // are dropped from each row.
        return pageList.transRowsType(AppDefinitionDTO.class);
    }

    /**
     * The mapping has no leading slash. Spring joins it to the class path, so the full route is
     * /app/application/defs/v1/app/{id}/apps.
     */
    @GetMapping("app/{id}/apps")
    @Operation(summary = "获取APP下关联的APP", description = "获取APP下关联的APP")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public List<AppDefinitionDTO> getRelationApps(@PathVariable String id) {
        List<AppDefinition> appDefinitions = this.baseService.getRelationApps(id);
        // Each related entity is copied into a new DTO by matching property names, in the order
        // the manager returns them.
        return BeanUtil.copyToList(appDefinitions, AppDefinitionDTO.class);
    }

    @PostMapping("/app/import")
    @Operation(summary = "应用导入", description = "应用导入")
    public String importApp(@RequestPart MultipartFile file) throws IOException {
        // The multipart part must be named file. An IOException from the import propagates out of
        // the handler, so the success text is returned only when importApp returns normally.
        this.baseService.importApp(file);
        return "导入成功";
    }

    @GetMapping("/app/export")
    @Operation(summary = "应用导出", description = "应用导出")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.QUERY)
    })
    public void exportApp(HttpServletResponse response, @RequestParam String id) throws IOException {
        // Nothing is returned, so the body the client receives is whatever downloadApp writes to
        // the passed response for the given id.
        this.baseService.downloadApp(response, id);
    }

    @PostMapping("/app/upgrade")
    @Operation(summary = "应用导出", description = "应用导出")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.QUERY)
    })
    public void upgradeApp(@RequestBody List<String> ids) throws IOException {
        // The JSON array body is bound to the id list and passed whole to upgradeApps.
        this.baseService.upgradeApps(ids);
    }

    @DeleteMapping("/apps")
    @Operation(summary = "应用删除", description = "应用删除")
    @Parameters(value = {
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.QUERY),
            @Parameter(name = "type", description = "删除类型：only_app: 只删除App配置信息；data_and_app: 删除App配置以及业务数据", required = true, in = ParameterIn.QUERY),
    })
    public String deleteApps(@RequestParam String type, @RequestParam String... ids) {
        // ids binds from repeated ids query parameters or from one comma-separated value. type is
        // passed through unchanged; its accepted values are the two listed in the parameter
        // description above.
        this.baseService.deleteApps(type, ids);
        return "删除成功";
    }
}
