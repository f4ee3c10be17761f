/*
 * Stand-in for the app's SOAP web service (guideWs), written for this project from the app's DAOs.
 * Plain Java on the JDK's HttpServer: answers the 29 operations at /guideWs from the data in
 * seed.txt, serves the seed's files under /files/ and uploaded pictures under /upload/.
 * Run alone: mvn -q compile && java -cp target/classes guidews.GuideWs 8080 [seed file]
 */
package guidews;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Runs an in-memory SOAP service on the JDK HttpServer, bound to 127.0.0.1. The constructor reads
 * the seed into per-table column lists and row maps, and only then starts the server. A POST body
 * is parsed as a ksoap2 envelope and passed to answer, which compares the request's opcode and
 * pswd with the first service row and then lets run read or change the table rows, the id counter
 * or the received elements. The code and msg go inside the result child for SHAPE_A operations and
 * directly on the reply for the others. A Fail, or any other exception, swaps in a fresh empty
 * reply with code -1, but row changes made before the throw stay. An unknown operation gets a SOAP
 * Fault with status 500, and GET requests return only regular files lying directly in the files or
 * upload folder.
 */
public class GuideWs {
	public static final String SEED = "stubs/guidews/seed.txt";
	static final String NS = "http://service.tourapp.example/";
	static final List<String> SHAPE_A = Arrays.asList("login", "getVersion", "getGroupLsInfoList", "getGroup",
			"getGroupSigninList", "getGroupExpenseList", "getNoticeMsgList", "getAdviceList", "getRecommend",
			"getRecruitmentList", "getTravelList", "getTravelModifyList", "getPicList", "getReviewFileList");
	static final List<String> SHAPE_B = Arrays.asList("confirmGroup", "saveGroupExpense", "updateGroupExpense",
			"deleteGroupExpense", "savePic", "deletePic");
	static final List<String> SHAPE_C = Arrays.asList("updateLoginInfo", "saveAdvice", "updateRecommend",
			"saveTravel", "updateTravel", "deleteTravel", "submitTravel", "sendLocInfo", "sendLocException");

	private final HttpServer server;
	private final String base;
	private final Path files;
	private final Path upload;
	private final Map<String, List<String>> cols = new HashMap<>();
	private final Map<String, List<Map<String, String>>> db = new HashMap<>();
	private final Map<String, List<Map<String, String>>> received = new HashMap<>();
	private int nextId = 1000;

	/** A business error, answered as code -1 with this message. */
	static class Fail extends RuntimeException {
		Fail(String msg) {
			super(msg);
		}
	}

