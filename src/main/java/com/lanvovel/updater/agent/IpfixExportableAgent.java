/*
 * Base for configurable agents that send data over IPFIX. At construction it builds one exporter
 * wrapper from the subclass template set and hands it the AtomicReference itself, not an exporter,
 * since none exists yet. configureIpfixExporter later fills or retunes that reference from the
 * server configuration. Such agents are off by default and are not independent of server status.
 */
package com.lanvovel.updater.agent;

import com.lanvovel.ipfix.INetFlowExporter;
import com.lanvovel.ipfix.IpfixExporter;
import com.lanvovel.ipfix.IpfixExporterWrapper;
import com.lanvovel.ipfix.packet.TemplateRecord;
import com.lanvovel.ipfix.packet.TemplateSet;
import com.lanvovel.nf2sl.data.dto.AgentStatus;
import com.lanvovel.nf2sl.service.ConfigConst;
import com.lanvovel.nf2sl.service.entity.NetflowPort;
import com.lanvovel.nf2sl.service.exception.UpdaterException;
import com.lanvovel.nf2sl.web.entity.ConfigElement;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.collections4.CollectionUtils;

public abstract class IpfixExportableAgent extends ConfigurableAgent {
    private static final int OBSERVATION_DOMAIN_ID = 0;

    protected final AtomicReference<INetFlowExporter> ipfixExporter = new AtomicReference<>();
    /**
     * Runs during construction, before any subclass field initializer or constructor body, so
     * buildTemplateSet must not read subclass instance fields.
     */
    protected final IpfixExporterWrapper exporterWrapper = new IpfixExporterWrapper(ipfixExporter, buildTemplateSet());

    protected abstract TemplateSet<TemplateRecord> buildTemplateSet();

    @Override
    public boolean isSchedulable(AgentStatus status) {
        // Only these three statuses allow scheduling; every other status returns false.
        return status == AgentStatus.ENABLED
                || status == AgentStatus.DISABLED
                || status == AgentStatus.NO_MODULE;
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public boolean isServerStatusIndependent() {
        return false;
    }

    protected void configureIpfixExporter() {
        ConfigElement conf = ctrlService.getServerConfig();
        // Uses the default port if it is among the enabled ports, otherwise the first enabled
        // non-default port, and the default when none is enabled or the list is empty or null.
        // Example: enabled P then the default gives the default, and enabled P then Q gives P.
        int port = ConfigConst.DEFAULT_NF_PORT;
        if (!CollectionUtils.isEmpty(conf.getNetflowPorts())) {
            for (NetflowPort p : conf.getNetflowPorts()) {
                if (p.isEnabled()) {
                    if (p.getPort() == ConfigConst.DEFAULT_NF_PORT) {
                        port = ConfigConst.DEFAULT_NF_PORT;
                        break;
                    } else if (port == ConfigConst.DEFAULT_NF_PORT) {
                        port = p.getPort();
                    }
                }
            }
        } else {
            log.error("NFO Server input ports not provided");
        }
        INetFlowExporter exp = ipfixExporter.get();
        if (exp != null) {
            // An existing exporter only has its port changed; its collector address stays as first
            // resolved.
            if (exp.getCollectorPort() != port) {
                exp.setCollectorPort(port);
                log.info("Update IPFIX exporter " + exp.getCollectorAddress().getHostAddress() + ":" + port);
            }
        } else {
            try {
                // The server address is resolved only when no exporter exists yet; a failed lookup
                // leaves the reference empty and surfaces as UpdaterException.
                InetAddress addr = InetAddress.getByName(ctrlService.getServerAddress());
                ipfixExporter.set(new IpfixExporter(OBSERVATION_DOMAIN_ID, addr, port));
                log.info("Init IPFIX exporter " + addr.getHostAddress() + ":" + port);
            } catch (UnknownHostException e) {
                throw new UpdaterException("IPFIX exporter initialization failed: " + e, e);
            }
        }

    }

    protected void closeQuietly(AutoCloseable closeable) {
        // Any close failure is logged, not rethrown, so the caller's cleanup goes on.
        try {
            closeable.close();
        } catch (Exception e) {
            log.warn("Close failed", e);
        }
    }
}
