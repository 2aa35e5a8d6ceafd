/*
 * Contract for loading a node's typed options object by its id.
 */
package com.branovik.tenet.logic.core.getter;

import com.branovik.tenet.logic.model.AbstractOptions;

public interface NodeOptionGetter<T extends AbstractOptions> {
    String CACHE_KEY = "tenet:nodeOptions:";

    T get(String id);
}
