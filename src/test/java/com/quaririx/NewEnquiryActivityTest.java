/*
 * Submits the enquiry form to a local HttpServer whose address serve puts into the api.url system
 * property before fill opens the form. Each test then checks what reached the server, the latest
 * toast and whether the screen finishes. The server's handler runs on its own thread, so received
 * is a CopyOnWriteArrayList and tests wait with waitUntil before reading it. stop runs after every
 * test to shut the server and clear the property, so one test's port does not leak into the next.
 */
package com.quaririx;

import static com.quaririx.Screens.open;
import static com.quaririx.Screens.tap;
import static com.quaririx.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaririx.activity.NewEnquiryActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewEnquiryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** A server on this machine that the app is pointed at through api.url. */
    private void serve(int status) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"status\":\"sent\"}".getBytes(StandardCharsets.UTF_8);
            // Every request gets the same small JSON body, so in these tests only the status, 200
            // or 500, separates success from failure.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        // server is null when a test has already stopped the server and cleared the field itself,
        // as the last test does.
        if (server != null) server.stop(0);
        System.clearProperty("api.url");
    }

    private NewEnquiryActivity fill(String name, String email, String phone, String description) {
        NewEnquiryActivity form = open(NewEnquiryActivity.class, new Intent(app, NewEnquiryActivity.class));
        ((EditText) form.findViewById(R.id.edtName)).setText(name);
        ((EditText) form.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) form.findViewById(R.id.edtPhone)).setText(phone);
        ((EditText) form.findViewById(R.id.edtDesc)).setText(description);
        tap(form.findViewById(R.id.brnSubmit));
        return form;
    }

    @Test
    public void anEnquiryReachesTheServerAndTheScreenCloses() throws Exception {
        serve(200);
        // The name is padded with spaces, and the body checked below holds it trimmed, so the form
        // trims the name before sending.
        NewEnquiryActivity form = fill(" Ann Smith ", "ann@example.com", "020 7946 0123", "Please call me.");
        waitUntil(form::isFinishing);

        assertEquals(1, received.size());
        // Splits on the first space only: the path holds none, while the JSON body may.
        String[] request = received.get(0).split(" ", 2);
        assertEquals("/contactapi.php", request[0]);
        JsonObject body = JsonParser.parseString(request[1]).getAsJsonObject();
        assertEquals("Ann Smith", body.get("name").getAsString());
        assertEquals("020 7946 0123", body.get("telephone").getAsString());
        assertEquals("ann@example.com", body.get("emailAddress").getAsString());
        // The form fills in no subject, and it is sent as an empty string.
        assertEquals("", body.get("subject").getAsString());
        assertEquals("Please call me.", body.get("description").getAsString());
        assertEquals(app.getString(R.string.inquiry_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormsChecksStopTheEnquiryAtTheFirstBadField() throws Exception {
        serve(200);
        // Each row breaks exactly one check, in field order, with every earlier field valid. A
        // one-letter name fails where two letters pass, an address without a domain ending fails,
        // eight digits fail where nine pass, and an empty description fails. The fifth column
        // names the expected string resource.
        String[][] cases = {
                {"A", "ann@example.com", "020794601", "Hello", "err_name"},
                {"Al", "ann@example", "020794601", "Hello", "err_email"},
                {"Al", "ann@example.com", "02079460", "Hello", "err_number"},
                {"Al", "ann@example.com", "020794601", "", "err_desc"}};
        for (String[] c : cases) {
            NewEnquiryActivity form = fill(c[0], c[1], c[2], c[3]);
            // Looks up the resource id by name at runtime so the table can hold plain names, and
            // the name is used as the assertion message.
            int message = app.getResources().getIdentifier(c[4], "string", app.getPackageName());
            assertEquals(c[4], app.getString(message), ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
        }
        // None of the failing cases may reach the server.
        assertTrue(received.isEmpty());
    }

    @Test
    public void aServerErrorOrNoServerLeavesTheScreenOpen() throws Exception {
        serve(500);
        NewEnquiryActivity form = fill("Al", "ann@example.com", "020794601", "Hello");
        // The latest dialog after submitting is the progress dialog, and its closing marks the end
        // of the request.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        assertEquals(1, received.size());
        assertFalse(form.isFinishing());

        // With the server stopped, api.url still points at the closed port, so the request cannot
        // connect. The form must still stay open once its progress dialog closes.
        server.stop(0);
        server = null;
        form = fill("Al", "ann@example.com", "020794601", "Hello");
        Dialog secondProgress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !secondProgress.isShowing());
        assertFalse(form.isFinishing());
    }
}
