/*
 * Holds a whole design graph as a list of nodes and a list of edges. It also offers two lookups
 * over the nodes: one filters them by type, and one finds a single node by key.
 */
package com.branovik.tenet.logic.parser.vo;

import com.branovik.tenet.logic.parser.enums.DesignElementTypeEnum;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

@Schema(description = "逻辑模型设计数据")
public class DesignProperty {
    /** 节点集合 **/
    @Schema(description = "节点集合")
    private List<DesignNode> nodes;
    /** 连线集合 **/
    @Schema(description = "连线集合")
    private List<DesignEdge> edges;

    public DesignProperty() {
        
    }

    public DesignProperty(List<DesignNode> nodes, List<DesignEdge> edges) {
        this.nodes = nodes;
        this.edges = edges;
    }

    /** 节点集合 **/
    public List<DesignNode> getNodes() {
        return nodes;
    }

    /** 节点集合 **/
    public void setNodes(List<DesignNode> nodes) {
        this.nodes = nodes;
    }

    /** 连线集合 **/
    public List<DesignEdge> getEdges() {
        return edges;
    }

    /** 连线集合 **/
    public void setEdges(List<DesignEdge> edges) {
        this.edges = edges;
    }

    /**
     * Returns an unmodifiable list, empty when nothing matches; a null nodes list or a node with a
     * null type throws NullPointerException.
     */
    public List<DesignNode> getNodesByType(DesignElementTypeEnum type) {
        return this.nodes.stream().filter(n -> n.getType().equals(type)).toList();
    }

    public DesignNode getNodeByNodeKey(String nodeKey) {
        // With duplicate keys, findAny may return any one of the matches; a key with no match
        // throws IllegalArgumentException, for example "n1 not exists!".
        return this.nodes.stream().filter(n -> n.getNodeKey().equals(nodeKey)).findAny().orElseThrow(() -> new IllegalArgumentException(nodeKey + " not exists!"));
    }
}
