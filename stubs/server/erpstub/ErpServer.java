// Stands in for the ERP REST server that rest/LCPRetrofitClient.java talks to: it answers only the
// endpoints LCPRetrofitClient declares, from a JSON data file, and keeps every SavedRecord posted to it.
package erpstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The data file is {"users": [...], "responses": {"<path after /restserver/rest/>": json, ...}}.
 * A user holds username, password, orgCode and the LCPUserDetails fields (userFullName, roles...).
 * Records whose type is listed in the optional "refuseTypes" are refused.
 * A GET is answered from "responses" by its path with the query ("crusher/listCustomers?customerType=1"),
 * then by its path alone, then with the empty answer its return type needs.
 */
public class ErpServer {

    private static final String BASE = "/restserver/rest/";

    /**
     * Every GET that LCPRetrofitClient declares besides login and getUserObject ("*" is one path
     * parameter), with the empty answer for its return type.
     */
    private static final String[][] GETS = {
            {"attendance/getAttendanceListForCamp/*/*/*", "{\"data\":[]}"},
            {"petrolBunk/getAllPendingPetrolBunkData/*", "{\"data\":[]}"},
            {"purchaseorder/getPODetailsForCamp/*", "{\"data\":[]}"},
            {"scheduler/getSchedulingListForCamp/*", "{\"data\":[]}"},
            {"machinery/getMachineryTransactionListForCamp/*/*/*", "{\"data\":[]}"},
            {"material/getMaterialTransactionListForCamp/*/*/*/*", "{\"data\":[]}"},
            {"battery/getAllBatteryModelForCamp/*", "{\"data\":[]}"},
            {"tyre/getAllTyreModelForCamp/*", "{\"data\":[]}"},
            {"fuel/getFuelTransactions/*/*/*", "{\"data\":[]}"},
            {"fuel/getLatestIssueToVehicle/*", "{}"},
            {"material/getInventory/*", "{\"data\":[]}"},
            {"collections/getCustomerBalanceData/*", "\"0\""},
            {"asset/getAllAssetTransfersForApproval", "{\"data\":[]}"},
            {"rmc/getAllCubeTestList", "{\"data\":[]}"},
            {"rmc/getRMCTaxPercentile", "[]"},
            {"tyre/getAllTyreForVehicle", "{\"data\":[]}"},
            {"battery/getAllBatteryForVehicle", "{\"data\":[]}"},
            {"tyre/getVehiclePlacementDetails/*/*", "false"},
            {"org/getConfigurations", "[]"},
            {"crusher/getCrusherOtherSupplierTransactionList/*/*/*", "{\"data\":[]}"},
            {"crusher/getCrusherSupplierTransactionList/*/*/*", "{\"data\":[]}"},
            {"crusher/getCrusherExpenseTransactionList/*/*", "{\"data\":[]}"},
            {"dailyReport/getExpenseLedgerTransactionList/*/*/*", "{\"data\":[]}"},
            {"org/getGenericData/*", "{\"data\":[]}"},
            {"dailyReport/getBalance/*", "{}"},
            {"quarry/getAllQuarryInput", "{\"data\":[]}"},
            {"granite/getAllRockForWastage", "{\"data\":[]}"},
            {"granite/getAllRockForLogLink/*", "{\"data\":[]}"},
            {"granite/getStoneTransactionList/*/*", "{\"data\":[]}"},
            {"crusher/listCustomers", "[]"},
            {"org/getAllDesignationsForOrg", "[]"},
            {"attendance/getLeaveData", "{\"data\":[]}"},
            {"maintenance/getAllMaintenanceInwardList", "{\"data\":[]}"},
            {"granite/getStoneTypeAndStoneCode/*", "false"},
    };

    private final Gson gson = new Gson();
    private final JsonArray users;
    private final JsonObject responses;
    private final JsonArray refuseTypes;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final List<JsonObject> received = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private ErpServer(String dataJson) {
        JsonObject data = gson.fromJson(dataJson, JsonObject.class);
        users = data.has("users") ? data.getAsJsonArray("users") : new JsonArray();
        responses = data.has("responses") ? data.getAsJsonObject("responses") : new JsonObject();
        refuseTypes = data.has("refuseTypes") ? data.getAsJsonArray("refuseTypes") : new JsonArray();
    }

