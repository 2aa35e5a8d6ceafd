package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.AppRoleAuth;

import java.util.List;

/**
 * 应用角色下的人员 Manager
 */
public interface AppRoleAuthManager extends BaseManager<AppRoleAuth> {

    /**
     * 批量保存角色下的人员；increment 为 false 时列表替换其中每个角色原有的人员，为 true 时只新增原来没有的
     */
    void batchSaveRoleAuths(List<AppRoleAuth> roleAuths, boolean increment);
}
