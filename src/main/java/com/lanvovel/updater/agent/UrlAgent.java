/*
 * Base for agents that download a watch list from one URL, which is exposed as custom parameter 1
 * and can be replaced at runtime. readWatchList(Writer) opens a connection with gzip accepted and
 * lets configureConnection adjust it. It then connects and rejects any HTTP status other than 200,
 * and only after that passes the open connection to the subclass readWatchList(URLConnection,
 * Writer). getReader and getBufferedReader give subclasses a body reader that gunzips gzip
 * responses and decodes with the charset named in Content-Type. Bad URLs surface as
 * CustomParameterException and connection failures as WatchListException.
 */
package com.lanvovel.updater.agent;

import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.nf2sl.service.exception.CustomParameterException;
import com.lanvovel.nf2sl.service.exception.WatchListException;
import com.lanvovel.updater.IControllerService;
import com.lanvovel.updater.ILogService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class UrlAgent implements IAgent {
    private static final String CHARSET_TAG = "charset=";
    /**
     * Milliseconds, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT = 60000;
    /**
     * Id under which getCustomParams publishes the URL and updateCustomParams looks for it.
     */
    protected static final int HREF_PARAM_ID = 1;
    protected final Log log = LogFactory.getLog(getClass());
    private final int agentId;
    private final int moduleId;
    private final int watchListId;
    private final String defaultHref;
    /**
     * Volatile, so a URL replaced through updateCustomParams is seen by a readWatchList running on
     * another thread.
     */
    protected volatile URL href;
    protected ILogService logService;
    protected IControllerService ctrlService;

    protected UrlAgent(int agentId, int moduleId, int watchListId, String defaultHref) {
        this.agentId = agentId;
        this.moduleId = moduleId;
        this.watchListId = watchListId;
        this.defaultHref = defaultHref;
        // A malformed default throws CustomParameterException here, so the agent cannot be
        // constructed with it.
        this.href = createURL(this.defaultHref);
    }

    @Override
    public int getId() {
        return agentId;
    }

    @Override
    public int getModuleId() {
        return moduleId;
    }

    @Override
    public int getWatchListId() {
        return watchListId;
    }

    public String getURL() {
        return href != null ? href.toString() : null;
    }

    @Override
    public void setLogService(ILogService logService) {
        this.logService = logService;
    }

    @Override
    public void setControllerService(IControllerService ctrlService) {
        this.ctrlService = ctrlService;
    }

    @Override
    public List<CustomParameter> getCustomParams() {
        return Collections.singletonList(getHrefCustomParam());
    }

    @Override
    public void updateCustomParams(List<CustomParameter> params) {
        // The first parameter with id 1 wins and the rest are ignored. A list without one,
        // including an empty list, throws IllegalArgumentException and keeps the current URL.
        for (CustomParameter p : params) {
            if (p.getId() == HREF_PARAM_ID) {
                updateHrefCustomParam(p);
                return;
            }
        }
        throw new IllegalArgumentException(getName() + " URL is not provided!");
    }

    @Override
    public List<WatchListDto> getListParams() {
        return null;
    }

    @Override
    public void updateListParams(List<WatchListDto> wLists) {
    }

    @Override
    public void init(AgentOperation op) {
        // Falls back to the default URL when href is null.
        if (href == null) {
            href = createURL(defaultHref);
        }
    }

    @Override
    public void readWatchList(Writer out) throws IOException {
        URLConnection con;
        try {
            // Each call opens a new connection from whatever href holds at that moment.
            con = href.openConnection();
            con.setConnectTimeout(TIMEOUT);
            con.setReadTimeout(TIMEOUT);
            con.setRequestProperty("Accept-Encoding", "gzip");
            configureConnection(con);
            con.connect();
        } catch (UnknownHostException e) {
            throw new WatchListException("Unknown host: " + e.getMessage(), e);
        } catch (IOException e) {
            // Some IOExceptions carry no message, so the exception class name is used instead.
            String msg = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            throw new WatchListException("Connection to " + href + " failed: " + msg, e);
        }

        // The status is checked before any body is read, so error pages never reach readWatchList;
        // a rejected connection is closed.
        try {
            checkResponseStatus(con);
        } catch (WatchListHttpException e) {
            ((HttpURLConnection) con).disconnect();
            throw e;
        }

        readWatchList(con, out);
    }

    protected void configureConnection(URLConnection con) {
    }

    protected abstract void readWatchList(URLConnection con, Writer out) throws IOException;

    protected CustomParameter getHrefCustomParam() {
        // The default URL becomes the parameter's default and the current href its value.
        CustomParameter param = new CustomParameter(HREF_PARAM_ID, "URL", new TmplStringFieldTypeDto(), defaultHref);
        param.setValue(href.toString());
        return param;
    }

    protected void updateHrefCustomParam(CustomParameter param) {
        href = createURL(param.getValue());
    }

    private void checkResponseStatus(URLConnection con) throws IOException {
        // Matches both http and https; other protocols skip the status check entirely.
        if (href.getProtocol().startsWith("http")) {
            HttpURLConnection httpCon = (HttpURLConnection) con;
            // Only 200 passes; any other code, including other 2xx codes, throws
            // WatchListHttpException carrying that code.
            switch (httpCon.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    break;

                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                    // A redirect that reaches here was not followed by the connection, so the
                    // Location target is added to the message.
                    String location = con.getHeaderField("Location");
                    throw new WatchListHttpException("Unexpected response code: " + httpCon.getResponseCode()
                            + " " + httpCon.getResponseMessage() + " to " + location, httpCon.getResponseCode());

                default:
                    throw new WatchListHttpException("Unexpected response code: " + httpCon.getResponseCode()
                            + " " + httpCon.getResponseMessage(), httpCon.getResponseCode());
            }
        }
    }

    protected Charset getCharset(URLConnection con) {
        // Takes the charset from Content-Type, for example UTF-8 from text/plain; charset=UTF-8.
        // Falls back to ISO-8859-1 when there is no charset or the name is not supported.
        String type = con.getContentType();
        String csStr = parseCharset(type);
        if (csStr != null) {
            try {
                return Charset.forName(csStr);
            } catch (Exception e) {
                log.warn("Unsupported encoding: " + csStr);
            }
        }
        return StandardCharsets.ISO_8859_1;
    }

    protected BufferedReader getBufferedReader(URLConnection connection) throws IOException {
        return new BufferedReader(getReader(connection));
    }

    protected Reader getReader(URLConnection connection) throws IOException {
        Charset cs = getCharset(connection);
        InputStream input = connection.getInputStream();
        // Decompresses only when the response declares gzip, which the Accept-Encoding header sent
        // in readWatchList allows.
        if ("gzip".equals(connection.getContentEncoding())) {
            input = new GZIPInputStream(input);
        }
        return new InputStreamReader(input, cs);
    }

    private String parseCharset(String type) {
        if (type != null) {
            // The search is case-sensitive, and the value runs to the next semicolon or the end,
            // so text/html; charset=utf-8; x=1 yields utf-8.
            int start = type.indexOf(CHARSET_TAG);
            if (start != -1) {
                int end = type.indexOf(";", start + CHARSET_TAG.length());
                if (end == -1) {
                    end = type.length();
                }
                return type.substring(start + CHARSET_TAG.length(), end);
            }
        }
        return null;
    }

    protected URL createURL(String href) {
        try {
            return new URL(href);
        } catch (MalformedURLException e) {
            // A malformed URL becomes a parameter error, so it is reported against the URL
            // setting.
            throw new CustomParameterException("Unexpected URL format: " + href + ": " + e.getMessage(), e);
        }
    }

    protected static void assertNotNull(Writer out) {
        if (out == null) {
            throw new WatchListException("Null output");
        }
    }

}
