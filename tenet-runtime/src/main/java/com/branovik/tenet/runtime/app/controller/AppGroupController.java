/*
 * Returns all application groups as VOs under /app/application/groups/v1, alongside the handlers
 * inherited from BaseController.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.AppGroupManager;
import com.branovik.tenet.core.app.model.AppGroup;
import com.branovik.tenet.core.app.vo.AppGroupVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/application/groups/v1")
@Tag(name = "应用分组控制器")
public class AppGroupController extends BaseController<AppGroupManager, AppGroup> {

    @GetMapping("/groups")
    @Operation(summary = "应用分组数据详情", description = "应用分组数据详情")
    public List<AppGroupVO> getGroups() {
        // list() takes every group with no filter or paging. Each entity is copied into a new
        // AppGroupVO by matching property names, so fields the VO lacks are not sent.
        return BeanUtil.copyToList(this.baseService.list(), AppGroupVO.class);
    }
}
