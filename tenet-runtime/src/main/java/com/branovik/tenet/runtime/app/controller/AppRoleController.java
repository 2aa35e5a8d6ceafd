/*
 * Adds no handlers of its own. Under /app/application/roles/v1 it serves only what BaseController
 * provides, typed to AppRoleManager and AppRole.
 */
package com.branovik.tenet.runtime.app.controller;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.AppRoleManager;
import com.branovik.tenet.core.app.model.AppRole;

import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/application/roles/v1")
@Tag(name = "应用角色控制器")
public class AppRoleController extends BaseController<AppRoleManager, AppRole> {
}
