package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Stand-in for the classifieds site (stubs/servers/site): a small HTTP server on the loopback address that holds a
 * few areas, categories, ads and accounts (the files in data/ beside it) and answers the pages the app asks for:
 * search results, ad pages, reply and contact info (with a captcha step for ads marked so), flagging, login, logout,
 * sign-up, password reset, change password, deactivate account, account home with postings and drafts, the posting
 * steps, suggestions and counts. Pages
 * are plain HTML that the stylesheets in src/main/assets/schemas read; every answer is computed from the data and
 * from what was posted, so a published ad is found by later searches.
 * <p>
 * Areas are the first path segment ({@code http://127.0.0.1:PORT/sfbay/search/bia}), or the first label of the host
 * when the server is reached as an HTTP proxy ({@code http://sfbay.example.org/search/bia}). As a proxy it passes a
 * request for another port of this machine (the agents stand-in) on to it, and calls no other host.
 * <p>
 * Run: {@code java stubs/servers/site/SiteServer.java [port]} (default 8480, or -Dsite.port); tests call
 * {@link #start(int)} and {@link #stop()}. Data folder: -Dsite.data, default stubs/servers/site/data.
 */
public final class SiteServer {
    static final int PAGE_SIZE = 3;
    static final List<String> LOOPBACK = Arrays.asList("127.0.0.1", "localhost", "[::1]");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static final class Ad {
        String id, area, category, title, body, hood, user, email, phone, name, owner;
        int price = -1;
        LocalDateTime posted;
        double lat, lng;
        boolean expired, captcha;
        final List<String> images = new ArrayList<>();
        final Map<String, String> attributes = new LinkedHashMap<>();
        final Map<String, Integer> flags = new TreeMap<>();
    }

    static final class Draft {
        final String id = Integer.toString(DRAFT_IDS.incrementAndGet());
        String area, category, owner;
        /** The published ad that this draft edits, or null for a new posting. */
        String edits;
        /** The error of the last post of the draft's current page, shown when the page is loaded again. */
        String error;
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<String> images = new ArrayList<>();
    }

    static final AtomicInteger DRAFT_IDS = new AtomicInteger(500);

    private final HttpServer server;
    private final Map<String, String[]> areas = new LinkedHashMap<>();
    private final Map<String, String[]> categories = new LinkedHashMap<>();
    private final Map<String, Ad> ads = new ConcurrentHashMap<>();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Draft> drafts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Path data;
    private final AtomicInteger adIds = new AtomicInteger(9000);
    private volatile CountDownLatch held = new CountDownLatch(0);

    private SiteServer(int port, Path data) throws IOException {
        this.data = data;
        for (String[] row : rows("areas.tsv")) areas.put(row[0], row);
        for (String[] row : rows("categories.tsv")) categories.put(row[0], row);
        for (String[] row : rows("accounts.tsv")) accounts.put(row[0], row[1]);
        for (String[] r : rows("ads.tsv")) {
            Ad ad = new Ad();
            ad.id = r[0]; ad.area = r[1]; ad.category = r[2]; ad.posted = LocalDateTime.parse(r[3], DATE);
            ad.title = r[4]; ad.price = r[5].isEmpty() ? -1 : Integer.parseInt(r[5]); ad.hood = r[6];
            ad.lat = Double.parseDouble(r[7]); ad.lng = Double.parseDouble(r[8]);
            if (!r[9].isEmpty()) ad.images.addAll(Arrays.asList(r[9].split(",")));
            ad.user = r[10]; ad.email = r[11]; ad.phone = r[12]; ad.name = r[13];
            ad.expired = r[14].contains("e"); ad.captcha = r[14].contains("c");
            for (String kv : r[15].split(";")) if (kv.contains("=")) ad.attributes.put(kv.split("=")[0], kv.split("=")[1]);
            ad.body = r[16];
            ads.put(ad.id, ad);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the site on the loopback address; port 0 takes a free one. */
    public static SiteServer start(int port) throws IOException {
        SiteServer site = new SiteServer(port, Paths.get(System.getProperty("site.data", "stubs/servers/site/data")));
        site.server.start();
        return site;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The root of the site as the app reaches it directly: http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The flags the ad got so far, by kind ("prohibited", "best of", ...): what a test reads to see a flag arrive. */
    public Map<String, Integer> flags(String postingId) {
        Ad ad = ads.get(postingId);
        synchronized (ad.flags) { return new TreeMap<>(ad.flags); }
    }

    /** Requests wait unanswered (a slow connection) until release(): a test acts while one is under way. */
    public void hold() {
        held = new CountDownLatch(1);
    }

    public void release() {
        held.countDown();
    }

    public void stop() {
        release();
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("site.port", 8480);
        SiteServer site = start(port);
        System.out.println("site stand-in on " + site.baseUrl());
    }

    private List<String[]> rows(String file) throws IOException {
        return Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8).stream()
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).map(l -> l.split("\t", -1)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------------------------------------------- requests

    private final class Request {
        final HttpExchange ex;
        final String method, base, areaRoot;
        String area;
        final List<String> path = new ArrayList<>();
        final Map<String, String> args = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> cookies = new LinkedHashMap<>();
        final List<String> setCookies = new ArrayList<>();

        Request(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getAuthority() : ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            base = "http://" + host;
            for (String s : uri.getRawPath().split("/")) if (!s.isEmpty()) path.add(decode(s));
            String label = host.contains(".") ? host.substring(0, host.indexOf('.')) : "";
            if (areas.containsKey(label)) {
                area = label;
                areaRoot = base;
            } else {
                if (!path.isEmpty() && areas.containsKey(path.get(0))) area = path.remove(0);
                areaRoot = area != null ? base + "/" + area : base;
            }
            parse(uri.getRawQuery());
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2) cookies.put(kv[0], kv[1]);
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) {
            if (query == null) return;
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                args.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = between(head, "name=\"", "\"");
                if (name == null) continue;
                if (head.contains("filename=")) files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                else args.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        String arg(String name) {
            String v = args.get(name);
            return v == null ? "" : v.trim();
        }

        String account() {
            String token = cookies.get("cl_session");
            return token != null ? sessions.get(token) : null;
        }

        String seg(int i) {
            return path.size() > i ? path.get(i) : "";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            held.await();
            URI target = ex.getRequestURI();
            if (target.getHost() != null && target.getPort() != -1 && target.getPort() != port() && LOOPBACK.contains(target.getHost())) {
                forward(ex, target);
                return;
            }
            Request rq = new Request(ex);
            if ("images".equals(rq.seg(0)) || "uploads".equals(rq.seg(0))) {
                byte[] bytes = "images".equals(rq.seg(0)) ? (rq.seg(1).matches("[a-z]+\\.png") && Files.exists(data.resolve("images/" + rq.seg(1)))
                        ? Files.readAllBytes(data.resolve("images/" + rq.seg(1))) : null) : uploads.get(rq.seg(1));
                if (bytes == null) send(rq, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                else send(rq, 200, "image/png", bytes);
                return;
            }
            String first = rq.seg(0);
            switch (first) {
                case "search": search(rq); break;
                case "reply": reply(rq, false); break;
                case "contactinfo": reply(rq, true); break;
                case "flag": flag(rq); break;
                case "post": post(rq); break;
                case "count": count(rq); break;
                case "suggest": suggest(rq); break;
                case "captcha": captcha(rq); break;
                case "about": bestOf(rq); break;
                case "login":
                    if ("home".equals(rq.seg(1))) home(rq);
                    else if ("changepassword".equals(rq.seg(1))) changePassword(rq);
                    else if ("deactivate".equals(rq.seg(1))) deactivate(rq);
                    else login(rq);
                    break;
                case "logout": logout(rq); break;
                case "signup": signup(rq); break;
                case "reset": reset(rq); break;
                case "manage": manage(rq); break;
                case "": page(rq, 200, "Areas", areas.keySet().stream().map(a -> "<a class=\"area\" href=\"" + rq.base + "/" + a + "\">" + esc(areas.get(a)[1]) + "</a>").collect(Collectors.joining("\n"))); break;
                default:
                    if (rq.seg(1).endsWith(".html")) adPage(rq, ads.get(rq.seg(1).replace(".html", "")));
                    else page(rq, 404, "Not found", "<div class=\"error\">page not found</div>");
            }
        } catch (RuntimeException | InterruptedException e) {
            byte[] msg = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, msg.length);
            ex.getResponseBody().write(msg);
        } finally {
            ex.close();
        }
    }

    /**
     * As a proxy, a request for another server of this machine (another port of the loopback address, such as the
     * agents stand-in) is passed on to it and its answer passed back; no other host is ever called.
     */
    private void forward(HttpExchange ex, URI target) throws IOException {
        HttpURLConnection c = (HttpURLConnection) target.toURL().openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(ex.getRequestMethod());
        c.setInstanceFollowRedirects(false);
        ex.getRequestHeaders().forEach((k, vs) -> { if (!k.equalsIgnoreCase("Host") && !k.toLowerCase(Locale.ROOT).startsWith("proxy-")) vs.forEach(v -> c.addRequestProperty(k, v)); });
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body); }
        }
        int code = c.getResponseCode();
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] answer = in == null ? new byte[0] : in.readAllBytes();
        c.getHeaderFields().forEach((k, vs) -> { if (k != null && !k.equalsIgnoreCase("Transfer-Encoding") && !k.equalsIgnoreCase("Content-Length")) ex.getResponseHeaders().put(k, vs); });
        ex.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(answer); }
    }

    private void send(Request rq, int code, String type, byte[] body) throws IOException {
        rq.ex.getResponseHeaders().set("Content-Type", type);
        for (String c : rq.setCookies) rq.ex.getResponseHeaders().add("Set-Cookie", c);
        rq.ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = rq.ex.getResponseBody()) { out.write(body); }
    }

    private void page(Request rq, int code, String title, String body) throws IOException {
        page(rq, code, title, "", body);
    }

    private void page(Request rq, int code, String title, String bodyAttrs, String body) throws IOException {
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>\n<body"
                + bodyAttrs + ">\n" + body + "\n</body></html>\n";
        send(rq, code, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void json(Request rq, String json) throws IOException {
        send(rq, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------------------------------------------ search

    private boolean inCategory(String category, String wanted) {
        for (String c = category; c != null && !c.isEmpty(); c = categories.containsKey(c) ? categories.get(c)[2] : null) {
            if (c.equals(wanted)) return true;
        }
        return false;
    }

    private boolean matches(Ad ad, String query, boolean titlesOnly) {
        if (query.isEmpty()) return true;
        String text = (ad.title + (titlesOnly ? "" : " " + ad.body)).toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) if (!text.contains(word)) return false;
        return true;
    }

    private List<Ad> find(String area, String category, Map<String, String> f) {
        String query = f.getOrDefault("query", "").trim();
        int min = number(f.get("min_price"), Integer.MIN_VALUE), max = number(f.get("max_price"), Integer.MAX_VALUE);
        LocalDateTime dayAgo = LocalDateTime.now().minusDays(1);
        String user = f.getOrDefault("userpostingid", "");
        Comparator<Ad> order = Comparator.comparing((Ad a) -> a.posted).reversed();
        String sort = f.getOrDefault("sort", "date");
        if (sort.equals("priceasc")) order = Comparator.comparingInt((Ad a) -> a.price);
        if (sort.equals("pricedsc")) order = Comparator.comparingInt((Ad a) -> -a.price);
        return ads.values().stream()
                .filter(a -> !a.expired && (area == null || a.area.equals(area)) && (category.isEmpty() || inCategory(a.category, category)))
                .filter(a -> matches(a, query, "T".equals(f.get("srchType"))))
                .filter(a -> (min == Integer.MIN_VALUE && max == Integer.MAX_VALUE) || (a.price >= min && a.price <= max))
                .filter(a -> !"1".equals(f.get("hasPic")) || !a.images.isEmpty())
                .filter(a -> !"1".equals(f.get("postedToday")) || a.posted.isAfter(dayAgo))
                .filter(a -> user.isEmpty() || user.equals(a.user))
                .sorted(order.thenComparing(a -> a.id)).collect(Collectors.toList());
    }

    private void search(Request rq) throws IOException {
        if (rq.area == null) { page(rq, 404, "Not found", "<div class=\"error\">no such area</div>"); return; }
        String category = rq.seg(1);
        results(rq, find(rq.area, category, rq.args), rq.areaRoot + "/search/" + category, areas.get(rq.area)[1] + " " + category);
    }

    /** Best-of page: the ads that were flagged "best of", most flagged first. */
    private void bestOf(Request rq) throws IOException {
        List<Ad> best = find(rq.area, "", Map.of()).stream().filter(a -> a.flags.containsKey("best of"))
                .sorted(Comparator.comparingInt((Ad a) -> -a.flags.get("best of"))).collect(Collectors.toList());
        results(rq, best, rq.areaRoot + "/about/best/all", "best of");
    }

    /** One page of results (PAGE_SIZE rows from the "s" offset) with the total and the link to the next page. */
    private void results(Request rq, List<Ad> found, String self, String title) throws IOException {
        int from = Math.max(0, number(rq.args.get("s"), 0));
        StringBuilder b = new StringBuilder();
        b.append("<span class=\"totalcount\">").append(found.size()).append("</span>\n<ul class=\"rows\">\n");
        for (Ad ad : found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size()))) {
            b.append("<li class=\"result-row\" data-pid=\"").append(ad.id).append("\" data-category=\"").append(ad.category)
                    .append("\" data-user=\"").append(ad.user).append("\">\n <a class=\"result-title\" href=\"").append(link(rq, ad)).append("\">")
                    .append(esc(ad.title)).append("</a>\n <time class=\"result-date\" datetime=\"").append(ad.posted.format(DATE)).append("\">")
                    .append(ad.posted.format(DateTimeFormatter.ofPattern("MMM d", Locale.US))).append("</time>\n");
            if (ad.price >= 0) b.append(" <span class=\"result-price\">$").append(ad.price).append("</span>\n");
            if (!ad.hood.isEmpty()) b.append(" <span class=\"result-hood\">").append(esc(ad.hood)).append("</span>\n");
            if (!ad.images.isEmpty()) b.append(" <img class=\"thumb\" src=\"").append(image(rq, ad.images.get(0))).append("\"/>\n");
            b.append("</li>\n");
        }
        b.append("</ul>\n");
        if (found.isEmpty()) b.append("<div class=\"noresults\">Nothing found for that search.</div>\n");
        if (from + PAGE_SIZE < found.size()) {
            Map<String, String> next = new LinkedHashMap<>(rq.args);
            next.put("s", Integer.toString(from + PAGE_SIZE));
            b.append("<a class=\"button next\" href=\"").append(esc(self + "?" + query(next))).append("\">next</a>\n");
        }
        page(rq, 200, title, b.toString());
    }

    /** An area's root as the client reaches this site: a path segment, or the area's host through a proxy. */
    private static String root(Request rq, String area) {
        return rq.area != null && rq.areaRoot.equals(rq.base) ? rq.base.replaceFirst("//" + rq.area + "\\.", "//" + area + ".") : rq.base + "/" + area;
    }

    private String link(Request rq, Ad ad) {
        return root(rq, ad.area) + "/" + ad.category + "/" + ad.id + ".html";
    }

    private String image(Request rq, String name) {
        return rq.base + (name.startsWith("u") ? "/uploads/" : "/images/") + name;
    }

    // ----------------------------------------------------------------------------------------------------- ad page

    private void adPage(Request rq, Ad ad) throws IOException {
        if (ad == null) { page(rq, 404, "Not found", "<div class=\"removed\">This posting has been deleted by its author.</div>"); return; }
        String root = root(rq, ad.area);
        StringBuilder b = new StringBuilder();
        b.append("<h1 class=\"postingtitle\"><span id=\"titletextonly\">").append(esc(ad.title)).append("</span>");
        if (ad.price >= 0) b.append(" <span class=\"price\">$").append(ad.price).append("</span>");
        if (!ad.hood.isEmpty()) b.append(" <small>").append(esc(ad.hood)).append("</small>");
        b.append("</h1>\n");
        if (ad.expired) b.append("<div class=\"removed\">This posting has expired.</div>\n");
        String body = ad.phone.isEmpty() ? ad.body : ad.body.replace(ad.phone, "(contact info hidden)");
        b.append("<section id=\"postingbody\">").append(esc(body)).append("</section>\n");
        b.append("<div class=\"gallery\">\n");
        for (String img : ad.images) b.append(" <a class=\"image\" href=\"").append(image(rq, img)).append("\"><img src=\"").append(image(rq, img)).append("\"/></a>\n");
        b.append("</div>\n<div id=\"map\" data-latitude=\"").append(ad.lat).append("\" data-longitude=\"").append(ad.lng).append("\"></div>\n");
        b.append("<p class=\"attrgroup\">\n");
        for (Map.Entry<String, String> a : ad.attributes.entrySet())
            b.append(" <span class=\"attr\" data-key=\"").append(esc(a.getKey())).append("\">").append(esc(a.getValue())).append("</span>\n");
        b.append("</p>\n<time class=\"posted\" datetime=\"").append(ad.posted.format(DATE)).append("\"></time>\n");
        if (!ad.expired) {
            b.append("<a class=\"reply\" href=\"").append(root).append("/reply/").append(ad.id).append("\">reply</a>\n");
            if (!ad.phone.isEmpty()) b.append("<a class=\"showcontact\" href=\"").append(root).append("/contactinfo/").append(ad.id).append("\">show contact info</a>\n");
            b.append("<a class=\"flag bestof\" href=\"").append(root).append("/flag?flagCode=9&amp;postingID=").append(ad.id).append("\">best of</a>\n");
            b.append("<a class=\"flag prohibited\" href=\"").append(root).append("/flag?flagCode=28&amp;postingID=").append(ad.id).append("\">prohibited</a>\n");
        }
        page(rq, 200, ad.title, " class=\"posting\" data-pid=\"" + ad.id + "\" data-area=\"" + ad.area + "\" data-category=\""
                + ad.category + "\" data-top-category=\"" + top(ad.category) + "\" data-user=\"" + ad.user + "\" data-link=\"" + link(rq, ad) + "\"", b.toString());
    }

    private String top(String category) {
        String c = category;
        while (categories.containsKey(c) && !categories.get(c)[2].isEmpty()) c = categories.get(c)[2];
        return c;
    }

    /** Reply info, or with contact=true the posting body with the contact info shown; a captcha first for ads marked so. */
    private void reply(Request rq, boolean contact) throws IOException {
        Ad ad = ads.get(rq.seg(1));
        if (ad == null || ad.expired) { page(rq, 404, "Not found", "<div class=\"removed\">This posting has expired.</div>"); return; }
        String self = root(rq, ad.area) + "/" + (contact ? "contactinfo/" : "reply/") + ad.id;
        if (ad.captcha && !"1".equals(rq.cookies.get("cl_captcha"))) {
            page(rq, 200, "captcha", " class=\"reply\" data-pid=\"" + ad.id + "\"", "<div class=\"captcha\" data-type=\"text\" data-referer=\"" + esc(self)
                    + "\">\n<form action=\"" + rq.base + "/captcha\" method=\"post\"><label>type the code " + code(ad) + "</label>\n<input type=\"text\" name=\"answer\"/>"
                    + "<input type=\"hidden\" name=\"for\" value=\"" + ad.id + "\"/><input type=\"hidden\" name=\"return\" value=\"" + esc(self) + "\"/></form>\n</div>");
            return;
        }
        if (contact) {
            page(rq, 200, ad.title, " class=\"contactinfo\" data-pid=\"" + ad.id + "\"", "<section id=\"postingbody\">" + esc(ad.body) + "</section>");
            return;
        }
        String mailto = "mailto:" + ad.email + "?subject=" + encode(ad.title) + "&body=" + encode("\n\n" + link(rq, ad) + "\n");
        page(rq, 200, "reply", " class=\"reply\" data-pid=\"" + ad.id + "\"", "<div class=\"reply-info\">\n<a class=\"mailto\" href=\"" + esc(mailto) + "\">"
                + esc(ad.email) + "</a>\n<span class=\"reply-phone\">" + esc(ad.phone) + "</span>\n<span class=\"reply-name\">" + esc(ad.name)
                + "</span>\n<span class=\"reply-method\">" + (ad.phone.isEmpty() ? "email" : "phone") + "</span>\n</div>");
    }

    private static String code(Ad ad) {
        return Integer.toString(Math.abs(ad.id.hashCode()) % 9000 + 1000);
    }

    private void captcha(Request rq) throws IOException {
        Ad ad = ads.get(rq.arg("for"));
        if (ad != null && code(ad).equals(rq.arg("answer"))) {
            rq.setCookies.add("cl_captcha=1; Path=/");
            rq.ex.getResponseHeaders().set("Location", rq.arg("return"));
            send(rq, 302, "text/plain", new byte[0]);
        } else {
            page(rq, 200, "captcha", "<div class=\"error\">wrong code</div>");
        }
    }

    private void flag(Request rq) throws IOException {
        Ad ad = ads.get(rq.arg("postingID"));
        String code = rq.arg("flagCode");
        String what = "9".equals(code) ? "best of" : "28".equals(code) ? "prohibited" : "16".equals(code) ? "miscategorized" : "spam";
        if (ad == null) { page(rq, 404, "flag", "<div class=\"flag-result\">No such posting.</div>"); return; }
        int n;
        synchronized (ad.flags) { n = ad.flags.merge(what, 1, Integer::sum); }
        page(rq, 200, "flag", "<div class=\"flag-result\">Thanks for flagging posting " + ad.id + " as " + what + " (" + n + (n == 1 ? " flag" : " flags") + ").</div>");
    }

    private void count(Request rq) throws IOException {
        Map<String, Map<String, Integer>> counts = new TreeMap<>();
        for (Ad ad : find(rq.area, "", Map.of("query", rq.arg("query"))))
            counts.computeIfAbsent(ad.category, c -> new TreeMap<>()).merge(ad.area, 1, Integer::sum);
        json(rq, counts.entrySet().stream().map(e -> quote(e.getKey()) + ":{" + e.getValue().entrySet().stream()
                .map(c -> quote(c.getKey()) + ":" + c.getValue()).collect(Collectors.joining(",")) + "}").collect(Collectors.joining(",", "{", "}")));
    }

    private void suggest(Request rq) throws IOException {
        String term = rq.arg("term").toLowerCase(Locale.ROOT);
        json(rq, find(rq.area, rq.arg("cat"), Map.of()).stream().map(a -> a.title.toLowerCase(Locale.ROOT))
                .filter(t -> !term.isEmpty() && t.contains(term)).distinct().limit(8).map(SiteServer::quote).collect(Collectors.joining(",", "[", "]")));
    }

    // ---------------------------------------------------------------------------------------------------- accounts

    /** A page that the posting and account stylesheet reads: its type, a message and its forms. */
    private void dispatch(Request rq, String type, String message, String error, String... forms) throws IOException {
        StringBuilder b = new StringBuilder();
        if (message != null) b.append("<div class=\"message\">").append(esc(message)).append("</div>\n");
        if (error != null) b.append("<div class=\"error\">").append(esc(error)).append("</div>\n");
        for (String form : forms) b.append(form).append('\n');
        String account = rq.account();
        page(rq, 200, type, " class=\"post\" data-type=\"" + type + "\" data-url=\"" + esc(rq.base + rq.ex.getRequestURI().getRawPath()
                + (rq.ex.getRequestURI().getRawQuery() != null ? "?" + rq.ex.getRequestURI().getRawQuery() : ""))
                + "\"" + (account != null ? " data-account=\"" + esc(account) + "\"" : ""), b.toString());
    }

    private static String form(String action, String method, String enctype, String attrs, String... fields) {
        return "<form action=\"" + esc(action) + "\" method=\"" + method + "\"" + (enctype != null ? " enctype=\"" + enctype + "\"" : "") + attrs + ">\n"
                + String.join("\n", fields) + "\n</form>";
    }

    private static String input(String type, String name, String label, String value, boolean required, boolean error) {
        return " <input type=\"" + type + "\" name=\"" + name + "\"" + (label != null ? " data-label=\"" + esc(label) + "\"" : "")
                + " value=\"" + esc(value == null ? "" : value) + "\"" + (required ? " required=\"required\"" : "") + (error ? " data-error=\"1\"" : "") + "/>";
    }

    private String loginForm(Request rq, String email) {
        return form(rq.base + "/login", "post", null, "", input("email", "inputEmailHandle", "email / handle", email, true, false),
                input("password", "inputPassword", "password", "", true, false), input("hidden", "step", null, "confirmation", false, false),
                input("submit", "go", "log in", "log in", false, false));
    }

    private void login(Request rq) throws IOException {
        if ("POST".equals(rq.method)) {
            String email = rq.arg("inputEmailHandle");
            String password = accounts.get(email);
            if (password == null || !password.equals(rq.arg("inputPassword"))) {
                dispatch(rq, "PostLoginForm", null, "Incorrect email or password.", loginForm(rq, email));
                return;
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, email);
            rq.setCookies.add("cl_session=" + token + "; Path=/");
            dispatch(rq, "PostLoggedIn", "Logged in as " + email, null, form(rq.base + "/login/home", "get", null, "",
                    input("email", "inputEmailHandle", "email / handle", email, false, false), input("password", "inputPassword", "password", rq.arg("inputPassword"), false, false)));
        } else if (rq.account() != null) {
            home(rq);
        } else {
            dispatch(rq, "PostLoginForm", null, null, loginForm(rq, ""));
        }
    }

    private void logout(Request rq) throws IOException {
        String token = rq.cookies.get("cl_session");
        if (token != null) sessions.remove(token);
        rq.setCookies.add("cl_session=; Path=/; Max-Age=0");
        rq.cookies.remove("cl_session");
        dispatch(rq, "PostLoginForm", "You have been logged out.", null, loginForm(rq, ""));
    }

    private void signup(Request rq) throws IOException {
        String email = rq.arg("emailAddress");
        if ("POST".equals(rq.method)) {
            String error = !email.contains("@") ? "Please enter a valid email address." : accounts.containsKey(email) ? "An account with that email already exists."
                    : !rq.arg("inputPassword").isEmpty() && rq.arg("inputPassword").length() < 6 ? "The password needs at least 6 characters." : null;
            if (error == null) {
                accounts.put(email, rq.arg("inputPassword"));
                dispatch(rq, "PostThanksPanel", "Account created for " + email + ".", null);
                return;
            }
            dispatch(rq, "PostSignupForm", null, error, signupForm(rq, email));
        } else {
            dispatch(rq, "PostSignupForm", null, null, signupForm(rq, email));
        }
    }

    private String signupForm(Request rq, String email) {
        return form(rq.base + "/signup", "post", null, "", input("email", "emailAddress", "email", email, true, false),
                input("password", "inputPassword", "password", "", true, false), input("submit", "go", "create account", "create account", false, false));
    }

    private void reset(Request rq) throws IOException {
        String email = rq.arg("emailAddress");
        String resetForm = form(rq.base + "/reset", "post", null, "", input("email", "emailAddress", "email", email, true, "POST".equals(rq.method)),
                input("submit", "go", "reset password", "reset password", false, false));
        if ("POST".equals(rq.method) && accounts.containsKey(email)) dispatch(rq, "PostThanksPanel", "A link to reset the password was sent to " + email + ".", null);
        else dispatch(rq, "PostForgetPasswordForm", null, "POST".equals(rq.method) ? "No account uses that email address." : null, resetForm);
    }

    /**
     * The account's change-password page, a web page that the app shows as it is: its form posts the current and the
     * new password; without a session, the login form.
     */
    private void changePassword(Request rq) throws IOException {
        String account = rq.account();
        if (account == null) { dispatch(rq, "PostLoginForm", null, null, loginForm(rq, "")); return; }
        String error = null;
        if ("POST".equals(rq.method)) {
            error = !rq.arg("currentPassword").equals(accounts.get(account)) ? "The current password is not right."
                    : rq.arg("newPassword").length() < 6 ? "The password needs at least 6 characters." : null;
            if (error == null) {
                accounts.put(account, rq.arg("newPassword"));
                page(rq, 200, "Password changed", "<div class=\"message\">The password of " + esc(account) + " has been changed.</div>");
                return;
            }
        }
        page(rq, 200, "Change password", (error != null ? "<div class=\"error\">" + esc(error) + "</div>\n" : "")
                + form(rq.base + "/login/changepassword", "post", null, "", input("password", "currentPassword", "current password", "", false, false),
                input("password", "newPassword", "new password", "", true, false), input("submit", "go", "change password", "change password", false, false)));
    }

    /**
     * The account's deactivate page, a web page that the app shows as it is: its form, posted, ends the account, its
     * sessions and its postings; without a session, the login form.
     */
    private void deactivate(Request rq) throws IOException {
        String account = rq.account();
        if (account == null) { dispatch(rq, "PostLoginForm", null, null, loginForm(rq, "")); return; }
        if ("POST".equals(rq.method) && "yes".equals(rq.arg("confirm"))) {
            accounts.remove(account);
            sessions.values().removeIf(account::equals);
            for (Ad ad : ads.values()) if (account.equals(ad.owner)) ad.expired = true;
            drafts.values().removeIf(d -> account.equals(d.owner));
            rq.setCookies.add("cl_session=; Path=/; Max-Age=0");
            page(rq, 200, "Account deactivated", "<div class=\"message\">The account " + esc(account) + " has been deactivated.</div>");
            return;
        }
        page(rq, 200, "Deactivate account", "<div class=\"message\">Deactivate the account " + esc(account) + "? Its postings will be deleted.</div>\n"
                + form(rq.base + "/login/deactivate", "post", null, "", input("hidden", "confirm", null, "yes", false, false),
                input("submit", "go", "deactivate account", "deactivate account", false, false)));
    }

    /** Account home: the postings of the account, or its drafts with show_tab=drafts; the login form without a session. */
    private void home(Request rq) throws IOException {
        String account = rq.account();
        if (account == null) { dispatch(rq, "PostLoginForm", null, null, loginForm(rq, "")); return; }
        boolean showDrafts = "drafts".equals(rq.arg("show_tab"));
        StringBuilder b = new StringBuilder("<table class=\"postings\">\n");
        int total = 0;
        if (showDrafts) {
            for (Draft d : drafts.values()) if (account.equals(d.owner)) {
                total++;
                b.append("<tr class=\"posting draft\" data-pid=\"").append(d.id).append("\" data-status=\"draft\" data-color=\"grey\">")
                        .append("<td class=\"title\"><a href=\"").append(root(rq, d.area)).append("/post/").append(d.id).append("?s=edit\">")
                        .append(esc(d.fields.getOrDefault("PostingTitle", "(no title)"))).append("</a></td><td class=\"area\">")
                        .append(d.area).append("</td><td class=\"category\">").append(d.category == null ? "" : d.category).append("</td><td class=\"date\"></td><td class=\"actions\">")
                        .append(form(root(rq, d.area) + "/post/" + d.id + "?s=edit", "get", null, " data-tag=\"continue\"", input("submit", "go", "continue", "continue", false, false)))
                        .append(form(rq.base + "/manage/" + d.id, "post", null, " data-tag=\"delete\"", input("hidden", "action", null, "deletedraft", false, false), input("submit", "go", "delete", "delete", false, false)))
                        .append("</td></tr>\n");
            }
        } else {
            String active = rq.arg("filter_active");
            for (Ad ad : ads.values().stream().filter(a -> account.equals(a.owner)).sorted(Comparator.comparing((Ad a) -> a.posted).reversed()).collect(Collectors.toList())) {
                if (("active".equals(active) && ad.expired) || ("deleted".equals(active) && !ad.expired)) continue;
                total++;
                String status = ad.expired ? "deleted" : "active";
                b.append("<tr class=\"posting\" data-pid=\"").append(ad.id).append("\" data-status=\"").append(status).append("\" data-color=\"")
                        .append(ad.expired ? "red" : "green").append("\"><td class=\"title\"><a href=\"").append(link(rq, ad)).append("\">").append(esc(ad.title))
                        .append("</a></td><td class=\"area\">").append(ad.area).append("</td><td class=\"category\">").append(ad.category).append("</td><td class=\"date\">")
                        .append(ad.posted.format(DATE)).append("</td><td class=\"actions\">")
                        .append(form(link(rq, ad), "get", null, " data-tag=\"display\"", input("submit", "go", "display", "display", false, false)))
                        .append(ad.expired ? "" : form(rq.base + "/manage/" + ad.id, "post", null, " data-tag=\"edit\"",
                                input("hidden", "action", null, "edit", false, false), input("submit", "go", "edit", "edit", false, false)))
                        .append(form(rq.base + "/manage/" + ad.id, "post", null, " data-tag=\"" + (ad.expired ? "repost" : "delete") + "\"",
                                input("hidden", "action", null, ad.expired ? "undelete" : "delete", false, false), input("submit", "go", ad.expired ? "repost" : "delete", ad.expired ? "repost" : "delete", false, false)))
                        .append("</td></tr>\n");
            }
        }
        b.append("</table>\n<span class=\"total\">").append(total).append("</span>\n");
        b.append(form(rq.base + "/login/home", "get", null, " class=\"filter\"", showDrafts ? input("hidden", "show_tab", null, "drafts", false, false)
                : "<select name=\"filter_active\" data-label=\"status\"><option value=\"\">all</option><option value=\"active\"" + ("active".equals(rq.arg("filter_active")) ? " selected=\"selected\"" : "")
                + ">active</option><option value=\"deleted\"" + ("deleted".equals(rq.arg("filter_active")) ? " selected=\"selected\"" : "") + ">deleted</option></select>"));
        dispatch(rq, "ManageAccountPostings", null, null, b.toString());
    }

    private void manage(Request rq) throws IOException {
        String account = rq.account();
        Ad ad = ads.get(rq.seg(1));
        String action = rq.arg("action");
        if (account != null && "deletedraft".equals(action) && drafts.containsKey(rq.seg(1)) && account.equals(drafts.get(rq.seg(1)).owner)) drafts.remove(rq.seg(1));
        else if (account != null && ad != null && account.equals(ad.owner) && "edit".equals(action)) {
            Draft d = new Draft();
            d.area = ad.area; d.category = ad.category; d.owner = account; d.edits = ad.id;
            d.fields.put("PostingTitle", ad.title); d.fields.put("PostingBody", ad.body); d.fields.put("GeographicArea", ad.hood);
            if (ad.price >= 0) d.fields.put("Ask", Integer.toString(ad.price));
            d.images.addAll(ad.images);
            drafts.put(d.id, d);
            // the answer leads to the draft's form, which the client then loads by its address
            dispatch(rq, "PostForm", "edit your posting", null, form(root(rq, ad.area) + "/post/" + d.id + "?s=edit", "get", null, ""));
            return;
        }
        else if (account != null && ad != null && account.equals(ad.owner)) ad.expired = "delete".equals(action);
        rq.args.clear();
        home(rq);
    }

    // ----------------------------------------------------------------------------------------------------- posting

    /** The posting steps: category, fields (for housing with the place on the map), images, preview, publish (a new ad, or the edited one). One draft a posting, named in the form URLs. */
    private void post(Request rq) throws IOException {
        if (rq.area == null) { page(rq, 404, "Not found", "<div class=\"error\">no such area</div>"); return; }
        Draft d = drafts.get(rq.seg(1));
        if (d == null) {
            d = new Draft();
            d.area = rq.area;
            d.owner = rq.account();
            drafts.put(d.id, d);
        }
        String action = root(rq, d.area) + "/post/" + d.id + "?s=";
        // "s" names the page; each page's form posts to its own address, and the answer of a post is the page it leads to,
        // which the app then loads again by its address (so a page shows the draft's state: its fields, errors and images)
        String step = rq.arg("s");
        boolean posted = "POST".equals(rq.method);
        if (posted) {
            for (Map.Entry<String, String> e : rq.args.entrySet()) if (!"s".equals(e.getKey())) d.fields.put(e.getKey(), e.getValue().trim());
        }
        List<String> missing = new ArrayList<>();
        for (String f : d.owner != null ? new String[]{"PostingTitle", "PostingBody"} : new String[]{"PostingTitle", "PostingBody", "FromEMail"})
            if (d.fields.getOrDefault(f, "").isEmpty()) missing.add(f);
        if (posted && step.equals("type")) {
            if (categories.containsKey(rq.arg("id"))) d.category = rq.arg("id");
            d.error = d.category == null ? "please choose a category" : null;
            step = d.category == null ? "type" : "edit";
        } else if (posted && step.equals("edit")) {
            d.error = missing.isEmpty() ? null : "please fill in the required fields";
            step = missing.isEmpty() ? "editimage" : "edit";
        } else if (posted && step.equals("editimage")) {
            if ("add".equals(rq.arg("a")) && !rq.files.isEmpty()) {
                String name = "u" + adIds.incrementAndGet();
                uploads.put(name, rq.files.values().iterator().next());
                d.images.add(name);
            } else if ("delete".equals(rq.arg("a"))) {
                d.images.remove(rq.arg("imageid"));
            }
            step = "fin".equals(rq.arg("a")) ? "preview" : "editimage";
        } else if (posted && step.equals("preview") && "publish".equals(rq.arg("go"))) {
            Ad ad = d.edits != null && ads.containsKey(d.edits) ? ads.get(d.edits) : new Ad();
            if (ad.id == null) {
                ad.id = Integer.toString(adIds.incrementAndGet());
                ad.posted = LocalDateTime.now().withSecond(0).withNano(0);
            }
            ad.area = d.area; ad.category = d.category;
            ad.title = d.fields.get("PostingTitle"); ad.body = d.fields.get("PostingBody"); ad.hood = d.fields.getOrDefault("GeographicArea", "");
            ad.price = number(d.fields.get("Ask"), -1);
            ad.lat = Double.parseDouble(d.fields.getOrDefault("lat", "").isEmpty() ? areas.get(d.area)[2] : d.fields.get("lat"));
            ad.lng = Double.parseDouble(d.fields.getOrDefault("lng", "").isEmpty() ? areas.get(d.area)[3] : d.fields.get("lng"));
            ad.images.clear(); ad.images.addAll(d.images); ad.owner = d.owner; ad.email = d.owner != null ? d.owner : d.fields.get("FromEMail");
            ad.user = "u" + Math.abs(ad.email.hashCode()); ad.phone = ""; ad.name = "";
            ads.put(ad.id, ad);
            drafts.remove(d.id);
            dispatch(rq, "PostThanksPanel", "Your posting is live: " + link(rq, ad), null, "<a class=\"posting-link\" href=\"" + link(rq, ad) + "\">" + esc(ad.title) + "</a>",
                    form(rq.base + "/login/home", "get", null, "", input("submit", "go", "your postings", "your postings", false, false)));
            return;
        }
        if (d.category == null || step.isEmpty() || step.equals("type")) {
            List<String> radios = new ArrayList<>();
            for (String[] c : categories.values()) if (!c[2].isEmpty()) radios.add(input("radio", "id", c[1], c[0], true, false));
            dispatch(rq, "PostCategories", "choose the category that fits best", d.category == null ? d.error : null,
                    form(action + "type", "post", null, " data-title=\"choose category\"", radios.toArray(new String[0])));
            return;
        }
        if (step.equals("edit")) {
            boolean showErrors = d.error != null;
            List<String> fields = new ArrayList<>(List.of(input("text", "PostingTitle", "posting title", d.fields.get("PostingTitle"), true, showErrors && missing.contains("PostingTitle")),
                    input("number", "Ask", "price", d.fields.get("Ask"), false, false), input("text", "GeographicArea", "neighbourhood", d.fields.get("GeographicArea"), false, false),
                    "<textarea name=\"PostingBody\" data-label=\"posting body\" required=\"required\"" + (showErrors && missing.contains("PostingBody") ? " data-error=\"1\"" : "") + ">"
                            + esc(d.fields.getOrDefault("PostingBody", "")) + "</textarea>"));
            if (d.owner == null) fields.add(input("email", "FromEMail", "your email address", d.fields.get("FromEMail"), true, showErrors && missing.contains("FromEMail")));
            // housing asks where the place is: street, cross street, city, postal code and the point the map took
            boolean map = inCategory(d.category, "hhh");
            if (map) for (String[] f : new String[][]{{"text", "xstreet0", "street", "street"}, {"text", "xstreet1", "cross street", "crossStreet"},
                    {"text", "city", "city", "city"}, {"text", "postal", "postal code", "postalCode"}, {"hidden", "lat", null, "latitude"},
                    {"hidden", "lng", null, "longitude"}, {"hidden", "draggedpin", null, "draggedPin"}, {"hidden", "geocoder_accuracy", null, "geocoderAccuracy"}})
                fields.add(input(f[0], f[1], f[2], d.fields.get(f[1]), false, false).replace("/>", " data-augmentation=\"" + f[3] + "\"/>"));
            fields.add(input("submit", "go", "continue", "continue", false, false));
            dispatch(rq, map ? "PostMapForm" : "PostForm", null, d.error,
                    form(action + "edit", "post", null, " data-title=\"" + esc(categories.get(d.category)[1]) + "\"", fields.toArray(new String[0])));
            return;
        }
        if (step.equals("editimage")) {
            List<String> forms = new ArrayList<>();
            forms.add(form(action + "editimage", "post", "multipart/form-data", " data-tag=\"add\"", input("hidden", "a", null, "add", false, false),
                    input("hidden", "imageid", null, "", false, false), input("file", "file", "add image", "", false, false)));
            for (String img : d.images)
                forms.add(form(action + "editimage", "post", null, " data-tag=\"delete\" data-img=\"" + image(rq, img) + "\"",
                        input("hidden", "a", null, "delete", false, false), input("hidden", "imageid", null, img, false, false)));
            dispatch(rq, "PostImageUpload", d.images.size() + " images", null, form(action + "editimage", "post", null, " data-title=\"images\"",
                    input("hidden", "a", null, "fin", false, false), input("submit", "go", "done with images", "done with images", false, false)) + "\n<div class=\"forms\">"
                    + String.join("\n", forms) + "</div>");
            return;
        }
        if (step.equals("preview")) {
            StringBuilder preview = new StringBuilder("<div class=\"preview\" data-category=\"").append(d.category).append("\" data-area=\"").append(d.area)
                    .append("\" data-latitude=\"").append(areas.get(d.area)[2]).append("\" data-longitude=\"").append(areas.get(d.area)[3]).append("\">\n<span class=\"title\">")
                    .append(esc(d.fields.get("PostingTitle"))).append("</span>\n<span class=\"price\">").append(esc(d.fields.getOrDefault("Ask", "")))
                    .append("</span>\n<span class=\"place\">").append(esc(d.fields.getOrDefault("GeographicArea", ""))).append("</span>\n<section id=\"postingbody\">")
                    .append(esc(d.fields.get("PostingBody"))).append("</section>\n");
            for (String img : d.images) preview.append("<img src=\"").append(image(rq, img)).append("\"/>\n");
            preview.append("</div>");
            dispatch(rq, "PostConfirmForm", null, null, preview.toString(), form(action + "preview", "post", null, " data-title=\"preview\"",
                    input("hidden", "go", null, "publish", false, false)), "<div class=\"forms\">"
                    + form(action + "preview", "post", null, " data-tag=\"publish\"", input("hidden", "go", null, "publish", false, false), input("submit", "button", "publish", "publish", false, false))
                    + form(action + "edit", "get", null, " data-tag=\"edit\"", input("submit", "button", "edit post", "edit post", false, false)) + "</div>");
            return;
        }
        dispatch(rq, "PostWebView", null, "unknown step", "");
    }

    // ----------------------------------------------------------------------------------------------------- helpers

    private static int number(String s, int fallback) {
        try {
            return s == null || s.trim().isEmpty() ? fallback : Integer.parseInt(s.trim().replace("$", ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        if (a < 0) return null;
        int b = s.indexOf(to, a + from.length());
        return b < 0 ? null : s.substring(a + from.length(), b);
    }

    private static String query(Map<String, String> args) {
        return args.entrySet().stream().map(e -> encode(e.getKey()) + "=" + encode(e.getValue())).collect(Collectors.joining("&"));
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

}
