/*
 * Tests how IpfixExportableAgent sets up its IPFIX exporter and when it may be scheduled.
 * configureIpfixExporter reads the controller's server config for the collector port and its
 * server address for the collector host. The first call creates the exporter; later calls only
 * change the port on that same exporter. The port chosen is 9995 if that port is enabled,
 * otherwise the first enabled port, and 9995 again when no port is enabled or the list is null.
 */
package com.lanvovel.updater.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lanvovel.ipfix.INetFlowExporter;
import com.lanvovel.ipfix.packet.TemplateRecord;
import com.lanvovel.ipfix.packet.TemplateSet;
import com.lanvovel.nf2sl.data.dto.AgentStatus;
import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.nf2sl.service.entity.NetflowPort;
import com.lanvovel.nf2sl.service.exception.UpdaterException;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

class IpfixExportableAgentTest {

    /**
     * Supplies an empty template set and fixed identity values, so only the exporter setup logic
     * is exercised.
     */
    static class FlowAgent extends IpfixExportableAgent {
        @Override
        protected TemplateSet<TemplateRecord> buildTemplateSet() {
            return new TemplateSet<>();
        }

        @Override
        protected Collection<String> buildLoggerCategories() {
            return List.of();
        }

        @Override
        protected boolean isClosed() {
            return false;
        }

        @Override
        public int getId() {
            return 5;
        }

        @Override
        public String getName() {
            return "Flow agent";
        }

        @Override
        public int getModuleId() {
            return 7;
        }

        @Override
        public int getWatchListId() {
            return 0;
        }

        @Override
        public String getDefaultCronExpr() {
            return "*/5 * * * *";
        }

        @Override
        public List<CustomParameter> getCustomParams() {
            return List.of();
        }

        @Override
        public void updateCustomParams(List<CustomParameter> params) {
        }

        @Override
        public List<WatchListDto> getListParams() {
            return List.of();
        }

        @Override
        public void updateListParams(List<WatchListDto> wls) {
        }

        @Override
        public void readWatchList(Writer writer) {
        }
    }

    /**
     * A negative number stands for a disabled port of the same absolute number. For example, -9995
     * gives port 9995 with enabled set to false.
     */
    private static List<NetflowPort> ports(int... enabledOrNegativeDisabled) {
        List<NetflowPort> res = new ArrayList<>();
        for (int p : enabledOrNegativeDisabled) {
            NetflowPort port = new NetflowPort();
            port.setPort(Math.abs(p));
            port.setEnabled(p > 0);
            res.add(port);
        }
        return res;
    }

    /**
     * A new host and agent are made for each call, so every case creates a new exporter rather
     * than reconfiguring an old one.
     */
    private static int portFor(List<NetflowPort> ports) {
        RecordingHost host = new RecordingHost();
        host.config.setNetflowPorts(ports);
        FlowAgent agent = new FlowAgent();
        agent.setControllerService(host);
        agent.configureIpfixExporter();
        return agent.ipfixExporter.get().getCollectorPort();
    }

    @Test
    void collectorPortPrefers9995ThenTheFirstEnabledPort() {
        // 9995 is chosen even when it is not first. A disabled 9995 falls back to the first
        // enabled port, 2055. No enabled port, or a null list, gives 9995.
        assertEquals(9995, portFor(ports(2055, 9995)));
        assertEquals(2055, portFor(ports(-9995, 2055, 6343)));
        assertEquals(9995, portFor(ports(-2055)));
        assertEquals(9995, portFor(null));
    }

    @Test
    void exporterIsCreatedOnceThenOnlyItsPortChanges() {
        RecordingHost host = new RecordingHost();
        host.config.setNetflowPorts(ports(2055));
        FlowAgent agent = new FlowAgent();
        agent.setControllerService(host);
        agent.configureIpfixExporter();
        INetFlowExporter exporter = agent.ipfixExporter.get();
        assertEquals("127.0.0.1", exporter.getCollectorAddress().getHostAddress());
        assertEquals(2055, exporter.getCollectorPort());

        host.config.setNetflowPorts(ports(6343));
        // The second call does not fail on a host name that cannot be resolved, so the address is
        // not looked up again once the exporter exists. A new agent given the same name cannot
        // create its exporter and throws UpdaterException.
        host.serverAddress = "no-such-host.invalid";
        agent.configureIpfixExporter();
        assertSame(exporter, agent.ipfixExporter.get());
        assertEquals(6343, exporter.getCollectorPort());

        FlowAgent unresolved = new FlowAgent();
        unresolved.setControllerService(host);
        assertThrows(UpdaterException.class, unresolved::configureIpfixExporter);
    }

    @Test
    void schedulableUnlessDeleted() {
        FlowAgent agent = new FlowAgent();
        for (AgentStatus status : AgentStatus.values()) {
            // Only the ENABLED, DISABLED and NO_MODULE statuses allow scheduling; every other
            // status must give false.
            boolean expected = status == AgentStatus.ENABLED || status == AgentStatus.DISABLED || status == AgentStatus.NO_MODULE;
            assertEquals(expected, agent.isSchedulable(status), status.name());
        }
        assertFalse(agent.isEnabledByDefault());
    }
}
