// Stand-in for the game's rank server, on this machine: GET /showData/getranknum2.do with gameid,
// gameaccount, param and score keeps each account's best score and answers, as plain text, that
// account's rank among the scores it holds, or "0" when it is beyond 100th.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class RankServer implements HttpHandler {
	private final Map<String, Integer> bestScores = new HashMap<>();
	private final HttpServer server;

	/** Port 0 takes a free port. */
	public RankServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/showData/getranknum2.do", this);
		server.start();
	}

	/** What the system property rank.server is set to, to reach this server. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8));
		}
		String account = query.get("gameid") + "/" + query.get("gameaccount");
		int best = bestScores.merge(account, Integer.parseInt(query.get("score")), Math::max);
		int rank = 1;
		for (int score : bestScores.values()) {
			if (score > best) {
				rank++;
			}
		}
		byte[] body = (rank > 100 ? "0" : String.valueOf(rank)).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
