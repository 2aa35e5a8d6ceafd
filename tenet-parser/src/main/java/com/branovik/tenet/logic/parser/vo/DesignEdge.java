/*
 * Describes one directed connection in the logic-model design graph. It has its own edgeKey and
 * points from the node whose key is source to the node whose key is target. DesignNode keeps these
 * edges in its incoming and outgoing lists, and DesignProperty holds the full edge list.
 */
package com.branovik.tenet.logic.parser.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(description = "逻辑模型设计数据连线")
public class DesignEdge {
    /** 连线key **/
    @Schema(description = "连线key")
    private String edgeKey;
    /** 连线源节点key **/
    @Schema(description = "连线源节点key")
    private String source;
    /** 连线目标节点key **/
    @Schema(description = "连线目标节点key")
    private String target;

    public DesignEdge() {
        
    }

    /**
     * Plain holder: no key is checked, and nothing here confirms that source and target name
     * existing nodes.
     */
    public DesignEdge(String edgeKey, String source, String target) {
        this.edgeKey = edgeKey;
        this.source = source;
        this.target = target;
    }

    /** 连线key **/
    public String getEdgeKey() {
        return edgeKey;
    }

    /** 连线key **/
    public void setEdgeKey(String edgeKey) {
        this.edgeKey = edgeKey;
    }

    /** 连线源节点key **/
    public String getSource() {
        // A node key, which DesignProperty.getNodeByNodeKey can resolve to the DesignNode it
        // names.
        return source;
    }

    /** 连线源节点key **/
    public void setSource(String source) {
        this.source = source;
    }

    /** 连线目标节点key **/
    public String getTarget() {
        return target;
    }

    /** 连线目标节点key **/
    public void setTarget(String target) {
        this.target = target;
    }
}
