/*
 * Saves role-to-resource grants in batches, appending only grants not yet stored or wiping and
 * rewriting all grants of the roles present, with any exception rolling back the whole call.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.AppRoleResDao;
import com.branovik.tenet.core.app.manager.AppRoleResManager;
import com.branovik.tenet.core.app.model.AppRoleRes;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用角色下的资源 Manager 实现
 */
@Service("appRoleResManager")
public class AppRoleResManagerImpl extends BaseManagerImpl<AppRoleResDao, AppRoleRes> implements AppRoleResManager {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSaveRoleAuthRes(List<AppRoleRes> roleRes, boolean increment) {
        Set<String> roleIds = roleRes.stream().map(AppRoleRes::getRoleId).collect(Collectors.toSet());
        // No role ids means the input was empty, so the method exits without touching the table.
        if (roleIds.isEmpty()) {
            return;
        }
        List<AppRoleRes> toSave = roleRes;
        if (increment) {
            Set<String> existing = lambdaQuery().in(AppRoleRes::getRoleId, roleIds).list().stream()
                    .map(this::resKey).collect(Collectors.toSet());
            // Keeps a grant only if its role|type|id key is new to both the stored rows and
            // earlier batch entries, e.g. r1|form|f9 given twice is inserted once.
            toSave = roleRes.stream().filter(r -> existing.add(resKey(r))).toList();
        } else {
            // Replace mode: the batch becomes the complete grant list of each role it mentions.
            lambdaUpdate().in(AppRoleRes::getRoleId, roleIds).remove();
        }
        saveBatch(toSave);
    }

    private String resKey(AppRoleRes res) {
        return res.getRoleId() + "|" + res.getResType() + "|" + res.getResId();
    }
}
