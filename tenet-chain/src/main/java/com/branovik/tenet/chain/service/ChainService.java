package com.branovik.tenet.chain.service;

import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.dto.ChainSchemaDTO;

/**
 * Runs a schema; all state for the run is carried in the passed ChainContext.
 */
public interface
ChainService {
    /**
     * 根据流程定义启动执行链
     *
     * @param schemaDto    流程定义
     * @param chainContext 上下文
     * @throws Exception 异常
     */
    public void startBySchema(ChainSchemaDTO schemaDto, ChainContext chainContext) throws Exception;
}
