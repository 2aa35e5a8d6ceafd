/*
 * Resolves Commons Chain Command objects by type and key, and builds a StepChain from a schema, an
 * existing chain and the run context.
 */
package com.branovik.tenet.chain.service;

import com.branovik.tenet.chain.chain.StepChain;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.dto.ChainSchemaDTO;

import org.apache.commons.chain.Command;

public interface CommandFactory {
    Command get(String cmdType, String cmdKey) throws Exception;

    /**
     * 获取计算链对象
     *
     * @param context 上下文
     * @return 计算链对象
     * @throws Exception 异常
     */
    StepChain getChain(ChainSchemaDTO chainSchemaDTO, StepChain chain, ChainContext context) throws Exception;
}
