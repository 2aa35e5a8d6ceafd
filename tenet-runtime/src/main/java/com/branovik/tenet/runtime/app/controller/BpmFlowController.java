/*
 * Lists the process flows linked to a module under /app/bpm/flows/v1. It fetches BpmFlow entities
 * from BpmFlowManager and returns them as BpmFlowDTO objects from the feign client package.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.BpmFlowManager;
import com.branovik.tenet.core.app.model.BpmFlow;
import com.branovik.tenet.feign.client.dto.BpmFlowDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handlers inherited from BaseController are served under this same base path alongside the one
 * below.
 */
@RestController
@RequestMapping("/app/bpm/flows/v1")
@Tag(name = "关联流程控制器")
public class BpmFlowController extends BaseController<BpmFlowManager, BpmFlow> {

    /**
     * The mapping has no leading slash. Spring joins it to the class path, giving
     * /app/bpm/flows/v1/module/{id}/flows, where id is the module's key.
     */
    @GetMapping("module/{id}/flows")
    @Operation(summary = "模块下的流程")
    @Parameters(value = {
            @Parameter(name = "id", description = "模块id", required = true, in = ParameterIn.PATH)
    })
    public List<BpmFlowDTO> getByModuleId(@PathVariable String id){
        // All flows for the module id are returned and copied to DTOs by property name. An unknown
        // id yields whatever the manager returns.
        List<BpmFlow> flows = this.baseService.getByModuleId(id);
        return BeanUtil.copyToList(flows, BpmFlowDTO.class);
    }

}
