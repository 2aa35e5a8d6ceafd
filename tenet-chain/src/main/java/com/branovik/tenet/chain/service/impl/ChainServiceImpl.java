/*
 * Runs a flow graph one step at a time. The command factory builds a one-step chain from the start
 * node, and each step is executed against the shared context. The factory then derives the next
 * chain from the step just run and from what that step left in the context. When a step fans out,
 * each branch runs to its end in turn, depth first, and all branches share the same context.
 */
package com.branovik.tenet.chain.service.impl;

import com.branovik.tenet.chain.chain.StepChain;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.dto.ChainSchemaDTO;
import com.branovik.tenet.chain.service.ChainService;
import com.branovik.tenet.chain.service.CommandFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 按流程定义逐个节点执行
 */
public class ChainServiceImpl implements ChainService {

    @Autowired
    private CommandFactory commandFactory;

    @Override
    public void startBySchema(ChainSchemaDTO schemaDto, ChainContext chainContext) throws Exception {
        // Passing null as the previous chain asks the factory for the chain at the start node.
        run(schemaDto, commandFactory.getChain(schemaDto, null, chainContext), chainContext);
    }

    /**
     * 执行一步并取下一步，直到结束；多个下一步时依次执行各子链
     */
    private void run(ChainSchemaDTO schemaDto, StepChain chain, ChainContext chainContext) throws Exception {
        while (!chain.isEnd()) {
            // After a fork this call returns once the branches finish, so nothing continues on
            // this path; each sub-chain drives its own later steps.
            if (chain.getMultiChain() != null) {
                for (StepChain sub : chain.getMultiChain()) {
                    run(schemaDto, sub, chainContext);
                }
                return;
            }
            // 命令bean为单例，同类型节点共用，执行前重新设置当前节点id
            ChainSchemaDTO.CellsDTO cell = chain.getInterruptCell();
            // The returned bean is not used here. The call matters only for the node id it sets,
            // which an earlier sub-chain of the same node type may have overwritten.
            commandFactory.get(cell.getShape(), cell.getId());
            chain.execute(chainContext);
            // The chain just executed is passed back so the factory can read its interrupt cell
            // together with any loop or condition targets the step stored in the context.
            chain = commandFactory.getChain(schemaDto, chain, chainContext);
        }
    }
}
