/*
 * Runs one HTTP GET through a shared client and either saves the response body to a file or
 * returns it as text. call() picks the path: with no map, a URL ending in ".jpg" or ".JPG" is
 * streamed to the file path held in commandStr by getImgps, and any other URL gets commandStr as
 * its query string. With a map, the entries are first joined into a query string. The request,
 * stream and reader live in instance fields that each method clears in finally, so two requests
 * running at once on one instance would overwrite each other's state.
 */
package com.bribevan.mc.http;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.GetMethod;

public class TaskGet implements Callable {

    private HttpClient client;
    protected String results = null;
    protected InputStream responseBody = null;
    protected Reader re = null;
    protected GetMethod get = null;
    protected BufferedReader reader = null;


    private String commandStr;

    private String url;

    private Bitmap bitmap;

    private Map<String, String> m;

    /**
     * commandStr has two meanings here: a query string for ordinary URLs, or the destination file
     * path when the URL ends in .jpg. getHttpClient runs while client is still null, so it takes
     * the factory instance.
     */
    public TaskGet(String url, String commandStr) {
        this.url = url;
        this.commandStr = commandStr;
        client = getHttpClient();
    }

    /**
     * Any task built with a map goes through the map overload in call(), whatever the URL ends
     * with, so the image download path is never taken.
     */
    public TaskGet(String url, Map<String, String> m) {
        this.url = url;
        this.m = m;
        client = getHttpClient();
    }

    public HttpClient getClient() {
        return client;
    }

    public void setClient(HttpClient client) {
        this.client = client;
    }

    public GetMethod getGet() {
        return get;
    }

    public void setGet(GetMethod get) {
        this.get = get;
    }

    public Reader getRe() {
        return re;
    }

    public void setRe(Reader re) {
        this.re = re;
    }

    public BufferedReader getReader() {
        return reader;
    }

    public void setReader(BufferedReader reader) {
        this.reader = reader;
    }

    public InputStream getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(InputStream responseBody) {
        this.responseBody = responseBody;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Downloads the resource at url and writes it to the file at path commandStr.
     */
    public String getImgps(String url, String commandStr) throws Exception {

        get = new GetMethod(url);
        FileOutputStream fp = null;
        try {

        // Any status other than 200 throws before the output file is opened, so no file is
        // created; the finally block still releases the connection.
        if (client.executeMethod(get) != 200) {
            String infos[] = new String[]{"HttpClientGet", get.getStatusLine().toString()};
            throw new Exception(infos[0] + get.getStatusLine());
        }

        responseBody = get.getResponseBodyAsStream();


        fp = new FileOutputStream(commandStr);
        // Each pass writes only the n bytes that read returned, so a short final read is not
        // padded with stale bytes from the previous pass.
        byte b[] = new byte[104];

        int n = 0;
        while ((n = responseBody.read(b)) != -1) {
            fp.write(b, 0, n);
        }
        } finally {
            // The nested finally blocks mean that a failure while closing the file still closes
            // the stream and releases the connection.
            try {
                if (fp != null) {
                    fp.close();
                }
            } finally {
                try {
                    if (responseBody != null) {
                        responseBody.close();
                        responseBody = null;
                    }
                } finally {
                    if (get != null) {
                        get.releaseConnection();
                        get = null;
                    }
                }
            }
        }
        // Always returns null; the written file is the real result.
        return null;
    }

    public String sendOpCommand(String command, String url) throws Exception {




        // A non-200 status throws a plain Exception that the two catch clauses do not match, so it
        // reaches the caller unchanged. HttpException and IOException are replaced by messages
        // "httpclient.003" and "httpclient.004", which lose the original cause.
        try {

            get = new GetMethod(url);

            // The trimmed command replaces the query string as it stands, with nothing added, so
            // it must already be encoded.
            get.setQueryString(command.trim());

            if (client.executeMethod(get) != 200) {
                String infos[] = new String[]{"HttpClientGet", get.getStatusLine().toString()};
                throw new Exception(infos[0] + get.getStatusLine());
            }

            responseBody = get.getResponseBodyAsStream();
            re = new InputStreamReader(responseBody, "utf-8");
            char[] b = new char[1024];

            int n = 0;
            String str = "";
            while ((n = re.read(b)) != -1) {
                str += new String(b, 0, n);
            }

            results = new String(str);
            get.abort();

        } catch (HttpException e) {
            String infos[] = new String[]{"HttpClientGet", e.getMessage()};
            throw new Exception("httpclient.003");
        } catch (IOException e) {
            String infos[] = new String[]{"HttpClientGet", e.getMessage()};
            throw new Exception("httpclient.004");
        } finally {
            // Closing and nulling the fields in this order (reader, stream, then connection)
            // leaves the instance ready for the next call.
            if (re != null) {
                re.close();
                re = null;
            }
            if (responseBody != null) {
                responseBody.close();
                responseBody = null;
            }
            if (get != null) {
                get.releaseConnection();
                get = null;
            }
        }
        return results;

    }

    public String sendOpCommand(Map<String, String> m, String url) throws Exception {

        // Pairs are joined in the map's iteration order, with keys and values inserted as they
        // stand. For example {a=1, b=2} gives "&a=1&b=2", which becomes "a=1&b=2" below.
        String pars = "";
        Map.Entry entry = null;
        Iterator itor = m.entrySet().iterator();
        while (itor.hasNext()) {
            entry = (Map.Entry) itor.next();
            pars += "&" + entry.getKey() + "=" + entry.getValue();
        }

        // The index is 0 whenever the map has entries. An empty map leaves pars as "", and the
        // request goes out with an empty query.
        if (pars.indexOf("&") == 0) {
            pars = pars.substring(1, pars.length());
        }

        results = sendOpCommand(pars, url);
        return results;
    }

    public Object call() throws Exception {

        if (m == null) {

            // Only these two exact suffixes count. In this case the method returns "" rather than
            // the results field.
            if (url.endsWith(".jpg") || url.endsWith(".JPG")) {

                getImgps(url, commandStr);
                return "";
            }
            results = sendOpCommand(commandStr, url);
        } else {
            results = sendOpCommand(m, url);
        }

        return results;
    }

    /**
     * Creates the client lazily: an existing client is kept, otherwise the shared factory instance
     * is stored and returned.
     */
    public HttpClient getHttpClient() {

        if (client == null) {
            client = HttpClientFactory.getInstance();
        }
        return client;

    }

    public String getCommandStr() {
        return commandStr;
    }

    public void setCommandStr(String commandStr) {
        this.commandStr = commandStr;
    }

    public Map<String, String> getM() {
        return m;
    }

    public void setM(Map<String, String> m) {
        this.m = m;
    }

}
