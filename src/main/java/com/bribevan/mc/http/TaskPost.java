/*
 * Runs one HTTP POST through the shared client and returns the response body as a string. call()
 * sends commandStr as a UTF-8 "text/xml" entity when no map is set; otherwise it form-encodes the
 * map's entries as name/value pairs. As with the GET task, the method, stream and reader are held
 * in instance fields and cleared in finally blocks, so one instance should run a single request at
 * a time. main builds a JSON search body and submits it through ThreadPool.puttaskpost.
 */
package com.bribevan.mc.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;

public class TaskPost implements Callable {
    private HttpClient client;

    protected String results = null;

    protected InputStream responseBody = null;

    protected Reader re = null;

    protected PostMethod post = null;

    protected BufferedReader reader = null;

    private String commandStr;

    private String url;

    private Map<String, String> m;

    /**
     * The map form makes call() send a form-encoded body instead of a raw entity.
     */
    public TaskPost(String url, Map<String, String> m) {
        this.url = url;
        this.m = m;
        client = getHttpClient();
    }

    /**
     * Here commandStr is the complete request body, for example the JSON query that main sends.
     */
    public TaskPost(String url, String commandStr) {
        this.url = url;
        this.commandStr = commandStr;
        client = getHttpClient();
    }

    public HttpClient getClient() {
        return client;
    }

    public void setClient(HttpClient client) {
        this.client = client;
    }

    public PostMethod getPost() {
        return post;
    }

    public void setPost(PostMethod post) {
        this.post = post;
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

    public InputStream sendOpCommand(String url) throws Exception {
        InputStream is = null;
        return is;
    }

    /**
     * A non-200 status is only logged, and the body is still read and returned. The caller
     * therefore gets the server's error text as if it were a normal result.
     */
    public String sendOpCommand(String commandStr, String url)
            throws IOException {

        post = new PostMethod(url);

        // This local re shadows the Reader field of the same name, so the field is left untouched
        // by this method.
        RequestEntity re = new StringRequestEntity(commandStr, "text/xml",
                "utf-8");
        post.setRequestEntity(re);

        try {

            if (client.executeMethod(post) != 200) {
                System.err.println("Method failed: " + post.getStatusLine());
            }

            responseBody = post.getResponseBodyAsStream();

            reader = new BufferedReader(new InputStreamReader(responseBody,
                    "UTF-8"));
            char[] b = new char[1024];

            int n = 0;
            String str = "";
            // The reader decodes the body as UTF-8 before chunking, so a multi-byte character
            // split across network reads still arrives whole.
            while ((n = reader.read(b)) != -1) {
                str += new String(b, 0, n);
            }
            results = new String(str);

        } catch (HttpException e) {
            // Protocol and I/O errors are logged and rethrown. The finally block releases the
            // connection before they reach the caller.
            System.err.println("Fatal protocol violation: " + e.getMessage());
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            System.err.println("Fatal transport error: " + e.getMessage());
            e.printStackTrace();
            throw e;
        } finally {
            // Release the connection.
            if (reader != null) {
                reader.close();
                reader = null;
            }
            if (responseBody != null) {
                responseBody.close();
                responseBody = null;
            }
            if (post != null) {
                post.releaseConnection();
                post = null;
            }
        }
        return results;

    }

    public String sendOpCommand(Map<String, String> m, String url)
            throws Exception {

        try {

            // The array is sized from the map and filled in iteration order. Each key and value is
            // cast to String, so a non-string entry would fail with ClassCastException.
            NameValuePair data[] = new NameValuePair[m.size()];
            int i = 0;
            Map.Entry entry = null;
            Iterator itor = m.entrySet().iterator();
            while (itor.hasNext()) {
                entry = (Map.Entry) itor.next();
                NameValuePair np = new NameValuePair((String) entry.getKey(),
                        (String) entry.getValue());
                data[(i++)] = np;
            }

            post = new PostMethod(url);
            // This parameter sets the charset used to encode the form pairs, so non-ASCII values
            // are sent as UTF-8.
            post.getParams().setParameter("http.protocol.content-charset",
                    "utf-8");
            post.setRequestBody(data);

            // Unlike the string overload, a non-200 status throws here, with message
            // "httpclient.002", and no body is read.
            if (client.executeMethod(post) != 200) {
                String infos[] = new String[]{"HttpClientPost",
                        post.getStatusLine().toString()};
                throw new Exception("httpclient.002");
            }
            responseBody = post.getResponseBodyAsStream();
            StringBuffer buffer = new StringBuffer();
            String line = null;
            reader = new BufferedReader(new InputStreamReader(responseBody,
                    "UTF-8"));
            // readLine drops line terminators, so a body of "a\nb" comes back as "ab". The string
            // overload keeps the newlines.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            results = buffer.toString();
        } catch (HttpException e) {
            // transport errors are passed on to the caller
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            // Release the connection.
            if (reader != null) {
                reader.close();
                reader = null;
            }
            if (responseBody != null) {
                responseBody.close();
                responseBody = null;
            }
            if (post != null) {
                post.releaseConnection();
                post = null;
            }
        }
        return results;

    }

    /**
     * Chooses the overload from whether a map was set, then stores and returns the text.
     */
    public String call() throws Exception {

        if (m == null) {
            results = sendOpCommand(commandStr, url);
        } else {
            results = sendOpCommand(m, url);
        }

        return results;
    }

    /**
     * Creates the client lazily, in the same way as the GET task: an existing client is reused,
     * otherwise the factory instance is taken.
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

    public static void main(String[] args) {

        for (int i = 0; i < 100; i += 10) {
            Map<String, String> m = new HashMap<String, String>();
            for (int j = i; j < i + 10; j++) {
                m.put("a" + j, j + "");
            }
        }

        // A JSON filter with a range on the pubtime field. It is sent as the raw POST body.
        String ss = "{\"filter\":{\"and\":{\"filters\":[{\"range\":{\"pubtime\":{\"from\":\"2013-03-21 00:00:00\",\"to\":\"2013-03-31 00:00:00\",\"include_lower\":true,\"include_upper\":true}}}]}}}";
        // Passes the search URL and body to ThreadPool.puttaskpost and prints the string it
        // returns.
        String k = ThreadPool.puttaskpost("http://203.0.113.10:8090/ecns/886-1/_search?sort=pubtime:desc&from=0&size=1&fields=pubtime&pretty=true", ss);
        System.out.println(k);


    }

    public Map<String, String> getM() {
        return m;
    }

    public void setM(Map<String, String> m) {
        this.m = m;
    }

}
