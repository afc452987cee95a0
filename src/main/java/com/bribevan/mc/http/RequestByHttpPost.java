package com.bribevan.mc.http;

import com.bribevan.mc.xmlparser.Comment;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Form posts of the comment service, answered with a comment list (as RequestByHttpGet.doGet3). */
public class RequestByHttpPost extends RequestByHttp {

    /**
     * Posts the form to requestUrl and parses the reply with the parser of the URL's kind. On a
     * failure the list holds one Comment whose code is "500" (server refused) or "501" (request
     * failed).
     */
    public static List<Comment> doPost(String requestUrl, List<NameValuePair> params) {
        List<Comment> list = new ArrayList<Comment>();
        Comment item = new Comment();
        try {
            HttpPost post = new HttpPost(requestUrl);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse response = getHttpClient().execute(post);
            if (response.getStatusLine().getStatusCode() == 200) {
                InputStream in = response.getEntity().getContent();
                try {
                    return getParseService(requestUrl).parseAppComment(in);
                } finally {
                    in.close();
                }
            }
            item.setCode("500");
        } catch (Exception e) {
            item.setCode("501");
            e.printStackTrace();
        }
        list.add(item);
        return list;
    }
}
