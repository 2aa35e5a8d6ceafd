package com.branovik.tenet.core.dict.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.dict.dao.ComponentDictDao;
import com.branovik.tenet.core.dict.manager.ComponentDictManager;
import com.branovik.tenet.core.dict.model.ComponentDict;

import org.springframework.stereotype.Service;

/**
 * 数据字典 Manager 实现
 */
@Service("componentDictManager")
public class ComponentDictManagerImpl extends BaseManagerImpl<ComponentDictDao, ComponentDict> implements ComponentDictManager {

}
