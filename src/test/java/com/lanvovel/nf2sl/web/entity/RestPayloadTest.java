/*
 * Round-trips the REST payload classes through JAXB XML and Jackson JSON. It checks the element
 * and property names each class is written with and that values come back intact. A JAXB context
 * is built per call from the object's own runtime class or from the requested root type.
 * Unmarshalling therefore depends on type information written into the XML, such as xsi:type, to
 * restore concrete list items. It also covers the date and byte adapters and the deep copy made by
 * ConfigurableAgent.clone.
 */
package com.lanvovel.nf2sl.web.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lanvovel.nf2sl.data.dto.ContentPolicyDto;
import com.lanvovel.nf2sl.data.dto.CronPolicyDto;
import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.LogLevel;
import com.lanvovel.nf2sl.data.dto.TmplNumberFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplPasswordFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.UpdaterLogDto;
import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.service.entity.ConfigurableAgent;
import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.nf2sl.service.entity.DayLicenseUsage;
import com.lanvovel.nf2sl.service.entity.PolicyModule;
import com.lanvovel.nf2sl.service.entity.StatisticsItem;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RestPayloadTest {

    /**
     * o.getClass() is used, so the context knows the concrete payload class being written.
     */
    private static String toXml(Object o) throws JAXBException {
        StringWriter out = new StringWriter();
        JAXBContext.newInstance(o.getClass()).createMarshaller().marshal(o, out);
        return out.toString();
    }

    private static Object fromXml(Class<?> type, String xml) throws JAXBException {
        return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml));
    }

    /**
     * The content policy carries fingerprint "fp" and priority 5; the cron policy carries interval
     * 60. The round-trip and JSON tests read these values back.
     */
    private static PolicyModule ruleModule() {
        PolicyModule pm = new PolicyModule();
        pm.setModuleId(10);
        pm.setName("Rules");
        pm.setContentPolicies(List.of(new ContentPolicyDto(1, "content", "fp", 5)));
        pm.setCronPolicies(List.of(new CronPolicyDto(2, "cron", 60)));
        return pm;
    }

    /**
     * Has one watch list and three parameters of different types: a number with range 0 to 65535,
     * a string with a regular expression, and a password. The port's value is set to 8080 after
     * construction; the round-trip and clone tests read that value back.
     */
    private static ConfigurableAgent agent() {
        ConfigurableAgent agent = new ConfigurableAgent();
        agent.setName("Feeds");
        WatchListDto wl = new WatchListDto();
        wl.setId(3);
        wl.setName("blocked");
        agent.setWatchLists(new ArrayList<>(List.of(wl)));
        CustomParameter number = new CustomParameter(1, "Port", new TmplNumberFieldTypeDto("uint16", 0, 65535), "80");
        number.setValue("8080");
        agent.setCustomParams(new ArrayList<>(List.of(number,
                new CustomParameter(2, "Host", new TmplStringFieldTypeDto("host", "[a-z.]+"), "a.example"),
                new CustomParameter(3, "Password", new TmplPasswordFieldTypeDto("pwd"), ""))));
        return agent;
    }

    @Test
    void rootMessageRoundTripsThroughXml() throws JAXBException {
        DataSetElement ds = new DataSetElement();
        ds.setId(4);
        ds.setDataRecords(new ListElement<>(null, List.of(new DataRecordDto("10.0.0.0", "8"))));
        RootElement root = new RootElement();
        root.setRuleModules(new ListElement<>(null, List.of(ruleModule())));
        root.setDataSets(new ListElement<>(null, List.of(ds)));
        root.setAgents(new ListElement<>(null, List.of(agent())));

        // Content policies must appear as contentRules/cr and cron policies as kronRules/kr. List
        // items carry xsi:type, and each parameter type is written as its own element, such as
        // number or password.
        String xml = toXml(new NfiRestMessage<>(root));
        for (String part : List.of("<root", "<main>", "<ruleModules>", "<contentRules><cr>", "<kronRules><kr>",
                "xsi:type=\"dataRecord\"", "xsi:type=\"agent\"", "<wl>", "<param>", "<number>", "<password>")) {
            assertTrue(xml.contains(part), part + " in " + xml);
        }

        // Only NfiRestMessage.class is given to the context, so every nested class must be
        // reachable from it for the items to come back as PolicyModule, DataSetElement and
        // ConfigurableAgent.
        RootElement back = (RootElement) ((NfiRestMessage<?>) fromXml(NfiRestMessage.class, xml)).getContent();
        PolicyModule pm = (PolicyModule) back.getRuleModules().getItems().get(0);
        assertEquals("Rules", pm.getName());
        assertEquals(60, pm.getCronPolicies().get(0).getInterval());
        assertEquals("fp", pm.getContentPolicies().get(0).getFingerprint());
        DataSetElement dsBack = (DataSetElement) back.getDataSets().getItems().get(0);
        assertEquals(new DataRecordDto("10.0.0.0", "8"), dsBack.getDataRecords().getItems().get(0));
        ConfigurableAgent agent = (ConfigurableAgent) back.getAgents().getItems().get(0);
        assertEquals("Feeds", agent.getName());
        assertEquals("blocked", agent.getWatchLists().get(0).getName());
        List<CustomParameter> params = agent.getCustomParams();
        assertInstanceOf(TmplNumberFieldTypeDto.class, params.get(0).getType());
        assertEquals(65535, ((TmplNumberFieldTypeDto) params.get(0).getType()).getMaxValue());
        assertEquals("8080", params.get(0).getValue());
        // Compares exact classes rather than using instanceof, so each parameter type must come
        // back as precisely the class that was written.
        assertEquals(TmplStringFieldTypeDto.class, params.get(1).getType().getClass());
        assertEquals("[a-z.]+", ((TmplStringFieldTypeDto) params.get(1).getType()).getRegexp());
        assertEquals(TmplPasswordFieldTypeDto.class, params.get(2).getType().getClass());
    }

    @Test
    void updaterTasksAndResponsesRoundTrip() throws JAXBException {
        // The task id 77 and the agent content survive an XML round trip.
        UpdaterTask<?> task = (UpdaterTask<?>) fromXml(UpdaterTask.class, toXml(new UpdaterTask<>(agent(), 77L)));
        assertEquals(77L, task.getTaskId());
        assertEquals("Feeds", ((ConfigurableAgent) task.getContent()).getName());

        UpdaterTaskResponse<ListElement<UpdaterLogDto>> response = new UpdaterTaskResponse<>();
        response.setTaskId(78);
        response.setContent(new ListElement<>(null, List.of(new UpdaterLogDto(LogLevel.ERROR, "failed"))));
        UpdaterTaskResponse<?> back = (UpdaterTaskResponse<?>) fromXml(UpdaterTaskResponse.class, toXml(response));
        assertEquals(78, back.getTaskId());
        UpdaterLogDto log = (UpdaterLogDto) ((ListElement<?>) back.getContent()).getItems().get(0);
        // An ERROR log entry comes back carrying code 500 as well as its level and message.
        assertEquals(500, log.getCode());
        assertEquals(LogLevel.ERROR, log.getLevel());
        assertEquals("failed", log.getMessage());
    }

    @Test
    void datesAndBytesUseTheirAdapters() throws JAXBException {
        // A LocalDate is written in ISO form (year-month-day), and arrays holding a null element
        // still marshal.
        String xml = toXml(new DayLicenseUsage(LocalDate.of(2026, 12, 17), new Long[] {1L, null}, new Long[] {2L, 3L}));
        assertTrue(xml.contains("<date>2026-12-17</date>"), xml);
        assertEquals(LocalDate.of(2026, 12, 17), ((DayLicenseUsage) fromXml(DayLicenseUsage.class, xml)).getDate());

        ConfigElement config = new ConfigElement();
        // Bytes are written as uppercase hex, two digits per byte: 0x0a and 0xff give 0AFF.
        config.setNfSrcId(new byte[] {0x0a, (byte) 0xff});
        xml = toXml(config);
        assertTrue(xml.contains("<nfSrcId>0AFF</nfSrcId>"), xml);

        xml = toXml(new GlobalStatisticsList(List.of(new StatisticsItem<String>())));
        assertTrue(xml.contains("<globalStatistics"), xml);
        // total is the number of items: one item gives 1.
        assertTrue(xml.contains("<total>1</total>"), xml);
    }

    @Test
    void jsonNamesTheContentTypeAndRenamedProperties() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode json = mapper.readTree(mapper.writeValueAsString(new NfiRestMessage<>(ruleModule())));
        // The JSON carries a "type" property with the content's simple class name, and cron
        // policies are named kronRules as in the XML.
        assertEquals("PolicyModule", json.get("type").asText());
        assertEquals("cron", json.get("content").get("kronRules").get(0).get("name").asText());
        assertEquals(5, json.get("content").get("contentRules").get(0).get("priority").asInt());

        json = mapper.readTree(mapper.writeValueAsString(new NfiRestMessage<>(agent())));
        assertEquals("ConfigurableAgent", json.get("type").asText());
        assertEquals("Host", json.get("content").get("customParams").get(1).get("description").asText());
        assertEquals("blocked", json.get("content").get("watchLists").get(0).get("name").asText());
    }

    @Test
    void agentCloneCopiesParametersAndWatchLists() throws CloneNotSupportedException {
        // The clone must copy the parameter list and each watch list. After changes to the copy,
        // the original still has value 8080, three parameters and the name "blocked".
        ConfigurableAgent agent = agent();
        ConfigurableAgent copy = agent.clone();
        assertNotSame(agent.getCustomParams(), copy.getCustomParams());
        assertNotSame(agent.getWatchLists().get(0), copy.getWatchLists().get(0));
        copy.getCustomParams().get(0).setValue("1");
        copy.getCustomParams().add(new CustomParameter(4, "Extra", new TmplStringFieldTypeDto(), null));
        copy.getWatchLists().get(0).setName("changed");
        assertEquals("8080", agent.getCustomParams().get(0).getValue());
        assertEquals(3, agent.getCustomParams().size());
        assertEquals("blocked", agent.getWatchLists().get(0).getName());
    }
}
