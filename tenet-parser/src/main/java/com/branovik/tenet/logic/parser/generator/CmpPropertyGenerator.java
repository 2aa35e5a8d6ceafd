/*
 * Turns a design JSON graph into a nested CmpProperty tree. The JSON is parsed into a
 * DesignProperty, each node's incoming and outgoing edges get their source and target from the
 * edge list, and the single StartEvent is found. A recursive walk from the node after the start
 * splits the graph into ordered groups: either one sequential node, or a distribute node with one
 * node list per outgoing branch, with branch state carried in the arguments until the converge.
 * The groups are then mapped to CmpProperty, and several groups become children of one THEN.
 */
package com.branovik.tenet.logic.parser.generator;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.map.MapUtil;

import com.google.common.collect.Lists;
import com.branovik.tenet.logic.parser.enums.DesignElementTypeEnum;
import com.branovik.tenet.logic.parser.vo.CmpProperty;
import com.branovik.tenet.logic.parser.vo.DesignEdge;
import com.branovik.tenet.logic.parser.vo.DesignNode;
import com.branovik.tenet.logic.parser.vo.DesignProperty;
import com.yomahub.liteflow.util.JsonUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 组件元属性生成器（依靠json配置，生成结构化的CmpProperty）
 */

@Component
public class CmpPropertyGenerator {

    Logger logger = LoggerFactory.getLogger(CmpPropertyGenerator.class);

    /**
     * 生成组件抽象元素
     *
     * @param json
     * @return
     */
    public CmpProperty generateCmpProperty(String json) {
        // json -> DesignProperty
        DesignProperty designProperty = JsonUtil.parseObject(json, DesignProperty.class);
        // 将edge数据补充到node中
        buildEdgeIntoNode(designProperty);
        // 根据startNode获取构建结果
        DesignNode currentNode = getStartEventNode(designProperty);
        // Keyed by the group's head node key, each value maps a branch's first target key to the
        // nodes on that branch. LinkedHashMap keeps groups and branches in the order the walk
        // meets them, which becomes child order in the result.
        Map<String, Map<String, List<DesignNode>>> nodeGroups = new LinkedHashMap<>();
        // The StartEvent itself joins no group. The walk begins at the target of its first
        // outgoing edge with no branch state, and any other outgoing edges of the start are not
        // followed.
        groupNodesByType(nodeGroups, designProperty.getNodeByNodeKey(currentNode.getOutgoing().get(0).getTarget()), designProperty, null, null, null, null);
        // 抽象出CmpProperty
        return buildCmpProperty(nodeGroups, designProperty);
    }

