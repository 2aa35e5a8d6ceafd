/*
 * Looks up the stored options of one logic-model node by its id, searching the JSON schemas of
 * saved BoLogic rows. Candidate rows come from the inherited list query, newest version first.
 * Each schema is turned into a CmpProperty tree and walked by findNode. The first row whose tree
 * holds the node decides the result.
 */
package com.branovik.tenet.logic.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.logic.parser.vo.CmpProperty;
import com.branovik.tenet.logic.persistence.dao.BoLogicDao;
import com.branovik.tenet.logic.persistence.manager.BoLogicManager;
import com.branovik.tenet.logic.persistence.model.BoLogic;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import org.springframework.stereotype.Service;

@Service("boLogicManager")
public class BoLogicManagerImpl extends BaseManagerImpl<BoLogicDao, BoLogic> implements BoLogicManager {

    @Override
    public <T> T getNodeOptions(String nodeId, Class<T> optionsClass) {
        // 版本高的模型优先
        for (BoLogic logic : list(new QueryWrapper<BoLogic>().isNotNull("json_schema_").orderByDesc("version_"))) {
            // Parses the JSON text to a map and then maps that onto CmpProperty with the shared
            // Jackson mapper.
            CmpProperty node = findNode(JsonUtil.getMapper().convertValue(JsonUtil.toMap(logic.getJsonSchema()), CmpProperty.class), nodeId);
            if (node != null) {
                // Returns at the first match even when its properties are null, so with versions 3
                // and 2 both holding the node, version 2 is never consulted.
                return node.getProperties() == null ? null : JsonUtil.getMapper().convertValue(node.getProperties(), optionsClass);
            }
        }
        return null;
    }

    private CmpProperty findNode(CmpProperty node, String nodeId) {
        // Depth-first search that checks the node itself, then its condition, then its children in
        // list order. nodeId must be non-null.
        if (node == null || nodeId.equals(node.getId())) {
            return node;
        }
        // A null condition or null children list adds nothing, because findNode(null) returns null
        // and is filtered out.
        return Stream.concat(Stream.of(node.getCondition()), Optional.ofNullable(node.getChildren()).stream().flatMap(List::stream))
                .map(child -> findNode(child, nodeId)).filter(Objects::nonNull).findFirst().orElse(null);
    }
}
