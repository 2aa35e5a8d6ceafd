package com.branovik.tenet.chain.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.branovik.tenet.chain.dto.ChainSchemaDTO;

import java.util.List;

/**
 * Navigates the cells of a schema; every lookup takes the full schema, and most return lists
 * because a cell can lead to several cells. getPrevCell returns ids, not cells.
 */
public interface CellService {
    /**
     * 获取图形数组
     */
    ArrayNode getCells(JsonNode json);

    /**
     * 获取开始节点
     */
    ChainSchemaDTO.CellsDTO getStartCell(ChainSchemaDTO schema);

    /**
     * 获取下一步配置
     *
     * @param cell   当前节点
     * @param schema 全局
     * @return 下一节点
     */
    List<ChainSchemaDTO.CellsDTO> getNextCell(ChainSchemaDTO.CellsDTO cell, ChainSchemaDTO schema);

    /**
     * 根据节点id获取下一步配置
     *
     * @param cellId 获取指定id的节点配置信息
     * @param schema 全局
     * @return 下一步配置
     */
    List<ChainSchemaDTO.CellsDTO> getNextCellById(String cellId, ChainSchemaDTO schema);

    /**
     * 根据条件分支的条件，去获取指定节点
     *
     * @param cellIds 动态条件的目标id
     * @param schema  全局
     * @return 目标节点
     */
    List<ChainSchemaDTO.CellsDTO> getCellByIds(List<String> cellIds, ChainSchemaDTO schema);

    /**
     * 获取前一个节点
     *
     * @param cell   指定节点
     * @param schema 全局
     * @return 前一节点
     */
    List<String> getPrevCell(ChainSchemaDTO.CellsDTO cell, ChainSchemaDTO schema);
}
