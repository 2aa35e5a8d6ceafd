/*
 * Holds a flow graph as plain data: nodes and edges sit side by side in one flat list of cells and
 * are told apart only by shape. Each edge names its two ends as a TerminalDTO carrying the id of
 * the connected cell and a port. No links are resolved here, so walking the graph means matching a
 * terminal's cell against the ids in the same list, which is what CellServiceImpl does.
 */
package com.branovik.tenet.chain.dto;

import com.branovik.base.core.common.domain.dto.BaseDTO;

import java.util.List;

/**
 * 流程定义（图形JSON）：节点及连线的图形数组
 */
public class ChainSchemaDTO extends BaseDTO {

    /**
     * 图形数组
     */
    private List<CellsDTO> cells;

    /**
     * May return null when no cells were set; CellServiceImpl's lookups treat a null list as
     * empty.
     */
    public List<CellsDTO> getCells() {
        return cells;
    }

    public void setCells(List<CellsDTO> cells) {
        this.cells = cells;
    }

    /**
     * 图形：节点（shape为命令类型）或连线（shape为edge）
     */
    public static class CellsDTO extends BaseDTO {

        /**
         * 图形id
         */
        private String id;
        /**
         * 图形类型
         */
        private String shape;
        /**
         * 连线起点
         */
        private TerminalDTO source;
        /**
         * 连线终点
         */
        private TerminalDTO target;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShape() {
            return shape;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        /**
         * Stays null on nodes; CellServiceImpl skips any edge whose source or target is null when
         * it follows edges.
         */
        public TerminalDTO getSource() {
            return source;
        }

        public void setSource(TerminalDTO source) {
            this.source = source;
        }

        public TerminalDTO getTarget() {
            return target;
        }

        public void setTarget(TerminalDTO target) {
            this.target = target;
        }
    }

    /**
     * 连线端点
     */
    public static class TerminalDTO extends BaseDTO {

        /**
         * 所连节点id
         */
        private String cell;
        /**
         * 所连节点的连接桩id
         */
        private String port;

        /**
         * Compared by equality against CellsDTO ids; a value that matches no cell yields no node
         * in CellServiceImpl's lookups.
         */
        public String getCell() {
            return cell;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }
}
