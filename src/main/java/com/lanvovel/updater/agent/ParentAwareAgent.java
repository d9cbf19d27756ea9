/*
 * Base for agents that run under a parent agent. It returns an empty cron expression, ignores the
 * injected log and controller services, and exposes no custom or list parameters. These parameter
 * methods are final, so subclasses cannot add any.
 */
package com.lanvovel.updater.agent;

import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.nf2sl.service.exception.WatchListException;
import com.lanvovel.updater.IControllerService;
import com.lanvovel.updater.ILogService;

import java.io.Writer;
import java.util.Collections;
import java.util.List;

/**
 * Always must have parent id
 */
public abstract class ParentAwareAgent implements IAgent {
    /**
     * Redeclared abstract, so every concrete subclass has to implement it.
     */
    @Override
    public abstract Integer getParentId();

    @Override
    public final String getDefaultCronExpr() {
        return "";
    }

    @Override
    public void setLogService(ILogService logService) {
    }

    @Override
    public void setControllerService(IControllerService ctrlService) {
    }

    @Override
    public final List<CustomParameter> getCustomParams() {
        return Collections.emptyList();
    }

    @Override
    public final void updateCustomParams(List<CustomParameter> params) {
    }

    @Override
    public final List<WatchListDto> getListParams() {
        return Collections.emptyList();
    }

    @Override
    public final void updateListParams(List<WatchListDto> wLists) {
    }

    /**
     * Throws WatchListException with a child-specific message when the writer is null.
     */
    protected static void assertNotNull(Writer out) {
        if (out == null) {
            throw new WatchListException("Child agent null output");
        }
    }

}
