package app.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zerobranch.remotedebugger.RemoteDebugger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.logging.LogLevel;
import app.settings.Flags;
import app.storage.LogsStorage;
import fi.iki.elonen.NanoHTTPD;
import httplog.HttpLogModel;
import httplog.QueryType;
import logging.HttpLoggingInterceptor;
import logging.RemoteLogger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The debug log server answers its log and clear requests on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugLogServerTest {

    private DebugLogServer server;

    @Before
    public void start() throws Exception {
        LogsStorage.getInstance().clear();
        server = new DebugLogServer(RuntimeEnvironment.getApplication(), 0, new Flags(false, true));
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
    }

    @After
    public void stop() {
        server.stop();
        RemoteDebugger.setEnabled(false);
        LogsStorage.getInstance().clear();
    }

    private String get(String query) throws Exception {
        URL url = new URL("http://localhost:" + server.getListeningPort() + "/" + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void logsAreServedFilteredAndCleared() throws Exception {
        RemoteLogger logger = new RemoteLogger(new Flags(false, true));
        logger.log(LogLevel.INFO, "Schedule", "{\"loaded\":3}", null);
        logger.log(LogLevel.ERROR, "Payment", "declined", new IllegalStateException("no funds"));
        logger.log(LogLevel.DEBUG, null, "", null);

        JsonArray all = JsonParser.parseString(get("?getLogs=1")).getAsJsonArray();
        assertEquals(2, all.size());
        // Verbose mode pretty-prints JSON bodies.
        assertEquals("{\n  \"loaded\": 3\n}", all.get(0).getAsJsonObject().get("body").getAsString());

        JsonArray errors = JsonParser.parseString(get("?getLogs=1&logsLevel=ERROR")).getAsJsonArray();
        assertEquals(1, errors.size());
        assertEquals("Payment", errors.get(0).getAsJsonObject().get("subtitle").getAsString());
        assertTrue(errors.get(0).getAsJsonObject().get("body").getAsString().contains("no funds"));

        assertEquals(1, JsonParser.parseString(get("?getLogs=1&logsOffset=1")).getAsJsonArray().size());

        assertEquals("", get("?clearAllLogs=1"));
        assertEquals(0, JsonParser.parseString(get("?getLogs=1")).getAsJsonArray().size());
        assertEquals("", get("?other=1"));
    }

    @Test
    public void httpCallsAreLoggedOnlyWhileTheDebuggerIsOn() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor()).build();
        String url = "http://localhost:" + server.getListeningPort() + "/?other=1";

        try (Response ignored = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(LogsStorage.getInstance().getHttpLogs().isEmpty());
        }

        RemoteDebugger.setEnabled(true);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
        }
        List<HttpLogModel> logs = LogsStorage.getInstance().getHttpLogs();
        assertEquals(2, logs.size());
        assertEquals(QueryType.REQUEST, logs.get(0).queryType);
        assertEquals(QueryType.RESPONSE, logs.get(1).queryType);
        assertEquals(logs.get(0).queryId, logs.get(1).queryId);
        assertEquals(Integer.valueOf(200), logs.get(1).code);
        assertEquals("GET", logs.get(1).method);
    }
}
