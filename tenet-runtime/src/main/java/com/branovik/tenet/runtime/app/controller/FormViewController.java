/*
 * Lists the views of a module under /app/form/views/v1 by fetching FormView entities from the
 * inherited baseService and copying each into a FormViewVO by property name.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.FormViewManager;
import com.branovik.tenet.core.app.model.FormView;
import com.branovik.tenet.core.app.vo.FormViewVO;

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
 * 模块视图管理
 *
 */
@RestController
@RequestMapping("/app/form/views/v1")
@Tag(name="模块视图控制器")
public class FormViewController extends BaseController<FormViewManager, FormView> {

    /**
     * 模块下的视图
     *
     * @param id 模块id
     * @return 视图集合
     */
    @Operation(summary = "模块下的视图")
    @GetMapping("module/{id}/views")
    @Parameters({
            // Filled from the path, so GET /app/form/views/v1/module/m7/views asks for the views
            // of module "m7".
            @Parameter(name = "id", description = "模块id", required = true, in = ParameterIn.PATH),
    })
    public List<FormViewVO> getByModuleId(@PathVariable String id) {
        List<FormView> views = baseService.getByModuleId(id);
        // Each FormView is copied into a new FormViewVO by matching property names, so a VO field
        // with no same-named entity property stays unset.
        return BeanUtil.copyToList(views, FormViewVO.class);
    }
}
