/*
 * Checks that GameListApi's catalogue calls return the test server's games. Each call is
 * asynchronous: its callback stores the result in an AtomicReference, and await polls until that
 * reference is set. The names helper handles every call that yields a game list. It clears
 * lastList, runs the call, waits, and returns the names in server order, leaving the full list in
 * lastList for later checks. The second test points ApiConstant.baseUrl at a local HttpServer
 * whose body carries code 500, then confirms that no callback fires.
 */
package com.pelvelix.gamesdk;

import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.data.api.GameDetailResult;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.data.api.GameListInfoResult;
import com.pelvelix.gamesdk.data.api.GameTypeResult;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameTypeModel;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Game catalogue: list, search, tag filter, tags and detail come from the stand-in server's games. */
public class CatalogueTest extends SdkTestBase {

    @Test
    public void catalogueCallsReturnTheServersGames() {
        // Init must return "ok" before any catalogue call; a refusal stops the test here.
        assertEquals("ok", initDevice(APP_ID, APP_SECRET));
        GameListApi api = GameListApi.getInstance(app);

        // The expected order is the order the server returns, since names keeps the list order.
        assertEquals("[StarRacer, CastleQuest, BlockPuzzle, SkyFighter]", names(api::getAllGameList).toString());
        // lastList still holds the complete list from the getAllGameList call just above, so index
        // 0 is StarRacer.
        GameModel first = lastList.get().get(0);
        // Resource URLs must start with the base URL of the running server, not a fixed host.
        assertTrue(first.getGameResourceList().get(0).url.startsWith(server.getBaseUrl() + "/images/1/"));
        assertEquals("[CastleQuest]", names(cb -> api.searchGame("Castle", cb)).toString());
        assertEquals("[BlockPuzzle]", names(cb -> api.getGameListByTag("Puzzle", cb)).toString());

        // The tag call yields GameTypeModel rather than GameModel, so it cannot go through names
        // and gets its own reference.
        AtomicReference<List<GameTypeModel>> tags = new AtomicReference<>();
        api.getGameType(new GameTypeResult() {
            // An error leaves the reference null, so the await below times out instead of passing
            // silently.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSuccessful(List<GameTypeModel> results) {
                tags.set(results);
            }
        });
        await("the tags", () -> tags.get() != null);
        // The first argument prints the whole tag list if the check fails.
        assertTrue(tags.get().toString(), tags.get().toString().contains("Puzzle"));

        AtomicReference<GameModel> detail = new AtomicReference<>();
        // Game id 2 is expected to be CastleQuest.
        api.getGameDetail(2, new GameDetailResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSuccessful(GameModel result) {
                detail.set(result);
            }
        });
        await("the game's detail", () -> detail.get() != null);
        assertEquals("CastleQuest", detail.get().getName());
    }

    /** A reply whose code is not 200 reaches neither onSuccessful nor onError. */
    @Test
    public void listReplyNotCode200ReachesNoCallback() throws Exception {
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger requests = new AtomicInteger();
        other.createContext("/", exchange -> {
            // The HTTP status is 200 and only the JSON code is 500, so the transport succeeds and
            // just the body-level check differs.
            byte[] body = "{\"code\":500,\"message\":\"busy\",\"data\":[{\"id\":1}]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The counter goes up only after the reply is closed, so the await below means the
            // client has been sent the full body.
            requests.incrementAndGet();
        });
        other.start();
        try {
            // Points the static base URL at this server; the trailing slash is kept as in the
            // default form.
            ApiConstant.baseUrl = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
            AtomicInteger callbacks = new AtomicInteger();
            GameListApi.getInstance(app).getAllGameList(new GameListInfoResult() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    callbacks.incrementAndGet();
                }

                @Override
                public void onSuccessful(List<GameModel> results) {
                    callbacks.incrementAndGet();
                }
            });
            await("the reply", () -> requests.get() == 1);
            // The extra second gives a late callback time to arrive before the count of zero is
            // checked.
            long end = System.currentTimeMillis() + 1000;
            await("a second more", () -> System.currentTimeMillis() > end);
            assertEquals(0, callbacks.get());
        } finally {
            other.stop(0);
            // Reads the base URL again so later tests do not call the stopped server.
            ApiConstant.readBaseUrl();
        }
    }

    /**
     * Lets names take method references such as api::getAllGameList as well as lambdas.
     */
    interface ListCall {
        void run(GameListInfoResult result);
    }

    /**
     * Shared between names and the test body; names resets it to null at the start of each call.
     */
    final AtomicReference<List<GameModel>> lastList = new AtomicReference<>();

    List<String> names(ListCall call) {
        lastList.set(null);
        call.run(new GameListInfoResult() {
            @Override
            public void onError(Call c, Exception e, int id) {
                // An empty list, not null, ends the await, so an error shows up as "[]" in the
                // assertion.
                lastList.set(new ArrayList<>());
            }

            @Override
            public void onSuccessful(List<GameModel> results) {
                lastList.set(results);
            }
        });
        await("the game list", () -> lastList.get() != null);
        List<String> names = new ArrayList<>();
        for (GameModel game : lastList.get()) {
            names.add(game.getName());
        }
        return names;
    }
}
