/*
 * Stand-in for the app's PHP backend: every <name>.php of app.api.ApiService (main base .../app/)
 * and the SMS gateway's sendsms.php (SMS base, the root), answered by a JDK HttpServer on
 * 127.0.0.1. It works on its own in-memory data, loaded at start from data.json beside this class
 * (classpath). There is no mail or SMS host: mail and SMS go to the outbox, printed on the console.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers each request in handle, which is synchronized, so requests run one at a time. handle
 * reads the URL-encoded form body, picks the reply by the last path segment alone, and sends a
 * String as plain text and any other reply as JSON. A RuntimeException while answering gives 400,
 * and an unknown name gives 404. Balances, history rows and codes change only in memory, and each
 * start reloads data.json. Tests can start it on port 0, call baseUrl for the client, and then
 * check results through account and lastCode.
 */
public class StubServer implements HttpHandler {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    // as the app's date pickers write them: the day is not padded
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    static final DateTimeFormatter BOUND = DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss");

    /** An account; login.php answers with these fields (UserProfile's names) plus user_response. */
    public static class Account {
        public String user_id, user_name, user_email, user_phone, user_pass, user_pin;
        public String user_isverified, user_type, user_status, user_photourl, user_imei, user_referedby;
        public int user_balance, user_briliantBalance, user_refercount;
    }

    /** A recharge or payment row, as BalanceHistoryItem names its fields. */
    static class Row {
        String historyamount, historystatus, historyid, historynumber, historytime, lastBalance;
    }

    /** The data file: rows are kept per user id, packages by operator code, SIM offers by label. */
    static class Data {
        List<Account> accounts;
        Map<String, List<Row>> recharges, payments;
        JsonObject appconfig;
        Map<String, JsonArray> packages, simoffers;
        JsonArray offers;
        Map<String, List<String>> gpoffers;
    }

