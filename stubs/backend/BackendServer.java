/*
 * Stand-in for the app's backend server (it cannot be reached here): an HTTP server on 127.0.0.1
 * that serves every path of app.api.ApiService as that interface writes it, speaks the app's
 * protocol (bodies through crypto.AesCipher, the BaseResponse envelope with "status", the
 * Authorization token) and does the work in memory with the app's own bean classes. It holds no
 * canned answers: users, hellos, gifts, diamonds, memberships and orders are what the app sent.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.live.bean.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import app.api.ApiService;
import crypto.AesCipher;
import retrofit2.http.Multipart;
import retrofit2.http.POST;

public class BackendServer {
    /** An app-level failure: the code the app reads from the envelope. */
    public static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One account: its profile, sign-in means, wallet and relations. */
    public static class Account {
        public final UserBean user = new UserBean();
        public String account;
        public String password;
        public String token;
        public String google;
        public String facebook;
        public String phone;
        public int diamonds;
        public long vipUntil;
        public boolean dataComplete;
        public final Set<String> blocked = new LinkedHashSet<>();
        public final Set<String> hellos = new LinkedHashSet<>();
        public final List<String> visitors = new ArrayList<>();
        /** The pictures this account uploaded (avatar and face), newest first: its profile photos. */
        public final List<String> photos = new ArrayList<>();
        boolean onceShown;
        /** Gifts sent and received, with how many of each. */
        final Map<GiftBean, Integer> giftsSent = new LinkedHashMap<>();
        final Map<GiftBean, Integer> giftsReceived = new LinkedHashMap<>();
        /** Server notices to this account, newest first, and how many of them it has read. */
        public final List<MyNotifyBean> notices = new ArrayList<>();
        int noticesRead;
        /** The private photos this account offers in chats, by id: what a buyer unlocks. */
        public final Map<Long, String> privatePhotos = new LinkedHashMap<>();
        /** The short videos this account shows on its profile. */
        final List<OtherInfoVideo> videos = new ArrayList<>();
        /** Whether this account has watched the free video of a scripted video call. */
        boolean freeVideoUsed;
        /** How many of the team's messages this account has seen. */
        int teamRead;

        /** A new notice (web text; a link "vip" leads to the membership store). */
        public void notice(String text) {
            MyNotifyBean n = new MyNotifyBean();
            n.i = notices.size() + 1;
            n.cT = n.uT = System.currentTimeMillis();
            n.content = text;
            notices.add(0, n);
        }

        /** Offers a private photo at this address; returns its id, which the chat message carries. */
        public long privatePhoto(String url) {
            long id = ids.incrementAndGet();
            privatePhotos.put(id, url);
            return id;
        }

        /** Shows a short video, with its cover picture, on this account's profile. */
        public void video(String videoUrl, String coverUrl) {
            OtherInfoVideo v = new OtherInfoVideo();
            v.vI = ids.incrementAndGet();
            v.vU = videoUrl;
            v.cU = v.mCU = v.sCU = coverUrl;
            videos.add(v);
        }

        boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }
    }

    /** An order the app asked to pay for. */
    public static class Order {
        public long id;
        public String goods;
        public String account;
        public boolean paid;
    }

    private interface Handler {
        Object handle(Account me, Object body);
    }

    private static final long DAY = 24L * 3600 * 1000;
    /** What unlocking another's private photo costs, and the closeness it adds. */
    private static final int PRIVATE_PHOTO_PRICE = 20;
    private static final int PRIVATE_PHOTO_SCORE = 2;
    /** The countries this server knows, with their calling codes. */
    private static final String[][] CALLING_CODES = {{"IN", "+91"}, {"US", "+1"}, {"GB", "+44"}, {"ID", "+62"}, {"PH", "+63"}};
    /** The merchant id this server's Paytm orders are paid to. */
    private static final String PAYTM_MERCHANT = "TALVOVO-LOCAL";
    /** How many people a non-member may say hello to. */
    private static final int FREE_HELLOS = 3;

    private final Gson gson = new Gson();
    private final Map<String, Method> routes = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Account> byStringId = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The content type of each uploaded file, as its part gave it. */
    private final Map<String, String> fileTypes = new HashMap<>();
    /** Ids are never given twice, not even by a later server in this process: the IM store on the device outlives a server. */
    private static final AtomicLong ids = new AtomicLong(100000);
    /** The goods on sale (id to kind, amount, price): the store's catalogue. */
    private final List<VipDiamondResponse> goods = new ArrayList<>();
    private final List<GiftBean> gifts = new ArrayList<>();
    /** The greetings a caller may send with a tap during a video call. */
    public final List<String> quickTexts = new ArrayList<>(Arrays.asList("Hi", "You look great", "Where are you from?"));
    /** The official team's messages to every account, newest first. */
    private final List<TeamBean> team = new ArrayList<>();
    /** The verification codes sent by SMS, by phone number, where a test reads them as a phone would. */
    /** The third-party sign-ins this server offers (getThirdPartyInfo). */
    public volatile boolean offersGoogle = true;
    public volatile boolean offersFacebook = true;
    public final Map<String, String> sentCodes = new java.util.concurrent.ConcurrentHashMap<>();
    public final List<ReportLogRequest> reportLogs = Collections.synchronizedList(new ArrayList<>());
    /** The headers and the raw body of the last request to each ApiService method, as they arrived. */
    public final Map<String, Map<String, String>> lastHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, byte[]> lastRawBody = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer server;
    private String baseUrl;

    public BackendServer() {
        for (Method method : ApiService.class.getMethods()) {
            POST post = method.getAnnotation(POST.class);
            // where two methods share a path, the one with more parts is the full form of the other
            Method other = post == null ? null : routes.get(post.value());
            if (post != null && (other == null || other.getParameterCount() < method.getParameterCount())) {
                routes.put(post.value(), method);
            }
        }
        catalogue();
        register();
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one); returns the base URL for ApiConfig.setBaseUrl. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public Account accountByStringId(String stringId) {
        return byStringId.get(stringId);
    }

    // ---- the protocol

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = readAll(exchange.getRequestBody());
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            String type = fileTypes.get(path.substring("/files/".length()));
            if (type != null) {
                exchange.getResponseHeaders().add("Content-Type", type);
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) {
                exchange.getResponseBody().write(file);
            }
            exchange.close();
            return;
        }
        if (path.startsWith("/checkout/")) {
            checkout(exchange, orders.get(path.substring("/checkout/".length())));
            return;
        }
        Method method = routes.get(path);
        if (method == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        lastHeaders.put(method.getName(), headers);
        lastRawBody.put(method.getName(), raw);
        BaseResponse<Object> response = new BaseResponse<>();
        try {
            Account me = byToken.get(headers.getOrDefault("authorization", ""));
            Object body = null;
            if (method.getAnnotation(Multipart.class) != null) {
                body = storeUpload(raw, headers.getOrDefault("content-type", ""));
            } else if (method.getParameterTypes().length > 0) {
                byte[] plain = AesCipher.getInstance().decrypt(raw);
                body = gson.fromJson(new String(plain, StandardCharsets.UTF_8), method.getGenericParameterTypes()[0]);
            }
            Handler handler = handlers.get(method.getName());
            response.setData(handler != null ? handler.handle(me, body) : nothingFor(method));
            response.setCode(0);
            response.setMsg("ok");
        } catch (Failure f) {
            response.setCode(f.code);
            response.setMsg(f.getMessage());
        }
        JsonObject json = gson.toJsonTree(response).getAsJsonObject();
        json.addProperty("status", ApiConfig.successCode);
        byte[] out = AesCipher.getInstance().encrypt(json.toString().getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The order's checkout page: what it buys, its price and that it is unpaid (no payment can be made here), or 404. */
    private void checkout(HttpExchange exchange, Order order) throws IOException {
        if (order == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        VipDiamondResponse g = goodsOf(order.goods);
        String page = "<html><body><h3>Order " + order.id + "</h3><p>" + g.n + (g.gT == 1 ? " diamonds" : " months of membership")
                + " for " + g.cT + g.p + "</p><p>" + (order.paid ? "Paid" : "Not paid") + "</p><p><a href=\"upi://pay?tr="
                + order.id + "&am=" + g.p + "\">Pay by UPI</a></p></body></html>";
        byte[] out = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Keeps the file part of an uploaded multipart body, its bytes and type, and returns the URL it is served at. */
    private String storeUpload(byte[] raw, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes come through as they were
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("filename=")) {
                continue;
            }
            String id = UUID.randomUUID().toString();
            files.put(id, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            for (String line : part.substring(0, headEnd).split("\r\n")) {
                if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-type:")) {
                    fileTypes.put(id, line.substring("content-type:".length()).trim());
                }
            }
            return baseUrl + "files/" + id;
        }
        throw new Failure(-2, "No file in the upload");
    }

    /** What an endpoint without its own work answers: nothing recorded, so an empty value of its type. */
    private Object nothingFor(Method method) {
        Type type = ((ParameterizedType) ((ParameterizedType) method.getGenericReturnType())
                .getActualTypeArguments()[0]).getActualTypeArguments()[0];
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw == List.class) {
            return new ArrayList<>();
        }
        if (raw == Void.class || raw == Object.class) {
            return null;
        }
        return gson.fromJson("{}", raw);
    }

    private static Account need(Account me) {
        if (me == null) {
            throw new Failure(1, "Login expired");
        }
        return me;
    }

    // ---- accounts

    private Account newAccount() {
        Account a = new Account();
        long id = ids.incrementAndGet();
        a.user.userId = id;
        a.user.d = id;
        a.user.signature = "u" + id;
        a.user.mood = "im" + id;
        a.user.token = String.valueOf(id);
        a.user.ne = a.user.nickName = "User " + id;
        a.account = String.valueOf(id);
        a.password = UUID.randomUUID().toString().substring(0, 8);
        a.user.password = a.password;
        a.user.online = true;
        a.user.oe = true;
        byStringId.put(a.user.signature, a);
        return a;
    }

    private LoginResponse session(Account a) {
        if (a.token != null) {
            byToken.remove(a.token);
        }
        a.token = UUID.randomUUID().toString();
        byToken.put(a.token, a);
        LoginResponse r = gson.fromJson("{}", LoginResponse.class);
        r.accessToken = a.token;
        r.imAccessToken = UUID.randomUUID().toString();
        r.dataComplete = a.dataComplete;
        r.hasPw = a.password != null;
        r.user = a.user;
        return r;
    }

    private Account third(String key, boolean google) {
        for (Account a : byStringId.values()) {
            if (key.equals(google ? a.google : a.facebook)) {
                return a;
            }
        }
        Account a = newAccount();
        a.password = null;
        a.user.password = null;
        if (google) {
            a.google = key;
        } else {
            a.facebook = key;
        }
        return a;
    }

    /** Links a Google or Facebook identity that no other account holds. */
    private Object link(Account a, String key, boolean google) {
        for (Account other : byStringId.values()) {
            if (other != a && key.equals(google ? other.google : other.facebook)) {
                throw new Failure(-2, "Linked to another account");
            }
        }
        if (google) {
            a.google = key;
        } else {
            a.facebook = key;
        }
        return null;
    }

    private void setProfile(Account a, int age, String gender) {
        a.user.age = age;
        a.user.e = age;
        a.user.gender = "2".equals(gender) ? 2 : 1;
        a.user.r = String.valueOf(a.user.gender);
        a.dataComplete = true;
    }

    /** Page p (from 1) of size s. */
    /** The team posts a message to everyone: a title and content (web text), and a button that opens the link, outside the app when external. */
    public void teamMessage(String title, String content, String button, String link, boolean external) {
        TeamBean m = new TeamBean();
        m.ct = System.currentTimeMillis();
        m.tl = title;
        m.t = content;
        m.nt = button;
        m.btl = link;
        m.pe = external ? "external" : null;
        team.add(0, m);
    }

    private static <T> List<T> page(List<T> all, int p, int s) {
        int from = Math.min(all.size(), Math.max(0, (p - 1) * s));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + s)));
    }

    private static CountriesResponse country(String code, String label) {
        CountriesResponse c = new CountriesResponse();
        c.v = code;
        c.l = label;
        return c;
    }

    private List<UserBean> others(Account me) {
        List<UserBean> list = new ArrayList<>();
        for (Account a : byStringId.values()) {
            if (a != me && (me == null || (!me.blocked.contains(a.user.signature)
                    && !a.blocked.contains(me.user.signature)))) {
                a.user.ho = me != null && me.hellos.contains(a.user.signature);
                a.user.vp = a.vip();
                list.add(a.user);
            }
        }
        return list;
    }

    private Account other(String stringId) {
        Account a = byStringId.get(stringId);
        if (a == null) {
            throw new Failure(-2, "No such user");
        }
        return a;
    }

    // ---- the store's catalogue and the endpoints

    private void catalogue() {
        // goods type (gT) as the app sends it: 1 diamonds, 2 membership (months)
        String[][] items = {{"d100", "1", "100", "0.99"}, {"d500", "1", "500", "4.99"},
                {"v1", "2", "1", "9.99"}, {"v3", "2", "3", "24.99"}};
        for (String[] item : items) {
            VipDiamondResponse g = new VipDiamondResponse();
            g.i = item[0];
            g.gT = Integer.parseInt(item[1]);
            g.cT = "$";
            g.n = item[2];
            g.m = Integer.parseInt(item[2]);
            g.p = item[3];
            g.sP = 1; // the store shows each price
            if (g.gT == 2) { // a membership is named by its months and priced a month too
                g.n = g.m + (g.m == 1 ? " month" : " months");
                g.mP = g.cT + String.format(Locale.US, "%.2f", Double.parseDouble(g.p) / g.m) + "/month";
            }
            goods.add(g);
        }
        int[] colours = {0x4285F4, 0x00BAF2, 0x097939, 0xF36273, 0x8E5CF7};
        String[] pictures = {"paytype-googlepay", "paytype-paytm", "paytype-upi", "banner-1", "banner-2"};
        // a pay type's picture carries its name, as a payment brand's logo does
        String[] words = {"Google Pay", "Paytm", "UPI", null, null};
        for (int i = 0; i < pictures.length; i++) {
            BufferedImage image = new BufferedImage(240, 80, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(colours[i]));
            g.fillRect(0, 0, 240, 80);
            if (words[i] != null) {
                g.setColor(Color.WHITE);
                g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 28));
                g.drawString(words[i], 16, 50);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            files.put(pictures[i], png.toByteArray());
        }
        String[][] giftItems = {{"1", "Rose", "10"}, {"2", "Heart", "50"}, {"3", "Crown", "200"}};
        for (String[] item : giftItems) {
            GiftBean g = new GiftBean(false);
            g.idWY923jr = Long.parseLong(item[0]);
            g.nameWY9jfsd = item[1];
            g.priceWY9j9jf = Integer.parseInt(item[2]);
            g.scoreWY9js = g.priceWY9j9jf;
            gifts.add(g);
        }
    }

    private VipDiamondResponse goodsOf(String id) {
        for (VipDiamondResponse g : goods) {
            if (g.i.equals(id)) {
                return g;
            }
        }
        throw new Failure(-2, "No such goods");
    }

    private UpdateBuyGoogleResponse grant(Account me, VipDiamondResponse g) {
        UpdateBuyGoogleResponse r = new UpdateBuyGoogleResponse();
        r.t = 1;
        r.at = g.m;
        if (g.gT == 1) {
            me.diamonds += g.m;
            r.ge = 1;
        } else {
            me.vipUntil = Math.max(me.vipUntil, System.currentTimeMillis()) + 30L * DAY * g.m;
            me.user.vip = true;
            me.user.vp = true;
        }
        r.be = me.diamonds;
        return r;
    }

    private void spend(Account me, int diamonds) {
        if (me.diamonds < diamonds) {
            throw new Failure(9, "Not enough diamonds");
        }
        me.diamonds -= diamonds;
    }

    private void register() {
        handlers.put("register", (me, b) -> {
            RegisterRequest r = (RegisterRequest) b;
            Account a = newAccount();
            setProfile(a, Integer.parseInt(r.age), r.gender);
            return session(a);
        });
        handlers.put("login", (me, b) -> {
            LoginRequest r = (LoginRequest) b;
            for (Account a : byStringId.values()) {
                if (a.account.equals(r.account) && a.password != null && a.password.equals(r.password)) {
                    return session(a);
                }
            }
            throw new Failure(-2, "Wrong account or password");
        });
        handlers.put("loginWithGoogle", (me, b) -> session(third(((GoogleEnterRequest) b).igyIdToken.split("\\.")[1], true)));
        handlers.put("loginWithFacebook", (me, b) -> session(third(((FacebookEnterRequest) b).fxmaxId, false)));
        handlers.put("getBindInfoList", (me, b) -> {
            Account a = need(me);
            List<BindInfoResponse> list = new ArrayList<>();
            for (String way : new String[]{"facebook", "google"}) {
                BindInfoResponse info = gson.fromJson("{}", BindInfoResponse.class);
                info.bindPhone = way;
                info.isBound = (way.equals("google") ? a.google : a.facebook) != null;
                list.add(info);
            }
            return list;
        });
        handlers.put("submitFbInfo", (me, b) -> link(need(me), ((BFbRequest) b).fd, false));
        handlers.put("submitBgInfo", (me, b) -> link(need(me), ((BGRequest) b).n.split("\\.")[1], true));
        handlers.put("submitUb", (me, b) -> {
            Account a = need(me);
            boolean google = "google".equals(((UBRequest) b).userId);
            if (a.password == null && (google ? a.facebook : a.google) == null) {
                throw new Failure(0x3f, "Link another account before you unlink this one");
            }
            if (google) {
                a.google = null;
            } else {
                a.facebook = null;
            }
            return null;
        });
        handlers.put("getVerificationCode", (me, b) -> {
            String code = String.format(java.util.Locale.US, "%06d", new java.util.Random().nextInt(1000000));
            sentCodes.put(((VerificationCodeRequest) b).phoneNumber, code);
            return gson.fromJson("{}", VerificationCodeResponse.class);
        });
        handlers.put("bindPhone", (me, b) -> {
            ToBindPhoneRequest r = (ToBindPhoneRequest) b;
            if (r.verificationCode == null || !r.verificationCode.equals(sentCodes.get(r.phoneNumber))) {
                throw new Failure(39, "Incorrect verification code");
            }
            sentCodes.remove(r.phoneNumber);
            need(me).phone = r.phoneNumber;
            return gson.fromJson("{}", ToBindPhoneResponse.class);
        });
        // a phone is asked for while the account has none bound
        handlers.put("getShowBindPhone", (me, b) -> {
            ShowBindPhoneResponse r = new ShowBindPhoneResponse();
            r.prompt = need(me).phone == null;
            return r;
        });
        handlers.put("getCountryCallingCode", (me, b) -> {
            CountryCallingCodeResponse r = new CountryCallingCodeResponse();
            r.countryCallingCodeList = new ArrayList<>();
            for (String[] c : CALLING_CODES) {
                CountryCallingCodeListBean code = new CountryCallingCodeListBean();
                code.countryCode = c[0];
                code.callingCode = c[1];
                r.countryCallingCodeList.add(code);
                if (r.currCountryCallingCode == null || c[0].equals(need(me).user.country)) {
                    r.currCountryCallingCode = code;
                }
            }
            r.recaptchaFailTimes = 3;
            return r;
        });
        handlers.put("getThirdPartyInfo", (me, b) -> {
            ThirdPartsResponse r = new ThirdPartsResponse();
            r.isGoogle = offersGoogle;
            r.isFacebook = offersFacebook;
            return r;
        });
        handlers.put("fillUser", (me, b) -> {
            FillUserRequest r = (FillUserRequest) b;
            setProfile(need(me), r.atrgrte, r.gorSEX);
            return null;
        });
        // The app calls this path once a scripted video call's free video is shown (its one caller, CallFakeModelImpl,
        // reports video usage through it); the free video is then used up. A session ends by signing in elsewhere.
        handlers.put("logout", (me, b) -> {
            need(me).freeVideoUsed = true;
            return null;
        });
        handlers.put("getIsUserVideo", (me, b) -> {
            IsUserVideoBean out = new IsUserVideoBean();
            out.flagWY832d = !need(me).freeVideoUsed;
            return out;
        });
        // The app's first password goes to resetPassword and a change to setPassword; either way an
        // account that has a password must give it.
        Handler password = (me, b) -> {
            SetPasswordRequest r = (SetPasswordRequest) b;
            if (need(me).password != null && !me.password.equals(r.password)) {
                throw new Failure(-2, "Wrong password");
            }
            me.password = r.newPassword;
            me.user.password = r.newPassword;
            return null;
        };
        handlers.put("setPassword", password);
        handlers.put("resetPassword", password);
        handlers.put("getUserInfo", (me, b) -> {
            Account a = need(me);
            a.user.vip = a.vip();
            a.user.vp = a.vip();
            return a.user;
        });
        handlers.put("getUpImageHint", (me, b) -> {
            UpImageHintResponse r = new UpImageHintResponse();
            r.uploadAllowed = need(me).dataComplete;
            return r;
        });
        handlers.put("getUnreadCount", (me, b) -> need(me).notices.size() - me.noticesRead);
        handlers.put("getMyNotify", (me, b) -> {
            MyNotifyRequest r = (MyNotifyRequest) b;
            MyNotifyResponse out = new MyNotifyResponse();
            out.notifyList = page(need(me).notices, r.p, r.s);
            me.noticesRead = me.notices.size();
            return out;
        });
        // No translation engine runs here: the text comes back as it is, as it would when already in the reader's language.
        handlers.put("translateHi", (me, b) -> {
            TranslateHiRequest r = (TranslateHiRequest) b;
            if (r.content == null || r.content.trim().isEmpty()) {
                throw new Failure(-2, "Nothing to translate");
            }
            TranslateHiResponse out = new TranslateHiResponse();
            out.translatedText = r.content;
            return out;
        });
        handlers.put("getQuickText", (me, b) -> {
            need(me);
            QuickTextBean out = new QuickTextBean();
            out.quickTextList = new ArrayList<>(quickTexts);
            return out;
        });
        handlers.put("getTeamList", (me, b) -> {
            TeamDataRequest r = (TeamDataRequest) b;
            TeamListResponse out = new TeamListResponse();
            out.t = page(team, r.grade, r.zone);
            need(me).teamRead = team.size();
            return out;
        });
        handlers.put("getTeamUnread", (me, b) -> {
            TeamUnreadResponse out = new TeamUnreadResponse();
            out.unreadCount = team.size() - need(me).teamRead;
            if (!team.isEmpty()) {
                out.text = team.get(0).tl;
                out.createTime = team.get(0).ct;
            }
            return out;
        });
        handlers.put("updateUser", (me, b) -> {
            UserBean u = (UserBean) b;
            Account a = need(me);
            if (u.ne != null && (u.ne.trim().isEmpty() || u.ne.length() > 20)) {
                throw new Failure(45, "Improper nickname");
            }
            if (u.gn != null && u.gn.length() > 100) {
                throw new Failure(46, "Improper signature");
            }
            if (u.ne != null) {
                a.user.ne = u.ne;
                a.user.nickName = u.ne;
            }
            if (u.gn != null) {
                a.user.gn = u.gn;
            }
            if (u.ht > 0) {
                a.user.ht = u.ht;
            }
            if (u.wt > 0) {
                a.user.wt = u.wt;
            }
            return null;
        });
        handlers.put("uploadIcon", (me, b) -> {
            Account a = need(me);
            a.user.sn = a.user.mobile = a.user.screenName = (String) b;
            a.user.in = (String) b;
            a.user.mn = (String) b;
            a.photos.add(0, (String) b);
            ModifyIconResponse r = new ModifyIconResponse();
            r.i = r.sI = r.mI = (String) b;
            return r;
        });
        handlers.put("uploadUserFace", (me, b) -> {
            Account a = need(me);
            a.user.sn = a.user.mobile = a.user.screenName = a.user.in = a.user.mn = (String) b;
            a.photos.add(0, (String) b);
            UserFaceResponse r = new UserFaceResponse();
            r.showImgUrl = r.showImgSIcon = r.showImgMIcon = (String) b;
            return r;
        });
        handlers.put("reportLog", (me, b) -> {
            reportLogs.add((ReportLogRequest) b);
            return null;
        });
        // ---- people
        handlers.put("getHomeUsers", (me, b) -> {
            HomeDataRequest r = (HomeDataRequest) b;
            List<UserBean> list = others(me);
            list.removeIf(u -> r.c != null && !r.c.isEmpty() && !r.c.equals(u.country));
            return page(list, r.p, r.s);
        });
        handlers.put("getCountries", (me, b) -> {
            Set<String> codes = new java.util.TreeSet<>();
            for (Account a : byStringId.values()) {
                if (a.user.country != null) {
                    codes.add(a.user.country);
                }
            }
            List<CountriesResponse> list = new ArrayList<>();
            list.add(country("", "All"));
            for (String code : codes) {
                list.add(country(code, code));
            }
            return list;
        });
        // the first-run recommendation, answered once per account
        handlers.put("getOnceData", (me, b) -> {
            if (need(me).onceShown) {
                throw new Failure(-2, "Shown already");
            }
            me.onceShown = true;
            OnceDataResponse r = new OnceDataResponse();
            r.t = "Popular now";
            r.c = "Say hi to the people online";
            List<UserBean> users = others(me);
            r.u = new ArrayList<>(users.subList(0, Math.min(9, users.size())));
            return r;
        });
        // before leaving: someone to talk to, or nothing
        handlers.put("getExitData", (me, b) -> {
            for (UserBean user : others(need(me))) {
                if (user.online) {
                    ExitDataResponse r = new ExitDataResponse();
                    r.uD = user;
                    r.rT = user.ne + " is online now";
                    return r;
                }
            }
            throw new Failure(-2, "No one to offer");
        });
        handlers.put("getNearbyUsers", (me, b) -> others(me));
        // the one caller (PeopleVisitedActivity) lists who visited this account's profile, latest first
        handlers.put("getUserList", (me, b) -> {
            List<UserBean> list = new ArrayList<>();
            for (String id : need(me).visitors) {
                list.add(other(id).user);
            }
            return list;
        });
        handlers.put("getVipBannerUsers", (me, b) -> others(me));
        handlers.put("getHomeBanner", (me, b) -> {
            HomeBannerResponse r = new HomeBannerResponse();
            r.u = others(me);
            r.n = r.u.size();
            r.a = !r.u.isEmpty();
            return r;
        });
        handlers.put("getUsersByImId", (me, b) -> {
            List<UserBean> list = new ArrayList<>();
            for (String im : ((UserInfoByIMIdRequest) b).imIdList) {
                for (Account a : byStringId.values()) {
                    if (a.user.mood.equals(im)) {
                        list.add(a.user);
                    }
                }
            }
            return list;
        });
        handlers.put("getOtherInfo", (me, b) -> {
            Account a = other(((OtherInfoRequest) b).uSI);
            if (me != null && a != me && !a.visitors.contains(me.user.signature)) {
                a.visitors.add(0, me.user.signature);
            }
            OtherInfoResponse r = new OtherInfoResponse();
            r.sD = a.user;
            r.m = me != null && me.vip();
            r.i = new ArrayList<>();
            for (String url : a.photos) {
                OtherInfoImage image = new OtherInfoImage();
                image.iU = image.tU = url;
                image.iI = r.i.size() + 1;
                r.i.add(image);
            }
            r.v = new ArrayList<>(a.videos);
            return r;
        });
        handlers.put("getBlockedList", (me, b) -> {
            List<BlockedListResponse> list = new ArrayList<>();
            for (String id : need(me).blocked) {
                Account a = other(id);
                BlockedListResponse r = new BlockedListResponse();
                r.userStringIdWyd2d = id;
                r.nicknameWY832 = a.user.ne;
                r.smallIconWYasda = a.user.sn;
                list.add(r);
            }
            return list;
        });
        handlers.put("unblockUser", (me, b) -> {
            need(me).blocked.remove(((UnBlockUserRequest) b).userStringId);
            return null;
        });
        // the path ApiService names sendHello is the one both block actions (chat settings, profile) call
        handlers.put("sendHello", (me, b) -> {
            String target = ((HelloRequest) b).uSI;
            other(target);
            need(me).blocked.add(target);
            return null;
        });
        handlers.put("replyHello", (me, b) -> {
            String target = ((HelloRequest) b).uSI;
            other(target);
            if (need(me).hellos.contains(target)) {
                throw new Failure(27, "Hello already sent");
            }
            if (!me.vip() && me.hellos.size() >= FREE_HELLOS) {
                throw new Failure(14, "Members say hello to more people");
            }
            me.hellos.add(target);
            HelloResponse r = new HelloResponse();
            r.m = me.vip();
            r.iR = orders.values().stream().anyMatch(o -> o.paid && o.account.equals(me.user.signature)) ? "1" : "0";
            return r;
        });
        handlers.put("sendMuchHello", (me, b) -> {
            if (!need(me).vip()) {
                throw new Failure(14, "Members say hello to many at once");
            }
            me.hellos.addAll(((MuchHelloRequest) b).uSIs);
            return null;
        });
        // ---- wallet, store and orders
        handlers.put("getDiamondStone", (me, b) -> {
            DiamondStoneResponse r = new DiamondStoneResponse();
            r.stone = need(me).diamonds;
            return r;
        });
        handlers.put("getDiamondCount", (me, b) -> {
            DiamondCountBean r = new DiamondCountBean();
            r.countWY8239dj2 = need(me).diamonds;
            return r;
        });
        handlers.put("getMemberShip", (me, b) -> {
            MemberShipResponse r = new MemberShipResponse();
            r.iM = need(me).vip();
            r.oT = me.vipUntil;
            return r;
        });
        handlers.put("getVipDiamondV2", (me, b) -> {
            VipDiamondResponseV2 r = new VipDiamondResponseV2();
            r.gt = goodsOfKind((VipDiamondRequest) b);
            return r;
        });
        handlers.put("getExitBuyContent", (me, b) -> {
            ExitBuyContentResponse r = new ExitBuyContentResponse();
            r.w = ((ExitBuyContentRequest) b).g == 1 ? "Diamonds pay for calls and gifts. <b>Leave the store?</b>"
                    : "Members chat without limits. <b>Leave the store?</b>";
            return r;
        });
        handlers.put("getUnVipBanners", (me, b) -> banners());
        handlers.put("getNewsUnVipBanners", (me, b) -> banners());
        handlers.put("getBuyTypes", (me, b) -> {
            List<BuyTypeResponse> list = new ArrayList<>();
            String[][] types = {{"1", "Google Pay", "googlepay"}, {"2", "Paytm", "paytm"}, {"3", "UPI", "upi"}};
            for (String[] t : types) {
                BuyTypeResponse r = new BuyTypeResponse();
                r.d = Long.parseLong(t[0]);
                r.n = baseUrl + "files/paytype-" + t[2];
                r.e = t[2];
                list.add(r);
            }
            return list;
        });
        handlers.put("buyWithGoogle", (me, b) -> {
            BuyGoogleRequest r = (BuyGoogleRequest) b;
            Order o = newOrder(need(me), r.gd);
            BuyGoogleResponse out = new BuyGoogleResponse();
            out.od = o.id;
            out.gd = r.gd;
            return out;
        });
        handlers.put("buyWithOther", (me, b) -> {
            BuyOtherRequest r = (BuyOtherRequest) b;
            Order o = newOrder(need(me), r.gd);
            BuyOtherResponse out = new BuyOtherResponse();
            out.od = o.id;
            out.at = goodsOf(r.gd).p;
            out.tn = UUID.randomUUID().toString();
            // Paytm (type 2) pays in its SDK; the others in the checkout page, or a UPI app by its deep link.
            out.jk = r.pe == 2;
            if (out.jk) {
                out.d = PAYTM_MERCHANT;
                out.cl = baseUrl + "checkout/" + o.id;
            } else {
                out.pl = baseUrl + "checkout/" + o.id;
                out.k = "upi://pay?tr=" + o.id + "&am=" + out.at;
            }
            return out;
        });
        handlers.put("updateBuyGoogle", (me, b) -> {
            UpdateBuyGoogleRequest r = (UpdateBuyGoogleRequest) b;
            Order o = orders.get(r.d);
            if (o == null || o.paid || !o.account.equals(need(me).user.signature) || !o.goods.equals(r.gd)
                    || r.pn == null || r.pn.isEmpty()) {
                throw new Failure(-2, "Purchase not verified");
            }
            o.paid = true;
            return grant(me, goodsOf(o.goods));
        });
        handlers.put("getGiftList", (me, b) -> new ArrayList<>(gifts));
        handlers.put("getPresents", (me, b) -> {
            PresentsResponse r = new PresentsResponse();
            r.sendffdetail = presents(need(me).giftsSent);
            r.receiveRecord = presents(me.giftsReceived);
            return r;
        });
        handlers.put("getPrivateImage", (me, b) -> {
            need(me);
            other(((PrivateImageRequest) b).userStringIdWY823rh);
            PrivateImageBean out = new PrivateImageBean();
            out.stoneWY34j = PRIVATE_PHOTO_PRICE;
            out.scoreWy8273h = PRIVATE_PHOTO_SCORE;
            out.promptMsgWY8h2 = "Unlock this private photo for " + PRIVATE_PHOTO_PRICE + " diamonds?";
            return out;
        });
        handlers.put("buyPrivateImage", (me, b) -> {
            BuyPrivateImageRequest r = (BuyPrivateImageRequest) b;
            String url = null;
            for (Account a : byStringId.values()) {
                if (a.user.mood.equals(r.targetImIdWY823hd)) {
                    url = a.privatePhotos.get(r.privatePhotoIdWY823hjd);
                }
            }
            if (url == null) {
                throw new Failure(-2, "No such photo");
            }
            if (!need(me).vip()) {
                throw new Failure(35, "Membership needed");
            }
            spend(me, PRIVATE_PHOTO_PRICE);
            BuyPrivateImageBean out = new BuyPrivateImageBean();
            out.privatePhotoUrlWY82hd = url;
            out.consumedStoneWYh83h = PRIVATE_PHOTO_PRICE;
            out.increasedScoreWY8273yr = PRIVATE_PHOTO_SCORE;
            return out;
        });
        handlers.put("launchGift", (me, b) -> {
            GiftLaunchRequest r = (GiftLaunchRequest) b;
            other(r.anchorStringIdWY12j);
            GiftBean gift = null;
            for (GiftBean g : gifts) {
                if (g.idWY923jr == r.giftIdWY98d9a0sjda) {
                    gift = g;
                }
            }
            if (gift == null) {
                throw new Failure(-2, "No such gift");
            }
            if (!need(me).vip()) {
                throw new Failure(35, "Membership needed");
            }
            spend(me, gift.priceWY9j9jf);
            me.giftsSent.merge(gift, 1, Integer::sum);
            other(r.anchorStringIdWY12j).giftsReceived.merge(gift, 1, Integer::sum);
            GiftLaunchBean out = new GiftLaunchBean();
            out.giftIdWY384n = gift.idWY923jr;
            out.userGiftNameWY0k3f2 = out.anchorGiftNameWYd3 = gift.nameWY9jfsd;
            out.diamondWY0jd = gift.priceWY9j9jf;
            out.integralWY29j = gift.scoreWY9js;
            return out;
        });
        // ---- calls
        handlers.put("getCallAllow", (me, b) -> {
            CallAllowRequest r = (CallAllowRequest) b;
            CallAllowBean out = new CallAllowBean();
            out.memberWY823 = need(me).vip();
            out.enoughWY2893 = me.diamonds > 0;
            for (Account a : byStringId.values()) {
                if (a.user.mood.equals(r.targetImIdWY2983j)) {
                    out.isBlockWY8h23 = me.blocked.contains(a.user.signature);
                    out.isBlockedWY209 = a.blocked.contains(me.user.signature);
                    out.anchorIdWY823h = a.user.userId;
                }
            }
            out.allowCallWY823dhj = out.memberWY823 && out.enoughWY2893 && !out.isBlockWY8h23 && !out.isBlockedWY209;
            return out;
        });
        handlers.put("getCallToken", (me, b) -> {
            need(me);
            CallTokenBean out = new CallTokenBean();
            out.agoraAuthTokenWY823hr = UUID.randomUUID().toString();
            return out;
        });
        handlers.put("sendDiamond", (me, b) -> {
            if (!need(me).vip()) {
                throw new Failure(35, "Membership needed");
            }
            spend(me, 1);
            SendDiamondBean out = new SendDiamondBean();
            out.stone = me.diamonds;
            return out;
        });
    }

    private static PresentsBean presents(Map<GiftBean, Integer> counts) {
        PresentsBean bean = new PresentsBean();
        bean.mPresentsSubBean = new ArrayList<>();
        for (Map.Entry<GiftBean, Integer> e : counts.entrySet()) {
            PresentsSubBean sub = new PresentsSubBean();
            sub.gtrbuteName = e.getKey().nameWY9jfsd;
            sub.sdftePrice = e.getKey().priceWY9j9jf;
            sub.buteNumber = e.getValue();
            bean.mPresentsSubBean.add(sub);
        }
        return bean;
    }

    /** The store's banners: what membership gives. */
    private List<NewsUnVipBannerBean> banners() {
        List<NewsUnVipBannerBean> list = new ArrayList<>();
        String[] titles = {"Members chat and call without limits", "Members see who visited them"};
        for (int i = 1; i <= 2; i++) {
            NewsUnVipBannerBean banner = new NewsUnVipBannerBean();
            banner.chartWYjkashd = baseUrl + "files/banner-" + i;
            banner.wordWYqiwodqn = titles[i - 1];
            list.add(banner);
        }
        return list;
    }

    private List<VipDiamondResponse> goodsOfKind(VipDiamondRequest r) {
        List<VipDiamondResponse> list = new ArrayList<>();
        for (VipDiamondResponse g : goods) {
            if (r == null || r.e == null || r.e.equals(String.valueOf(g.gT))) {
                list.add(g);
            }
        }
        return list;
    }

    private Order newOrder(Account me, String goodsId) {
        goodsOf(goodsId);
        Order o = new Order();
        o.id = ids.incrementAndGet();
        o.goods = goodsId;
        o.account = me.user.signature;
        orders.put(String.valueOf(o.id), o);
        return o;
    }
}
