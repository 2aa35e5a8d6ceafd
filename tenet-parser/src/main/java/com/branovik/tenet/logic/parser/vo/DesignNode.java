/*
 * Represents one vertex of the logic-model design graph: a key, a title, a DesignElementTypeEnum
 * type, and the edges that enter and leave it. The type drives every helper here. getComponentType
 * maps it to a component name, the is* checks classify the node as start, end, converge or
 * branching, and isSequential asks the enum for its parser type. Type must be set before
 * getComponentType or isSequential is called, because both dereference it, while the is* checks
 * simply return false for a null type.
 */
package com.branovik.tenet.logic.parser.vo;

import com.branovik.tenet.logic.parser.enums.DesignElementTypeEnum;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

@Schema(description = "逻辑模型设计数据节点")
public class DesignNode {
    /** 节点key **/
    @Schema(description = "节点key")
    private String nodeKey;
    /** 节点标题 **/
    @Schema(description = "节点标题")
    private String title;
    /** 节点类型 **/
    @Schema(description = "节点类型")
    private DesignElementTypeEnum type;
    /** 节点进线 **/
    @Schema(description = "节点进线")
    private List<DesignEdge> incoming;
    /** 节点出线 **/
    @Schema(description = "节点出线")
    private List<DesignEdge> outgoing;

    public DesignNode() {
        
    }

    public DesignNode(String nodeKey, String title, DesignElementTypeEnum type,
        List<DesignEdge> incoming, List<DesignEdge> outgoing) {
        this.nodeKey = nodeKey;
        this.title = title;
        this.type = type;
        this.incoming = incoming;
        this.outgoing = outgoing;
    }

    /** 节点key **/
    public String getNodeKey() {
        return nodeKey;
    }

    /** 节点key **/
    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }

    /** 节点标题 **/
    public String getTitle() {
        return title;
    }

    /** 节点标题 **/
    public void setTitle(String title) {
        this.title = title;
    }

    /** 节点类型 **/
    public DesignElementTypeEnum getType() {
        return type;
    }

    /** 节点类型 **/
    public void setType(DesignElementTypeEnum type) {
        this.type = type;
    }

    /** 节点进线 **/
    public List<DesignEdge> getIncoming() {
        return incoming;
    }

    /** 节点进线 **/
    public void setIncoming(List<DesignEdge> incoming) {
        this.incoming = incoming;
    }

    /** 节点出线 **/
    public List<DesignEdge> getOutgoing() {
        return outgoing;
    }

    /** 节点出线 **/
    public void setOutgoing(List<DesignEdge> outgoing) {
        this.outgoing = outgoing;
    }

    /**
     * 获取类型对应的组件
     */
    public String getComponentType() {
        String componentType;
        // A switch on a null enum throws NullPointerException, so a node with no type cannot be
        // mapped.
        switch (type) {
            case Switch:
                componentType = "SwitchComponent";
                break;
            // If and While share the boolean component, for example a While node yields
            // "NodeBooleanComponent".
            case If, While:
                componentType = "NodeBooleanComponent";
                break;
            case ForEach:
                componentType = "ForComponent";
                break;
            // Every other type falls through to the plain component, including Parallel, even
            // though isDistribute treats Parallel as branching.
            default:
                componentType = "NodeComponent";
                break;
        }
        return componentType;
    }
    
    public Boolean isStartEvent() {
        // The constant is the receiver of equals, so a null type gives false instead of throwing;
        // the same holds for the next checks.
        return DesignElementTypeEnum.StartEvent.equals(getType());
    }

    public Boolean isEndEvent() {
        return DesignElementTypeEnum.EndEvent.equals(getType());
    }

    public Boolean isConverge() {
        return DesignElementTypeEnum.Converge.equals(getType());
    }

    public Boolean isDistribute() {
        // Five types count as branching here: Parallel, If, Switch, ForEach and While.
        return DesignElementTypeEnum.Parallel.equals(getType()) ||
            DesignElementTypeEnum.If.equals(getType()) ||
            DesignElementTypeEnum.Switch.equals(getType()) ||
            DesignElementTypeEnum.ForEach.equals(getType()) ||
            DesignElementTypeEnum.While.equals(getType());
    }

    public Boolean isSequential() {
        // Compares the parser type to the literal "THEN"; a null type throws here, unlike in the
        // checks above.
        return "THEN".equals(getType().getParserType());
    }
}
