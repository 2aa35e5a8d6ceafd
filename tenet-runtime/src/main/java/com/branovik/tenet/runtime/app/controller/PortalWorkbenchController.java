/*
 * Lists the workbenches of a module by loading PortalWorkbench entities from the inherited
 * baseService and copying each one into a PortalWorkbenchVO by property name.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.PortalWorkbenchManager;
import com.branovik.tenet.core.app.model.PortalWorkbench;
import com.branovik.tenet.core.app.vo.PortalWorkbenchVO;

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
 * 门户工作台管理
 *
 */
@RestController
@RequestMapping("app/portal/workbenches/v1")
@Tag(name = "门户工作台控制器")
public class PortalWorkbenchController extends BaseController<PortalWorkbenchManager, PortalWorkbench> {

    /**
     * 模块下的工作台
     *
     * @param id 模块id
     * @return 工作台集合
     */
    @Operation(summary = "模块下的视图")
    @GetMapping("module/{id}/workbenches")
    @Parameters({
            // Filled from the path, so GET app/portal/workbenches/v1/module/m2/workbenches passes
            // id "m2".
            @Parameter(name = "id", description = "模块id", required = true, in = ParameterIn.PATH),
    })
    public List<PortalWorkbenchVO> getByModuleId(@PathVariable String id) {
        // The manager supplies the module's PortalWorkbench entities, and the controller adds no
        // filtering or ordering of its own.
        List<PortalWorkbench> workbenches = baseService.getByModuleId(id);
        // Each entity becomes a new PortalWorkbenchVO by matching property names, so VO fields
        // without a same-named entity property stay unset.
        return BeanUtil.copyToList(workbenches, PortalWorkbenchVO.class);
    }
}
