package com.branovik.tenet.logic.persistence.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.logic.persistence.dao.BoLogicDao;
import com.branovik.tenet.logic.persistence.manager.BoLogicManager;
import com.branovik.tenet.logic.persistence.model.BoLogic;

import org.springframework.stereotype.Service;

@Service("boLogicManager")
public class BoLogicManagerImpl extends BaseManagerImpl<BoLogicDao, BoLogic> implements BoLogicManager {



}
