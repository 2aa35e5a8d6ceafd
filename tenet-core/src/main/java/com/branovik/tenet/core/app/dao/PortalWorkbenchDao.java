package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.PortalWorkbench;

/**
 * 门户工作台 Dao
 */
public interface PortalWorkbenchDao extends BaseMapper<PortalWorkbench> {

}