    /**
     * 根据设计解析的内容，分组
     *
     * @param nodeGroups              分组集合
     * @param currentNode             当前节点
     * @param designProperty
     * @param untreatedOutgoing       未处理的出线
     * @param processedOutgoing       已处理过的出线
     * @param currentDistributeTarget 当前分流节点的目标节点
     * @param distributeNodeMap       分流节点map
     */
    private void groupNodesByType(Map<String, Map<String, List<DesignNode>>> nodeGroups, DesignNode currentNode, DesignProperty designProperty,
                                  List<DesignEdge> untreatedOutgoing, List<DesignEdge> processedOutgoing, String currentDistributeTarget, Map<String, List<DesignNode>> distributeNodeMap) {
        // 相邻连接的endEvent，则解析完毕，结束递归
        if (currentNode.isEndEvent()) {
            // Inside an open distribute branch, processedOutgoing or distributeNodeMap is
            // non-empty, so an EndEvent there is rejected; at top level the walk simply stops.
            if (!CollUtil.isEmpty(processedOutgoing) || !MapUtil.isEmpty(distributeNodeMap)){
                throw new RuntimeException("There cannot be an ending node in the distributed branch.");
            }
            return;
        }
        // 普通类型节点
        if (currentNode.isSequential()) {
            // 处理头尾
            Assert.equals(1, currentNode.getIncoming().size(), String.format("node key: %s should only be one incoming.", currentNode.getNodeKey()));
            List<DesignEdge> outgoing = currentNode.getOutgoing();
            Assert.equals(1, outgoing.size(), String.format("node key: %s should only be one outgoing.", currentNode.getNodeKey()));
            // untreatedOutgoing为空，说明前面的节点为非分支后的分组节点
            if (CollUtil.isEmpty(untreatedOutgoing)){
                // 开启新的分组
                String target = outgoing.get(0).getTarget();
                // Outside a branch, a sequential node forms its own group. For example, node A
                // pointing to P gives nodeGroups {A: {P: [A]}}, and the walk continues at P with
                // all branch state cleared.
                Map<String, List<DesignNode>> targetNodeMap = new LinkedHashMap<>();
                targetNodeMap.put(target, CollUtil.newArrayList(currentNode));
                nodeGroups.put(currentNode.getNodeKey(), targetNodeMap);
                groupNodesByType(nodeGroups, designProperty.getNodeByNodeKey(target), designProperty, null, null, null, null);
            }
            else {
                Assert.isTrue(!MapUtil.isEmpty(distributeNodeMap) && !CollUtil.isEmpty(processedOutgoing),
                        "When untreatedOutgoing is not empty, distributeNodeMap and processedOutgoing should not be empty.");
                // Inside a branch, the node is appended to the list of the branch being walked.
                // distributeNodeMap is the same map stored in nodeGroups for the distribute node,
                // so this fills that group directly, and the branch state passes on unchanged.
                distributeNodeMap.get(currentDistributeTarget).add(currentNode);
                groupNodesByType(nodeGroups, designProperty.getNodeByNodeKey(outgoing.get(0).getTarget()), designProperty, untreatedOutgoing,
                        processedOutgoing, currentDistributeTarget, distributeNodeMap);
            }
        }
        // 分流节点
        else if (currentNode.isDistribute()) {
            Assert.equals(1, currentNode.getIncoming().size(), String.format("node key: %s should only be one incoming.", currentNode.getNodeKey()));
            // 还未针对当前distributeNode做任何处理，则取第一个target为默认处理target，用此target开启新的分组，并且将outgoing内的所有边加入到untreatedOutgoing中
            if (CollUtil.isEmpty(processedOutgoing)){
                // First visit of a distribute node: it needs at least two outgoing edges, and
                // branch walking starts with the first edge.
                List<DesignEdge> outgoing = currentNode.getOutgoing();
                Assert.isTrue(outgoing.size() > 1, String.format("node key: %s should have more than one outgoing.", currentNode.getNodeKey()));
                DesignEdge edgeForHandle = outgoing.get(0);
                String target = edgeForHandle.getTarget();
                // 开启新的分组
                Map<String, List<DesignNode>> targetNodeMap = new LinkedHashMap<>();
                // The first branch list starts empty and is filled by the sequential nodes met
                // along it; a branch that reaches the converge with no node in between stays
                // empty.
                targetNodeMap.put(target, CollUtil.newArrayList());
                nodeGroups.put(currentNode.getNodeKey(), targetNodeMap);
                List<DesignEdge> newProcessedOutgoing = CollUtil.newArrayList(edgeForHandle);
                // untreatedOutgoing is the distribute node's own outgoing list, holding every
                // branch edge, while the new processed list records which branches have been
                // walked. The group map itself is passed on as distributeNodeMap.
                groupNodesByType(nodeGroups, designProperty.getNodeByNodeKey(target), designProperty, outgoing,
                                newProcessedOutgoing, target, targetNodeMap);
            }
            else {
                // 此时是从其他分流节点过来，则开启另一个分流路径（所有分流节点必须从同一分流节点汇聚，否则不允许）
                String currentNodeKey = currentNode.getNodeKey();
                // Re-entry comes from a converge with branches left. The first untreated edge's
                // source names the distribute node that opened the branches, so a different
                // distribute node met inside a branch fails here and nested distribution is
                // refused.
                Assert.isTrue(currentNodeKey.equals(untreatedOutgoing.get(0).getSource()), "Re distribution is not allowed in the distribution node.");
                Assert.isTrue(!CollUtil.isEmpty(untreatedOutgoing) && !MapUtil.isEmpty(distributeNodeMap),
                        "When processedOutgoing is not empty, untreatedOutgoing and distributeNodeMap should not be empty.");
                Assert.isTrue(untreatedOutgoing.size() > processedOutgoing.size(), "UntreatedOutgoing size should more than processedOutgoing size.");
                // Picks any edge whose key is not yet in processedOutgoing; with distinct edge
                // keys, the size check above leaves at least one.
                DesignEdge anotherDesignEdge = untreatedOutgoing.stream().filter(uo ->
                        processedOutgoing.stream().noneMatch(po -> po.getEdgeKey().equals(uo.getEdgeKey())))
                        .findAny()
                        .orElseThrow(() -> new IllegalArgumentException("could not find another edge of " +  currentNodeKey));
                processedOutgoing.add(anotherDesignEdge);
                String anotherTarget = anotherDesignEdge.getTarget();
                // Each later branch gets its own empty list keyed by its first target, in the
                // group map shared with nodeGroups.
                distributeNodeMap.put(anotherTarget, CollUtil.newArrayList());
                groupNodesByType(nodeGroups, designProperty.getNodeByNodeKey(anotherTarget), designProperty, untreatedOutgoing, processedOutgoing, anotherTarget, distributeNodeMap);
            }
        }
        // 汇聚节点
        else if (currentNode.isConverge()) {
            // 只有当untreatedOutgoing都走过一遍，untreated个数就和processed个数相等，在这种情况下才允许遇到汇聚节点并且只能是同一汇聚节点汇聚
            Assert.isTrue(!CollUtil.isEmpty(untreatedOutgoing) && !CollUtil.isEmpty(processedOutgoing) && !MapUtil.isEmpty(distributeNodeMap),
                    "DistributeNodeMap, untreatedOutgoing and processedOutgoing should not be empty at converge node.");
            // Each branch ends at a converge. While fewer branches are processed than exist,
            // control goes back to the distribute node (the source of the first untreated edge) to
            // open the next one. For example, with edges e1 and e2 and only e1 processed, the walk
            // returns to that node, which picks e2.
            if (processedOutgoing.size() < untreatedOutgoing.size()){
                // 有untreated规则没有走，应该回到某个分流节点处再次分流出去
                String distributeNodeKey = untreatedOutgoing.get(0).getSource();
                groupNodesByType(nodeGroups, designProperty.getNodeByNodeKey(distributeNodeKey), designProperty,
                        untreatedOutgoing, processedOutgoing, null, distributeNodeMap);
            }
            else if (processedOutgoing.size() == untreatedOutgoing.size()){
                // 正常结束
                List<DesignEdge> outgoing = currentNode.getOutgoing();
                // Once every branch has arrived, the converge must have exactly one outgoing edge,
                // and the walk after it starts fresh, so the next node opens a new group.
                Assert.equals(1, outgoing.size(), String.format("node key: %s should only be one outgoing.", currentNode.getNodeKey()));
                // 开启新的分组
                groupNodesByType(nodeGroups, designProperty.getNodeByNodeKey(outgoing.get(0).getTarget()), designProperty, null, null, null, null);
            }
            else {
                throw new RuntimeException("ProcessedOutgoing size should not more than untreatedOutgoing size.");
            }
        }
        else {
            throw new IllegalArgumentException(String.format("unknown design type: %s", currentNode.getType().getDesignType()));
        }
    }

