package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.BpmFlow;

/**
 * 模块关联流程 Dao
 */
public interface BpmFlowDao extends BaseMapper<BpmFlow> {

}
