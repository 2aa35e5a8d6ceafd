package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.PortalColumn;

/**
 * 门户栏目 Dao
 */
public interface PortalColumnDao extends BaseMapper<PortalColumn> {

}
