/*
 * Contract between the updater and one agent: identity and module, default schedule, services set
 * before use, custom and watch-list parameters that are read and replaced, lifecycle hooks around
 * an operation, and writing of its watch list. By default an agent is enabled, schedulable only
 * when ENABLED, without dry run support and with no data set operations.
 */
package com.lanvovel.updater.agent;

import com.lanvovel.nf2sl.data.dto.AgentStatus;
import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.nf2sl.service.entity.DataSetOps;
import com.lanvovel.updater.IControllerService;
import com.lanvovel.updater.ILogService;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

public interface IAgent {

    char SEPARATOR = ',';
    char NEW_LINE = '\n';

    int getId();
    /**
     * Null by default, so no parent agent is given.
     */
    default Integer getParentId() { return null; }
    String getName();

    int getModuleId();
    default String getServiceInternalName() { return null; }

    int getWatchListId();

    String getDefaultCronExpr();
    default boolean isEnabledByDefault() { return true; }
    default boolean isSchedulable(final AgentStatus status) { return status == AgentStatus.ENABLED; }
    default boolean isDryRunSupported() { return false; }
    default boolean isServerStatusIndependent() { return true; }

    void setLogService(ILogService logService);
    void setControllerService(IControllerService ctrlService);

    List<CustomParameter> getCustomParams();
    void updateCustomParams(final List<CustomParameter> params);

    List<WatchListDto> getListParams();
    void updateListParams(final List<WatchListDto> wls);

    default void init(AgentOperation op) {}
    default void stop(AgentOperation op) {}
    void readWatchList(Writer writer) throws IOException;
    /**
     * Throws unless overridden; isDryRunSupported defaults to false to match.
     */
    default void dryRun() { throw new UnsupportedOperationException(); }

    /**
     * Returns null, not an empty list, when an agent defines no operations.
     */
    default List<DataSetOps> getDataSetOperations() {
        return null;
    }

    default void onSuccess() {}
    default void onFail() {}
    default void finish() {}

}
