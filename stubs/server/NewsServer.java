/*
 * Stand-in for the news server named in common/Settings, which can't be had here. It serves the
 * folder data/ beside this file as files over http (port 80) and https (port 443, with a key made
 * by keytool at every start for the hosts listed in the file hosts beside it), and answers the
 * sign-in at Settings.LOGIN_URL's path from the accounts in accounts.properties: a fresh session
 * id per good sign-in, a refusal otherwise.
 *
 * Run: java stubs/server/NewsServer.java [server folder] [keystore]
 * The app reaches it through -Djdk.net.hosts.file=stubs/server/hosts and
 * -Djavax.net.ssl.trustStore=<keystore> -Djavax.net.ssl.trustStorePassword=changeit.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class NewsServer implements HttpHandler {

    static final String LOGIN_PATH = "/api/Auth/CheckUserPWD";
    static final char[] PASSWORD = "changeit".toCharArray();

    private final File data;
    private final File accounts;

    NewsServer(File serverDir) {
        this.data = new File(serverDir, "data");
        this.accounts = new File(serverDir, "accounts.properties");
    }

    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "stubs/server");
        File keystore = new File(args.length > 1 ? args[1] : "target/stub-server.jks");
        start(dir, keystore);
        System.out.println("news server: http :80, https :443, data " + new File(dir, "data"));
    }

    public static void start(File serverDir, File keystore) throws Exception {
        makeKey(new File(serverDir, "hosts"), keystore);
        NewsServer handler = new NewsServer(serverDir);
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        http.createContext("/", handler);
        http.start();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, PASSWORD);
        // The JDK's own TLS, also where a host (such as Robolectric) puts another provider first.
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", handler);
        https.start();
    }

    /** A new key for every host in the hosts file; the same file serves as the clients' trust store. */
    static void makeKey(File hostsFile, File keystore) throws Exception {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(hostsFile.toPath())) {
            String[] words = line.trim().split("\\s+");
            for (int i = 1; i < words.length && !line.trim().startsWith("#"); i++) {
                names.add("dns:" + words[i]);
            }
        }
        keystore.getAbsoluteFile().getParentFile().mkdirs();
        keystore.delete();
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "news", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=news server stand-in", "-ext", "SAN=" + String.join(",", names),
                "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(LOGIN_PATH)) {
                signIn(exchange);
                return;
            }
            File file = new File(data, path).getCanonicalFile();
            if (!file.getPath().startsWith(data.getCanonicalPath()) || !file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : path.endsWith(".png") ? "image/png" : "application/json; charset=utf-8";
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    /** Form fields UserName and PassWord against accounts.properties (name=password). */
    private void signIn(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (exchange.getRequestURI().getRawQuery() != null) {
            form += "&" + exchange.getRequestURI().getRawQuery();
        }
        Properties fields = new Properties();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.setProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Properties known = new Properties();
        try (InputStream in = new FileInputStream(accounts)) {
            known.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        String name = fields.getProperty("UserName", "");
        String password = known.getProperty(name);
        String answer;
        if (!name.isEmpty() && password != null && password.equals(fields.getProperty("PassWord"))) {
            answer = "{\"Result\":true,\"UserName\":\"" + name + "\",\"SessionId\":\"" + UUID.randomUUID() + "\"}";
        } else {
            answer = "{\"Result\":false,\"Message\":\"用户名或密码错误\"}";
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
