/*
 * Turns each server operation into one static call: the method copies its arguments into a HashMap
 * of string parameters and passes that map, a URL, the caller's Handler and a bean class to
 * HttpRequester.getInstance(). The URLs are built once from two base addresses. The
 * "gex/appAction_*.action" endpoints hang off webServerUrl, the "api/app2/..." ones off
 * appServerUrl, and some also append platformQuery. Every method returns void, so the Handler
 * passed in is the caller's only route to the outcome, and the bean class names the type the reply
 * is meant to become. Methods differ only in the HttpRequester call they pick: postObject,
 * getWithFlag with true or false, getList, or postWithFlag.
 */
package com.gd5184.exam.application;

import android.os.Handler;

import com.gd5184.exam.bean.DataBean;
import com.gd5184.exam.bean.DdBean;
import com.gd5184.exam.bean.InitBean;
import com.gd5184.exam.bean.KmInfoListBean;
import com.gd5184.exam.bean.MovableBean;
import com.gd5184.exam.bean.MovableTypeBean;
import com.gd5184.exam.bean.MyMessageBean;
import com.gd5184.exam.bean.MyMessageItemBean;
import com.gd5184.exam.bean.NameBean;
import com.gd5184.exam.bean.NewsBean;
import com.gd5184.exam.bean.OrderInfoBean;
import com.gd5184.exam.bean.PictureBean;
import com.gd5184.exam.bean.QueryKmBean;
import com.gd5184.exam.bean.ScoreBean;
import com.gd5184.exam.bean.SearchBean;
import com.gd5184.exam.bean.SeatBean;
import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.bean.UserBean;
import com.gd5184.exam.util.CryptoUtil;
import com.gd5184.exam.util.HttpRequester;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {
	/**
	 * Read once, when the class initializes, so the system property must be set before ApiClient
	 * is first touched. Every URL below copies the value at that moment, so assigning webServerUrl
	 * later leaves loginUrl and the others unchanged.
	 */
	public static String webServerUrl = System.getProperty("exam.webServerUrl", "https://exam-web.example/");
	/**
	 * Same rule as webServerUrl: aboutUrl, initUrl, dataUrl and all the app2 URLs capture this
	 * value during class initialization and do not follow later assignments.
	 */
	public static String appServerUrl = System.getProperty("exam.appServerUrl", "https://exam-app.example/");
	/**
	 * Spells out "api/" literally. apiPath is declared on the next line, and static fields
	 * initialize top to bottom, so apiPath cannot be used here by its simple name.
	 */
	public static String aboutUrl = appServerUrl + "api/app2/about";
	public static String apiPath = "api/";
	public static String actionPath = "gex/";
	/**
	 * Appended straight after the "?" of some web-server URLs, so those requests start with this
	 * parameter already in the query.
	 */
	public static String platformQuery = "pt=1";
	public static String initUrl = appServerUrl + apiPath + "app2/init";
	public static String dataUrl = appServerUrl + "Data/data.json";
	/**
	 * Worked example: webServerUrl + "gex/" + "appAction_getLogin.action?" + "pt=1", so the URL
	 * ends in "gex/appAction_getLogin.action?pt=1".
	 */
	public static String loginUrl = webServerUrl + actionPath
			+ "appAction_getLogin.action?" + platformQuery;
	public static String registerUrl = webServerUrl + actionPath
			+ "appAction_register.action?" + platformQuery;
	/**
	 * Ends with a bare "?" and no platformQuery, like every web-server URL below that does not
	 * append it.
	 */
	public static String findPasswordUrl = webServerUrl + actionPath
			+ "appAction_findPasswordMail.action?";
	public static String updatePasswordUrl = webServerUrl + actionPath
			+ "appAction_updatePassword.action?";
	public static String updateDataUrl = webServerUrl + actionPath
			+ "appAction_updateData.action?";

	public static String savePictureUrl = webServerUrl + actionPath
			+ "appAction_savePicture.action?";
	public static String queryExamByNameUrl = webServerUrl + actionPath
			+ "appAction_queryExaminmeeByName.action?";
	public static String createPaymentOrderUrl = webServerUrl + actionPath
			+ "appAction_createPaymentOrder.action?" + platformQuery;
	public static String paymentOrderListUrl = webServerUrl + actionPath
			+ "appAction_PaymentOrderList.action?" + platformQuery;
	public static String paymentOrderRecordsUrl = webServerUrl + actionPath
			+ "appAction_PaymentOrderRecords.action?" + platformQuery;
	public static String deletePaymentOrderUrl = webServerUrl + actionPath
			+ "appAction_delPaymentOrder.action?";
	public static String queryScoreUrl = webServerUrl + actionPath
			+ "appAction_queryScore.action?";
	public static String querySeatUrl = webServerUrl + actionPath
			+ "appAction_querySeat.action?";
	public static String queryKmUrl = webServerUrl + actionPath
			+ "appAction_queryZYKCAP.action?";
	public static String queryKmByCodeUrl = webServerUrl + actionPath
			+ "appAction_queryZYKCAPByKMDM.action?";
	
	/**
	 * App-server URLs follow appServerUrl + "api/" + "app2/<name>". Most end in "?", addActUrl and
	 * initUrl have none, and orderLogUrl alone carries "pt=1".
	 */
	public static String actsUrl = appServerUrl + apiPath + "app2/acts?";
	public static String joinActUrl = appServerUrl + apiPath + "app2/joinact?";
	public static String actModesUrl = appServerUrl + apiPath + "app2/actmodes?";
	public static String addActUrl = appServerUrl + apiPath + "app2/addact";
	public static String newsUrl = appServerUrl + apiPath + "app2/news?";
	public static String addCollectUrl = appServerUrl + apiPath + "app2/addcollects?";
	public static String collectsUrl = appServerUrl + apiPath + "app2/collects?";
	public static String plansUrl = appServerUrl + apiPath + "app2/plans?";
	public static String addPlansUrl = appServerUrl + apiPath + "app2/addplans?";
	public static String addFeedbackUrl = appServerUrl + apiPath + "app2/addfb?";
	public static String searchUrl = appServerUrl + apiPath + "app2/kkkc?";
	public static String myMessageUrl = appServerUrl + apiPath + "app2/mymessage?";
	public static String messageUrl = appServerUrl + apiPath + "app2/message?";
	public static String submitOrderUrl = appServerUrl + apiPath + "app2/sorder?";
	public static String orderLogUrl = appServerUrl + apiPath + "app2/orderlog?"+platformQuery;
	
	/**
	 * Sends uid and devid to initUrl through postObject, with InitBean as the reply type.
	 */
	public static void fetchInit(String uid, String devid, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("devid", devid);
		
		HttpRequester.getInstance().postObject(initUrl, params, handler, InitBean.class);
	}
	
	/**
	 * Sends an empty parameter map; dataUrl points at a fixed "Data/data.json" path on the app
	 * server.
	 */
	public static void fetchData(Handler handler) {
		HashMap<String, String> params = new HashMap<String, String>();
		HttpRequester.getInstance().postObject(dataUrl, params, handler, DataBean.class);
	}
	
	public static void login(String uid, String passwd,  Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// Unlike register, the password goes into the map exactly as the caller gave it, with no
		// CryptoUtil step.
		params.put("passwd", passwd);
		
		HttpRequester.getInstance().getWithFlag(loginUrl, params, handler, false, UserBean.class);
	}
	
	public static void register(String uid, String passwd, String mobphone, Handler handler ) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// Only the password passes through CryptoUtil.encrypt before being stored; uid and
		// mobphone are sent unchanged.
		params.put("passwd", CryptoUtil.encrypt(passwd));
		params.put("mobphone", mobphone);
		
		HttpRequester.getInstance().getWithFlag(registerUrl, params, handler, false, UserBean.class);
	}
	
	public static void findPassword(String email, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("email", email);
		
		// Passes true as the getWithFlag flag, where login and register pass false.
		HttpRequester.getInstance().getWithFlag(findPasswordUrl, params, handler, true, UserBean.class);
	}
	
	public static void queryExamByName(String zkzh,String uk, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("zkzh", zkzh);
		params.put("uk", uk);
		
		HttpRequester.getInstance().getWithFlag(queryExamByNameUrl, params, handler, false, NameBean.class);
	}
	
	/**
	 * uk, uid, zkzh, bkcs and bkdq are always put. The four km values are filtered below, so the
	 * request carries between zero and four of them.
	 */
	public static void createOrder(String uk, String uid,String zkzh, String bkcs, String bkdq,
			String km1, String km2, String km3, String km4, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		params.put("zkzh", zkzh);
		params.put("bkcs", bkcs);
		params.put("bkdq", bkdq);
		// A km value is dropped when it is empty or the literal text "null". For example, km1="A",
		// km2="null", km3="", km4="B" sends only km1 and km4. Because equals is called on the
		// argument, a Java null throws NullPointerException, so callers must pass "null" text
		// rather than null.
		if(!km1.equals("null")&&!km1.equals(""))
			params.put("km1", km1);
		if(!km2.equals("null")&&!km2.equals(""))
			params.put("km2", km2);
		if(!km3.equals("null")&&!km3.equals(""))
			params.put("km3", km3);
		if(!km4.equals("null")&&!km4.equals(""))
			params.put("km4", km4);
		
		HttpRequester.getInstance().getWithFlag(createPaymentOrderUrl, params, handler, false, DdBean.class);
	}
	
	/**
	 * Same km filter as createOrder, but sends oid in place of uk and targets submitOrderUrl on
	 * the app server instead of the web server.
	 */
	public static void submitOrder(String uid,String oid,String zkzh, String bkcs, String bkdq,
			String km1, String km2, String km3, String km4, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("oid", oid);
		params.put("zkzh", zkzh);
		params.put("bkcs", bkcs);
		params.put("bkdq", bkdq);
		if(!km1.equals("null")&&!km1.equals(""))
			params.put("km1", km1);
		if(!km2.equals("null")&&!km2.equals(""))
			params.put("km2", km2);
		if(!km3.equals("null")&&!km3.equals(""))
			params.put("km3", km3);
		if(!km4.equals("null")&&!km4.equals(""))
			params.put("km4", km4);
		
		HttpRequester.getInstance().getWithFlag(submitOrderUrl, params, handler, false, DdBean.class);
	}
	
	public static void listPaymentOrders(String uid,String uk, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("uk", uk);
		// Uses getList rather than getWithFlag, with OrderInfoBean as the element type.
		HttpRequester.getInstance().getList(paymentOrderListUrl, params, handler, OrderInfoBean.class);
	}
	
	public static void fetchPaymentRecords(String uk,String oid, String uid, String ordertime, String addtime, String paystatus, 
			String paymsg, Handler handler) {
		// All seven values are put unconditionally; a HashMap accepts null values, so nothing here
		// rejects missing ones.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("oid", oid);
		params.put("uid", uid);
		params.put("ordertime", ordertime);
		params.put("addtime", addtime);
		params.put("paystatus", paystatus);
		params.put("paymsg", paymsg);
		
		HttpRequester.getInstance().getWithFlag(paymentOrderRecordsUrl, params, handler, true, OrderInfoBean.class);
	}
	
	public static void fetchOrderLog(String uk,String oid, String uid, String
			ordertime, String addtime, String paystatus, 
			String paymsg,String pays, Handler handler) {
		// Same fields as fetchPaymentRecords plus pays, sent to orderLogUrl on the app server
		// instead of paymentOrderRecordsUrl.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("oid", oid);
		params.put("uid", uid);
		params.put("ordertime", ordertime);
		params.put("addtime", addtime);
		params.put("paystatus", paystatus);
		params.put("paymsg", paymsg);
		params.put("pays", pays);
		
		HttpRequester.getInstance().getWithFlag(orderLogUrl, params, handler, true, OrderInfoBean.class);
	}
	
	public static void deleteOrder(String uk, String uid, String oid, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		params.put("oid", oid);
		
		HttpRequester.getInstance().getWithFlag(deletePaymentOrderUrl, params, handler, true, OrderInfoBean.class);
	}
	
	/**
	 * Both passwd and newpasswd are sent as given, without CryptoUtil. The reply type is
	 * OrderInfoBean, as in deleteOrder and updateUserInfo.
	 */
	public static void changePassword(String uk, String uid, String passwd, String newpasswd, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		params.put("passwd", passwd);
		params.put("newpasswd", newpasswd);
		
		HttpRequester.getInstance().getWithFlag(updatePasswordUrl, params, handler, true, OrderInfoBean.class);
		
	}
	
	public static void updateUserInfo(String uk, String uid, String zkzh, String mobphone, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		params.put("zkzh", zkzh);
		params.put("mobphone", mobphone);
		
		HttpRequester.getInstance().getWithFlag(updateDataUrl, params, handler, true, OrderInfoBean.class);
	}
	
	/**
	 * imageBase64 goes into the map unchanged, so the caller must supply the already-encoded
	 * image. This is one of the calls that use postWithFlag instead of getWithFlag.
	 */
	public static void saveAvatar(String uk, String uid, String imageBase64, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		params.put("imageBase64", imageBase64);
		
		HttpRequester.getInstance().postWithFlag(savePictureUrl, params, handler, false, PictureBean.class);
	}
	
	public static void fetchScore(String uk, String uid, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		
		// Sends uk and uid only; the reply is read as a list of ScoreBean, and fetchSeat does the
		// same with SeatBean.
		HttpRequester.getInstance().getList(queryScoreUrl, params, handler, ScoreBean.class);
	}
	
	public static void fetchSeat(String uk, String uid, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		
		HttpRequester.getInstance().getList(querySeatUrl, params, handler, SeatBean.class);
	}
	
	public static void queryKmByKeyword(String uk, String uid, String key, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		params.put("key", key);
		
		HttpRequester.getInstance().getList(queryKmUrl, params, handler, QueryKmBean.class);
	}
	
	public static void queryKmByCode(String uk, String uid, String zydm, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uk", uk);
		params.put("uid", uid);
		params.put("zydm", zydm);
		
		// Differs from queryKmByKeyword only in sending zydm instead of key, using
		// queryKmByCodeUrl, and expecting KmInfoListBean elements.
		HttpRequester.getInstance().getList(queryKmByCodeUrl, params, handler, KmInfoListBean.class);
	}
	
	public static void fetchActs(String t, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("t", t);
		HttpRequester.getInstance().getList(actsUrl, params, handler, MovableBean.class);
	}
	
	public static void joinAct(String uid, String id, String rn, String phone, String remark, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("id", id);
		params.put("rn", rn);
		params.put("phone", phone);
		params.put("remark", remark);
		
		// The reply type is PictureBean here, as in addPlan, addFeedback and addCollect, whatever
		// the endpoint.
		HttpRequester.getInstance().getWithFlag(joinActUrl, params, handler, false, PictureBean.class);
	}
	
	public static void fetchActModes(Handler handler) {
		// No parameters are sent; the map stays empty.
		HashMap<String, String> params = new HashMap<String, String>();
		HttpRequester.getInstance().getList(actModesUrl, params, handler, MovableTypeBean.class);
	}
	
	public static void fetchTimesPlans(String uid, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		HttpRequester.getInstance().getList(plansUrl, params, handler, TimesPlanBean.class);
	}
	
	public static void addPlan(String uid, String dtime, String content, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid",  uid);
		params.put("dtime", dtime);
		params.put("content", content);
		HttpRequester.getInstance().getWithFlag(addPlansUrl, params, handler, false, PictureBean.class);
	}
	
	public static void addFeedback(String uid, String rn, String phone, String content, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid",  uid);
		params.put("rn", rn);
		params.put("phone", phone);
		params.put("content", content);
		HttpRequester.getInstance().getWithFlag(addFeedbackUrl, params, handler, false, PictureBean.class);
	}
	
	public static void addCollect(String uid, String cid, String url, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid",  uid);
		// t is always "1"; callers cannot choose it.
		params.put("t", "1");
		params.put("cid", cid);
		params.put("url", url);
		HttpRequester.getInstance().postWithFlag(addCollectUrl, params, handler, false, PictureBean.class);
	}
	
	public static void fetchCollects(String uid, String k, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("k", k);
		HttpRequester.getInstance().getList(collectsUrl, params, handler, NewsBean.class);
	}
	
	public static void search(String k, String mk, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("k", k);
		params.put("mk", mk);
		
		HttpRequester.getInstance().getList(searchUrl, params, handler, SearchBean.class);
	}
	
	public static void fetchNews(String cid, int page, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cid", cid);
		// The int is turned into text by concatenation, so page 3 becomes "3". No range check is
		// made, so 0 or a negative value is sent as is.
		params.put("p", page+"");
		HttpRequester.getInstance().getList(newsUrl, params, handler, NewsBean.class);
	}
	
	public static void fetchMyMessages(String uid, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		HttpRequester.getInstance().getList(myMessageUrl, params, handler, MyMessageBean.class);
	}
	
	public static void fetchMessages(String uid, String type, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("type", type);
		// Same uid parameter as fetchMyMessages plus type, but messageUrl and MyMessageItemBean
		// instead of MyMessageBean.
		HttpRequester.getInstance().getList(messageUrl, params, handler, MyMessageItemBean.class);
	}
	
	public static void addAct(String uid, String title, String adr, String dtime, String content, String actmode, String commmode, String pic, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("title", title);
		params.put("adr", adr);
		params.put("dtime", dtime);
		params.put("content", content);
		params.put("actmode", actmode);
		params.put("commmode", commmode);
		params.put("pic", pic);
		// All eight fields, including pic, are sent unchanged through postWithFlag to addActUrl,
		// which has no trailing "?". The reply type is NewsBean.
		HttpRequester.getInstance().postWithFlag(addActUrl, params, handler, false, NewsBean.class);
	}

}
