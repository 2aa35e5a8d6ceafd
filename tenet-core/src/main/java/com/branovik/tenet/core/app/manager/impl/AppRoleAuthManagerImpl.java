/*
 * Saves role-to-person assignments in batches, either adding only missing ones or replacing every
 * assignment of the roles in the batch, all in one transaction that any exception rolls back.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.AppRoleAuthDao;
import com.branovik.tenet.core.app.manager.AppRoleAuthManager;
import com.branovik.tenet.core.app.model.AppRoleAuth;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用角色下的人员 Manager 实现
 */
@Service("appRoleAuthManager")
public class AppRoleAuthManagerImpl extends BaseManagerImpl<AppRoleAuthDao, AppRoleAuth> implements AppRoleAuthManager {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSaveRoleAuths(List<AppRoleAuth> roleAuths, boolean increment) {
        Set<String> roleIds = roleAuths.stream().map(AppRoleAuth::getRoleId).collect(Collectors.toSet());
        // Empty input returns before any query, delete or save.
        if (roleIds.isEmpty()) {
            return;
        }
        List<AppRoleAuth> toSave = roleAuths;
        if (increment) {
            Set<String> existing = lambdaQuery().in(AppRoleAuth::getRoleId, roleIds).list().stream()
                    .map(this::ownerKey).collect(Collectors.toSet());
            // Set.add is false for a key already seen, so this drops both stored duplicates and
            // repeats within the batch: two r1|user|u1 entries keep only the first.
            toSave = roleAuths.stream().filter(a -> existing.add(ownerKey(a))).toList();
        } else {
            // Deletes all rows of the batch's roles before the insert; roles not named in the
            // batch keep their rows.
            lambdaUpdate().in(AppRoleAuth::getRoleId, roleIds).remove();
        }
        saveBatch(toSave);
    }

    /**
     * Owner name is not part of this key.
     */
    private String ownerKey(AppRoleAuth auth) {
        return auth.getRoleId() + "|" + auth.getOwnerType() + "|" + auth.getOwnerId();
    }
}
