package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.AppRoleRes;

import java.util.List;

/**
 * 应用角色下的资源 Manager
 */
public interface AppRoleResManager extends BaseManager<AppRoleRes> {

    /**
     * 批量保存角色下的资源；increment 为 false 时列表替换其中每个角色原有的资源，为 true 时只新增原来没有的
     */
    void batchSaveRoleAuthRes(List<AppRoleRes> roleRes, boolean increment);
}
