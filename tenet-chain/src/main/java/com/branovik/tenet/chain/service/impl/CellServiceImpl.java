/*
 * Answers graph queries over a ChainSchemaDTO by scanning its flat cell list again on every call.
 * The start node is the first cell of start type, and successors and predecessors come from edges
 * whose source or target cell matches a given id. Successor ids are turned back into node cells in
 * the order given. A null schema or null cell list counts as empty, so lookups return an empty
 * list or null instead of failing. getCells works apart from the DTO and picks the cell array out
 * of raw JSON.
 */
package com.branovik.tenet.chain.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.branovik.tenet.chain.constants.CommandConsts;
import com.branovik.tenet.chain.dto.ChainSchemaDTO;
import com.branovik.tenet.chain.service.CellService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 图形节点查找服务
 */
public class CellServiceImpl implements CellService {

    @Override
    public ArrayNode getCells(JsonNode json) {
        // A null input gives null, not an empty array.
        if (json == null) {
            return null;
        }
        // 流程JSON本身即为图形数组，或其cells属性为图形数组
        JsonNode cells = json.isArray() ? json : json.get("cells");
        // A cells property that is missing or is not an array, such as an object, also gives null.
        return cells instanceof ArrayNode ? (ArrayNode) cells : null;
    }

    @Override
    public ChainSchemaDTO.CellsDTO getStartCell(ChainSchemaDTO schema) {
        // Gives null when no start cell exists; if there are several, only the first in list order
        // is used.
        return cells(schema).stream()
                .filter(e -> CommandConsts.CMD_TYPE_START.equals(e.getShape()))
                .findFirst().orElse(null);
    }

    @Override
    public List<ChainSchemaDTO.CellsDTO> getNextCell(ChainSchemaDTO.CellsDTO cell, ChainSchemaDTO schema) {
        // cell must not be null, since its id is read directly.
        return getNextCellById(cell.getId(), schema);
    }

    @Override
    public List<ChainSchemaDTO.CellsDTO> getNextCellById(String cellId, ChainSchemaDTO schema) {
        // 以该节点为起点的连线的终点节点
        List<String> targetIds = edges(schema).stream()
                .filter(e -> e.getSource() != null && Objects.equals(cellId, e.getSource().getCell()))
                .filter(e -> e.getTarget() != null)
                .map(e -> e.getTarget().getCell())
                .collect(Collectors.toList());
        // An id that matches no node is dropped. Two edges to the same node list its id twice, so
        // that node appears twice in the result.
        return getCellByIds(targetIds, schema);
    }

    @Override
    public List<ChainSchemaDTO.CellsDTO> getCellByIds(List<String> cellIds, ChainSchemaDTO schema) {
        List<ChainSchemaDTO.CellsDTO> list = new ArrayList<>();
        if (CollUtil.isEmpty(cellIds)) {
            return list;
        }
        // 按给定id的顺序返回节点，不含连线
        for (String cellId : cellIds) {
            // The whole list is rescanned for each id, so the cost grows with ids times cells. An
            // id that matches only an edge adds nothing.
            cells(schema).stream()
                    .filter(e -> !CommandConsts.SHAPE_EDGE.equals(e.getShape()) && Objects.equals(cellId, e.getId()))
                    .findFirst().ifPresent(list::add);
        }
        return list;
    }

    /**
     * Returns source ids rather than cells, unlike getNextCell. cell must not be null.
     */
    @Override
    public List<String> getPrevCell(ChainSchemaDTO.CellsDTO cell, ChainSchemaDTO schema) {
        // 以该节点为终点的连线的起点节点id
        return edges(schema).stream()
                .filter(e -> e.getTarget() != null && Objects.equals(cell.getId(), e.getTarget().getCell()))
                .filter(e -> e.getSource() != null)
                .map(e -> e.getSource().getCell())
                .collect(Collectors.toList());
    }

    /**
     * Hands back the schema's own list when one is present; the fallback is a fresh empty list on
     * each call.
     */
    private List<ChainSchemaDTO.CellsDTO> cells(ChainSchemaDTO schema) {
        return schema == null || schema.getCells() == null ? new ArrayList<>() : schema.getCells();
    }

    /**
     * Recomputed on every call; edges are recognized by shape alone.
     */
    private List<ChainSchemaDTO.CellsDTO> edges(ChainSchemaDTO schema) {
        return cells(schema).stream()
                .filter(e -> CommandConsts.SHAPE_EDGE.equals(e.getShape()))
                .collect(Collectors.toList());
    }
}
