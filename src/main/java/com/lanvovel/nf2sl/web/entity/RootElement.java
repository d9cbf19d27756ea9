package com.lanvovel.nf2sl.web.entity;

import com.lanvovel.nf2sl.data.dto.ApplicationLogDto;
import com.lanvovel.nf2sl.data.dto.TemplateDto;
import com.lanvovel.nf2sl.service.entity.ConfigurableAgent;
import com.lanvovel.nf2sl.service.entity.ConverterModule;
import com.lanvovel.nf2sl.service.entity.PolicyModule;
import com.lanvovel.nf2sl.service.entity.RuleSet;
import com.lanvovel.nf2sl.service.entity.Service;
import com.lanvovel.nf2sl.service.entity.Updater;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "main")
public class RootElement extends VersionElement {

    private String copyright;
    private String os;
    private ListElement<RuleSet> ruleSets;
    /**
     * Rule modules are PolicyModule objects, the same class NfiRestMessage maps to the
     * "ruleModule" element.
     */
    private ListElement<PolicyModule> ruleModules;
    private ListElement<ConverterModule> converterModules;
    private ListElement<Service> services;
    private ListElement<DataSetElement> dataSets;
    private ListElement<ApplicationLogDto> messages;
    private ListElement<TemplateDto> templates;
    
    //pce related
    private PceServerElement server;
    /**
     * Updaters and agents sit beside server rather than inside it, so they are written as siblings
     * of the server element within <main>.
     */
    private ListElement<Updater> updaters;
    private ListElement<ConfigurableAgent> agents;
    
    public RootElement () {

    }


    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public ListElement<RuleSet> getRuleSets() {
		return ruleSets;
	}

	public void setRuleSets(ListElement<RuleSet> ruleSets) {
		this.ruleSets = ruleSets;
	}

	public ListElement<PolicyModule> getRuleModules() {
		return ruleModules;
	}

	public void setRuleModules(ListElement<PolicyModule> ruleModules) {
		this.ruleModules = ruleModules;
	}

	
	public ListElement<ConverterModule> getConverterModules() {
		return converterModules;
	}

	public void setConverterModules(ListElement<ConverterModule> converterModules) {
		this.converterModules = converterModules;
	}

	public ListElement<Service> getServices() {
		return services;
	}

	public void setServices(ListElement<Service> services) {
		this.services = services;
	}


	public ListElement<DataSetElement> getDataSets() {
		return dataSets;
	}

	public void setDataSets(ListElement<DataSetElement> dataSets) {
		this.dataSets = dataSets;
	}

	public ListElement<ApplicationLogDto> getMessages() {
		return messages;
	}

	public void setMessages(ListElement<ApplicationLogDto> messages) {
		this.messages = messages;
	}


	public ListElement<TemplateDto> getTemplates() {
		return templates;
	}

	public void setTemplates(ListElement<TemplateDto> templates) {
		this.templates = templates;
	}

	public PceServerElement getServer() {
		return server;
	}

	public void setServer(PceServerElement server) {
		this.server = server;
	}


	public ListElement<Updater> getUpdaters() {
		return updaters;
	}

	public void setUpdaters(ListElement<Updater> updaters) {
		this.updaters = updaters;
	}


	public ListElement<ConfigurableAgent> getAgents() {
		return agents;
	}


	public void setAgents(ListElement<ConfigurableAgent> agents) {
		this.agents = agents;
	}


}
