/*
 * Saves the people assigned to application roles. Incoming VOs are copied into AppRoleAuth
 * entities and stored in one batch call to AppRoleAuthManager.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.AppRoleAuthManager;
import com.branovik.tenet.core.app.model.AppRoleAuth;
import com.branovik.tenet.core.app.vo.AppRoleAuthVO;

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
@RequestMapping("/app/application/role/auths/v1")
@Tag(name = "应用角色控制器")
public class AppRoleAuthController extends BaseController<AppRoleAuthManager, AppRoleAuth> {

    @PostMapping("/owners")
    @Operation(summary = "保存角色下人员", description = "保存角色下人员")
    public String saveRoleAuths(@RequestBody List<AppRoleAuthVO> appRoleAuths, @RequestParam(required = false) Optional<Boolean> increment) {
        // Copying by property name means only fields shared by AppRoleAuthVO and AppRoleAuth carry
        // over to the saved entities.
        List<AppRoleAuth> roleAuths = BeanUtil.copyToList(appRoleAuths, AppRoleAuth.class);
        // A missing increment parameter counts as false. The flag is handed to batchSaveRoleAuths,
        // which decides how it treats existing rows.
        this.baseService.batchSaveRoleAuths(roleAuths, increment.orElse(false));
        // The fixed text is returned only if the batch save completes without throwing.
        return "创建成功";
    }
}
