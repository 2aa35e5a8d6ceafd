/*
 * Lists the modules of one application as VOs under /app/application/modules/v1. It asks
 * AppModuleManager for the modules and copies each one by property name.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.AppModuleManager;
import com.branovik.tenet.core.app.model.AppModule;
import com.branovik.tenet.core.app.vo.AppModuleVO;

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

@RestController
@RequestMapping("/app/application/modules/v1")
@Tag(name = "应用模块控制器")
public class AppModuleController extends BaseController<AppModuleManager, AppModule> {

    @GetMapping("/app/{id}/modules")
    @Operation(summary = "应用下的模块", description = "应用下的模块")
    @Parameters(value = {
            @Parameter(name = "应用下的模块", description = "应用下的模块", required = true, in = ParameterIn.PATH)
    })
    public List<AppModuleVO> getAppModules(@PathVariable String id) {
        // The path id is passed straight to getAuthAppModules, so the manager alone decides which
        // modules come back; this handler adds no filtering of its own.
        List<AppModule> appModules = this.baseService.getAuthAppModules(id);
        // Properties without a same-named counterpart in AppModuleVO are left out of the response.
        return BeanUtil.copyToList(appModules, AppModuleVO.class);
    }
}
