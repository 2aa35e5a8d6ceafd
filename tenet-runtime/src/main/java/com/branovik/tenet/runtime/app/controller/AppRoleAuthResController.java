/*
 * Saves the resources linked to application roles. Posted VOs are copied into AppRoleRes entities
 * and stored in one batch call to AppRoleResManager.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.AppRoleResManager;
import com.branovik.tenet.core.app.model.AppRoleRes;
import com.branovik.tenet.core.app.vo.AppRoleResVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.Optional;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/application/roles/res/v1")
@Tag(name = "应用角色资源关联表控制器")
public class AppRoleAuthResController extends BaseController<AppRoleResManager, AppRoleRes> {

    @PostMapping("/list")
    @Operation(summary = "保存角色下资源", description = "保存角色下资源")
    public String saveRoleAuths(@RequestBody List<AppRoleResVO> appRoleAuthRes, @RequestParam(required = false) Optional<Boolean> increment) {
        // Only properties whose names match in AppRoleResVO and AppRoleRes are carried into the
        // entities that get saved.
        List<AppRoleRes> roleAuthRes = BeanUtil.copyToList(appRoleAuthRes, AppRoleRes.class);
        // Omitting increment is the same as sending false. The manager receives the flag with the
        // whole list and decides how it treats rows already stored.
        this.baseService.batchSaveRoleAuthRes(roleAuthRes, increment.orElse(false));
        // The reply text is reached only when the batch save returns without an exception.
        return "创建成功";
    }
}
