/*
 * Returns the application tags under one parent as VOs, under /app/application/tags/v1, alongside
 * the inherited BaseController handlers.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.AppTagManager;
import com.branovik.tenet.core.app.model.AppTag;
import com.branovik.tenet.core.app.vo.AppTagVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/application/tags/v1")
@Tag(name = "应用标签控制器")
public class AppTagController extends BaseController<AppTagManager, AppTag>{

    @GetMapping("/list")
    @Operation(summary = "获取应用分页信息", description = "获取应用分页信息")
    public List<AppTagVO> getAll(@RequestParam(required = false) String parentId) {
        // When parentId is omitted it arrives as null and is passed unchanged to listByParentId,
        // so the manager decides what a missing parent means.
        List<AppTag> list = this.baseService.listByParentId(parentId);
        // Each tag is copied into a new AppTagVO by matching property names.
        return BeanUtil.copyToList(list, AppTagVO.class);
    }
}
