package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.AppRoleAuth;

/**
 * 应用角色下的人员 Dao
 */
public interface AppRoleAuthDao extends BaseMapper<AppRoleAuth> {

}