    /** Every mail ("mail to EMAIL: ...") and SMS ("sms to PHONE: ...") sent, oldest first. */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<String>());

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, String> codes = new HashMap<>(); // user id -> code mailed by verify.php
    private final Random random = new Random();
    private final byte[] noticePng;
    private HttpServer server;
    private int seq;
    private int status;
    private String why;

    private StubServer() throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        for (List<Row> rows : data.recharges.values()) for (Row r : rows) seq = Math.max(seq, Integer.parseInt(r.historyid.replaceAll("\\D", "")));
        for (List<Row> rows : data.payments.values()) for (Row r : rows) seq = Math.max(seq, Integer.parseInt(r.historyid.replaceAll("\\D", "")));
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, y < 16 ? 0x1565C0 : 0xFFC107);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        noticePng = png.toByteArray();
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one), with fresh data from data.json. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer();
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.server.createContext("/", s);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The main base address, as RetrofitClient's (ends in /app/). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The account with that email or phone (its live state), or null. */
    public synchronized Account account(String login) {
        Account a = find(login, 0);
        return a != null ? a : find(login, 1);
    }

    /** The last 6-digit code mailed or texted to that email or phone, or null. */
    public String lastCode(String to) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                String m = outbox.get(i);
                if (m.startsWith("mail to " + to + ": ") || m.startsWith("sms to " + to + ": ")) {
                    Matcher code = Pattern.compile("\\b\\d{6}\\b").matcher(m.substring(m.indexOf(": ")));
                    if (code.find()) return code.group();
                }
            }
        }
        return null;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.baseUrl());
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String type = "text/plain; charset=utf-8";
        byte[] body;
        status = 200;
        if (name.equals("notice.png")) {
            type = "image/png";
            body = noticePng;
        } else {
            Object reply;
            try {
                reply = answer(name, form(ex));
            } catch (RuntimeException e) {
                status = 400;
                reply = "Bad Request: " + e;
            }
            if (reply == null) {
                status = 404;
                reply = "Not Found: " + path;
            }
            if (!(reply instanceof String)) {
                type = "application/json; charset=utf-8";
                reply = gson.toJson(reply);
            }
            body = ((String) reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply: a String is sent as text, anything else as JSON; null for an unknown name. */
    private Object answer(String name, Map<String, String> f) {
        Account a;
        int amount;
        switch (name) {
            case "login.php": {
                a = find(f.get("user"), "1".equals(f.get("type")) ? 1 : 0);
                String result = a == null ? "User Not Found" : a.user_pass.equals(f.get("key")) ? "Success" : "Wrong Password";
                JsonObject profile = result.equals("Success") ? gson.toJsonTree(a).getAsJsonObject() : new JsonObject();
                profile.addProperty("user_response", result);
                return profile;
            }
            case "signup.php": {
                // in phone mode the app sends the phone as useremail and the email as userPhone
                boolean phoneMode = "1".equals(f.get("type"));
                String email = f.get(phoneMode ? "userPhone" : "useremail"), phone = f.get(phoneMode ? "useremail" : "userPhone");
                if (empty(email) || empty(phone) || empty(f.get("password")) || empty(f.get("pin")) || empty(f.get("userName"))) return "Please Fill All Fields";
                if (find(email, 0) != null) return "Email Already Registered";
                if (find(phone, 1) != null) return "Phone Number Already Registered";
                int id = 0;
                for (Account o : data.accounts) id = Math.max(id, Integer.parseInt(o.user_id));
                a = new Account();
                a.user_id = String.valueOf(id + 1);
                a.user_name = f.get("userName");
                a.user_email = email;
                a.user_phone = phone;
                a.user_pass = f.get("password");
                a.user_pin = f.get("pin");
                a.user_imei = f.get("imei");
                a.user_type = phoneMode ? "1" : "0";
                a.user_isverified = "0";
                a.user_status = "1";
                a.user_referedby = f.get("refer");
                Account referrer = find(a.user_referedby, 1);
                if (referrer != null) referrer.user_refercount++;
                data.accounts.add(a);
                return "Account Created Successfully";
            }
            case "verify.php": {
                a = find(f.get("useremail"), 0);
                if (a == null) return "Email Not Registered";
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(a.user_id, code);
                send("mail to " + a.user_email + ": Your verification code is " + code);
                return "OTP sent to your email!";
            }
            case "verifypin.php":
                a = find(f.get("useremail"), 0);
                if (a == null) return "User Not Found";
                // type "1": the app has checked the SMS code itself
                if (!"1".equals(f.get("type")) && !takeCode(a, f.get("otp"))) return "Wrong OTP";
                a.user_isverified = "1";
                return "1".equals(f.get("type")) ? "Phone Verified!!" : "Email Verified!!";
            case "forgotpassword.php":
                a = find(f.get("useremail"), 0);
                if (a == null) return "User Not Found";
                if (empty(f.get("password"))) return "Enter A New Password";
                if (!takeCode(a, f.get("otp"))) return "Wrong OTP";
                a.user_pass = f.get("password");
                return "Password Changed!!";
            case "sendsms.php":
                if (!data.appconfig.get("appsmsapikey").getAsString().equals(f.get("apikey"))) return "Invalid API Key";
                if (empty(f.get("phone"))) return "Invalid Number";
                send("sms to " + f.get("phone") + ": " + f.get("msg"));
                return "OK";
            case "recharge.php":
            case "offerrecharge.php":
            case "simofferrecharge.php": {
                a = auth(f.get("useremail"), f.get("key"));
                if (a == null) return why;
                String amountText = f.get("amount"), done = "Recharge SUCCESS";
                if (name.equals("offerrecharge.php")) done = "Offer Recharge SUCCESS, option " + f.get("sl");
                if (name.equals("simofferrecharge.php")) {
                    JsonObject offer = simOffer(f.get("pcode"));
                    if (offer == null) return "Offer Not Found";
                    amountText = offer.get("amount").getAsString();
                    done = "Sim Offer Recharge SUCCESS: " + offer.get("offer").getAsString();
                }
                amount = parse(amountText);
                if (amount <= 0) return "Invalid Amount";
                if (empty(f.get("number"))) return "Invalid Number";
                if (empty(f.get("operator"))) return "Please Select An Operator";
                if (amount > a.user_balance) return "Insufficient Balance";
                a.user_balance -= amount;
                record(data.recharges, a, amount, f.get("number"), a.user_balance + amount);
                return done;
            }
            case "briliantrecharge.php":
                a = auth(f.get("useremail"), f.get("key"));
                if (a == null) return why;
                amount = parse(f.get("amount"));
                if (amount <= 0) return "Invalid Amount";
                if (empty(f.get("number"))) return "Invalid Number";
                if (amount > a.user_briliantBalance) return "Insufficient Brilliant Balance";
                a.user_briliantBalance -= amount;
                record(data.recharges, a, amount, f.get("number"), a.user_briliantBalance + amount);
                return "Brilliant Recharge Success";
            case "history.php":
            case "historybydate.php":
            case "paymenthistory.php":
            case "paymentbydate.php": {
                a = auth(f.get("user"), f.get("key"));
                if (a == null) {
                    status = 403;
                    return why;
                }
                boolean payments = name.startsWith("payment"), byDate = name.endsWith("bydate.php");
                List<Row> rows = (payments ? data.payments : data.recharges).getOrDefault(a.user_id, new ArrayList<Row>());
                List<Row> found = new ArrayList<>();
                for (int i = rows.size() - 1; i >= 0; i--) {
                    if (!byDate || within(rows.get(i).historytime, f.get("from"), f.get("to"), payments)) found.add(rows.get(i));
                }
                // no rows: a text reply, as a PHP backend's message; the app's callbacks say "No History Found!"
                return found.isEmpty() ? "No History Found" : found;
            }
            case "offer.php":
                return data.offers;
            case "simoffer.php":
                return data.simoffers.getOrDefault(f.get("opcode"), new JsonArray());
            case "packages.php":
                return data.packages.getOrDefault(f.get("opname"), new JsonArray());
            case "check.php": {
                a = auth(f.get("useremail"), f.get("key"));
                if (a == null) return why;
                List<String> offers = data.gpoffers.get(f.get("number"));
                if (offers == null) return "No Offer Found For " + f.get("number");
                return "GP Offers For " + f.get("number") + ":\n" + String.join("\n", offers);
            }
            case "pin.php": {
                a = auth(f.get("user"), f.get("key"));
                if (a == null) return why;
                if (!a.user_pin.equals(f.get("oldpin"))) return "Wrong Old Pin";
                String pin = f.get("pin1");
                if (pin == null || !pin.equals(f.get("pin2"))) return "New Pins Not Matched";
                if (!pin.matches("\\d{5}")) return "Pin Must Be 5 Digits";
                a.user_pin = pin;
                return "Pin Changed Successfully";
            }
            case "sendmoney.php": {
                a = auth(f.get("user"), f.get("key"));
                if (a == null) return why;
                // the receiver is named by user id
                Account receiver = find(f.get("receiver"), 2);
                if (receiver == null || receiver == a) return "Receiver Not Found";
                amount = parse(f.get("amount"));
                if (amount <= 0) return "Invalid Amount";
                if (amount > a.user_balance) return "Insufficient Balance";
                a.user_balance -= amount;
                receiver.user_balance += amount;
                record(data.payments, a, amount, "Sent to " + receiver.user_id, a.user_balance + amount);
                record(data.payments, receiver, amount, "Received from " + a.user_id, receiver.user_balance - amount);
                return "Send Money Successful";
            }
            case "appconfig.php": {
                JsonObject config = data.appconfig.deepCopy();
                // the app loads the notice image by this address as it is, so a relative path points here
                String image = config.get("appnoticeimage").getAsString();
                if (!image.contains("://")) config.addProperty("appnoticeimage", "http://127.0.0.1:" + port() + "/" + image);
                return config;
            }
            default:
                return null;
        }
    }

    /** by: 0 email, 1 phone, 2 user id. */
    private Account find(String value, int by) {
        for (Account a : data.accounts) {
            if ((by == 0 ? a.user_email : by == 1 ? a.user_phone : a.user_id).equals(value)) return a;
        }
        return null;
    }

    /** The account with that email and password (`key`), or null with the reason in `why`. */
    private Account auth(String email, String key) {
        Account a = find(email, 0);
        why = a == null ? "User Not Found" : a.user_pass.equals(key) ? null : "Wrong Password";
        return why == null ? a : null;
    }

    /** Checks the code verify.php mailed to the account; a matching code is used up. */
    private boolean takeCode(Account a, String otp) {
        boolean ok = otp != null && otp.equals(codes.get(a.user_id));
        if (ok) codes.remove(a.user_id);
        return ok;
    }

    private JsonObject simOffer(String pcode) {
        for (JsonArray offers : data.simoffers.values()) {
            for (int i = 0; i < offers.size(); i++) {
                JsonObject offer = offers.get(i).getAsJsonObject();
                if (offer.get("pcode").getAsString().equals(pcode)) return offer;
            }
        }
        return null;
    }

    private void record(Map<String, List<Row>> book, Account a, int amount, String number, int before) {
        Row r = new Row();
        r.historyamount = String.valueOf(amount);
        r.historystatus = "SUCCESS";
        r.historyid = "TX" + (++seq);
        r.historynumber = number;
        r.historytime = LocalDateTime.now().format(TIME);
        r.lastBalance = String.valueOf(before);
        book.computeIfAbsent(a.user_id, k -> new ArrayList<>()).add(r);
    }

    /** Recharge searches compare the day (bounds yyyy-M-d), payment ones the time (yyyy-M-d HH:mm:ss). */
    private static boolean within(String time, String from, String to, boolean exact) {
        if (exact) {
            LocalDateTime t = LocalDateTime.parse(time, TIME);
            return !t.isBefore(LocalDateTime.parse(from, BOUND)) && !t.isAfter(LocalDateTime.parse(to, BOUND));
        }
        LocalDate d = LocalDate.parse(time, TIME);
        return !d.isBefore(LocalDate.parse(from, DAY)) && !d.isAfter(LocalDate.parse(to, DAY));
    }

    private void send(String message) {
        outbox.add(message);
        System.out.println("[stand-in outbox] " + message);
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            f.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return f;
    }
}
