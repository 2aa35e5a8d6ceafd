package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.AppRole;

/**
 * 应用角色 Dao
 */
public interface AppRoleDao extends BaseMapper<AppRole> {

}
