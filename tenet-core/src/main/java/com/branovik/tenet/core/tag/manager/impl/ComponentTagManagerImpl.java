package com.branovik.tenet.core.tag.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.tag.dao.ComponentTagDao;
import com.branovik.tenet.core.tag.manager.ComponentTagManager;
import com.branovik.tenet.core.tag.model.ComponentTag;

import org.springframework.stereotype.Service;

/**
 * 标签 Manager 实现
 */
@Service("componentTagManager")
public class ComponentTagManagerImpl extends BaseManagerImpl<ComponentTagDao, ComponentTag> implements ComponentTagManager {

}
