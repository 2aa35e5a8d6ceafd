package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.AppRoleRes;

/**
 * 应用角色下的资源 Dao
 */
public interface AppRoleResDao extends BaseMapper<AppRoleRes> {

}
