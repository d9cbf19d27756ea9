package com.lanvovel.ipfix;

import com.lanvovel.ipfix.packet.TemplateRecord;
import com.lanvovel.ipfix.packet.TemplateSet;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the IPFIX exporter library, which can't be had here: holds the exporter and
 * templates, and sends no packets.
 * <p>
 * Keeps the shared exporter reference itself, so it sees an exporter that is set later.
 */
public class IpfixExporterWrapper {
    private final AtomicReference<INetFlowExporter> exporter;
    private final TemplateSet<TemplateRecord> templates;

    public IpfixExporterWrapper(AtomicReference<INetFlowExporter> exporter, TemplateSet<TemplateRecord> templates) {
        this.exporter = exporter;
        this.templates = templates;
    }
}
