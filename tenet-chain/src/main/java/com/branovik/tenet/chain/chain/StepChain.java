/*
 * Extends the commons-chain ChainBase with state for step-wise running: whether the chain has
 * finished, the cell it stopped at, and a list of child chains. The accessors only store and
 * return these values; isEnd starts as true.
 */
package com.branovik.tenet.chain.chain;

import com.branovik.tenet.chain.dto.ChainSchemaDTO;

import java.util.List;

import org.apache.commons.chain.impl.ChainBase;

/**
 * 扩展chain
 */
public class StepChain extends ChainBase {

    /**是否已结束*/
    private boolean isEnd = true;

    /**中断的chain节点信息*/
    private ChainSchemaDTO.CellsDTO interruptCell;

    /**子链列表*/
    private List<StepChain> multiChain;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public ChainSchemaDTO.CellsDTO getInterruptCell() {
        return interruptCell;
    }

    public void setInterruptCell(ChainSchemaDTO.CellsDTO interruptCell) {
        this.interruptCell = interruptCell;
    }

    public List<StepChain> getMultiChain() {
        return multiChain;
    }

    public void setMultiChain(List<StepChain> multiChain) {
        this.multiChain = multiChain;
    }
}
