package com.lanvovel.updater;

import com.lanvovel.nf2sl.data.dto.ModuleStateDto;
import com.lanvovel.nf2sl.service.entity.SnmpCredentials;
import com.lanvovel.nf2sl.web.entity.ConfigElement;

import java.io.InputStream;
import java.util.List;

/**
 * Server-side operations that agents call after setControllerService.
 */
public interface IControllerService {

    /**
	 * Updates a data set.
	 * @param modId owner module id.
	 * @param dsId data set id.
	 * @param ins input stream with data set content in CSV format.
	 */
    void updateDataSet(final int modId, final long dsId, final InputStream ins);
	/**
	 * Updates module state.
	 * @param state module state.
	 */
    @Deprecated
    void postState(final ModuleStateDto state);
	/**
	 * Gets address of the server.
	 * @return a host name or an ip address.
	 */
    String getServerAddress();
	/**
	 * Gets server configuration.
	 * @return server config element.
	 */
    ConfigElement getServerConfig();
    /**
     * Gets all SNMP credentials.
     */
    List<SnmpCredentials> getAllSnmpCredentials();
    
}
