/*
 * Turns graph nodes into executable steps. get looks up a Spring bean named after a node's shape
 * and stamps the node id on it. getChain decides which nodes follow the step just run and wraps
 * them in a new StepChain. On the first call the next node is the start cell; after that it is a
 * loop target or condition targets left in the ChainContext, or else the node's outgoing edges.
 * Each context target is cleared once read, so it steers only one step.
 */
package com.branovik.tenet.chain.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.tenet.chain.chain.StepChain;
import com.branovik.tenet.chain.command.BaseCommand;
import com.branovik.tenet.chain.constants.CommandConsts;
import com.branovik.tenet.chain.constants.MsgConsts;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.dto.ChainSchemaDTO;
import com.branovik.tenet.chain.service.CellService;
import com.branovik.tenet.chain.service.CommandFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.chain.Command;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * 命令工厂：按命令类型取命令bean，按流程走向生成下一步的计算链
 */
public class CommandFactoryImpl implements CommandFactory {

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private CellService cellService;

    @Override
    public Command get(String cmdType, String cmdKey) throws Exception {
        // bean名称：命令类型 + Command，如 cond -> condCommand
        String beanName = cmdType + CommandConsts.BEAN_SUFFIX;
        // The bean name is built before the emptiness check. A null type just yields a name
        // string, and the check then rejects it. A missing bean, an empty type and a bean that is
        // not a BaseCommand all raise the same error naming the type.
        if (StrUtil.isEmpty(cmdType) || !applicationContext.containsBean(beanName)
                || !(applicationContext.getBean(beanName) instanceof BaseCommand)) {
            throw new BaseException(MsgConsts.CHAIN_NO_COMMAND + ": " + cmdType);
        }
        BaseCommand command = (BaseCommand) applicationContext.getBean(beanName);
        // The bean is shared, so the id set here holds only until the next get for the same type.
        command.setNodeId(cmdKey);
        return command;
    }

    /**
     * chain为空时从开始节点起；否则按上一步（chain的中断节点）执行后的上下文取下一步节点：
     * 循环回跳目标、条件分支满足的目标、结束节点无下一步、其余沿连线。
     * 无下一步时返回已结束的chain；多个下一步时各自为一条子链。
     */
    @Override
    public StepChain getChain(ChainSchemaDTO chainSchemaDTO, StepChain chain, ChainContext context) throws Exception {
        List<ChainSchemaDTO.CellsDTO> cells = new ArrayList<>();
        if (chain == null) {
            ChainSchemaDTO.CellsDTO start = cellService.getStartCell(chainSchemaDTO);
            if (start == null) {
                throw new BaseException(MsgConsts.CHAIN_NO_START_NODE);
            }
            cells.add(start);
        } else if (chain.getInterruptCell() != null) {
            ChainSchemaDTO.CellsDTO cell = chain.getInterruptCell();
            // A loop target takes precedence over the node's shape, so it applies even after a
            // condition node. For example, a loop target L with a single edge from L to A makes A
            // the next node.
            if (StrUtil.isNotEmpty(context.getLoopTargetId())) {
                // 回到循环起始节点之后的节点
                cells = cellService.getNextCellById(context.getLoopTargetId(), chainSchemaDTO);
                context.setLoopTargetId(null);
            } else if (CommandConsts.CMD_TYPE_CONDITIONAL.equals(cell.getShape())) {
                // Targets keep the order in which the condition step stored them. Ids that match
                // no node are dropped, and a null or empty list ends the flow.
                cells = cellService.getCellByIds(context.getListCondTargetId(), chainSchemaDTO);
                context.setListCondTargetId(null);
            } else if (!CommandConsts.CMD_TYPE_END.equals(cell.getShape())) {
                cells = cellService.getNextCell(cell, chainSchemaDTO);
            }
        }

        StepChain next = new StepChain();
        if (CollUtil.isEmpty(cells)) {
            // Returned without setEnd(false) and without a command; the other two paths set end to
            // false explicitly.
            return next;
        }
        next.setEnd(false);
        // With one next node, the chain carries it directly. With two or more, each node gets its
        // own sub-chain and next holds only that list.
        if (cells.size() == 1) {
            next.setInterruptCell(cells.get(0));
            // get throws if the node's shape has no command bean, so a bad node fails when it is
            // reached, not when the graph is read.
            next.addCommand(get(cells.get(0).getShape(), cells.get(0).getId()));
            return next;
        }
        List<StepChain> multiChain = new ArrayList<>();
        for (ChainSchemaDTO.CellsDTO cell : cells) {
            StepChain sub = new StepChain();
            sub.setEnd(false);
            sub.setInterruptCell(cell);
            sub.addCommand(get(cell.getShape(), cell.getId()));
            multiChain.add(sub);
        }
        next.setMultiChain(multiChain);
        return next;
    }
}
