/*
 * Sends an image to a server as a multipart POST together with an encrypted parameter block. The
 * map entries other than desKey are turned into JSON, DES-encrypted with that key and sent as part
 * "para", next to the file as part "file". A 200 response body is returned, except that resultcode
 * "2" first fetches a new key into MyApp.desKey.
 */
package com.bribevan.mc.http;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.DesUtil;
import com.bribevan.mc.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestByHttpFilePost {


    /**
     * 上传图片---用httpClient
     *
     * @param requestUrl  请求的url
     * @param paramsMap   构造参数集合(待加密的参数集合) "desKey"指定必填
     * @param app         应用实例
     * @param imgFilePath 上传的图片对应的绝对路径
     * @return 服务器返回内容；状态码非 200 时为 "500"，请求异常时为 "501"
     */
    public static String doUploadImgPost(String requestUrl, HashMap<String, String> paramsMap,
                                         MyApp app, String imgFilePath) {
        String result = "";
        // Without a non-null desKey no request is made and "" is returned.
        if (paramsMap.containsKey("desKey") && paramsMap.get("desKey") != null) {

            String desKey = paramsMap.get("desKey");
            //删除paramsMap的desKey参数,转成json串时去除desKey
            paramsMap.remove("desKey");

            // desKey was removed just before this, so the key is not inside the encrypted JSON;
            // the caller's map loses that entry.
            JSONObject jo = new JSONObject(paramsMap);
            String json = jo.toString();
            String para = DesUtil.encrypt(json, desKey);
            // http请求把利用Multipart表单上传文件的数据分成多个部分（名字-值对）
            List<Part> partList = new ArrayList<Part>();
            StringPart StringPart = new StringPart("para", para);
            partList.add(StringPart);
            File file = new File(imgFilePath);
            String type = Utils.getMimeType(imgFilePath);
            // A missing file also returns "", so callers cannot tell it apart from a missing key
            // or an empty body.
            if (!file.exists()) {
                return "";
            }
            FilePart filePart = null;
            // If building the file part fails, the error is printed and the request still goes out
            // with only "para".
            try {
                filePart = new FilePart("file", file);
                filePart.setContentType(type);
                partList.add(filePart);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 创建请求参数封装对象
            PostMethod filePost = new PostMethod(requestUrl);
            try {
                int size = partList.size();
                Part[] parts = new Part[size];
                for (int i = 0; i < size; i++) {
                    parts[i] = partList.get(i);
                }
                MultipartRequestEntity multipartRequestEntity = new MultipartRequestEntity(parts,
                        filePost.getParams());
                // 设置参数
                filePost.setRequestEntity(multipartRequestEntity);
                // 超时设置
                HttpClient client = new HttpClient();
                // Connection and read timeouts are both 60000 ms (60 seconds).
                client.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
                client.getHttpConnectionManager().getParams().setSoTimeout(60000);

                // 获取httpClient请求码
                int status = client.executeMethod(filePost);
                // 访问服务器正常
                if (status == 200) {
                    // 获取返回值
                    result = filePost.getResponseBodyAsString();
                    // A null or empty body is returned as is, without JSON parsing.
                    if (null == result || "".equals(result)) {
                        return result;
                    }
                    JSONObject json1;
                    try {
                        json1 = new JSONObject(result);
                        // On "2" this upload is not retried; the new key only serves later calls,
                        // and the body is still returned at the end. A body without resultcode
                        // throws JSONException, which is printed, and the body is returned too.
                        if ("2".equals(json1.getString("resultcode"))) {//resultcode 为 2 时重新获取密钥
                            String strKey = RequestByHttpGet.doGet2(MyApp.findkeyUrl);
                            MyApp.desKey = strKey;
                        } else {
                            return result;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any status other than 200, for example 404, becomes "500".
                    result = "500";
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Other failures in this block, such as network errors, become "501".
                result = "501";
            } finally {
                // Runs on every path once the request object exists, including the early returns
                // inside the try.
                filePost.releaseConnection();
            }
        }
        return result;
    }

}
