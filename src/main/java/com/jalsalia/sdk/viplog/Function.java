/*
 * Uploads stored log records to a log server and keeps running counts of page and event records.
 * AqueryGet.upload turns a record's JSON text into a flat parameter map and adds a service name
 * and a repeat flag. send then picks the transport: a GET to a supplied push_url, a form POST for
 * error records, or a GET whose query string is built from the whole map. status and extra read
 * the response's result field to decide success and whether the record counts as a repeat.
 * statistics counts records in memory and flushes totals to preferences every fiftieth record, and
 * onEnd flushes the rest.
 */
package com.jalsalia.sdk.viplog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Proxy;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.util.AQUtility;
import com.jalsalia.sdk.exception.NetworkErrorException;
import com.jalsalia.sdk.util.Md5Util;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;
import com.jalsalia.sdk.viplog.mechanism.data.Get_DB_Strategy;
import com.jalsalia.sdk.viplog.param.LEventParam;
import com.jalsalia.sdk.viplog.param.LPageParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Function {
	/**
	 * Optional connectivity detector installed through setNetDetector; while it is null,
	 * isConnected reports a connection.
	 */
	private static IConnector statuser = null;

	public static interface IConnector {
		/**
         * 网络嗅探器
		 */
		public boolean isConnected();
	}

	/**
	 * With no detector installed this returns true, so callers act as if the device is online.
	 */
	public static boolean isConnected() {
		return null == statuser ? true : statuser.isConnected();
	}

	public static void setNetDetector(IConnector statuser) {
		Function.statuser = statuser;
	}

	/**
	 * Logs under the viplog tag only when SdkConfig reports debug mode; log_push below does the
	 * same under the push_log tag.
	 */
	public static void log(String o) {
		if (SdkConfig.self().isDebug()) {
			MyLog.info("viplog", o);
		}
	}

	public static void log_push(String o) {
		if (SdkConfig.self().isDebug()) {
			MyLog.info("push_log", o);
		}
	}


    /**
     * IUploader implementation that uses its Context both for AQuery requests and for reading and
     * writing count totals in preferences; the two counters belong to the instance.
     */
    public static class AqueryGet implements IUploader {
       public static final String RESULT_KEY="result";

		private Context context;


        /**
         * Shared formatter used only when debug output shows fields whose key ends in time.
         */
        @SuppressLint("SimpleDateFormat")
        private final static SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/*---------------------------------- 定义成功，失败等状态------------------------------------------------*/

		private final  String FAIL = "fail";
		/**
		 * Outcome labels returned by extra; REPEAT is also the value setRepeat compares with a
		 * record's stored extra to flag a resent record.
		 */
		private final  String SUC = "suc";
		private final  String REPEAT = "repeat";

	/*---------------------------------- 定义成功，失败等状态------------------------------------------------*/

        //各种事件每满50次更新一条全局统计条数(用于定义查询条件不准时跟踪)
        private final int MAX_TIMES=49;
        /**
         * Counters checked against MAX_TIMES in statistics: with 49 and a post-increment test, the
         * flush happens on the fiftieth call, when the counter already holds 50.
         */
        private int page_times=0;
        private int active_times=0;//事件计数


        public AqueryGet(Context context) {
            this.context = context;
        }

        /**
         * 输出信息到日志
         * @param key
         * @param value
         */
        private static void logField(String key,String value){
            if(LogConfig.DEBUG){
                // Keys ending in time are treated as millisecond timestamps and printed as dates;
                // a non-numeric value prints null.
                if(key.endsWith("time")){
                    log(new StringBuilder(key).append(getValueSpace(key)).append(":   ").append(getDateString(value)).toString());
                }else{
                    log(new StringBuilder(key).append(getValueSpace(key)).append(":   ").append(value).toString());
                }
            }
        }

        private static void logTitle(JSONObject json_object){
            if (LogConfig.DEBUG) {
                // The first matching key decides the title, so the order of these checks matters
                // when a record carries several of them.
                if(json_object.has("page")){
                    log("页面:  "+json_object.optString("page"));
                }else if(json_object.has("page_name")){
                    log("自动页面:  "+json_object.optString("page_name"));
                }else if(json_object.has("activity")){
                    log("行为:  "+json_object.optString("activity"));
                }else if(json_object.has("app_create_time")){
                    log("启动");
                }else if(json_object.has("startup_time")){
                    log("自动启动");
                }else if(json_object.has("exception_type")){
                    log("异常:  "+json_object.optString("exception_type"));
                }
                log(".");
            }
        }

        /**
         * 参数名与值的间距
         * @param key 参数名
         * @return 空白字符串
         */
        private static String getValueSpace(String key){
            // Pads the key out to a 25-character column: a 10-character key gets 15 spaces, and a
            // key of 25 or more characters gets none because the loop never runs.
            int length=25;
            int klen=key.length();
            StringBuilder sb=new StringBuilder(length);
            for (int i = 0; i <length-klen; i++) {
                sb.append(' ');
            }
            return sb.toString();
        }

        /**
         * 根据毫秒时间戳显示日期
         * @param date_str
         * @return
         */
        private static String getDateString(String date_str){
            String date = null;
            try {
                // Non-numeric or null text makes Long.valueOf throw NumberFormatException, which
                // is swallowed, so the method returns null.
                date= sdf.format(new Date(Long.valueOf(date_str)));
            } catch (NumberFormatException e) {
            }
            return date;
        }

        @Override
        public Object upload(Object _o) throws Exception {
            // Only LogDatas records are uploaded; any other input returns null without a request.
            if(_o instanceof Get_DB_Strategy.LogDatas){
                Get_DB_Strategy.LogDatas log_datas= (Get_DB_Strategy.LogDatas) _o;
                // data must be JSON object text; malformed text makes the constructor throw, and
                // the exception reaches the caller of upload.
                JSONObject json_object = new JSONObject(log_datas.data);

                //输出标题信息
                logTitle(json_object);

                Iterator<String> keys = json_object.keys();
                Map<String,String> req_map=new HashMap<String, String>();
                //输出每一条日志内容
                while(keys.hasNext()){
                    String key=keys.next();
                    // getString turns numbers and booleans into text, so every map value is a
                    // String; the HashMap does not keep the JSON key order.
                    String value=json_object.getString(key);
                    req_map.put(key,value);
                    logField(key, value);
                }
                // service and repeat are written after the copy loop, so they override any keys of
                // the same name carried in the data.
                setService(req_map,json_object);
                setRepeat(req_map,log_datas.extra);

                // Returns the response body as send produced it; status and extra interpret it
                // afterwards.
                return send(context,req_map);
            }
            return null;
        }



        /**
         * 根据日志内容设置对应的service
         *
         * @param req_map
         */
        private void setService(Map<String, String> req_map,JSONObject json) {
            // The first matching key wins; a record with none of these keys gets no service entry
            // and is later sent as a plain GET.
            if(json.has("page")){
                req_map.put("service", "mobile.page.logger");
            }else if(json.has("page_name")){
                req_map.put("service", "mobile.page.auto.logger");
            }else if(json.has("activity")){
                req_map.put("service", "mobile.activityinfo.logger");
            }else if(json.has("exception_type")){
                req_map.put("service", "mobile.error.logger");
            }else if(json.has("startup_time")){
                req_map.put("service", "mobile.startup.auto.logger");
            }else if(json.has("app_create_time")){
                req_map.put("service", "mobile.clientbaseinfo.logger");
            }

        }

        /**
         * type is the record's stored extra value; only the exact REPEAT label gives 1, while null
         * or any other text gives 0.
         */
        private void setRepeat(Map<String, String> req_map, String type) {
            // *** 重复日志标识--1表示重复，0表示非重复 ***
            if(REPEAT.equals(type)){
                req_map.put("repeat","1");
            }else{
                req_map.put("repeat","0");
            }
        }

        /**
         * 如果用户拥有定制的日志接受url,则返回定制的日志接受服务器
         * 否则根据Map从日志接受url配置中构建Url字符服务器
         * @param req_map
         * @return
         */
        private String getLogReqURL(Map<String, String> req_map) {
            String log_url = null;
            // A push_url entry is used as the complete request URL, and every other parameter in
            // the map is ignored.
            if(req_map.containsKey("push_url")){
                log_url=req_map.get("push_url");
                log_push(log_url);
                log(".");
                log(log_url);
            }else{
                StringBuilder sb = new StringBuilder();
                Object param_key, param_value;
                Set<Map.Entry<String, String>> s = req_map.entrySet();
                Iterator<Map.Entry<String, String>> iter = s.iterator();
                Map.Entry<String, String> m;
                // The configured prefix starts the URL, and each map entry is appended as an
                // &key=value pair.
                sb.append(SdkConfig.self().getApiVipLogUrlPrefix());
                while (iter.hasNext()) {
                    m = iter.next();
                    param_key = m.getKey();
                    param_value = m.getValue();
                    try {
                        // Values are URL-encoded as UTF-8 and keys are appended as they are; if
                        // the encoding is unsupported the raw value is appended.
                        sb.append("&").append(param_key).append("=").append(URLEncoder.encode(String.valueOf(param_value),"utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        sb.append("&").append(param_key).append("=").append(param_value);
                    }
                }

                if (!(sb.length() == 0)) {
                    int and_off = sb.indexOf("&");
                    if(and_off>0){
                        sb.replace(and_off, and_off + 1, "?");
                    }
                    log_url = sb.toString();
                }
                log(".");
                log(log_url);
            }
            return log_url;
        }

        private void makeSign(Map<String, String> req_map,String api_key,String charset) {
        	ByteArrayOutputStream baos=new ByteArrayOutputStream();
        	byte[] sign_key_bs=null;
			try {
				for(String key : req_map.keySet()) {
				    String v = req_map.get(key);
					baos.write(v.getBytes(charset));
				}
				baos.write(api_key.getBytes(charset));
				sign_key_bs = baos.toByteArray();
				baos.close();
			} catch (UnsupportedEncodingException e) {
			} catch (IOException e) {
			}
            String api_sign=Md5Util.makeMd5Sum(sign_key_bs);
            req_map.put("api_sign",api_sign);
        }

        @Override
        public void statistics(Object o) {
            // Page and event records are counted separately; on the fiftieth record of a kind, the
            // stored total grows by 50 and the counter restarts at zero.
            if (o instanceof LPageParam){
                if(page_times++>=MAX_TIMES){
                    //要存入数据库中做全局统计
                    long pages=LogConfig.getValueByKey(context, "page_time",Long.class);
                    // Reads and writes under page_time, the same key as LogConfig.PAGE_TIME, so
                    // onEnd adds to the same total.
                    LogConfig.addConfigInfo(context,"page_time",pages+page_times);
                    //清零计数
                    page_times=0;
                }
            }else if(o instanceof LEventParam){
                if(active_times++>=MAX_TIMES){
                    //要存入数据库中做全局统计
                    long events=LogConfig.getValueByKey(context, "activity_time",Long.class);
                    LogConfig.addConfigInfo(context,"activity_time",events+active_times);
                    //清零计数
                    active_times=0;
                }
            }
        }

        @Override
        public boolean status(Object _o) throws Exception {
            boolean isSuc = false;
            if(_o instanceof String){
                JSONObject json = new JSONObject((String) _o);
                String message = json.optString(RESULT_KEY);
                if("1".equals(message)){
                    isSuc = true;
                }
                return isSuc;
            }
            return isSuc;
        }

        @Override
        public String extra(Object _o) throws Exception {
            if(_o instanceof String){
                JSONObject json = new JSONObject((String) _o);
                // optString returns an empty string for a missing result, which matches no prefix
                // below and so yields FAIL.
                String extra = json.optString(RESULT_KEY);
                if(extra != null){
                    if("1".equals(extra)){
                        return SUC;
                    }else if(extra.startsWith("1") || extra.startsWith("3") || extra.startsWith("4")){
                        return REPEAT;
                    }else{
                        return FAIL;
                    }
                }else{
                    return FAIL;
                }
            }else{
                return FAIL;
            }
        }



        private String send(Context context,Map<String, String> nvps) throws Exception {
            String result ;
            // For push requests any non-null body is replaced with a fresh {"result":1}, so status
            // reports success whatever the push server answered.
            if(nvps.containsKey("push_url")) {// 推送日志的请求
                result = doget(context,nvps.get("push_url"));
                if(result != null){
                    log_push(result);
                    JSONObject json = new JSONObject();
                    json.put(RESULT_KEY, 1);
                    result = json.toString();
                }
            }else if("mobile.error.logger".equals(nvps.get("service"))){
                result = dopost(context,nvps);
            }else{
                result = doget(context,getLogReqURL(nvps));
            }
            log(result);
            log("-----------------------------------------------------------");
            log(".");
            return result;
        }

        /**
         * make a get request
         *
         * @param context
         * @param url
         * @return
         * @throws Exception
         */
        private String doget(Context context,String url) throws Exception {
            // Synchronous request: aq.sync blocks the calling thread for up to the 15-second
            // timeout, with one retry.
            AQuery aq=null;

            try {
                aq=new AQuery(context);
                AjaxCallback<String> cb_info = new AjaxCallback<String>();
                // On a WAP connection the request goes through the system default proxy host and
                // port.
                if (Utils.isWap()) {
                    cb_info.proxy(Proxy.getDefaultHost(), Proxy.getDefaultPort());
                }
                // *** 系统自定义的http请求头 ***
                cb_info.header("Cache-Control", "max-age=0");
                cb_info.header("Accept-Language", "zh-cn");
                cb_info.header("User-Agent", "Mozilla/5.0 (iPad; CPU OS 6_1 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Version/6.0 Mobile/10B141 Safari/8536.25");
                cb_info.header("Accept-Encoding", "gzip, deflate");
                cb_info.timeout(15000);
                cb_info.retry(1);
                cb_info.url(url).type(String.class);
                aq.sync(cb_info);

                // Any status other than 200 becomes NetworkErrorException, so callers see failure
                // as an exception rather than an empty body.
                if (cb_info.getStatus().getCode() != 200) {
                    throw new NetworkErrorException("http status:"+cb_info.getStatus().getCode());
                }
                return cb_info.getResult().trim();
            } catch (Exception e) {
                // The error is reported through AQUtility and then rethrown unchanged to send and
                // upload.
                AQUtility.report(e);
                throw e;
            }finally {
                // dismiss runs on both success and failure; the null check covers the case where
                // the AQuery constructor itself threw.
                if(!Utils.isNull(aq))
                    aq.dismiss();
            }
        }

        /**
         * make a post request
         *
         * @param context
         * @param req_map
         * @return
         * @throws Exception
         */
        private String dopost(Context context,Map<String,String> req_map) throws Exception {
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            // remove takes these seven fields out of req_map, so getLogReqURL below builds its
            // query string only from what remains, such as service and repeat; a missing field
            // becomes a pair with a null value.
            params.add(new BasicNameValuePair("stack_trace", req_map.remove("stack_trace")));
            params.add(new BasicNameValuePair("interface", req_map.remove("interface")));
            params.add(new BasicNameValuePair("event_time", req_map.remove("event_time")));
            params.add(new BasicNameValuePair("exception_type", req_map.remove("exception_type")));
            params.add(new BasicNameValuePair("triggertime", req_map.remove("triggertime")));
            params.add(new BasicNameValuePair("userid", req_map.remove("userid")));
            params.add(new BasicNameValuePair("mid", req_map.remove("mid")));
            //post只需要包含除错误内容外相关的post参数
            HttpPost httppost = new HttpPost(getLogReqURL(req_map));
            HttpClient client = createHttpClient();
            try {
                httppost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));
                HttpResponse response = client.execute(httppost);
                String html = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                html = filterHtml(html);
                return html;
            } finally {
                // Each call builds its own client and shuts its connection manager down
                // afterwards, so no connection outlives the request.
                client.getConnectionManager().shutdown();
            }
        }

        /**
         * Decodes just three HTML entities in the response; because &amp; is replaced after
         * &#039;, text such as &amp;#039; ends up as &#039; and is not decoded further.
         */
        private String filterHtml(String html) {
            if (html != null) {
                html = html.replace("&#039;", "'");
                html = html.replace("&amp;", "&");
                html = html.replace("&nbsp;", " ");
            }

            return html;
        }

        /**
         * Builds a client that allows one connection in total and per route, with 15-second pool,
         * connect and read timeouts, HTTP/1.1 without Expect: 100-continue, and plain and TLS
         * schemes on ports 80 and 443.
         */
        private HttpClient createHttpClient() {
            HttpParams params = new BasicHttpParams();
            ConnManagerParams.setTimeout(params, 15000);
            //同时最多只能有1个链接
            params.setParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, 1);
            //每条Route上的链接
            params.setParameter(ConnManagerPNames.MAX_CONNECTIONS_PER_ROUTE,
                    new ConnPerRouteBean(1));
            HttpProtocolParams.setUseExpectContinue(params, false);
            HttpConnectionParams.setSoTimeout(params, 15000);
            HttpConnectionParams.setConnectionTimeout(params, 15000);
            HttpConnectionParams.setSocketBufferSize(params, 8192);
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "utf8");
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http",
                    PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory
                    .getSocketFactory(), 443));

            ClientConnectionManager manager = new ThreadSafeClientConnManager(
                    params, schemeRegistry);
            return new DefaultHttpClient(manager, params);
        }

        @Override
        public void onEnd() {
            //要存入数据库中做全局统计
            long pages=LogConfig.getValueByKey(context, "page_time",Long.class);
            LogConfig.addConfigInfo(context,"page_time",pages+page_times);
            //清零计数
            page_times = 0;

            long events=LogConfig.getValueByKey(context, LogConfig.ACTIVITY_TIME, Long.class);
            LogConfig.addConfigInfo(context, LogConfig.ACTIVITY_TIME, events + active_times);
            //清零计数
            active_times = 0;
        }
    }

    /**
     * In AqueryGet, upload sends one record and returns the raw response, status and extra
     * interpret that response, statistics counts handled records, and onEnd flushes those counts.
     */
    public static interface IUploader {
        /**
         *
         * 上传数据到服务器
         * @param o
         * @return
         * @throws Exception
         *
         */
        public Object upload(Object o) throws Exception;

        /**
         * 统计数据
         * @param o
         */
        public void statistics(Object o);

        /**
         *结果状态
         * @param o
         * @return
         * @throws Exception
         */
        public boolean status(Object o) throws Exception;

        /**
         *回馈信息
         * @param o
         * @return
         * @throws Exception
         */
        public String extra(Object o) throws Exception;

		public void onEnd();
    }
}
