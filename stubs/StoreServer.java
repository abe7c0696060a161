/*
 * Stand-in for the store's phterm (SUS) server, port 2005, and its POS, port 3751, which can't be
 * had here. Written from NetSUS, POSCommand and the result classes alone; it keeps its orders and
 * cash operations in memory while it runs and prints each request and answer. Its data (store
 * status, currencies, drivers, employees, pay types, receipt data) comes from stubs/store.txt.
 *
 * Start it from the project's root: java stubs/StoreServer.java [data file]
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StoreServer {
	static final int PHTERM_PORT = 2005;
	static final int POS_PORT = 3751;
	/** The header's last int, whose four bytes read INCL */
	static final int BOD = 1279479369;
	static final String UNSET_BY = "        ";
	static final String UNSET_TIME = "00:00";
	static final int CREDITCARD_BUCKET = 1;
	static final int DOLLAR_BUCKET = -1;
	static final List<Integer> AGGREGATOR_BUCKETS = Arrays.asList(2, 3, 4);

	static Map<String, List<String>> data = new HashMap<>();
	static Map<Integer, Order> orders = new HashMap<>();
	static List<CashOperation> operations = new ArrayList<>();
	static Set<String> cashiers = new LinkedHashSet<>();
	static List<String> cscMessage = new ArrayList<>();
	static double voucher, dollar, autodeposit;
	static String openTime;

	static class Order {
		int tno;
		String csc, login, time;
		String cancelBy = UNSET_BY, cancelTime = UNSET_TIME, cancelType = "";
		String dispatchBy = UNSET_BY, dispatchTime = UNSET_TIME;
		String cashedBy = UNSET_BY, cashedTime = UNSET_TIME;
	}

	static class CashOperation {
		String csc;
		Order order;
		double voucher, dollar, autodeposit;
		boolean reversed;
	}

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Paths.get(args.length > 0 ? args[0] : "stubs/store.txt"))) {
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			List<String> f = split(line);
			data.computeIfAbsent(f.get(0), k -> new ArrayList<>()).addAll(f.subList(1, f.size()));
		}
		openTime = time(0);
		for (int port : new int[] { PHTERM_PORT, POS_PORT }) {
			ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
			new Thread(() -> serve(server, port)).start();
		}
		System.out.println("StoreServer listening on 127.0.0.1 ports " + PHTERM_PORT + " and " + POS_PORT);
	}

	static void serve(ServerSocket server, int port) {
		while (true) {
			try (Socket socket = server.accept()) {
				socket.setSoTimeout(5000);
				DataInputStream in = new DataInputStream(socket.getInputStream());
				byte[] head = new byte[28];
				in.readFully(head);
				ByteArrayOutputStream text = new ByteArrayOutputStream();
				for (int b = in.read(); b != -1 && b != 10; b = in.read())
					text.write(b);
				String request = new String(text.toByteArray(), StandardCharsets.UTF_8);
				System.out.println(port + " <- " + request);
				String answer = answer(port, split(request));
				System.out.println(port + " -> " + answer);
				byte[] body = (answer + "\n").getBytes(StandardCharsets.UTF_8);
				ByteBuffer out = ByteBuffer.allocate(28 + body.length).order(ByteOrder.LITTLE_ENDIAN);
				out.put(head, 0, 20).putInt(body.length - 1).putInt(BOD).put(body);
				socket.getOutputStream().write(out.array());
			} catch (IOException e) {
				// a connection that closed or sent nothing gets no answer
			}
		}
	}

	static synchronized String answer(int port, List<String> f) {
		try {
			int code = Integer.parseInt(f.get(0));
			if (code == 44 || code == 45)
				return susStatus(code, f);
			if (port == POS_PORT) {
				switch (code) {
					case 92: return reply(f, 0, new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()));
					case 100: return reply(f, 0, records("employee"));
					case 108: return reply(f, 0, records("paytype"));
					case 116: return reply(f, 0, records("receipt"));
				}
				return reply(f, 7);
			}
			switch (code) {
				case 4: case 7: case 156: case 157: case 158: return newOrder(code, f);
				case 20: case 21: return cancelOrder(f);
				case 28: return orderStatus(f);
				case 60: return cscMessage(f);
				case 68: case 69: case 70: case 71: return cashOperation(code, f);
				case 76: return validateCSC(f);
				case 84: return serveOrder(f);
				case 124: return reply(f, 0, records("currency"));
				case 132: return reply(f, 0, cashiers.toArray());
				case 140: return reply(f, 0, records("driver"));
			}
		} catch (RuntimeException e) {
			System.out.println("malformed request: " + e);
		}
		return reply(f, 7);
	}

	static String susStatus(int code, List<String> f) {
		List<Object> values = new ArrayList<>(Arrays.asList("", records("status")[0], openTime));
		values.addAll(data.get("status").subList(1, 20));
		if (code == 45)
			values.addAll(Arrays.asList("N", new SimpleDateFormat("yyyyMMddHHmm").format(Calendar.getInstance().getTime()),
					time(deliveryMinutes())));
		return reply(f, 0, values.toArray());
	}

	/** The layout of NetSUS.newMessage: the item count's field and the width of an item per mode */
	static String newOrder(int code, List<String> f) {
		int count = code == 7 ? 52 : code == 156 ? 84 : code == 157 ? 93 : code == 158 ? 100 : 37;
		int width = code == 4 || code == 158 ? 40 : 41;
		// mode 04 carries one delivery instruction or three
		if (code == 4 && !itemsMatch(f, count, width))
			count = 39;
		if (!itemsMatch(f, count, width))
			return reply(f, 7);
		int occasion = code == 4 ? count - 20 : 28;
		Order order = new Order();
		order.tno = orders.size() + 1;
		order.csc = code == 4 ? "" : f.get(16);
		order.login = f.get(occasion + 1);
		order.time = f.get(occasion + 2);
		orders.put(order.tno, order);
		int minutes;
		try {
			minutes = Integer.parseInt(f.get(occasion + 3));
		} catch (NumberFormatException e) {
			minutes = deliveryMinutes();
		}
		return reply(f, 0, order.tno, time(minutes));
	}

	static boolean itemsMatch(List<String> f, int count, int width) {
		return count < f.size() && f.get(count).matches("[0-9]+")
				&& f.size() == count + 1 + Integer.parseInt(f.get(count)) * width;
	}

	static String cancelOrder(List<String> f) {
		Order order = orders.get(Integer.valueOf(f.get(3)));
		if (order == null)
			return reply(f, 2);
		if (!UNSET_BY.equals(order.cashedBy))
			return reply(f, 5);
		if (!UNSET_TIME.equals(order.dispatchTime))
			return reply(f, 40);
		order.cancelBy = f.get(5);
		order.cancelTime = time(0);
		order.cancelType = f.get(4);
		return reply(f, 0);
	}

	static String orderStatus(List<String> f) {
		Order o = orders.get(Integer.valueOf(f.get(3)));
		if (o == null)
			return reply(f, 2);
		return reply(f, 0, o.tno, o.login, o.time, o.cancelBy, o.cancelTime, o.cancelType, UNSET_BY, UNSET_TIME,
				o.dispatchBy, o.dispatchTime, "", o.cashedBy, o.cashedTime);
	}

	static String cscMessage(List<String> f) {
		if (f.size() != 11)
			return reply(f, 7);
		cscMessage = new ArrayList<>(f.subList(4, 11));
		return reply(f, 0);
	}

	static String validateCSC(List<String> f) {
		for (Order order : orders.values())
			if (order.csc.equals(f.get(3)))
				return reply(f, 0, order.tno);
		return reply(f, 0, -1);
	}

	static String serveOrder(List<String> f) {
		Order order = orders.get(Integer.valueOf(f.get(3)));
		if (order == null)
			return reply(f, 2);
		order.dispatchTime = f.get(4);
		return reply(f, 0);
	}

	/** The layout of NetSUS.cashOperation */
	static String cashOperation(int code, List<String> f) {
		int cashType = 11 + (code == 69 ? 1 : 0) + (code >= 70 ? 1 : 0) + (code == 71 ? 1 : 0);
		int items = Integer.parseInt(f.get(cashType + 1));
		if (f.size() != cashType + 2 + 2 * items)
			return reply(f, 7);
		int tno = Integer.parseInt("0" + f.get(4));
		CashOperation op = new CashOperation();
		op.csc = f.get(9);
		if (code == 70 || code == 71) {
			Order order = orders.get(tno);
			if (code == 71 && order == null)
				return reply(f, 2);
			CashOperation done = null;
			for (CashOperation earlier : operations)
				if (!earlier.reversed && (code == 70 ? earlier.csc.equals(f.get(11)) : earlier.order == order))
					done = earlier;
			if (done == null)
				return reply(f, 38);
			done.reversed = true;
			if (done.order != null) {
				done.order.cashedBy = UNSET_BY;
				done.order.cashedTime = UNSET_TIME;
			}
			voucher -= done.voucher;
			dollar -= done.dollar;
			autodeposit -= done.autodeposit;
		} else if (tno != 0) {
			op.order = orders.get(tno);
			if (op.order == null)
				return reply(f, 2);
			if (!UNSET_BY.equals(op.order.cashedBy))
				return reply(f, 39);
			for (int i = cashType + 2; i < f.size(); i += 2) {
				int bucket = Integer.parseInt(f.get(i));
				double amount = Double.parseDouble(f.get(i + 1));
				if (bucket == CREDITCARD_BUCKET)
					op.voucher += amount;
				else if (bucket == DOLLAR_BUCKET)
					op.dollar += amount;
				else if (AGGREGATOR_BUCKETS.contains(bucket))
					op.autodeposit += amount;
			}
			op.order.cashedBy = f.get(5);
			op.order.cashedTime = time(0);
			if (code == 69 && "1".equals(f.get(11))) {
				op.order.dispatchBy = f.get(5);
				op.order.dispatchTime = time(0);
			}
			voucher += op.voucher;
			dollar += op.dollar;
			autodeposit += op.autodeposit;
		} else {
			// a till operation: its buckets are the negative refs of BeanSalesItemsWO
			for (int i = cashType + 2; i < f.size(); i += 2) {
				Double.parseDouble(f.get(i + 1));
				if (Integer.parseInt(f.get(i)) >= 0)
					return reply(f, 17);
			}
		}
		operations.add(op);
		cashiers.add(f.get(5));
		return reply(f, 0, operations.size(), amount(voucher), amount(dollar), amount(autodeposit));
	}

	/** Answer code | the request's turn code | the request's store | error code | values */
	static String reply(List<String> f, int err, Object... values) {
		StringBuilder answer = new StringBuilder(answerCode(f.get(0)) + "|" + field(f, 1) + "|" + field(f, 2) + "|" + err + "|");
		for (Object value : values)
			answer.append(value).append('|');
		return answer.toString();
	}

	static String answerCode(String code) {
		try {
			int c = Integer.parseInt(code);
			return String.format("%02d", Arrays.asList(4, 7, 156, 157, 158).contains(c) ? 8
					: c == 20 || c == 21 ? 24 : c >= 68 && c <= 71 ? 72 : c + 4);
		} catch (NumberFormatException e) {
			return code;
		}
	}

	static String field(List<String> f, int idx) {
		return idx < f.size() ? f.get(idx) : "";
	}

	static Object[] records(String type) {
		return data.getOrDefault(type, new ArrayList<>()).toArray();
	}

	static int deliveryMinutes() {
		return Integer.parseInt(data.get("status").get(1));
	}

	static String time(int plusMinutes) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, plusMinutes);
		return new SimpleDateFormat("HH:mm").format(cal.getTime());
	}

	static String amount(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	static List<String> split(String text) {
		List<String> f = new ArrayList<>(Arrays.asList(text.split("\\|", -1)));
		if (text.endsWith("|"))
			f.remove(f.size() - 1);
		return f;
	}
}