    /**
     * Worked example: Start→A→P(Parallel: e1→B, e2→C), B→G, C→G, G→End yields nodeGroups {A: {P:
     * [A]}, P: {B: [B], C: [C]}}, and these two groups give THEN(A, WHEN(B, C)). A design with one
     * group returns that group's property without the THEN wrapper.
     */
    private CmpProperty buildCmpProperty(Map<String, Map<String, List<DesignNode>>> nodeGroups, DesignProperty designProperty) {
        // key: nodeKey 组头节点的key，val: group组
        int groupSize = nodeGroups.keySet().size();
        Assert.isTrue(groupSize > 0, "NodeGroups size could not be empty.");
        if (groupSize == 1){
            Map.Entry<String, Map<String, List<DesignNode>>> firstGroup = nodeGroups.entrySet().iterator().next();
            String key = firstGroup.getKey();
            DesignNode headNode = designProperty.getNodeByNodeKey(key);
            Map<String, List<DesignNode>> value = firstGroup.getValue();
            return buildWithGroup(value, headNode);
        }
        else {
            // 先生成THEN
            CmpProperty cmpProperty = CmpProperty.build().type(DesignElementTypeEnum.Message.getParserType());
            Iterator<Map.Entry<String, Map<String, List<DesignNode>>>> iterator = nodeGroups.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, Map<String, List<DesignNode>>> next = iterator.next();
                String key = next.getKey();
                Map<String, List<DesignNode>> value = next.getValue();
                DesignNode headNode = designProperty.getNodeByNodeKey(key);
                cmpProperty.addChild(buildWithGroup(value, headNode));
            }
            return cmpProperty;
        }
    }

    private CmpProperty buildWithGroup(Map<String, List<DesignNode>> group, DesignNode headNode) {
        // 处理分流节点（WHEN）
        if (headNode.isDistribute()){
            // The head's parser type gives the structure, for example WHEN for Parallel, IF for If
            // and FOR for ForEach.
            CmpProperty headCmpProperty = CmpProperty.build().type(headNode.getType().getParserType());
            // If、Switch、ForEach、While 的头节点即为条件节点（WHEN 无条件）
            if (!DesignElementTypeEnum.Parallel.equals(headNode.getType())) {
                // Every distribute type except Parallel uses the head node itself as the condition
                // component.
                headCmpProperty.condition(buildSingleCmpProperty(headNode));
            }
            Iterator<Map.Entry<String, List<DesignNode>>> iterator = group.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, List<DesignNode>> next = iterator.next();
                List<DesignNode> value = next.getValue();
                // A branch with one node becomes a direct child, a branch with several is wrapped
                // in a THEN that keeps walk order, and an empty branch adds no child.
                if (value.size() == 1){
                    headCmpProperty.addChild(buildSingleCmpProperty(value.get(0)));
                }
                else if (value.size() > 1){
                    CmpProperty cp = CmpProperty.build().type(DesignElementTypeEnum.Message.getParserType());
                    value.forEach(v -> cp.addChild(buildSingleCmpProperty(v)));
                    headCmpProperty.addChild(cp);
                }
            }
            return headCmpProperty;
        }
        // 处理非分流节点
        else if (headNode.isSequential()){
            // A sequential group holds only its head node, so the head alone is built.
            return buildSingleCmpProperty(headNode);
        }
        else {
            throw new RuntimeException(String.format("处理节点%s时遇到预期之外的类型", headNode.getType()));
        }
    }

    private CmpProperty buildSingleCmpProperty(DesignNode designNode){
        // Leaf property with no children or condition: the node key is its id and the component
        // type is its type.
        return CmpProperty.build().id(designNode.getNodeKey()).type(designNode.getComponentType());
    }

    /**
     * 解析开始事件节点
     *
     * @param designProperty
     * @return
     */
    private DesignNode getStartEventNode(DesignProperty designProperty) {
        List<DesignNode> startNodes = designProperty.getNodesByType(DesignElementTypeEnum.StartEvent);
        // Zero or several StartEvents fail the assert, so the walk has a single entry point.
        Assert.equals(1, startNodes.size(), "StartEvent should have and only have one.");
        return startNodes.get(0);
    }

    /**
     * 获取当前节点下一节点集合
     *
     * @param designProperty
     * @param currentNode
     * @return
     */
    private List<DesignNode> getNextNodes(DesignProperty designProperty, DesignNode currentNode) {
        List<DesignNode> nodes = Lists.newArrayList();
        List<DesignEdge> outgoing = currentNode.getOutgoing();
        // Targets are collected in outgoing edge order, one entry per edge, so a target reached by
        // two edges appears twice.
        outgoing.stream().forEach(edge -> {
            nodes.add(designProperty.getNodeByNodeKey(edge.getTarget()));
        });
        return nodes;
    }

    /**
     * 将edge中的source及target填入出入线实体中
     *
     * @param designEdge
     * @param edges
     */
    private void handleCompleteEdge(DesignEdge designEdge, List<DesignEdge> edges) {
        // Matches by edgeKey against the top-level edge list. A key missing there throws
        // IllegalArgumentException, and a match overwrites the nested edge's source and target.
        DesignEdge matchEdge = edges.stream().filter(edge -> edge.getEdgeKey().equals(designEdge.getEdgeKey()))
                .findAny()
                .orElseThrow(() -> new IllegalArgumentException(designEdge.getEdgeKey() + " not exists!"));
        designEdge.setSource(matchEdge.getSource());
        designEdge.setTarget(matchEdge.getTarget());
    }

    /**
     * 将edge所有数据加载到对应的node中
     *
     * @param designProperty
     */
    private void buildEdgeIntoNode(DesignProperty designProperty) {
        // Must run before the walk, since groupNodesByType reads getTarget and getSource on the
        // edges held by nodes. Incoming edges are completed too, although the walk only checks how
        // many there are.
        List<DesignEdge> edges = designProperty.getEdges();
        designProperty.getNodes().stream().forEach(node -> {
            node.getIncoming().stream().forEach(designEdge -> handleCompleteEdge(designEdge, edges));
            node.getOutgoing().stream().forEach(designEdge -> handleCompleteEdge(designEdge, edges));
        });
    }
}
