// Stands in for the two exam servers the app calls (ApiClient.webServerUrl and appServerUrl; one
// server answers both). It keeps its state in memory while it runs and starts from the seed files
// in its data directory.
package examserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class ExamServer {
	private static final String JSON = "application/json;charset=UTF-8", HTML = "text/html;charset=UTF-8";

	private final HttpServer server;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final JsonObject config, base, news, calendar;
	private final JsonArray examinees, majors, sessions, messages, modes;
	private final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
	private final Map<String, String> keys = new HashMap<String, String>();
	private final Map<String, String> devices = new HashMap<String, String>();
	private final List<JsonObject> orders = new ArrayList<JsonObject>(), acts = new ArrayList<JsonObject>(),
			collects = new ArrayList<JsonObject>(), plans = new ArrayList<JsonObject>(),
			feedback = new ArrayList<JsonObject>(), joins = new ArrayList<JsonObject>();
	private final Map<String, Set<String>> read = new HashMap<String, Set<String>>();
	private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
	private int seq;

	private static class Fail extends RuntimeException {
		Fail(String msg) {
			super(msg);
		}
	}

	private static class Page {
		final int code;
		final String type;
		final byte[] body;

		Page(int code, String type, byte[] body) {
			this.code = code;
			this.type = type;
			this.body = body;
		}
	}

	private ExamServer(int port, String dataDir) throws IOException {
		Path dir = Paths.get(dataDir);
		config = load(dir, "config.json").getAsJsonObject();
		base = load(dir, "base.json").getAsJsonObject();
		news = load(dir, "news.json").getAsJsonObject();
		calendar = load(dir, "calendar.json").getAsJsonObject();
		examinees = load(dir, "examinees.json").getAsJsonArray();
		majors = load(dir, "majors.json").getAsJsonArray();
		sessions = load(dir, "sessions.json").getAsJsonArray();
		messages = load(dir, "messages.json").getAsJsonArray();
		JsonObject a = load(dir, "acts.json").getAsJsonObject();
		modes = a.getAsJsonArray("modes");
		for (JsonElement e : a.getAsJsonArray("acts")) {
			JsonObject act = e.getAsJsonObject();
			act.addProperty("pic", "act" + s(act, "id") + ".png");
			acts.add(act);
		}
		for (JsonElement e : load(dir, "users.json").getAsJsonArray())
			users.put(s(e.getAsJsonObject(), "email"), e.getAsJsonObject());
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(pool);
	}

	private static JsonElement load(Path dir, String name) throws IOException {
		return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
	}

	public static ExamServer start(int port, String dataDir) {
		try {
			ExamServer s = new ExamServer(port, dataDir);
			s.server.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) {
		ExamServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
				args.length > 1 ? args[1] : "stubs/examserver/data");
		System.out.println("Exam server listening on http://127.0.0.1:" + s.port() + "/");
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		form(ex.getRequestURI().getRawQuery(), p);
		if ("POST".equals(ex.getRequestMethod()))
			form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		String host = ex.getRequestHeaders().getFirst("Host") + "/";
		Page page;
		synchronized (this) {
			try {
				Object r = route(ex.getRequestURI().getPath(), p, host);
				page = r instanceof Page ? (Page) r : new Page(200, JSON, ((String) r).getBytes(StandardCharsets.UTF_8));
			} catch (Fail f) {
				JsonObject o = new JsonObject();
				o.addProperty("status", "0");
				o.addProperty("msg", f.getMessage());
				page = new Page(200, JSON, gson.toJson(o).getBytes(StandardCharsets.UTF_8));
			} catch (RuntimeException e) {
				page = new Page(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			}
		}
		ex.getResponseHeaders().set("Content-Type", page.type);
		ex.sendResponseHeaders(page.code, page.body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(page.body);
		}
	}

	private static void form(String text, Map<String, String> p) {
		if (text == null)
			return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty())
				continue;
			int i = pair.indexOf('=');
			p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
					i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	private Object route(String path, Map<String, String> p, String host) {
		switch (path) {
		case "/gex/appAction_register.action": return register(p);
		case "/gex/appAction_getLogin.action": return login(p);
		case "/gex/appAction_findPasswordMail.action": return findPassword(p);
		case "/gex/appAction_updatePassword.action": return updatePassword(p);
		case "/gex/appAction_updateData.action": return updateData(p);
		case "/gex/appAction_savePicture.action": return savePicture(p, host);
		case "/gex/appAction_queryExaminmeeByName.action": return examineeName(p);
		case "/gex/appAction_createPaymentOrder.action": return createOrder(p);
		case "/api/app2/sorder": return submitOrder(p);
		case "/gex/appAction_PaymentOrderList.action": return listOrders(p);
		case "/gex/appAction_PaymentOrderRecords.action":
		case "/api/app2/orderlog": return payRecord(p, path.endsWith("orderlog"));
		case "/gex/appAction_delPaymentOrder.action": return deleteOrder(p);
		case "/gex/appAction_queryScore.action": return examineeList(p, "scores");
		case "/gex/appAction_querySeat.action": return examineeList(p, "seats");
		case "/gex/appAction_queryZYKCAP.action": return majors(p);
		case "/gex/appAction_queryZYKCAPByKMDM.action": return majorCourses(p);
		case "/api/app2/init": return init(p);
		case "/Data/data.json": return gson.toJson(base);
		case "/api/app2/about": return about();
		case "/api/app2/article": return article(p);
		case "/api/app2/kkkc": return search(p);
		case "/api/app2/news": return newsList(p, host);
		case "/api/app2/addcollects": return addCollect(p);
		case "/api/app2/collects": return collects(p, host);
		case "/api/app2/mymessage": return myMessages(p);
		case "/api/app2/message": return messages(p);
		case "/api/app2/plans": return plans(p);
		case "/api/app2/addplans": return addPlan(p);
		case "/api/app2/addfb": return addFeedback(p);
		case "/api/app2/acts": return acts(p, host);
		case "/api/app2/actmodes": return ok("", modes);
		case "/api/app2/addact": return addAct(p, host);
		case "/api/app2/joinact": return joinAct(p);
		default:
			if (path.startsWith("/pic/"))
				return picture(path.substring(5));
			return new Page(404, "text/plain;charset=UTF-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
		}
	}

	// ---- replies and small helpers

	private String ok(String msg, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("status", "1");
		o.addProperty("msg", msg);
		if (data != null)
			o.add("data", data);
		return gson.toJson(o);
	}

	private static String s(JsonObject o, String k) {
		return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
	}

	private static String req(Map<String, String> p, String k, String msg) {
		String v = p.get(k) == null ? "" : p.get(k).trim();
		if (v.isEmpty() || v.equals("null"))
			throw new Fail(msg);
		return v;
	}

	private static String opt(Map<String, String> p, String k) {
		return p.get(k) == null ? "" : p.get(k).trim();
	}

	private static JsonObject find(Iterable<JsonElement> list, String k, String v) {
		for (JsonElement e : list)
			if (s(e.getAsJsonObject(), k).equals(v))
				return e.getAsJsonObject();
		return null;
	}

	private static JsonObject obj(String... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2)
			o.addProperty(kv[i], kv[i + 1]);
		return o;
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	private static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
				+ body + "</body></html>";
	}

	private static byte[] decodePicture(String text) {
		try {
			byte[] b = Base64.getMimeDecoder().decode(text);
			if (b.length > 0)
				return b;
		} catch (IllegalArgumentException e) {
		}
		throw new Fail("图片数据无效");
	}

	// The user named by uk (a key from a login), or by uid (an e-mail or a key) when no uk is sent.
	private JsonObject user(Map<String, String> p, boolean needKey) {
		String uk = opt(p, "uk"), uid = opt(p, "uid");
		if (!uk.isEmpty()) {
			if (!keys.containsKey(uk))
				throw new Fail("登录已失效，请重新登录");
			String email = keys.get(uk);
			if (!uid.isEmpty() && !uid.equals(email) && !uid.equals(uk))
				throw new Fail("用户信息不符，请重新登录");
			return users.get(email);
		}
		if (needKey || uid.isEmpty())
			throw new Fail("请先登录");
		JsonObject u = users.get(keys.containsKey(uid) ? keys.get(uid) : uid);
		if (u == null)
			throw new Fail("用户不存在，请先登录");
		return u;
	}

	private JsonObject examinee(String zkzh) {
		JsonObject e = find(examinees, "zkzh", zkzh);
		if (e == null)
			throw new Fail("准考证号不存在");
		return e;
	}

	private JsonObject subject(String kmdm) {
		JsonObject sub = find(base.getAsJsonArray("subject"), "kmdm", kmdm);
		if (sub == null)
			throw new Fail("科目代码不存在：" + kmdm);
		return sub;
	}

	// ---- accounts

	private String register(Map<String, String> p) {
		String uid = req(p, "uid", "请填写登录邮箱"), passwd = req(p, "passwd", "请填写密码");
		if (!uid.contains("@"))
			throw new Fail("邮箱格式不正确");
		if (users.containsKey(uid))
			throw new Fail("该邮箱已注册");
		users.put(uid, obj("email", uid, "passwd", passwd, "mobphone", opt(p, "mobphone"), "zkzh", "", "picture", ""));
		return ok("注册成功", null);
	}

	private String login(Map<String, String> p) {
		JsonObject u = users.get(opt(p, "uid"));
		if (u == null || !s(u, "passwd").equals(opt(p, "passwd")))
			throw new Fail("邮箱或密码错误");
		String uk = UUID.randomUUID().toString().replace("-", "");
		keys.put(uk, s(u, "email"));
		JsonObject e = find(examinees, "zkzh", s(u, "zkzh"));
		return ok("登录成功", obj("uk", uk, "email", s(u, "email"), "uname", e == null ? "" : s(e, "uname"),
				"mobphone", s(u, "mobphone"), "zkzh", s(u, "zkzh"), "picture", s(u, "picture")));
	}

	private String findPassword(Map<String, String> p) {
		String email = req(p, "email", "请填写邮箱");
		if (!users.containsKey(email))
			throw new Fail("该邮箱未注册");
		// No mail is sent; the reply only reports one for any registered address.
		return ok("重置密码的邮件已发送至 " + email, null);
	}

	private String updatePassword(Map<String, String> p) {
		JsonObject u = user(p, true);
		if (!s(u, "passwd").equals(opt(p, "passwd")))
			throw new Fail("原密码错误");
		u.addProperty("passwd", req(p, "newpasswd", "请填写新密码"));
		return ok("密码修改成功", null);
	}

	private String updateData(Map<String, String> p) {
		JsonObject u = user(p, true);
		String zkzh = req(p, "zkzh", "请填写准考证号"), phone = req(p, "mobphone", "请填写手机号");
		examinee(zkzh);
		u.addProperty("zkzh", zkzh);
		u.addProperty("mobphone", phone);
		return ok("资料修改成功", null);
	}

	private String savePicture(Map<String, String> p, String host) {
		JsonObject u = user(p, true);
		String name = "u" + (++seq) + ".jpg";
		pictures.put(name, decodePicture(req(p, "imageBase64", "请选择头像")));
		u.addProperty("picture", host + "pic/" + name);
		return ok("上传成功", obj("picture", s(u, "picture")));
	}

	private Page picture(String name) {
		byte[] b = pictures.get(name);
		if (b == null && name.matches("(act|news)\\d+\\.png")) {
			// seed items get a plain picture drawn from their name
			BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(name.hashCode() & 0x7f7f7f | 0x404040));
			g.fillRect(0, 0, 160, 120);
			g.setColor(Color.WHITE);
			g.fillOval(50, 30, 60, 60);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(img, "png", out);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			pictures.put(name, b = out.toByteArray());
		}
		if (b == null)
			return new Page(404, "text/plain;charset=UTF-8", ("no picture " + name).getBytes(StandardCharsets.UTF_8));
		return new Page(200, name.endsWith(".png") ? "image/png" : "image/jpeg", b);
	}

	// ---- start-up

	private LocalDate nextExam(JsonObject session, LocalDate from) {
		LocalDate d = LocalDate.parse(from.getYear() + "-" + s(session, "md"));
		return d.isBefore(from) ? d.plusYears(1) : d;
	}

	private String init(Map<String, String> p) {
		devices.put(opt(p, "devid"), opt(p, "uid"));
		LocalDate today = LocalDate.now(), next = null;
		for (JsonElement e : sessions) {
			LocalDate d = nextExam(e.getAsJsonObject(), today);
			if (next == null || d.isBefore(next))
				next = d;
		}
		String updates;
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(gson.toJson(base).getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b & 0xff));
			updates = hex.substring(0, 8);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		JsonObject o = new JsonObject();
		o.addProperty("status", config.get("registration").getAsInt());
		o.addProperty("tips", s(config, "tips"));
		o.addProperty("vc", config.get("vc").getAsInt());
		o.addProperty("fileUrl", s(config, "fileUrl"));
		o.addProperty("updates", updates);
		o.addProperty("kaoshi_time", next.toString());
		o.addProperty("kaoshi_days", String.valueOf(next.toEpochDay() - today.toEpochDay()));
		o.addProperty("kaoshi_month", String.valueOf(next.getMonthValue()));
		return gson.toJson(o);
	}

	private Page about() {
		JsonObject a = config.getAsJsonObject("about");
		StringBuilder b = new StringBuilder();
		for (JsonElement e : a.getAsJsonArray("text"))
			b.append("<p>").append(e.getAsString()).append("</p>");
		b.append("<p>当前版本：").append(config.get("vc").getAsInt()).append("</p><p>").append(s(a, "contact")).append("</p>");
		return new Page(200, HTML, html(s(a, "title"), b.toString()).getBytes(StandardCharsets.UTF_8));
	}

	// ---- registration orders

	private String examineeName(Map<String, String> p) {
		user(p, true);
		String zkzh = req(p, "zkzh", "请填写准考证号");
		return ok("", obj("zkzh", zkzh, "uname", s(examinee(zkzh), "uname")));
	}

	private List<String> subjects(Map<String, String> p) {
		List<String> km = new ArrayList<String>();
		for (String k : new String[] { "km1", "km2", "km3", "km4" })
			if (!opt(p, k).isEmpty() && !opt(p, k).equals("null")) {
				if (km.contains(opt(p, k)))
					throw new Fail("科目重复：" + opt(p, k));
				km.add(opt(p, k));
			}
		return km;
	}

	private JsonObject order(JsonObject u, String oid) {
		for (JsonObject o : orders)
			if (s(o, "oid").equals(oid) && s(o, "email").equals(s(u, "email")))
				return o;
		throw new Fail("订单不存在");
	}

	private String createOrder(Map<String, String> p) {
		JsonObject u = user(p, true);
		String zkzh = req(p, "zkzh", "请填写准考证号");
		JsonObject e = examinee(zkzh);
		JsonObject area = find(base.getAsJsonArray("area"), "dqdm", opt(p, "bkcs"));
		if (area == null)
			throw new Fail("请选择报考城市");
		JsonObject city = find(area.getAsJsonArray("children"), "dqdm", opt(p, "bkdq"));
		if (city == null)
			throw new Fail("请选择报考行政区");
		List<String> km = subjects(p);
		if (km.isEmpty())
			throw new Fail("最少报考一个科目");
		JsonArray subs = new JsonArray();
		for (String k : km)
			subs.add(subject(k).deepCopy());
		JsonObject a = obj("dqdm", s(area, "dqdm"), "dqmc", s(area, "dqmc"));
		JsonArray children = new JsonArray();
		children.add(city.deepCopy());
		a.add("children", children);
		JsonArray areas = new JsonArray();
		areas.add(a);
		JsonObject o = obj("oid", now("yyyyMMddHHmmss") + String.format("%04d", ++seq), "zkzh", zkzh, "uname", s(e, "uname"),
				"money", String.valueOf(config.get("fee").getAsInt() * km.size()), "xdtime",
				String.valueOf(System.currentTimeMillis() / 1000), "uptime", now("yyyy-MM-dd HH:mm:ss"), "email", s(u, "email"),
				"bkcs", s(area, "dqdm"), "bkdq", s(city, "dqdm"));
		o.addProperty("orderstatus", 0);
		o.addProperty("confirmed", false);
		o.add("area", areas);
		o.add("subject", subs);
		o.add("logs", new JsonArray());
		orders.add(o);
		return ok("订单已生成", obj("oid", s(o, "oid"), "uptime", s(o, "uptime")));
	}

	private String submitOrder(Map<String, String> p) {
		JsonObject o = order(user(p, false), opt(p, "oid"));
		List<String> km = new ArrayList<String>();
		for (JsonElement e : o.getAsJsonArray("subject"))
			km.add(s(e.getAsJsonObject(), "kmdm"));
		if (!s(o, "zkzh").equals(opt(p, "zkzh")) || !s(o, "bkcs").equals(opt(p, "bkcs"))
				|| !s(o, "bkdq").equals(opt(p, "bkdq")) || !km.equals(subjects(p)))
			throw new Fail("订单信息不符");
		o.addProperty("confirmed", true);
		return ok("订单提交成功", obj("oid", s(o, "oid"), "uptime", s(o, "uptime")));
	}

	private String listOrders(Map<String, String> p) {
		JsonObject u = user(p, true);
		JsonArray list = new JsonArray();
		for (int i = orders.size() - 1; i >= 0; i--)
			if (s(orders.get(i), "email").equals(s(u, "email"))) {
				JsonObject o = orders.get(i).deepCopy();
				for (String k : new String[] { "email", "confirmed", "logs", "uptime", "bkcs", "bkdq" })
					o.remove(k);
				list.add(o);
			}
		return ok("", list);
	}

	private String payRecord(Map<String, String> p, boolean log) {
		JsonObject o = order(user(p, true), opt(p, "oid"));
		JsonObject entry = obj("kind", log ? "orderlog" : "records", "ordertime", opt(p, "ordertime"), "addtime",
				opt(p, "addtime"), "paystatus", opt(p, "paystatus"), "paymsg", opt(p, "paymsg"), "pays", opt(p, "pays"));
		o.getAsJsonArray("logs").add(entry);
		if (log && !opt(p, "pays").isEmpty() && !opt(p, "pays").equals(s(o, "money")))
			throw new Fail("支付金额与订单不符");
		if (opt(p, "paystatus").equals("1"))
			o.addProperty("orderstatus", 1);
		return ok(opt(p, "paystatus").equals("1") ? "订单已支付" : "支付结果已记录", null);
	}

	private String deleteOrder(Map<String, String> p) {
		JsonObject o = order(user(p, true), opt(p, "oid"));
		if (o.get("orderstatus").getAsInt() == 1)
			throw new Fail("已支付订单不能删除");
		orders.remove(o);
		return ok("订单已删除", null);
	}

	// ---- results and lookups

	private String examineeList(Map<String, String> p, String what) {
		JsonObject u = user(p, true);
		if (s(u, "zkzh").isEmpty())
			throw new Fail("请先在设置中填写准考证号");
		JsonObject e = examinee(s(u, "zkzh"));
		JsonArray list = new JsonArray();
		for (JsonElement x : e.getAsJsonArray(what)) {
			JsonObject o = x.getAsJsonObject().deepCopy();
			o.addProperty("kmmc", s(subject(s(o, "kmdm")), "kmmc"));
			o.addProperty("zkzh", s(e, "zkzh"));
			o.addProperty("uname", s(e, "uname"));
			list.add(o);
		}
		return ok("", list);
	}

	private String majors(Map<String, String> p) {
		String key = opt(p, "key");
		JsonArray list = new JsonArray();
		for (JsonElement e : majors) {
			JsonObject m = e.getAsJsonObject();
			if (s(m, "zydm").contains(key) || s(m, "zymc").contains(key))
				list.add(obj("zydm", s(m, "zydm"), "zymc", s(m, "zymc")));
		}
		return ok("", list);
	}

	private String majorCourses(Map<String, String> p) {
		JsonObject m = find(majors, "zydm", opt(p, "zydm"));
		if (m == null)
			throw new Fail("专业不存在");
		JsonObject o = obj("status", "1", "msg", "", "bz", s(m, "bz"));
		o.add("data", m.getAsJsonArray("courses"));
		return gson.toJson(o);
	}

	private String search(Map<String, String> p) {
		JsonObject session = find(sessions, "mk", opt(p, "mk"));
		if (session == null)
			throw new Fail("考试批次不存在");
		String k = opt(p, "k");
		LocalDate day = nextExam(session, LocalDate.now());
		JsonArray list = new JsonArray();
		for (JsonElement e : session.getAsJsonArray("kmdm")) {
			JsonObject sub = subject(e.getAsString());
			if (!s(sub, "kmdm").contains(k) && !s(sub, "kmmc").contains(k))
				continue;
			int ksjd = sub.get("ksjd").getAsInt();
			JsonObject o = obj("kmdm", s(sub, "kmdm"), "kmmc", s(sub, "kmmc"),
					"kssj", day.plusDays(ksjd > 2 ? 1 : 0) + (ksjd % 2 == 1 ? " 09:00-11:30" : " 14:30-17:00"));
			o.addProperty("ksjd", ksjd);
			list.add(o);
		}
		return ok("", list);
	}

	// ---- news and collections

	private JsonObject newsBean(JsonObject n, String host) {
		long time = LocalDateTime.parse(s(n, "time"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
				.atZone(ZoneId.systemDefault()).toEpochSecond();
		return obj("id", s(n, "id"), "title", s(n, "title"), "desc", s(n, "desc"),
				"cate_title", s(news.getAsJsonObject("categories"), s(n, "cid")), "pic_url",
				"http://" + host + "pic/news" + s(n, "id") + ".png", "url", "http://" + host + "api/app2/article?id=" + s(n, "id"),
				"update_time", String.valueOf(time));
	}

	private List<JsonObject> newsItems() {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : news.getAsJsonArray("items"))
			list.add(e.getAsJsonObject());
		list.sort(Comparator.comparing((JsonObject n) -> s(n, "time")).reversed());
		return list;
	}

	private String newsList(Map<String, String> p, String host) {
		String cid = opt(p, "cid");
		if (!news.getAsJsonObject("categories").has(cid))
			throw new Fail("栏目不存在");
		int page = Math.max(1, opt(p, "p").matches("\\d+") ? Integer.parseInt(opt(p, "p")) : 1), i = 0;
		JsonArray list = new JsonArray();
		for (JsonObject n : newsItems())
			if (s(n, "cid").equals(cid) && i++ >= (page - 1) * 20 && list.size() < 20)
				list.add(newsBean(n, host));
		return ok("", list);
	}

	private Page article(Map<String, String> p) {
		JsonObject n = find(news.getAsJsonArray("items"), "id", opt(p, "id"));
		if (n == null)
			return new Page(404, HTML, html("文章不存在", "").getBytes(StandardCharsets.UTF_8));
		return new Page(200, HTML, html(s(n, "title"), "<p>" + s(n, "time") + "</p><p>" + s(n, "body") + "</p>")
				.getBytes(StandardCharsets.UTF_8));
	}

	private String addCollect(Map<String, String> p) {
		JsonObject u = user(p, false);
		if (!opt(p, "t").equals("1"))
			throw new Fail("不支持的收藏类型");
		JsonObject n = find(news.getAsJsonArray("items"), "id", opt(p, "cid"));
		if (n == null)
			throw new Fail("文章不存在");
		for (JsonObject c : collects)
			if (s(c, "email").equals(s(u, "email")) && s(c, "cid").equals(s(n, "id")))
				throw new Fail("已收藏过该文章");
		collects.add(obj("email", s(u, "email"), "cid", s(n, "id"), "url", opt(p, "url")));
		return ok("收藏成功", null);
	}

	private String collects(Map<String, String> p, String host) {
		JsonObject u = user(p, false);
		String k = opt(p, "k");
		JsonArray list = new JsonArray();
		for (int i = collects.size() - 1; i >= 0; i--) {
			JsonObject c = collects.get(i), n = find(news.getAsJsonArray("items"), "id", s(c, "cid"));
			if (s(c, "email").equals(s(u, "email")) && s(n, "title").contains(k))
				list.add(newsBean(n, host));
		}
		return ok("", list);
	}

	// ---- messages, plans, feedback

	private List<JsonObject> messagesFor(String uid, String type) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : messages) {
			JsonObject m = e.getAsJsonObject();
			if (s(m, "type").equals(type) && (s(m, "to").isEmpty() || s(m, "to").equals(uid)))
				list.add(m);
		}
		list.sort(Comparator.comparing((JsonObject m) -> s(m, "uptime")).reversed());
		return list;
	}

	private String myMessages(Map<String, String> p) {
		String uid = opt(p, "uid");
		Set<String> seen = read.getOrDefault(uid, new HashSet<String>());
		JsonArray list = new JsonArray();
		for (String type : new String[] { "0", "1", "2", "3" }) {
			List<JsonObject> ms = messagesFor(uid, type);
			int unread = 0;
			for (JsonObject m : ms)
				if (!seen.contains(s(m, "id")))
					unread++;
			JsonObject o = obj("type", type, "content", ms.isEmpty() ? "" : s(ms.get(0), "content"));
			o.addProperty("num", unread);
			list.add(o);
		}
		return ok("", list);
	}

	private String messages(Map<String, String> p) {
		String uid = opt(p, "uid");
		JsonArray list = new JsonArray();
		for (JsonObject m : messagesFor(uid, opt(p, "type"))) {
			read.computeIfAbsent(uid, x -> new HashSet<String>()).add(s(m, "id"));
			list.add(obj("title", s(m, "title"), "uptime", s(m, "uptime"), "content", s(m, "content")));
		}
		return ok("", list);
	}

	private void planItem(Map<String, JsonObject> groups, LocalDate d, String content, String url, boolean own) {
		String ym = String.format("%d%02d", d.getYear(), d.getMonthValue());
		JsonObject g = groups.get(ym);
		if (g == null) {
			JsonObject month = find(calendar.getAsJsonArray("months"), "m", String.valueOf(d.getMonthValue()));
			g = obj("plan_time_ym", ym, "plan_time_y", String.valueOf(d.getYear()), "plan_time_m",
					String.valueOf(d.getMonthValue()), "title", month != null ? s(month, "title") : own ? "我的计划" : d.getMonthValue() + "月",
					"content", month != null ? s(month, "content") : "");
			g.add("children", new JsonArray());
			groups.put(ym, g);
		}
		g.getAsJsonArray("children").add(obj("plan_time_d", String.format("%02d", d.getDayOfMonth()), "plan_time_y",
				String.valueOf(d.getYear()), "plan_time_m", String.valueOf(d.getMonthValue()), "content", content, "url", url));
	}

	private String plans(Map<String, String> p) {
		String uid = opt(p, "uid");
		LocalDate from = LocalDate.now().withDayOfMonth(1);
		Map<String, JsonObject> groups = new TreeMap<String, JsonObject>();
		List<Object[]> items = new ArrayList<Object[]>();
		for (JsonElement e : sessions) {
			JsonObject session = e.getAsJsonObject();
			LocalDate d = nextExam(session, from);
			items.add(new Object[] { d, s(session, "title") + "第一天", "", false });
			items.add(new Object[] { d.plusDays(1), s(session, "title") + "第二天", "", false });
		}
		for (JsonElement e : calendar.getAsJsonArray("events")) {
			JsonObject ev = e.getAsJsonObject();
			items.add(new Object[] { nextExam(ev, from), s(ev, "content"), s(ev, "url"), false });
		}
		for (JsonObject plan : plans)
			if (s(plan, "uid").equals(uid))
				items.add(new Object[] { LocalDate.parse(s(plan, "date")), s(plan, "content"), "", true });
		items.sort(Comparator.comparing((Object[] x) -> (LocalDate) x[0]));
		for (Object[] x : items)
			planItem(groups, (LocalDate) x[0], (String) x[1], (String) x[2], (Boolean) x[3]);
		JsonArray list = new JsonArray();
		for (JsonObject g : groups.values())
			list.add(g);
		return ok("", list);
	}

	private String addPlan(Map<String, String> p) {
		JsonObject u = user(p, false);
		String[] ymd = opt(p, "dtime").split("-");
		LocalDate d;
		try {
			d = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2].trim().split(" ")[0]));
		} catch (RuntimeException e) {
			throw new Fail("日期格式不正确");
		}
		plans.add(obj("uid", s(u, "email"), "date", d.toString(), "content", req(p, "content", "请填写计划内容")));
		return ok("添加成功", null);
	}

	private String addFeedback(Map<String, String> p) {
		String phone = req(p, "phone", "请填写手机号码");
		if (!phone.matches("1\\d{10}"))
			throw new Fail("手机号码不正确");
		feedback.add(obj("uid", opt(p, "uid"), "rn", req(p, "rn", "请填写姓名"), "phone", phone, "content",
				req(p, "content", "请填写反馈内容"), "time", now("yyyy-MM-dd HH:mm:ss")));
		return ok("反馈已提交，谢谢", null);
	}

	// ---- activities

	private String acts(Map<String, String> p, String host) {
		JsonArray list = new JsonArray();
		for (int i = acts.size() - 1; i >= 0; i--) {
			JsonObject a = acts.get(i);
			if (s(a, "t").equals(opt(p, "t")))
				list.add(obj("id", s(a, "id"), "title", s(a, "title"), "endTimes", s(a, "endTimes"), "join_nums",
						s(a, "join_nums"), "founder", s(a, "founder"), "actTime", s(a, "actTime"), "address", s(a, "address"),
						"pic_url", "http://" + host + "pic/" + s(a, "pic"), "content", s(a, "content")));
		}
		return ok("", list);
	}

	private String addAct(Map<String, String> p, String host) {
		JsonObject u = user(p, false);
		String title = req(p, "title", "请填写活动名称"), adr = req(p, "adr", "请填写活动地点"),
				dtime = req(p, "dtime", "请填写活动时间"), content = req(p, "content", "请填写活动详情");
		JsonObject mode = find(modes, "id", opt(p, "actmode"));
		if (mode == null)
			throw new Fail("请选择参与活动方式");
		if (find(mode.getAsJsonArray("children"), "id", opt(p, "commmode")) == null)
			throw new Fail("请选择交流方式");
		byte[] pic = decodePicture(req(p, "pic", "请上传图片"));
		String id = String.valueOf(acts.size() + 1), name = "act" + id + "_" + (++seq) + ".jpg";
		pictures.put(name, pic);
		JsonObject e = find(examinees, "zkzh", s(u, "zkzh"));
		JsonObject a = obj("id", id, "t", "1", "title", title, "endTimes", dtime, "founder", e == null ? s(u, "email") : s(e, "uname"),
				"actTime", dtime, "address", adr, "content", content, "pic", name, "actmode", s(mode, "id"), "commmode", opt(p, "commmode"));
		a.addProperty("join_nums", 0);
		acts.add(a);
		return ok("活动发布成功", null);
	}

	private String joinAct(Map<String, String> p) {
		JsonObject a = null;
		for (JsonObject x : acts)
			if (s(x, "id").equals(opt(p, "id")))
				a = x;
		if (a == null)
			throw new Fail("活动不存在");
		String rn = req(p, "rn", "请填写姓名"), phone = req(p, "phone", "请填写手机号码");
		for (JsonObject j : joins)
			if (s(j, "id").equals(s(a, "id")) && s(j, "phone").equals(phone))
				throw new Fail("该手机号已报名此活动");
		joins.add(obj("id", s(a, "id"), "uid", opt(p, "uid"), "rn", rn, "phone", phone, "remark", opt(p, "remark")));
		a.addProperty("join_nums", a.get("join_nums").getAsInt() + 1);
		return ok("报名成功", null);
	}
}