    /**
     * Port 0 picks a free port; port() tells which.
     */
    public static ErpServer start(int port, String dataJson) throws IOException {
        ErpServer erp = new ErpServer(dataJson);
        erp.server = HttpServer.create(new InetSocketAddress(port), 0);
        erp.server.createContext("/", erp::handle);
        erp.executor = Executors.newCachedThreadPool();
        erp.server.setExecutor(erp.executor);
        erp.server.start();
        return erp;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Every SavedRecord received so far, in arrival order, each with "contentPath" added.
     */
    public List<JsonObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void clearReceived() {
        synchronized (received) {
            received.clear();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Arguments: [dataFile] [port], by default stubs/server/sample-data.json and 8080.
     */
    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/server/sample-data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ErpServer erp = start(port, new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        System.out.println("ERP stub server with " + file + " at http://localhost:" + erp.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("GET") && path.equals("/stub/received")) {
                send(ex, 200, gson.toJson(received()));
                return;
            }
            if (!path.startsWith(BASE)) {
                send(ex, 404, null);
                return;
            }
            String key = path.substring(BASE.length());

            if (method.equals("GET") && key.equals("users/login")) {
                JsonObject user = checkBasic(ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("orgCode"));
                if (user == null) {
                    send(ex, 401, null);
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                send(ex, 200, gson.toJson(userJson(user, token)));
                return;
            }

            boolean post = method.equals("POST") && (key.equals("rmc/rmcDataLogger") || matches("*/dataLogger", key));
            boolean userObject = method.equals("GET") && key.equals("users/getUserObject");
            String emptyAnswer = method.equals("GET") ? emptyAnswer(key) : null;
            if (!post && !userObject && emptyAnswer == null) {
                send(ex, 404, null);
                return;
            }

            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            JsonObject user = tokens.get(token);
            if (user == null) {
                send(ex, 401, null);
                return;
            }

            if (post) {
                JsonObject record = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                // The rmc record's serverUrl is "rmcDataLogger"; the others' is the path segment.
                record.addProperty("contentPath", key.equals("rmc/rmcDataLogger") ? "rmcDataLogger" : key.substring(0, key.indexOf('/')));
                synchronized (received) {
                    received.add(record);
                }
                JsonObject answer = new JsonObject();
                if (record.has("id")) {
                    // A refused record is answered with a negative id, as the ERP rejects one.
                    answer.add("id", refuseTypes.contains(record.get("type")) ? new JsonPrimitive(-1) : record.get("id"));
                }
                send(ex, 200, gson.toJson(answer));
            } else if (userObject) {
                send(ex, 200, gson.toJson(userJson(user, token)));
            } else {
                String query = ex.getRequestURI().getRawQuery();
                JsonElement answer = query != null ? responses.get(key + "?" + query) : null;
                if (answer == null) {
                    answer = responses.get(key);
                }
                send(ex, 200, answer != null ? gson.toJson(answer) : emptyAnswer);
            }
        } finally {
            ex.close();
        }
    }

    /**
     * The user whose username, password and orgCode match "Authorization: Basic ..." and "orgCode".
     */
    private JsonObject checkBasic(String auth, String orgCode) {
        if (auth == null || !auth.startsWith("Basic ") || orgCode == null) {
            return null;
        }
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = credentials.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String username = credentials.substring(0, colon);
        String password = credentials.substring(colon + 1);
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (username.equals(text(user, "username")) && password.equals(text(user, "password"))
                    && orgCode.equals(text(user, "orgCode"))) {
                return user;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : null;
    }

    /**
     * The user's fields without the password, plus the token.
     */
    private static JsonObject userJson(JsonObject user, String token) {
        JsonObject json = user.deepCopy();
        json.remove("password");
        json.addProperty("token", token);
        return json;
    }

    /**
     * The empty answer of the declared GET that key matches, or null when none does.
     */
    private static String emptyAnswer(String key) {
        for (String[] get : GETS) {
            if (matches(get[0], key)) {
                return get[1];
            }
        }
        return null;
    }

    private static boolean matches(String pattern, String key) {
        String[] p = pattern.split("/");
        String[] k = key.split("/", -1);
        if (p.length != k.length) {
            return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (!(p[i].equals("*") ? !k[i].isEmpty() : p[i].equals(k[i]))) {
                return false;
            }
        }
        return true;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