	private GuideWs(int port, Path seed) throws IOException {
		List<String> lines = Files.readAllLines(seed, StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		files = seed.toAbsolutePath().getParent().resolve("files");
		upload = Files.createTempDirectory("guidews");
		load(lines);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on 127.0.0.1 (port 0 = any free port) with fresh state from stubs/guidews/seed.txt. */
	public static GuideWs start(int port) throws IOException {
		return start(port, SEED);
	}

	public static GuideWs start(int port, String seedPath) throws IOException {
		return new GuideWs(port, Paths.get(seedPath));
	}

	/** The SOAP endpoint, for ConstantList.url. */
	public String url() {
		return base + "/guideWs";
	}

	public void stop() {
		server.stop(0);
		try (var s = Files.list(upload)) {
			for (Path p : (Iterable<Path>) s::iterator) {
				Files.delete(p);
			}
			Files.delete(upload);
		} catch (NoSuchFileException e) {
			// stopped already
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The elements received so far by sendLocInfo (locInfos) or sendLocException (locExceptions). */
	public synchronized List<Map<String, String>> received(String op) {
		return new ArrayList<>(received.getOrDefault(op, new ArrayList<>()));
	}

	/** Changes the version record that getVersion answers. */
	public synchronized void setVersion(String version) {
		db.get("version").get(0).put("version", version);
	}

	public static void main(String[] args) throws IOException {
		GuideWs ws = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : SEED);
		Runtime.getRuntime().addShutdownHook(new Thread(ws::stop));
		System.out.println("guideWs at " + ws.url());
	}

	/**
	 * Seed format: "[table]" opens a table, its next line names the fields separated by "|", each
	 * later line is a row. "*N row" stands for N rows, {n} = 1..N and {nn} = 01..NN in each.
	 * "{base}" becomes this server's http://127.0.0.1:PORT; "#" starts a comment line.
	 */
	private void load(List<String> lines) {
		String table = null;
		for (String line : lines) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("[")) {
				table = line.substring(1, line.indexOf(']'));
				db.put(table, new ArrayList<>());
			} else if (!cols.containsKey(table)) {
				cols.put(table, Arrays.asList(line.split("\\|", -1)));
			} else {
				int n = 1;
				if (line.startsWith("*")) {
					n = Integer.parseInt(line.substring(1, line.indexOf(' ')));
					line = line.substring(line.indexOf(' ') + 1);
				}
				for (int i = 1; i <= n; i++) {
					String[] v = line.replace("{base}", base).replace("{nn}", String.format("%02d", i))
							.replace("{n}", String.valueOf(i)).split("\\|", -1);
					Map<String, String> row = row(table);
					for (int j = 0; j < v.length && j < cols.get(table).size(); j++) {
						row.put(cols.get(table).get(j), v[j]);
					}
					db.get(table).add(row);
				}
			}
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("POST".equals(ex.getRequestMethod())) {
				soap(ex);
			} else if (path.startsWith("/files/")) {
				download(ex, files, path.substring(7));
			} else if (path.startsWith("/upload/")) {
				download(ex, upload, path.substring(8));
			} else {
				send(ex, 404, "text/plain", new byte[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void download(HttpExchange ex, Path dir, String name) throws IOException {
		Path p = dir.resolve(name).normalize();
		if (!p.getParent().equals(dir.normalize()) || !Files.isRegularFile(p)) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String type = Files.probeContentType(p);
		send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private void soap(HttpExchange ex) throws IOException {
		SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		env.parse(ex.getRequestBody());
		SoapObject reply;
		synchronized (this) {
			reply = env.bodyIn == null ? null : answer(env.bodyIn.getName(), env.bodyIn);
		}
		int status = 200;
		if (reply == null) {
			status = 500;
			reply = new SoapObject(SoapEnvelope.ENV, "Fault").addProperty("faultcode", "soap:Client")
					.addProperty("faultstring", "unknown operation");
		}
		env.bodyOut = reply;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		env.write(out);
		send(ex, status, "text/xml; charset=utf-8", out.toByteArray());
	}

	/** The reply to one operation in its shape (A, B or C), or null for an unknown operation. */
	private SoapObject answer(String op, SoapObject q) {
		if (!SHAPE_A.contains(op) && !SHAPE_B.contains(op) && !SHAPE_C.contains(op)) {
			return null;
		}
		SoapObject out = reply(op);
		String code = "0";
		String msg = "成功";
		try {
			Map<String, String> svc = db.get("service").get(0);
			if (!svc.get("opcode").equals(s(q, "opcode")) || !svc.get("pswd").equals(s(q, "pswd"))) {
				throw new Fail("服务账号或密码错误");
			}
			run(op, q, out);
		} catch (Exception e) {
			if (!(e instanceof Fail)) {
				e.printStackTrace();
			}
			out = reply(op);
			code = "-1";
			msg = e instanceof Fail ? e.getMessage() : "请求数据错误";
		}
		(SHAPE_A.contains(op) ? (SoapObject) out.getProperty("result") : out).addProperty("code", code)
				.addProperty("msg", msg);
		return out;
	}

	/** An empty reply element; in shape A it starts with the result element (payload follows). */
	private static SoapObject reply(String op) {
		SoapObject out = new SoapObject(NS, op + "Response");
		return SHAPE_A.contains(op) ? out.addProperty("result", new SoapObject(NS, "result")) : out;
	}

	/** Does the work of one operation, adding any payload to out; a Fail answers code -1. */
	private void run(String op, SoapObject q, SoapObject out) throws IOException {
		switch (op) {
		case "login": {
			Map<String, String> g = first("guide",
					r -> r.get("opcode").equals(s(q, "lgOpcode")) && r.get("pswd").equals(s(q, "lgPswd")));
			if (g == null) {
				throw new Fail("用户名或密码错误");
			}
			out.addProperty("guide", obj("guide", g, ""));
			Map<String, String> lc = first("locCommand", r -> r.get("guideId").equals(g.get("guideId")));
			if (lc != null) {
				out.addProperty("locCommand", obj("locCommand", lc, "guideId"));
			}
			break;
		}
		case "getVersion":
			out.addProperty("version", obj("version", db.get("version").get(0), ""));
			break;
		case "updateLoginInfo": {
			SoapObject e = (SoapObject) q.getProperty("edtLoginInfo");
			Map<String, String> g = byId("guide", "guideId", s(e, "guideId"), "导游不存在");
			String name = s(e, "lgOpcode");
			if (name.isEmpty() || s(e, "lgPswd").isEmpty()) {
				throw new Fail("用户名和密码不能为空");
			}
			if (first("guide", r -> r != g && r.get("opcode").equals(name)) != null) {
				throw new Fail("用户名已存在");
			}
			g.put("opcode", name);
			g.put("pswd", s(e, "lgPswd"));
			break;
		}
		case "getGroupLsInfoList": {
			String from = s(q, "departTimeStart");
			String to = s(q, "departTimeEnd");
			for (Map<String, String> r : page(q, select("group", x -> is(x, q, "guideId") && like(x, q, "groupSn")
					&& like(x, q, "groupName") && like(x, q, "taName") && same(x, q, "groupSts")
					&& same(x, q, "guideSts") && (from.isEmpty() || day(x).compareTo(from) >= 0)
					&& (to.isEmpty() || day(x).compareTo(to) <= 0)))) {
				SoapObject o = new SoapObject(NS, "lsGroupLsInfo");
				for (String f : "adult child cityName departTime groupId groupName groupSn groupSts guideSts taName"
						.split(" ")) {
					o.addProperty(f, r.get(f));
				}
				out.addProperty("lsGroupLsInfo", o);
			}
			break;
		}
		case "getGroup": {
			Map<String, String> g = byId("group", "groupId", s(q, "groupId"), "团队不存在");
			SoapObject o = obj("group", g, "guideId");
			list(o, "lsGroupDtl", select("groupDtl", r -> is(r, q, "groupId")), "curDate", "groupId");
			out.addProperty("group", o);
			break;
		}
		case "confirmGroup":
			byId("group", "groupId", s(q, "groupId"), "团队不存在").put("guideSts", "1");
			break;
		case "getGroupSigninList": {
			byId("group", "groupId", s(q, "groupId"), "团队不存在");
			List<Map<String, String>> signins = select("signin", r -> is(r, q, "groupId"));
			signins.sort(Comparator.comparing((Map<String, String> r) -> r.get("signinTime")));
			list(out, "lsGroupSignin", page(q, signins), null, "groupId");
			break;
		}
		case "getGroupExpenseList":
			list(out, "lsGroupExpense", select("expense", r -> is(r, q, "groupId") && is(r, q, "guideId")),
					"expenseTime", "groupId guideId");
			break;
		case "saveGroupExpense": {
			SoapObject e = (SoapObject) q.getProperty("newGroupExpense");
			byId("group", "groupId", s(e, "groupId"), "团队不存在");
			byId("guide", "guideId", s(e, "guideId"), "导游不存在");
			Map<String, String> r = expense(e, row("expense"));
			r.put("expenseId", "ex" + nextId++);
			r.put("groupId", s(e, "groupId"));
			r.put("guideId", s(e, "guideId"));
			db.get("expense").add(r);
			break;
		}
		case "updateGroupExpense": {
			SoapObject e = (SoapObject) q.getProperty("edtGroupExpense");
			Map<String, String> r = byId("expense", "expenseId", s(e, "expenseId"), "费用不存在");
			r.putAll(expense(e, new HashMap<>()));
			break;
		}
		case "deleteGroupExpense":
			db.get("expense").remove(byId("expense", "expenseId", s(q, "expenseId"), "费用不存在"));
			break;
		case "getNoticeMsgList":
			list(out, "lsNoticeMsg", page(q, newest(select("notice", r -> r.get("title").contains(s(q, "keyword"))),
					"creTime")), null, "");
			break;
		case "getAdviceList":
			list(out, "lsAdvice", page(q, newest(select("advice", r -> is(r, q, "guideId") && like(r, q, "title")),
					"adviceTime")), null, "guideId");
			break;
		case "saveAdvice": {
			SoapObject e = (SoapObject) q.getProperty("newAdvice");
			byId("guide", "guideId", s(e, "guideId"), "导游不存在");
			Map<String, String> r = row("advice");
			copy(e, r, "guideId title content");
			r.put("adviceTime", now());
			r.put("replySts", "0");
			db.get("advice").add(r);
			break;
		}
		case "getRecommend": {
			Map<String, String> r = first("recommend", x -> is(x, q, "guideId"));
			SoapObject o = new SoapObject(NS, "recommend");
			o.addProperty("content", r == null ? "" : r.get("content"));
			o.addProperty("workSts", r == null ? "1" : r.get("workSts"));
			for (String w : r == null ? new String[0] : r.get("workInfos").split(",")) {
				if (!w.isEmpty()) {
					o.addProperty("workInfos", w);
				}
			}
			out.addProperty("recommend", o);
			break;
		}
		case "updateRecommend": {
			byId("guide", "guideId", s(q, "guideId"), "导游不存在");
			String sts = s(q, "workSts");
			if (!sts.equals("1") && !sts.equals("2")) {
				throw new Fail("求职状态错误");
			}
			List<String> works = new ArrayList<>();
			for (int i = 0; i < q.getPropertyCount(); i++) {
				PropertyInfo pi = new PropertyInfo();
				q.getPropertyInfo(i, pi);
				if (pi.name.equals("workInfos") && !text(pi.value).isEmpty()) {
					works.add(text(pi.value));
				}
			}
			Map<String, String> r = first("recommend", x -> is(x, q, "guideId"));
			if (r == null) {
				db.get("recommend").add(r = row("recommend"));
				r.put("guideId", s(q, "guideId"));
			}
			r.put("workSts", sts);
			r.put("content", sts.equals("1") ? s(q, "content") : "");
			r.put("workInfos", sts.equals("1") ? String.join(",", works) : "");
			break;
		}
		case "getTravelList":
			list(out, "lsTravel", page(q, newest(select("travel", r -> is(r, q, "guideId") && like(r, q, "title")
					&& same(r, q, "travelSts")), "creTime")), null, "guideId");
			break;
		case "saveTravel": {
			SoapObject e = (SoapObject) q.getProperty("newTravel");
			byId("guide", "guideId", s(e, "guideId"), "导游不存在");
			Map<String, String> r = row("travel");
			copy(e, r, "guideId title content");
			r.put("travelId", "tr" + nextId++);
			r.put("picUrl", s(e, "binaryPic").isEmpty() ? "" : picture(s(e, "binaryPic")));
			r.put("travelSts", "0");
			r.put("creTime", now());
			db.get("travel").add(r);
			break;
		}
		case "updateTravel": {
			SoapObject e = (SoapObject) q.getProperty("edtTravel");
			Map<String, String> r = byId("travel", "travelId", s(e, "travelId"), "游记不存在");
			if (!s(e, "binaryPic").isEmpty()) {
				String url = picture(s(e, "binaryPic"));
				drop(r.put("picUrl", url));
			}
			copy(e, r, "title content");
			break;
		}
		case "deleteTravel": {
			Map<String, String> r = byId("travel", "travelId", s(q, "travelId"), "游记不存在");
			db.get("travel").remove(r);
			db.get("travelModify").removeIf(x -> is(x, q, "travelId"));
			drop(r.get("picUrl"));
			break;
		}
		case "submitTravel": {
			Map<String, String> r = byId("travel", "travelId", s(q, "travelId"), "游记不存在");
			if (!r.get("travelSts").equals("0")) {
				throw new Fail("游记已提交");
			}
			r.put("travelSts", "1");
			break;
		}
		case "getTravelModifyList":
			list(out, "lsTravelModify", newest(select("travelModify", r -> is(r, q, "travelId")), "creTime"), null,
					"travelId");
			break;
		case "getPicList":
			list(out, "lsPic", page(q, newest(select("pic", r -> is(r, q, "guideId") && like(r, q, "name")),
					"creTime")), null, "guideId");
			break;
		case "savePic": {
			SoapObject e = (SoapObject) q.getProperty("newPic");
			byId("guide", "guideId", s(e, "guideId"), "导游不存在");
			if (s(e, "name").isEmpty() || s(e, "binaryPic").isEmpty()) {
				throw new Fail("图片名称和图片不能为空");
			}
			Map<String, String> r = row("pic");
			copy(e, r, "guideId name");
			r.put("picUrl", picture(s(e, "binaryPic")));
			r.put("picId", "pc" + nextId++);
			r.put("creTime", now());
			db.get("pic").add(r);
			break;
		}
		case "deletePic": {
			Map<String, String> r = byId("pic", "picId", s(q, "picId"), "图片不存在");
			db.get("pic").remove(r);
			drop(r.get("picUrl"));
			break;
		}
		case "getReviewFileList":
			list(out, "lsReviewFile", page(q, select("reviewFile", r -> like(r, q, "title"))), null, "");
			break;
		case "getRecruitmentList":
			list(out, "lsRecruitment", page(q, select("recruitment", r -> like(r, q, "taName")
					&& like(r, q, "positionName"))), null, "");
			break;
		default: // sendLocInfo, sendLocException
			List<Map<String, String>> got = received.computeIfAbsent(op, k -> new ArrayList<>());
			for (int i = 0; i < q.getPropertyCount(); i++) {
				PropertyInfo pi = new PropertyInfo();
				q.getPropertyInfo(i, pi);
				if (pi.value instanceof SoapObject) {
					SoapObject e = (SoapObject) pi.value;
					Map<String, String> r = new LinkedHashMap<>();
					for (int j = 0; j < e.getPropertyCount(); j++) {
						PropertyInfo f = new PropertyInfo();
						e.getPropertyInfo(j, f);
						r.put(f.name, text(f.value));
					}
					got.add(r);
				}
			}
		}
	}

	/** Checks an expense's amount and date from a request object and copies its fields into r. */
	private static Map<String, String> expense(SoapObject e, Map<String, String> r) {
		if (!s(e, "amount").trim().matches("\\d+(\\.\\d+)?")) {
			throw new Fail("金额格式错误");
		}
		try {
			LocalDate.parse(s(e, "expenseTime"));
		} catch (Exception x) {
			throw new Fail("日期格式错误");
		}
		copy(e, r, "item expenseTime memo");
		r.put("amount", s(e, "amount").trim());
		return r;
	}

	/** Decodes a Base64 JPEG or PNG into the upload folder and answers the URL it is served at. */
	private String picture(String b64) throws IOException {
		byte[] b;
		try {
			b = Base64.getMimeDecoder().decode(b64);
		} catch (IllegalArgumentException e) {
			throw new Fail("图片数据错误");
		}
		String ext = b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "jpg"
				: b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G' ? "png" : null;
		if (ext == null) {
			throw new Fail("图片格式错误");
		}
		String name = "img" + nextId++ + "." + ext;
		Files.write(upload.resolve(name), b);
		return base + "/upload/" + name;
	}

	/** Deletes an uploaded picture file; seed files stay. */
	private void drop(String url) throws IOException {
		if (url != null && url.startsWith(base + "/upload/")) {
			Files.deleteIfExists(upload.resolve(url.substring(base.length() + 8)));
		}
	}

	private Map<String, String> row(String table) {
		Map<String, String> r = new LinkedHashMap<>();
		for (String c : cols.get(table)) {
			r.put(c, "");
		}
		return r;
	}

	private List<Map<String, String>> select(String table, Predicate<Map<String, String>> p) {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> r : db.get(table)) {
			if (p.test(r)) {
				rows.add(r);
			}
		}
		return rows;
	}

	private Map<String, String> first(String table, Predicate<Map<String, String>> p) {
		List<Map<String, String>> rows = select(table, p);
		return rows.isEmpty() ? null : rows.get(0);
	}

	private Map<String, String> byId(String table, String key, String id, String missing) {
		Map<String, String> r = first(table, x -> x.get(key).equals(id));
		if (r == null) {
			throw new Fail(missing);
		}
		return r;
	}

	/** Newest first by a time field; rows with equal times keep their order. */
	private static List<Map<String, String>> newest(List<Map<String, String>> rows, String time) {
		rows.sort(Comparator.comparing((Map<String, String> r) -> r.get(time)).reversed());
		return rows;
	}

	/** The rows of page pageIndex (1-based), pageRows a page (20 when not sent). */
	private static List<Map<String, String>> page(SoapObject q, List<Map<String, String>> rows) {
		int index = s(q, "pageIndex").isEmpty() ? 1 : Math.max(1, Integer.parseInt(s(q, "pageIndex").trim()));
		int size = s(q, "pageRows").isEmpty() ? 20 : Math.max(1, Integer.parseInt(s(q, "pageRows").trim()));
		int from = Math.min(rows.size(), (index - 1) * size);
		return rows.subList(from, Math.min(rows.size(), from + size));
	}

	/** Adds one element per row, without the fields in skip; sorted by a field when sort is not null. */
	private static void list(SoapObject out, String name, List<Map<String, String>> rows, String sort, String skip) {
		if (sort != null) {
			rows.sort(Comparator.comparing((Map<String, String> r) -> r.get(sort)));
		}
		for (Map<String, String> r : rows) {
			out.addProperty(name, obj(name, r, skip));
		}
	}

	/** An element with every field of the row except the space-separated names in skip. */
	private static SoapObject obj(String name, Map<String, String> row, String skip) {
		SoapObject o = new SoapObject(NS, name);
		List<String> no = Arrays.asList(skip.split(" "));
		row.forEach((k, v) -> {
			if (!no.contains(k)) {
				o.addProperty(k, v);
			}
		});
		return o;
	}

	/** The text of a request child, "" when absent, nil or empty. */
	private static String s(SoapObject q, String name) {
		for (int i = 0; i < q.getPropertyCount(); i++) {
			PropertyInfo pi = new PropertyInfo();
			q.getPropertyInfo(i, pi);
			if (pi.name.equals(name)) {
				return text(pi.value);
			}
		}
		return "";
	}

	private static String text(Object v) {
		return v == null || v instanceof SoapObject ? "" : v.toString();
	}

	private static void copy(SoapObject e, Map<String, String> r, String fields) {
		for (String f : fields.split(" ")) {
			r.put(f, s(e, f));
		}
	}

	/** The field contains the request's text (no filter when that is empty). */
	private static boolean like(Map<String, String> r, SoapObject q, String f) {
		return r.get(f).contains(s(q, f));
	}

	/** The field equals the request's text. */
	private static boolean is(Map<String, String> r, SoapObject q, String f) {
		return r.get(f).equals(s(q, f));
	}

	/** The field equals the request's text (no filter when that is empty). */
	private static boolean same(Map<String, String> r, SoapObject q, String f) {
		return s(q, f).isEmpty() || r.get(f).equals(s(q, f));
	}

	private static String day(Map<String, String> r) {
		String t = r.get("departTime");
		return t.length() > 10 ? t.substring(0, 10) : t;
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
}
